/*
 * Shows one feedback image per row, loading the first image URL of each item with Glide into
 * iv_feedback.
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

import java.util.List;

public class FeedBackImageAdapter extends BaseQuickAdapter<FeedBackImageBean, BaseViewHolder> {
    /**
     * Glide is bound to this context passed in by the caller, not to the adapter's own mContext.
     */
    private Context context;

    public FeedBackImageAdapter(int layoutResId, @Nullable List<FeedBackImageBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FeedBackImageBean item) {
        bindFeedbackImage(helper,item);
    }

    protected void bindFeedbackImage(BaseViewHolder helper, FeedBackImageBean item) {
        // getData() must hold at least one entry. Only index 0 is loaded, and an empty list throws
        // IndexOutOfBoundsException.
        ImageView mImageView = helper.getView(R.id.iv_feedback);
        // Each row shows the image of its own upload.
        Glide.with(context).load(item.getData().get(0).getUrl()).into(mImageView);
    }
}
