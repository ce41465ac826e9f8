/*
 * All three overloads share one shape: skip a null view, start a request bound to the view through
 * Glide.with, then optionally apply corner options from RoundedCornersUtils.
 */
package com.hf.gameApp.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hf.gameApp.widget.RoundedCornersTransformation;

/**
 * Loads a URL, resource id or file into an ImageView; the radius variants round the corners,
 * radius in pixels.
 */
public class GlideUtil {

    public static void showImage(Object model, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Glide.with(imageView) ties the request to the lifecycle of whatever hosts the view, so
        // the request is dropped when that host is destroyed.
        Glide.with(imageView).load(model).into(imageView);
    }

    public static void showImage(Object model, ImageView imageView, int radius) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView).load(model).apply(RoundedCornersUtils.roundingRadius(radius)).into(imageView);
    }

    public static void showImage(Object model, ImageView imageView, int radius, RoundedCornersTransformation.CornerType cornerType) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView).load(model).apply(RoundedCornersUtils.roundingRadius(radius, cornerType)).into(imageView);
    }
}
