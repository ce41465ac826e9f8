/*
 * Tab strip that follows a ViewPager. setViewPager registers the strip as the pager's page
 * listener and builds one equal-weight tab per title in a horizontal LinearLayout, tagging each
 * tab with a Tab holder of its title, count and dot views. Pager callbacks keep currentTab and
 * currentOffset up to date: scrolling moves the strip and redraws, while selection recolours the
 * titles. onDraw draws a 2dp line under the current title, sliding toward the next title by the
 * scroll offset. The colour setters can be called at any time and take effect immediately.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip bound to a ViewPager: equal-width tabs with a title, an optional count after the
 * title and an optional red dot, and an indicator line under the selected title that follows the
 * page scroll.
 */
public class CustomSlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds one child per title, in title order. getTab and titleRange rely on child index
     * matching page index.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    /**
     * Page index from the pager. While dragging, it is the page at the left of the viewport, not
     * necessarily the selected one.
     */
    private int currentTab;
    /**
     * Fraction from 0 up to 1 scrolled from currentTab toward the next page.
     */
    private float currentOffset;
    private int textSelectColor = 0xFF1786FB;
    private int textUnselectColor = 0xFF666666;
    private int countSelectColor = 0xFF1786FB;
    private int indicatorColor = 0xFF1786FB;

    public CustomSlidingTabLayout(Context context) {
        this(context, null);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        // Fill-viewport lets the equal-weight tabs spread over the full width when they fit.
        setFillViewport(true);
        // ViewGroups skip onDraw by default. Without this line the indicator would never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        // Removing before adding keeps a repeated call with the same pager from registering the
        // strip twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Rebuilds every tab, so counts and dots shown before are lost and must be set again.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            tabsContainer.addView(createTab(i, titles[i]), new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Starts from the pager's current page with no offset, so the first frame matches the
        // pager.
        currentTab = viewPager.getCurrentItem();
        currentOffset = 0;
        updateTabStyles();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabStyles();
    }

    public void setCountSelectColor(int color) {
        countSelectColor = color;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    /**
     * Shows the count after the tab title; 0 is shown as well.
     */
    public void showTabCount(int position, int count) {
        // Positions outside the built tabs are ignored.
        Tab tab = getTab(position);
        if (tab == null) {
            return;
        }
        // No method hides the count again. It stays until setViewPager rebuilds the tabs.
        tab.count.setText(String.valueOf(count));
        tab.count.setVisibility(VISIBLE);
    }

    /**
     * Shows a red dot with the number on the tab; a number of 0 or less hides it.
     */
    public void showDot(int position, int count) {
        Tab tab = getTab(position);
        if (tab == null) {
            return;
        }
        // Example: showDot(1, 3) shows "3" on the second tab, and showDot(1, 0) hides the dot.
        if (count > 0) {
            tab.dot.setText(String.valueOf(count));
            tab.dot.setVisibility(VISIBLE);
        } else {
            tab.dot.setVisibility(GONE);
        }
    }

    private View createTab(final int position, String title) {
        LinearLayout tabView = new LinearLayout(getContext());
        tabView.setOrientation(LinearLayout.HORIZONTAL);
        tabView.setGravity(Gravity.CENTER);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setSingleLine();
        TextView countView = new TextView(getContext());
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countView.setPadding(dp(3), 0, 0, 0);
        countView.setVisibility(GONE);
        TextView dotView = new TextView(getContext());
        dotView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        dotView.setTextColor(Color.WHITE);
        dotView.setGravity(Gravity.CENTER);
        // Minimum width and height of 14dp with a 7dp corner radius make a circle for one digit,
        // widening into a pill for longer numbers.
        dotView.setMinWidth(dp(14));
        dotView.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable dotBg = new GradientDrawable();
        dotBg.setColor(0xFFFF4848);
        dotBg.setCornerRadius(dp(7));
        dotView.setBackground(dotBg);
        dotView.setVisibility(GONE);
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(14));
        dotParams.leftMargin = dp(2);
        dotParams.gravity = Gravity.TOP;
        tabView.addView(titleView);
        tabView.addView(countView);
        tabView.addView(dotView, dotParams);
        // getTab and titleRange read this holder back from the tag.
        tabView.setTag(new Tab(titleView, countView, dotView));
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already current does nothing.
                if (viewPager != null && viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        return tabView;
    }

    private Tab getTab(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        return (Tab) tabsContainer.getChildAt(position).getTag();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Never null here, because i stays within the child count.
            Tab tab = getTab(i);
            boolean selected = i == currentTab;
            tab.title.setTextColor(selected ? textSelectColor : textUnselectColor);
            // Only the selected tab has its own count colour. Unselected counts share the
            // unselected title colour.
            tab.count.setTextColor(selected ? countSelectColor : textUnselectColor);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentOffset = positionOffset;
        // Scrolling only moves the strip and the indicator. Title colours change in
        // onPageSelected.
        scrollToTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void scrollToTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // Centres the tab, shifted by the scroll fraction. Example: strip 1080 wide, tabs 270
        // wide, current tab left at 540, offset 0.5 gives 540 + 135 − 405 = 270.
        int target = tab.getLeft() + (int) (currentOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        // A target left of the start, as for the first tab, is clamped to 0.
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        // Skipped in the layout editor, where no pager feeds the strip.
        if (tab == null || isInEditMode()) {
            return;
        }
        float[] range = titleRange(currentTab);
        float left = range[0];
        float right = range[1];
        // Interpolates only when a next tab exists. Example: current title spans 100–160, next
        // spans 370–450, offset 0.25 gives a line from 167.5 to 232.5.
        if (currentOffset > 0 && currentTab < tabsContainer.getChildCount() - 1) {
            float[] next = titleRange(currentTab + 1);
            left += (next[0] - left) * currentOffset;
            right += (next[1] - right) * currentOffset;
        }
        indicatorPaint.setColor(indicatorColor);
        int height = getHeight();
        // onDraw works in content coordinates, so the line scrolls together with the tabs.
        canvas.drawRect(left, height - dp(2), right, height, indicatorPaint);
    }

    private float[] titleRange(int position) {
        View tab = tabsContainer.getChildAt(position);
        TextView title = ((Tab) tab.getTag()).title;
        // The tab's left edge plus the title's left edge inside it. The indicator therefore spans
        // the title text, not the whole tab.
        float left = tab.getLeft() + title.getLeft();
        return new float[]{left, left + title.getWidth()};
    }

    private int dp(float value) {
        // Adding 0.5 rounds to the nearest pixel: at density 2.75, 3dp gives 8.25 + 0.5, which
        // becomes 8.
        return (int) (value * density + 0.5f);
    }

    private static class Tab {
        final TextView title;
        final TextView count;
        final TextView dot;

        Tab(TextView title, TextView count, TextView dot) {
            this.title = title;
            this.count = count;
            this.dot = dot;
        }
    }
}
