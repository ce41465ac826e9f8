// Stand-in for Glide's MultiTransformation<Bitmap> (obfuscated name).
package com.bumptech.glide.c;

import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

public class i extends MultiTransformation<Bitmap> {
    @SafeVarargs
    public i(Transformation<Bitmap>... transformations) {
        super(transformations);
    }
}
