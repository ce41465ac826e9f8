/*
 * Hosts the feedback screen as two swipeable tabs: a problem form and the user's past feedback.
 * initView builds the fragment list and the title array in the same order, hands both to the pager
 * adapter and links the tab layout to the pager. No presenter is created, and activity results are
 * forwarded to the first fragment.
 */
package com.hf.gameApp.ui.personal_center.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.ArrayTitledFragmentPagerAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.widget.CustomSlidingTabLayout;

import java.io.File;
import java.util.ArrayList;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.toolbarTitle)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tablayout)
    CustomSlidingTabLayout mCustomSlidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    private FeedbackProblemFragment problemFragment;
    ArrayList<Fragment> fragments = new ArrayList<>();
    private final String[] tabTitles = {"反馈问题", "我的反馈"};
    private ArrayTitledFragmentPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    /**
     * Kept apart from the fragment list so onActivityResult can reach the form page directly.
     */
    private FeedbackProblemFragment firstProblemFragment;//第一个页面，意见反馈的问题描述板块
    private File cacheFile;


    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        tv_title.setText("意见反馈");
        firstProblemFragment = new FeedbackProblemFragment();
        fragments.add(firstProblemFragment);
        fragments.add(new MyFeedBackFragment());
        pagerAdapter = new ArrayTitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // With the limit set to the tab count, neither page is torn down while the other is shown.
        viewpager.setOffscreenPageLimit(tabTitles.length);
        viewpager.setAdapter(pagerAdapter);
        mCustomSlidingTabLayout.setViewPager(viewpager, tabTitles);
        viewpager.setCurrentItem(0);
        // A second close path beside the toolbar's navigation button; both only call finish.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("这里");
        // The check covers a result that arrives before initView has created the fragment.
        if (null != firstProblemFragment) {
            firstProblemFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
