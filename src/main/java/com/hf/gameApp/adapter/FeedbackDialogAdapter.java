/*
 * Shows each feedback entry as one image. convert hands every row to bindImage, which loads the
 * entry's CDN image with Glide into the row's image view with rounded corners and logs the URL.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.MyFeedBackBean;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.RoundedCornersUtils;

import java.util.List;

public class FeedbackDialogAdapter extends BaseQuickAdapter<MyFeedBackBean.DataBean,BaseViewHolder> {

    /**
     * Used as the Glide request context for every image load. It comes from the constructor and
     * nothing here replaces it.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, MyFeedBackBean.DataBean item) {
        bindImage(helper,item);
    }

    public FeedbackDialogAdapter(int layoutResId, @Nullable List<MyFeedBackBean.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    protected void bindImage(BaseViewHolder helper,MyFeedBackBean.DataBean item) {
        // The layout passed as layoutResId must contain iv_dialog_feedback, because every row
        // loads into that view.
        ImageView imageView=helper.getView(R.id.iv_dialog_feedback);

        Glide.with(context).load(item.getFeedback_image_cdn())
                .apply(RoundedCornersUtils.roundingRadius(10))
                .into(imageView);
        LogUtils.d("imageUrl="+item.getFeedback_image_cdn());
    }

}
