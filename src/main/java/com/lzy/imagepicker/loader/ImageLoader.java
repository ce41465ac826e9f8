/*
 * Contract for loading an image path into an ImageView at a requested size; extending Serializable
 * lets an implementation travel in an Intent or Bundle.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * des: 图片加载接口
 */
public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayPreview(Activity activity, String path, ImageView imageView, int width, int height);

    //清理缓存
    void clearMemoryCache();


}
