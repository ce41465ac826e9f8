/*
 * Lets a click callback run at most once a second.
 */
package com.hf.gameApp.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止连续点击：一秒内的再次点击被忽略
 */
public class AntiMissingClickListener {
    private static final long MIN_CLICK_INTERVAL = 1000;

    public static void setOnAntiMissingListener(View view, OnAntiMissingListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starting one interval below zero lets the first click pass even when elapsedRealtime
            // is under 1000, just after boot.
            private long lastClickTime = -MIN_CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClickTime < MIN_CLICK_INTERVAL) {
                    return;
                }
                // Only accepted clicks move the window, so clicks at 5000, 5600 and 6000 ms run
                // the first and the third.
                lastClickTime = now;
                listener.onClick(v);
            }
        });
    }

    public interface OnAntiMissingListener {
        void onClick(View view);
    }
}
