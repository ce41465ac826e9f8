/*
 * Lays out its children left to right in rows that wrap at the available width, and shows either
 * only the first row or every row. The collapsed or expanded flag is not kept here but in the
 * adapter's list, at this view's position. setAdapter and setPosition must therefore be called
 * before openContent or closeContent can have any effect. onMeasure reads the flag, hides the
 * children past the first row and updates the optional toggle TextView, and onLayout then places
 * the children using the same wrapping rule.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.gameApp.adapter.OpenServiceItemAdapter;

import java.util.List;

/**
 * Server names flowing in rows. Collapsed, only the first row shows and "更多" appears when more
 * rows exist; the expanded state of each list row is kept in the adapter.
 */
public class OpenServiceFlowLayout extends ViewGroup {
    /**
     * Gap between children, both across a row and between rows. It is turned into pixels with the
     * screen density on every measure and layout, so 8 dp at density 3 gives 24 px.
     */
    private static final int SPACING_DP = 8;
    private OpenServiceItemAdapter adapter;
    private TextView tvMore;
    /**
     * Index into the adapter's expanded-state list. It stays -1 until set, which makes isExpanded
     * return false and setExpanded do nothing.
     */
    private int position = -1;

    public OpenServiceFlowLayout(Context context) {
        super(context);
    }

    public OpenServiceFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(OpenServiceItemAdapter adapter) {
        this.adapter = adapter;
    }

    public void setTvMore(TextView tvMore) {
        this.tvMore = tvMore;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void openContent() {
        setExpanded(true);
        // The flag is only read in onMeasure, so the layout must be requested again before the
        // change shows.
        requestLayout();
    }

    public void closeContent() {
        setExpanded(false);
        requestLayout();
    }

    /**
     * Returns false when the adapter, its list or a valid position is missing, so the layout falls
     * back to collapsed.
     */
    private boolean isExpanded() {
        List<Boolean> states = adapter == null ? null : adapter.getExpandedStates();
        return states != null && position >= 0 && position < states.size() && states.get(position);
    }

    private void setExpanded(boolean expanded) {
        List<Boolean> states = adapter == null ? null : adapter.getExpandedStates();
        if (states != null && position >= 0 && position < states.size()) {
            states.set(position, expanded);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int spacing = (int) (SPACING_DP * getResources().getDisplayMetrics().density);
        boolean expanded = isExpanded();
        // rows counts the rows started so far, and height sums the finished rows with their
        // spacing. firstRowHeight is captured at the moment the first row closes.
        int x = 0, rows = 1, rowHeight = 0, height = 0, firstRowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // A child wraps when it would pass the width, unless it is the first in its row (x is
            // 0), so a child wider than the layout still gets a row. Example with width 300 and
            // spacing 24: a child 120 wide leaves x at 144, and one 150 wide fits (294) and leaves
            // x at 318; a third child 100 wide then starts row 2.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                if (rows == 1) {
                    firstRowHeight = rowHeight;
                }
                rows++;
                x = 0;
                height += rowHeight + spacing;
                rowHeight = 0;
            }
            // Visibility is decided here during measure, so when collapsed every child after the
            // first row becomes GONE.
            child.setVisibility(rows == 1 || expanded ? VISIBLE : GONE);
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // With only one row the loop never closed a row, so firstRowHeight is taken from the last
        // row here.
        if (rows == 1) {
            firstRowHeight = rowHeight;
        }
        if (tvMore != null) {
            // The toggle only appears when there is more than one row; its text names the next
            // action.
            tvMore.setVisibility(rows > 1 ? VISIBLE : GONE);
            tvMore.setText(expanded ? "收起" : "更多");
        }
        // When expanded, the height is every finished row with its spacing plus the last row; when
        // collapsed, it is the first row alone. Vertical padding is added on top in both cases.
        int total = expanded ? height + rowHeight : firstRowHeight;
        setMeasuredDimension(width, total + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same width and wrapping rule as onMeasure, so rows break at the same children.
        // The first row starts below the top padding.
        int width = r - l;
        int spacing = (int) (SPACING_DP * getResources().getDisplayMetrics().density);
        int x = 0, y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // GONE children are not placed, but x and rowHeight still advance for them, so
            // positions match the measured rows.
            if (child.getVisibility() != GONE) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
