package com.hf.gameApp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.FeedBackImageBean;

import java.util.List;

public class FeedBackImageAdapter extends BaseQuickAdapter<FeedBackImageBean, BaseViewHolder> {
    private Context context;

    public FeedBackImageAdapter(int layoutResId, @Nullable List<FeedBackImageBean> data, Context context) {
        super(layoutResId, data);
        // The context is kept for Glide loads in each bind.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FeedBackImageBean item) {
        bindFeedbackImage(helper,item);
    }

    protected void bindFeedbackImage(BaseViewHolder helper, FeedBackImageBean item) {
        ImageView mImageView = helper.getView(R.id.iv_feedback);
        SPUtils spUtils = SPUtils.a();
        // Every row loads the same stored feedBackImage value and ignores the item, so all rows
        // show one image.
        Glide.with(context).load(spUtils.b("feedBackImage")).into(mImageView);
    }
}
