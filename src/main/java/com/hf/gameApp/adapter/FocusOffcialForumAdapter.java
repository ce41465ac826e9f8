/*
 * Binds each FocusOfficialForumBean into item_focus_official_forum. It fills the name and
 * description texts and loads the icon through GlideUtil, with convert delegating each row to
 * bindForum.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.FocusOfficialForumBean;
import com.hf.gameApp.utils.GlideUtil;

import java.util.List;

public class FocusOffcialForumAdapter extends BaseQuickAdapter<FocusOfficialForumBean,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, FocusOfficialForumBean item) {
        bindForum(helper,item);
    }

    public FocusOffcialForumAdapter(@Nullable List<FocusOfficialForumBean> data) {
        super(R.layout.item_focus_official_forum, data);
    }

    /**
     * Reuses the tv_game and iv_game_icon ids that FocusGameAdapter also binds, plus tv_desc for
     * the description. Every bind overwrites all three, so recycled rows keep no stale text.
     */
    protected void bindForum(BaseViewHolder helper, FocusOfficialForumBean item) {
        helper.setText(R.id.tv_game,item.getGameName());
        helper.setText(R.id.tv_desc,item.getGameDesc());
        GlideUtil.showImage(item.getGameIcon(), helper.getView(R.id.iv_game_icon));
    }
}
