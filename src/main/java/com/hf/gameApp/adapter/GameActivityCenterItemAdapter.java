/*
 * Shows each game activity as a single image. The activity's CDN index picture is loaded with
 * rounded corners into iv_image inside the caller's layout.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.utils.RoundedCornersUtils;

import java.util.List;

public class GameActivityCenterItemAdapter  extends BaseQuickAdapter<GameBean.GameActivityBean,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, GameBean.GameActivityBean item) {
        bindActivity(helper,item);
    }

    public GameActivityCenterItemAdapter(int layoutResId, @Nullable List<GameBean.GameActivityBean> data) {
        super(layoutResId, data);
    }

    protected void bindActivity(BaseViewHolder helper, GameBean.GameActivityBean item) {
        // The holder is marked non-recyclable, so each row keeps its own view instead of reusing
        // another row's.
        helper.setIsRecyclable(false);
        ImageView imageView=helper.getView(R.id.iv_image);

        // Glide is given the application context, so the load follows the application lifecycle
        // rather than a screen's.
        Glide.with(BaseApplication.application).load(item.getCdnIndexPic())
                .apply(RoundedCornersUtils.roundingRadius(10)).into(imageView);
    }


}
