/*
 * Shows the images attached to a feedback, each with rounded corners and a delete icon whose taps
 * are passed to the adapter's owner.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.FeedBackImageBean;
import com.hf.gameApp.utils.RoundedCornersUtils;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<FeedBackImageBean.DataBean,BaseViewHolder> {
    private Context context;
    public ImageListAdapter(int layoutResId, @Nullable List<FeedBackImageBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackImageBean.DataBean item) {
        bindImageItem(helper,item);
    }

    /**
     * 绑定反馈图片
     *
     */
    protected void bindImageItem(BaseViewHolder helper, FeedBackImageBean.DataBean bean) {
        ImageView iv_erweima = helper.getView(R.id.iv_image);
        ImageView iv_delete = helper.getView(R.id.iv_delete);

        // Loads with the context given to the constructor, not the adapter's mContext, and rounds
        // the corners with radius 5.
        Glide.with(context)
                .load(bean.getUrl())
                .apply(RoundedCornersUtils.roundingRadius(5))
                .into(iv_erweima);
        // Registering the child id sends delete taps to the owner's item-child click listener,
        // which decides which image to remove by position.
        helper.addOnClickListener(R.id.iv_delete);

    }
}
