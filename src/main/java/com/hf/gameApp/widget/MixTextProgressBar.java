/*
 * Horizontal progress bar that draws a centred label over the bar. Unless the layout supplies its
 * own progressDrawable, the constructor installs a pill track whose fill is a ClipDrawable. onDraw
 * computes the filled width from progress and max, then draws the same text twice under
 * complementary clip rectangles: blue over the unfilled part, white over the filled part. The
 * colour change in the label therefore sits exactly at the fill edge.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar with a centred label. The part of the label over the filled track is
 * drawn in white, the rest in the bar colour, so the label stays readable as the bar fills.
 */
public class MixTextProgressBar extends ProgressBar {

    private static final int TEXT_COLOR = 0xFF1786FB;
    private static final int PROGRESS_TEXT_COLOR = 0xFFFFFFFF;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private String text = "";

    public MixTextProgressBar(Context context) {
        this(context, null);
    }

    public MixTextProgressBar(Context context, AttributeSet attrs) {
        // The two-argument constructor defaults to the horizontal bar style.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public MixTextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                context.getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.LEFT);
        // Installs the built-in track only when the XML sets no android progressDrawable
        // attribute. A drawable given in the layout is kept.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "progressDrawable") == null) {
            setProgressDrawable(track(context));
        }
    }

    /** A white pill with a blue edge, filled blue as the progress grows, under the label. */
    private static Drawable track(Context context) {
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        GradientDrawable empty = new GradientDrawable();
        empty.setColor(0xFFFFFFFF);
        // The stroke width is 2 raw pixels, not dp.
        empty.setStroke(2, TEXT_COLOR);
        empty.setCornerRadius(radius);
        GradientDrawable full = new GradientDrawable();
        full.setColor(TEXT_COLOR);
        full.setCornerRadius(radius);
        // The ClipDrawable shows its level out of 10000 of the fill, starting from the start edge.
        // ProgressBar drives that level through the layer with the progress id.
        LayerDrawable track = new LayerDrawable(new Drawable[]{empty, new ClipDrawable(full, Gravity.START, ClipDrawable.HORIZONTAL)});
        // These ids are how ProgressBar finds the background and progress layers in the
        // LayerDrawable.
        track.setId(0, android.R.id.background);
        track.setId(1, android.R.id.progress);
        return track;
    }

    public void setText(String text) {
        // null is stored as empty, and onDraw draws nothing for empty text.
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text.length() == 0) {
            return;
        }
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Centres the text's advance width horizontally.
        float x = (getWidth() - textPaint.measureText(text)) / 2f;
        // exactCenterY is negative for glyphs above the baseline, so subtracting it centres the
        // glyphs vertically. Example: height 56 with bounds centre −15 gives a baseline at 43.
        float y = getHeight() / 2f - textBounds.exactCenterY();
        int max = getMax();
        // Example: width 600 and progress 30 of 100 give a fill edge at 180. A max of 0 or less
        // gives 0, avoiding a division by zero.
        int filled = max <= 0 ? 0 : (int) (getWidth() * (getProgress() / (float) max));

        int save = canvas.save();
        // The first pass is clipped to the right of the fill edge, where the track is white, so
        // the text is drawn in the bar colour.
        canvas.clipRect(filled, 0, getWidth(), getHeight());
        textPaint.setColor(TEXT_COLOR);
        canvas.drawText(text, x, y, textPaint);
        canvas.restoreToCount(save);

        // At zero progress the white pass is skipped.
        if (filled > 0) {
            save = canvas.save();
            canvas.clipRect(0, 0, filled, getHeight());
            textPaint.setColor(PROGRESS_TEXT_COLOR);
            canvas.drawText(text, x, y, textPaint);
            canvas.restoreToCount(save);
        }
    }
}
