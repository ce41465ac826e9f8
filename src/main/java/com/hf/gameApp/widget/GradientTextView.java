/*
 * Text view that paints its glyphs with a horizontal linear gradient once colours have been set.
 * The shader depends on the view's width, so it is built when the colours are set and rebuilt
 * whenever the size changes.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text drawn with a left-to-right gradient between two colours.
 */
public class GradientTextView extends TextView {
    private int startColor;
    private int endColor;
    /**
     * Stays false until setGradientColor is called. Until then the text keeps its normal colour.
     */
    private boolean gradient;

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both arguments are colour resources.
     */
    public void setGradientColor(int startColorRes, int endColorRes) {
        startColor = ContextCompat.getColor(getContext(), startColorRes);
        endColor = ContextCompat.getColor(getContext(), endColorRes);
        gradient = true;
        // Before the first layout the width is 0 and nothing is built. onSizeChanged builds the
        // shader later.
        applyGradient(getWidth());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient(w);
    }

    private void applyGradient(int width) {
        if (gradient && width > 0) {
            // The gradient runs from x 0 to the full view width, with CLAMP holding the end
            // colours, so the colours spread over the view's width rather than over the text's
            // width.
            getPaint().setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
        }
    }
}
