/*
 * Binds hot-topic entries on the home page: a title, and a topic image loaded by Glide,
 * center-cropped and then given 8-pixel rounded corners. convert delegates to bindHotPic, which a
 * subclass can override.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.HomePicBean;

import java.util.List;

public class HomeHotPicAdatper extends BaseQuickAdapter<HomePicBean.DataBean, BaseViewHolder> {

    public HomeHotPicAdatper(@Nullable List<HomePicBean.DataBean> data) {
        super(R.layout.item_hot_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePicBean.DataBean item) {
        bindHotPic(helper, item);
    }

    /**
     * 绑定热门图片
     */
    protected void bindHotPic(BaseViewHolder helper, HomePicBean.DataBean item) {
        helper.setText(R.id.tv_text_show, item.getTitle());

        ImageView iv_imgicon = helper.getView(R.id.iv_imgicon);
        // Options are built on each bind, and the crop runs before the rounding, so the corners
        // are rounded on the image already cropped to the view's shape.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(new MultiTransformation<>(new CenterCrop(), new
                RoundedCorners(8)));
        Glide.with(mContext).load(item.getTopicCdnImg()).apply(requestOptions).into(iv_imgicon);
    }
}
