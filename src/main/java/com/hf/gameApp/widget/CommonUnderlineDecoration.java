package com.hf.gameApp.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Line under every row of a vertical list but the last. Margins and line height are in dp; the
 * line height defaults to 0.5 dp.
 */
public class CommonUnderlineDecoration extends RecyclerView.ItemDecoration {

    private final int leftMargin;
    private final int rightMargin;
    private final int lineHeight;
    private final Paint paint = new Paint();

    public CommonUnderlineDecoration(int leftMarginDp, int rightMarginDp, int color) {
        this(leftMarginDp, rightMarginDp, color, 0.5f);
    }

    public CommonUnderlineDecoration(int leftMarginDp, int rightMarginDp, int color, float lineHeightDp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.leftMargin = (int) (leftMarginDp * density + 0.5f);
        this.rightMargin = (int) (rightMarginDp * density + 0.5f);
        this.lineHeight = Math.max(1, (int) (lineHeightDp * density + 0.5f));
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, lineHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - rightMargin;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + lineHeight, paint);
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}
