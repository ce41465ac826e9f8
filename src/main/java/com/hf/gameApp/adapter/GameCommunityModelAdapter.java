/*
 * Binds forum entries that are either a picture or a video. For type 1 the picture view is shown
 * and filled with a rounded Glide image. For any other type, the JzvdStd player is shown, set up
 * with the entry's URL, given a video-frame thumbnail and clipped to a rounded outline by
 * RoundedOutlineProvider. convert delegates each row to bindForumItem, and both need Lollipop for
 * the outline calls.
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

public class GameCommunityModelAdapter extends BaseQuickAdapter<GameBean.GameForumBean,BaseViewHolder> {
    public static final String RECYCLER_VIEW_TAG = "RecyclerView2List";
    private static final int VIEW_TYPE_IMAGE = 1;
    private static final int VIEW_TYPE_VIDEO = 1;

    private final static Object LOCK = new Object();
    private OnSelectListener listener;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void convert(BaseViewHolder helper, GameBean.GameForumBean item) {
        bindForumItem(helper,item);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public GameCommunityModelAdapter(int layoutResId, @Nullable List<GameBean.GameForumBean> data) {
        super(layoutResId, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void bindForumItem(BaseViewHolder helper,GameBean.GameForumBean item) {
        // Holders are kept out of recycling, so the Boolean tag on the video view stays with this
        // row's view and its one-time setup is not repeated.
        helper.setIsRecyclable(false);
        ImageView imageView = helper.getView(R.id.image);
        JzvdStd videoView = helper.getView(R.id.video);

        // Visibility is exclusive: type 1 shows only the image, and every other type, including 0
        // or unknown values, shows only the player.
        imageView.setVisibility(item.getType() == VIEW_TYPE_IMAGE ? View.VISIBLE : View.GONE);
        videoView.setVisibility(item.getType() != VIEW_TYPE_IMAGE ? View.VISIBLE : View.GONE);

        if (item.getType() == VIEW_TYPE_IMAGE) {
            Glide.with(BaseApplication.application).load(item.getImg())
                    .apply(RoundedCornersUtils.roundingRadius(10)).into(imageView);
        } else {
             // Only a null or false tag allows setup, and the tag is then set to true, so setup
             // runs once per holder.
             if (videoView.getTag() == null || !(boolean) videoView.getTag()) {
                videoView.setUp(item.getImg()," ", 0);
                RequestOptions option = new RequestOptions();
                // frame(3000000) asks Glide's video decoder for the frame at 3,000,000
                // microseconds, which is 3 seconds in. spash_bg loads as a thumbnail until that
                // frame arrives, then a 700 ms crossfade replaces it. setDefaultRequestOptions
                // changes the defaults of the request manager for mContext, so later
                // Glide.with(mContext) loads, including this thumbnail, also get them.
                Glide.with(mContext).setDefaultRequestOptions(
                        option.frame(3000000).centerCrop())
                        .load(item.getImg()).apply(option)
                        .transition(new DrawableTransitionOptions()
                                .crossFade(700))
                        .thumbnail(Glide
                                .with(mContext)
                                .load(R.mipmap.spash_bg))
                        .into(videoView.thumbImageView);
                videoView.setTag(true);
            }

            // Applied on every video bind, even when setup is skipped, so each video row gets the
            // rounded clip. ax.a(5) is the radius handed to the provider.
            videoView.setOutlineProvider(new RoundedOutlineProvider(ax.a(5)));
            videoView.setClipToOutline(true);
        }
    }




    /**
     * Outlines its view as a rectangle from 0,0 to the view's current width and height with the
     * given corner radius. Paired with setClipToOutline, it rounds the player's corners.
     */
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
            outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), radius );
        }
    }

    interface OnSelectListener {
        void onSelect(int position);
    }

}
