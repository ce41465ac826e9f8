package com.hf.gameApp.utils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hf.gameApp.widget.RoundedCornersTransformation;

/**
 * Glide options that crop the image to its view and round its corners; the radius is in pixels.
 */
public class RoundedCornersUtils {

    public static RequestOptions roundingRadius(int radius) {
        return new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)));
    }

    public static RequestOptions roundingRadius(int radius, RoundedCornersTransformation.CornerType cornerType) {
        return new RequestOptions().transforms(new CenterCrop(), new RoundedCornersTransformation(radius, 0, cornerType));
    }
}
