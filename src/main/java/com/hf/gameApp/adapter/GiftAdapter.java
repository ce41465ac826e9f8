/*
 * Binds per-game gift summaries: the game icon loaded by Glide, the game name, and a line giving
 * the number of gift packages. The caller picks the layout, which must contain the three view ids
 * used here.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.GiftBean;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<GiftBean.DataBean, BaseViewHolder> {

    /**
     * Context handed to Glide, so image loads follow this context's lifecycle.
     */
    private Context context;

    public GiftAdapter(Context context, int layoutResId, @Nullable List<GiftBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean.DataBean item) {
        bindGift(helper, item);
    }

    protected void bindGift(BaseViewHolder helper, GiftBean.DataBean item) {

        ImageView iv = helper.getView(R.id.iv);


        Glide.with(context).load(item.getGame_icon()).into(iv);

        helper.setText(R.id.game_tv, item.getName());
        // For a total of 5 the label reads 共有5个礼包.
        helper.setText(R.id.desc_tv, "共有" + item.getTotal() + "个礼包");
    }
}
