/*
 * Binds news-carousel entries, showing per item either a rounded image or a JzvdStd video player
 * chosen by imgType. Image items load through Glide with rounded corners. A video player is set up
 * once per view, gets a frame taken at 3 seconds as its thumbnail and is clipped to a rounded
 * outline. Holders are made non-recyclable so the setup tag stays with its item.
 */
package com.hf.gameApp.adapter;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ax;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.utils.RoundedCornersUtils;

import java.util.List;

//游戏新资讯轮播图
public class GameNewInformationModelAdapter extends BaseQuickAdapter<GameBean.NewInformationBean, BaseViewHolder> {
    public static final String LIST_TAG = "RecyclerView2List";


    public void setCallback(IndexCallback callback) {
        this.callback = callback;
    }

    private IndexCallback callback;

    interface IndexCallback {
        void onIndexChanged(int position);
    }


    public GameNewInformationModelAdapter(int layoutResId, @Nullable List<GameBean.NewInformationBean> data) {
        super(layoutResId, data);
    }

    private static final int VIDEO_TYPE = 1;
    private static final int IMAGE_TYPE = 2;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void convert(BaseViewHolder holder, GameBean.NewInformationBean item) {
        bindInformation(holder, item);
    }

    private static final Object LOCK = new Object();

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void bindInformation(BaseViewHolder holder, GameBean.NewInformationBean imgBean) {
        // Keeping the holder out of recycling stops a player that was already set up from being
        // reused for another item, which the tag check below depends on.
        holder.setIsRecyclable(false);
        ImageView ivAnim = holder.getView(R.id.image);
        JzvdStd jzVideo = holder.getView(R.id.video);
        // Only type 2 shows the image; every other type shows the player, but only type 1 loads
        // content into it.
        ivAnim.setVisibility(imgBean.getImgType() == IMAGE_TYPE ? View.VISIBLE : View.GONE);
        jzVideo.setVisibility(imgBean.getImgType() != IMAGE_TYPE ? View.VISIBLE : View.GONE);
        if (imgBean.getImgType() == IMAGE_TYPE) {
            Glide.with(BaseApplication.application).load(imgBean.getCdn_indexPic()).apply(RoundedCornersUtils.roundingRadius(10)).into(ivAnim);
        } else if (imgBean.getImgType() == VIDEO_TYPE) {

            // A true tag marks the player as already set up, so binding the same view again skips
            // setUp and the thumbnail load.
            if (jzVideo.getTag() == null || !(Boolean) jzVideo.getTag()) {

                jzVideo.setUp(imgBean.getCdn_indexPic(), " ", 0);
                // Glide's frame time is in microseconds, so 3000 * 1000 = 3,000,000 µs picks the
                // frame at 3 seconds.
                RequestOptions requestOptions = new RequestOptions()
                        .frame(3000 * 1000)
                        .centerCrop();
                Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(imgBean.getCdn_indexPic()).apply(requestOptions).transition(new DrawableTransitionOptions().crossFade(700)).thumbnail(Glide.with(mContext).load(R.mipmap.spash_bg)).into(jzVideo.thumbImageView);
                jzVideo.setTag(true);
            }
            jzVideo.setOutlineProvider(new RoundedOutlineProvider(ax.a(5.0F)));
            jzVideo.setClipToOutline(true);


        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public class RoundedOutlineProvider extends ViewOutlineProvider {

        private float radius;

        public RoundedOutlineProvider(float radius) {
            this.radius = radius;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void getOutline(View view, Outline outline) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);

            // The outline covers the view's whole local area from (0, 0) to its width and height,
            // rounded by the radius passed to the constructor.
            outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), radius);
        }
    }
}
