/*
 * One-line text view whose width is capped at the size its parent offers, ending overflowing text
 * with an ellipsis.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line server name that is never wider than its parent; longer text ends with an ellipsis.
 */
public class LimitWidthTextView extends TextView {

    public LimitWidthTextView(Context context) {
        this(context, null);
    }

    public LimitWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Whatever mode the parent passes, the width becomes at most that size. Short text can
        // shrink to fit, and long text is cut with the END ellipsis.
        super.onMeasure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST), heightMeasureSpec);
    }
}
