// Stand-in for blankj utilcode's SpanUtils (real and obfuscated names): builds styled text with SpannableStringBuilder.
package com.blankj.utilcode.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

public final class SpanUtils {

    private final TextView target;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start = -1;

    public SpanUtils() {
        this(null);
    }

    private SpanUtils(TextView target) {
        this.target = target;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    /** with */
    public static SpanUtils a(TextView textView) {
        return with(textView);
    }

    /** append */
    public SpanUtils a(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    /** append */
    public SpanUtils b(CharSequence text) {
        return a(text);
    }

    /** setForegroundColor of the last appended text */
    public SpanUtils a(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /** setForegroundColor of the last appended text */
    public SpanUtils b(int color) {
        return a(color);
    }

    /** setBold of the last appended text */
    public SpanUtils b() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    /** create */
    public SpannableStringBuilder a() {
        return i();
    }

    /** create: also sets the text of the TextView given to with(). */
    public SpannableStringBuilder i() {
        if (target != null) {
            target.setText(builder);
        }
        return builder;
    }

    private SpanUtils span(Object what) {
        if (start >= 0) {
            builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
