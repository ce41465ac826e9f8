/*
 * Adds the same left, top, right and bottom offsets around each RecyclerView item.
 */
package com.yang.commonUtils.view.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Fixed spacing around every item, in pixels.
 */
public class RecyclerViewCustomItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int right;
    private final int top;
    private final int bottom;

    public RecyclerViewCustomItemDecoration(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbours' offsets add up: top 8 and bottom 8 put 16 pixels between two rows.
        outRect.set(left, top, right, bottom);
    }
}
