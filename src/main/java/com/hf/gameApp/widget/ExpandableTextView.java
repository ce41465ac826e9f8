/*
 * Text view that starts limited to four lines and switches between that limit and no limit on each
 * tap, reporting the new state to an optional listener.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可展开的文字：收起时最多显示 4 行，点击展开或收起
 */
public class ExpandableTextView extends TextView {
    private static final int COLLAPSED_MAX_LINES = 4;
    private boolean expanded;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_MAX_LINES);
        // The view installs its own click listener, so a later setOnClickListener from outside
        // replaces the toggle.
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_MAX_LINES);
            if (listener != null) {
                // Called after the line limit has changed, with the new state.
                listener.onExpandStateChanged(this, expanded);
            }
        });
    }

    public void setContentTextColor(int color) {
        setTextColor(color);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
