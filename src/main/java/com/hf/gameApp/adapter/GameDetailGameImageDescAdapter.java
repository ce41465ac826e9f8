/*
 * Binds a list of image URLs to rows of the game-detail image strip, loading each through
 * GlideUtil with 5 as its third argument. It also shows a play icon over the row at adapter
 * position 0, and only when setVideoUrl has stored a non-empty URL.
 */
package com.hf.gameApp.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.utils.GlideUtil;

import java.util.List;

public class GameDetailGameImageDescAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Null until setVideoUrl is called. It is read on every bind, so setting it later affects only
     * rows bound after that.
     */
    public String videoUrl;

    public GameDetailGameImageDescAdapter(@Nullable List<String> data) {
        super(R.layout.item_game_detail_image_desc, data);
    }

    public void setVideoUrl(String url) {
        this.videoUrl = url;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void convert(BaseViewHolder helper, String item) {
        bindImage(helper, item);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void bindImage(BaseViewHolder helper, String url) {
        // Marks the holder as not recyclable, so each row keeps its own view rather than reusing
        // one whose play-icon visibility was set for another position.
        helper.setIsRecyclable(false);
        GlideUtil.showImage(url, (ImageView) helper.getView(R.id.image), 5);

        // The first item shows a play icon when the game has a video
        ImageView videoPlayer = helper.getView(R.id.iv_video_player);
        // Both branches set visibility, so a row at position 3, for example, hides the icon even
        // when videoUrl is set.
        if (helper.getAdapterPosition() == 0 && !TextUtils.isEmpty(videoUrl))
            videoPlayer.setVisibility(View.VISIBLE);
        else videoPlayer.setVisibility(View.GONE);
    }

}
