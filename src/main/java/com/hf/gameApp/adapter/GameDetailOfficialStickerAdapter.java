/*
 * Binds official-post beans to rows of title, content, date and subscribe text, using a row layout
 * supplied by the caller rather than one fixed in the adapter.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.GameDetailOfficialStickerBean;

import java.util.List;

public class GameDetailOfficialStickerAdapter extends BaseQuickAdapter<GameDetailOfficialStickerBean.DataBean, BaseViewHolder> {
    public GameDetailOfficialStickerAdapter(int layoutResId, @Nullable List<GameDetailOfficialStickerBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GameDetailOfficialStickerBean.DataBean item) {
        bindItem(helper, item);
    }

    /**
     * Every text view is set on each bind, so a reused row never keeps text from its previous
     * item.
     */
    protected void bindItem(BaseViewHolder helper, GameDetailOfficialStickerBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getContent());
        helper.setText(R.id.tv_time, item.getVar_date());
        helper.setText(R.id.tv_read_count, item.getSubscribe());
    }
}
