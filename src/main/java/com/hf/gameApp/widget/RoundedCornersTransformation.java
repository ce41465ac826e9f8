/*
 * Glide bitmap transformation that redraws the source into a pooled bitmap of the same size,
 * clipped to a rounded rectangle inset by the margin. Corner type TOP rounds only the upper
 * corners; any other value, null included, rounds all four. The equality test, the hash and the
 * disk cache key all combine radius, margin and corner type, so Glide reuses a cached result only
 * when all three settings match.
 */
package com.hf.gameApp.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation rounding the corners named by the corner type, radius and margin in
 * pixels; the margin insets the drawn image on every side.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Prefix of the disk cache key and the hash; changing it changes every key this transformation
     * produces.
     */
    private static final String ID = "com.hf.gameApp.widget.RoundedCornersTransformation";

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    /**
     * TOP is the only constant, so the all-corners branch is reached only through a null corner
     * type.
     */
    public enum CornerType {
        TOP
    }

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The bitmap is as large as the source and is ARGB_8888 with alpha, so the cut-away
        // corners and margin stay transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader paints each source pixel at its own coordinates, so every shape drawn
        // below shows the matching part of the image.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 200x100 source with margin 4 leaves the image drawn over x 4 to 196 and y 4
        // to 96.
        float right = width - margin;
        float bottom = height - margin;
        if (cornerType == CornerType.TOP) {
            // Rounded rect over the top part, square rect over the bottom part.
            canvas.drawRoundRect(new RectF(margin, margin, right, Math.min(margin + radius * 2, bottom)), radius, radius, paint);
            // The square rectangle starts one radius below the top and covers the lower round
            // corners. With margin 4 and radius 10, the rounded rectangle spans y 4 to 24 and the
            // square one y 14 to 96.
            canvas.drawRect(new RectF(margin, margin + radius, right, bottom), paint);
        } else {
            canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must differ whenever equals would, so it holds every field, joined as text and
        // encoded in UTF-8.
        messageDigest.update((ID + radius + margin + cornerType).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, so two equal transformations always hash alike.
        return ID.hashCode() + radius * 1000 + margin * 10 + (cornerType == null ? 0 : cornerType.ordinal());
    }
}
