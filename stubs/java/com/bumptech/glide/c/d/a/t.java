// Stand-in for Glide's RoundedCorners (obfuscated name; the real class is final, so this hands on to one).
package com.bumptech.glide.c.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.security.MessageDigest;

public class t implements Transformation<Bitmap> {
    private final RoundedCorners corners;

    public t(int roundingRadius) {
        corners = new RoundedCorners(roundingRadius);
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource,
            int outWidth, int outHeight) {
        return corners.transform(context, resource, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        corners.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof t && corners.equals(((t) o).corners);
    }

    @Override
    public int hashCode() {
        return corners.hashCode();
    }
}
