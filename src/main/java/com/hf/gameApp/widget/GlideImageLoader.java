/*
 * Banner image loader: treats each banner item as a GameAdvBean and loads its picture into the
 * banner's ImageView with Glide.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hf.gameApp.bean.GameAdvBean;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the picture of one home banner.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be a GameAdvBean. Any other item type throws ClassCastException.
        Glide.with(context).load(((GameAdvBean) path).getAdvPic()).into(imageView);
    }
}
