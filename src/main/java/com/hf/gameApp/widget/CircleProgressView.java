package com.hf.gameApp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Round download button: a ring filled by the progress, with a label in the middle.
 */
public class CircleProgressView extends ProgressBar {
    private static final int RING_COLOR = 0xFFE5E5E5;
    private static final int PROGRESS_COLOR = 0xFF5AB4F0;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final RectF oval = new RectF();
    private String text = "";

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        textPaint.setColor(PROGRESS_COLOR);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
        setMax(100);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        ringPaint.setColor(RING_COLOR);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        int max = getMax();
        if (max > 0 && getProgress() > 0) {
            ringPaint.setColor(PROGRESS_COLOR);
            canvas.drawArc(oval, -90, 360f * getProgress() / max, false, ringPaint);
        }
        if (text.length() > 0) {
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            canvas.drawText(text, (getWidth() - textPaint.measureText(text)) / 2f,
                    getHeight() / 2f - textBounds.exactCenterY(), textPaint);
        }
    }
}
