/*
 * Shrinks ViewPager pages on both axes in proportion to their distance from the centre page.
 */
package com.talronix.banner.effect;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 缩放的页面操作
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    /**
     * Scale lost per page width of offset.
     */
    private static final float SCALE_DELTA = 0.09f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        // All four branches compute 1 - |position| * 0.09: the centred page at 0 stays 1.0, ±0.5
        // gives 0.955, ±1 gives 0.91 and -2 gives 0.82.
        if (position < -1) {
            view.setScaleX(1 + position * SCALE_DELTA);
            view.setScaleY(1 + position * SCALE_DELTA);
        } else if (position <= 0) {
            view.setScaleX(1 + position * SCALE_DELTA);
            view.setScaleY(1 + position * SCALE_DELTA);
        } else if (position <= 1) {
            view.setScaleX(1 - position * SCALE_DELTA);
            view.setScaleY(1 - position * SCALE_DELTA);

        } else if (position > 1) {
            view.setScaleX(1 - position * SCALE_DELTA);
            view.setScaleY(1 - position * SCALE_DELTA);
        }
    }
}
