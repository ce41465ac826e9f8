/*
 * Scroller that ignores any duration passed to startScroll and runs every scroll for its own
 * duration, 800 ms unless changed through setDuration.
 */
package com.talronix.banner.effect;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 自定义的Scroller，让滑动速度可以控制
 */

public class DurationScroller extends Scroller {
    private int duration = 800;

    public DurationScroller(Context context) {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public DurationScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * Both overloads pass this.duration, so the caller's duration argument has no effect.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    /**
     * Takes effect for scrolls started after the call, in the milliseconds Scroller uses.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }
}
