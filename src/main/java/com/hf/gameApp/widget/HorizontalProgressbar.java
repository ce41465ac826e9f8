/*
 * ProgressBar that always uses the platform horizontal style, passed as the default style
 * attribute from both constructors.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条（应用更新下载进度）
 */
public class HorizontalProgressbar extends ProgressBar {

    public HorizontalProgressbar(Context context) {
        this(context, null);
    }

    public HorizontalProgressbar(Context context, AttributeSet attrs) {
        // The style is resolved from the current theme's progressBarStyleHorizontal.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
