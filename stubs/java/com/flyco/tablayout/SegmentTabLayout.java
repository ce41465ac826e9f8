// Stand-in for FlycoTabLayout's SegmentTabLayout: a row of segment buttons, one selected.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends FrameLayout {

    private final TabRow tabRow;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabRow = new TabRow(context, true);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Empty titles leave a row with no tabs here. FlycoTabLayout throws IllegalStateException for
     * null or empty titles.
     */
    public void setTabData(String[] titles) {
        tabRow.setTitles(titles, new TabRow.OnTabClick() {
            @Override
            public void onTabClick(int position) {
                if (tabRow.getSelected() != position) {
                    tabRow.select(position);
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
