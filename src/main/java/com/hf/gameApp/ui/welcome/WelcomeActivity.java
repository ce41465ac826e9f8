/*
 * Shows a three-page swipeable welcome guide, one GuideFragment per image, with a row of dot
 * indicators beneath it. initViews inflates the layout and finds the pager and the indicator row.
 * initData fills the fragment list and the indicator row, then gives the pager its adapter.
 * initListener keeps the dots in step with the selected page. Both initData and initListener
 * dereference viewPager, so they depend on initViews having run first.
 */
package com.hf.gameApp.ui.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.FragmentAdapter;
import com.hf.gameApp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

    /**
     * Pages for the pager adapter. The list is created empty in the constructor and filled by
     * setupPages before the adapter is set.
     */
    private List<Fragment> fragments;

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;

    public WelcomeActivity() {
        fragments = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.welcome_activity);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicatorLayout = (LinearLayout) findViewById(R.id.vernier_layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The pages must exist before the adapter is built, since the adapter receives this list.
        setupPages();
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator is hidden on the last page
                if (position == 2) {
                    indicatorLayout.setVisibility(View.GONE);
                } else {
                    indicatorLayout.setVisibility(View.VISIBLE);
                    updateIndicator(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Marks the child at position as current and every other child as normal; for example,
     * position 1 gives normal, current, normal. Assumes each child of the row is an ImageView.
     */
    private void updateIndicator(int position) {
        int count = indicatorLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
            if (i == position) {
                imageView.setImageResource(R.drawable.indicators_current);
            } else {
                imageView.setImageResource(R.drawable.indicators_normal);
            }
        }
    }

    private void setupPages() {
        // Clearing first keeps a repeated call from doubling the page list.
        fragments.clear();
        int[] pageGuides = new int[]{R.drawable.welcome_guide_1, R.drawable.welcome_guide_2, R.drawable.welcome_guide_3};
        for (int i = 0; i < 3; i++) {
            // Each fragment gets its guide drawable and its index i, from 0 to 2.
            GuideFragment fragment = GuideFragment.newInstance(pageGuides[i], i);
            fragments.add(fragment);
        }
        // One indicator per page, with the first shown as current to match the pager's starting
        // page.
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(this);
            if (i == 0) {
                imageView.setImageResource(R.drawable.indicators_current);
            } else {
                imageView.setImageResource(R.drawable.indicators_normal);
            }
            // Padding is in pixels: 10 left and right, 6 top and bottom.
            imageView.setPadding(10, 6, 10, 6);
            indicatorLayout.addView(imageView);
        }

    }


}
