/*
 * Builds the message-center screen from four NoticeFragmentV2 pages in a ViewPager, with a sliding
 * tab strip bound to the same titles. initView creates one page per title and passes each page its
 * msgType through createArguments. initListener then wires the toolbar's back button to finish.
 */
package com.hf.gameApp.ui.personal_center.notice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.ArrayTitledFragmentPagerAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.ui.personal_center.notice.fragment.NoticeFragmentV2;
import com.hf.gameApp.widget.CustomSlidingTabLayout;

import java.util.ArrayList;

/**
 * 消息中心：通知、回复、点赞、关注四个标签，每个标签是一个 msgType 的 NoticeFragmentV2。
 */
public class NoticeActivity extends BaseActivity {
    private Toolbar mToolbar;

    /**
     * Tab i shows msgType i + 1.
     */
    private final String[] tabTitles = {"通知", "回复", "点赞", "关注"};
    /**
     * Pages are in the same order as tabTitles, and the adapter and the tab strip both pair them
     * by index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notice);
    }

    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mToolbar = findViewById(R.id.toolbar);
        ViewPager viewPager = findViewById(R.id.viewpager);
        CustomSlidingTabLayout tabLayout = findViewById(R.id.tablayout);
        ((TextView) findViewById(R.id.toolbarTitle)).setText("消息中心");
        for (int i = 0; i < tabTitles.length; i++) {
            NoticeFragmentV2 fragment = new NoticeFragmentV2();
            fragment.setArguments(NoticeFragmentV2.createArguments(String.valueOf(i + 1)));
            fragments.add(fragment);
        }
        // A limit equal to the page count keeps all four pages alive, so switching tabs never
        // destroys and reloads a page.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setAdapter(new ArrayTitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tabLayout.setViewPager(viewPager, tabTitles);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Relies on initView having set mToolbar first; without it this throws
        // NullPointerException.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
