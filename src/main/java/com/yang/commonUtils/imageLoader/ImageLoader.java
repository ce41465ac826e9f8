/*
 * Loads images from a URL, a drawable resource or a file into an ImageView through Glide; each
 * load follows the given context's lifecycle.
 */
package com.yang.commonUtils.imageLoader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Image loading through Glide.
 */
public final class ImageLoader {

    /**
     * Created eagerly; the class holds no state.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayFromNet(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void displayFromLocal(Context context, ImageView imageView, int resId) {
        // The int is loaded as a resource id.
        Glide.with(context).load(resId).into(imageView);
    }

    public void displayFromFile(Context context, ImageView imageView, File file) {
        Glide.with(context).load(file).into(imageView);
    }
}
