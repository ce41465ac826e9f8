// Stand-in helper for FlycoTabLayout's tab layouts: a row of title tabs with the selected one coloured and underlined
// (or filled, for segments); a tap reports the tab position.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class TabRow extends LinearLayout {

    interface OnTabClick {
        void onTabClick(int position);
    }

    private final boolean segment;
    private final int selectColor;
    private final int unselectColor = 0xFF666666;
    private final Paint indicatorPaint = new Paint();
    private int selected;

    TabRow(Context context, boolean segment) {
        super(context);
        this.segment = segment;
        TypedValue accent = new TypedValue();
        // Colours come from the theme's colorAccent, or 0xFF333333 when it is not a colour. This
        // row never reads FlycoTabLayout's tl_ layout attributes.
        selectColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? accent.data : 0xFF333333;
        indicatorPaint.setColor(selectColor);
        setWillNotDraw(false);
        if (segment) {
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(dp(1), selectColor);
            frame.setCornerRadius(dp(4));
            setBackground(frame);
        }
    }

    void setTitles(CharSequence[] titles, final OnTabClick click) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(segment ? 10 : 20), 0, dp(segment ? 10 : 20), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    click.onTabClick(indexOfChild(v));
                }
            });
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        select(Math.min(selected, Math.max(0, titles.length - 1)));
    }

    int getSelected() {
        return selected;
    }

    void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean on = i == position;
            if (segment) {
                tab.setTextColor(on ? 0xFFFFFFFF : selectColor);
                tab.setBackgroundColor(on ? selectColor : 0);
            } else {
                tab.setTextColor(on ? selectColor : unselectColor);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(selected);
        if (!segment && tab != null) {
            canvas.drawRect(tab.getLeft() + dp(10), getHeight() - dp(2), tab.getRight() - dp(10), getHeight(), indicatorPaint);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
