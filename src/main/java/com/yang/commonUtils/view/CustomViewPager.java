/*
 * ViewPager that can size its height to one chosen page and can block swipes. resetHeight stores a
 * position and asks for a new layout. onMeasure then measures that fragment's view with unlimited
 * height and fixes the pager to that height. This only happens with a FragmentPagerAdapter whose
 * page view is attached; otherwise normal ViewPager measuring applies. Blocking swipes makes both
 * touch handlers return false, while setCurrentItem still changes pages.
 */
package com.yang.commonUtils.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager whose height follows the page at the position last given to resetHeight, and whose
 * swiping can be turned off.
 */
public class CustomViewPager extends ViewPager {

    private boolean pagingEnabled = true;
    /**
     * Starts at 0, so the first page sets the height until resetHeight is called.
     */
    private int heightPosition;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    public void resetHeight(int position) {
        heightPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageAt(heightPosition);
        // The parent check skips a fragment whose view is not attached to this pager yet, such as
        // one that has not been created.
        if (page != null && page.getParent() == this) {
            // UNSPECIFIED lets the page report its full content height.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private View pageAt(int position) {
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof FragmentPagerAdapter) || position < 0 || position >= adapter.getCount()) {
            return null;
        }
        // getItem returns whatever the adapter supplies; the fragment's view is null until the
        // fragment has created it.
        Fragment fragment = ((FragmentPagerAdapter) adapter).getItem(position);
        return fragment == null ? null : fragment.getView();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, touch events go to the children, so their clicks still work.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
