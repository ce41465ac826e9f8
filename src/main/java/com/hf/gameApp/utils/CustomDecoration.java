/*
 * Draws a drawable divider after every RecyclerView item. getItemOffsets reserves dividerSize
 * pixels below each item (vertical) or to its right (horizontal), and onDraw paints the divider
 * into that gap. Any orientation other than 1 is treated as horizontal.
 */
package com.hf.gameApp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：orientation 1 为竖向列表(横线)，0 为横向列表(竖线)；leftMargin 为分割线起点的缩进
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {
    private static final int VERTICAL = 1;
    private Drawable divider;
    private int orientation;
    private int dividerSize;
    private int leftMargin;

    public CustomDecoration(Context context, int orientation, int drawableId, int dividerSize) {
        this(context, orientation, drawableId, dividerSize, 0);
    }

    public CustomDecoration(Context context, int orientation, int drawableId, int dividerSize, int leftMargin) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        this.leftMargin = leftMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL) {
            // The last item gets the gap too, since every child receives the same offset.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With no drawable, the gaps stay reserved but empty.
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // The gap starts past the child's margin: bottom 200, bottom margin 10 and
                // dividerSize 2 give a divider from y 210 to 212.
                int top = child.getBottom() + params.bottomMargin;
                // leftMargin indents only horizontal lines; vertical dividers span the full padded
                // height.
                divider.setBounds(parent.getPaddingLeft() + leftMargin, top, parent.getWidth() - parent.getPaddingRight(), top + dividerSize);
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + dividerSize, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
