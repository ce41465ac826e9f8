/*
 * Binds each FocusGameBean into item_focus_game: the game name goes to tv_game, and the icon URL
 * is loaded into iv_game_icon through GlideUtil.showImage.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.FocusGameBean;
import com.hf.gameApp.utils.GlideUtil;

import java.util.List;

public class FocusGameAdapter extends BaseQuickAdapter<FocusGameBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, FocusGameBean item) {
        bindGame(helper, item);
    }

    /**
     * The layout is fixed, so callers pass only the data list, which may be null.
     */
    public FocusGameAdapter(@Nullable List<FocusGameBean> data) {
        super(R.layout.item_focus_game, data);
    }

    protected void bindGame(BaseViewHolder helper, FocusGameBean item) {
        helper.setText(R.id.tv_game,item.getGameName());
        GlideUtil.showImage(item.getGameIcon(), helper.getView(R.id.iv_game_icon));
    }
}
