/*
 * Refresh header for SmartRefreshLayout: an indeterminate ProgressBar whose spinner is tinted with
 * the first scheme colour.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Refresh header: a spinning circle in the scheme colour.
 */
public class CustomMaterialHeader extends ProgressBar implements RefreshHeader {

    public CustomMaterialHeader(Context context) {
        super(context);
        setIndeterminate(true);
    }

    /**
     * Only the first colour is used. An empty call changes nothing. SRC_IN keeps the spinner's
     * shape and replaces its colour.
     */
    public CustomMaterialHeader setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            getIndeterminateDrawable().setColorFilter(colors[0], PorterDuff.Mode.SRC_IN);
        }
        return this;
    }
}
