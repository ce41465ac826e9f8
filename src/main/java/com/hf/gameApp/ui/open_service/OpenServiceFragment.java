/*
 * Hosts the open-server lists: a ViewPager of three OpenServiceItemFragment pages under a sliding
 * tab strip for the game type, and a segment tab strip for the server open day. A change on either
 * strip writes the chosen code into the static playType or serviceTimeType field, then calls
 * autoRefresh on the current page. Item fragments read those fields when they load. A sticky event
 * bus message can also switch the type tab. initView must run before initListener, because the
 * listeners index into the page list that initView fills.
 */
package com.hf.gameApp.ui.open_service;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.q;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.OpenServicePagerAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MessageEventBean;
import com.hf.gameApp.utils.LogUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开服
 */

public class OpenServiceFragment extends BaseFragment {

    @BindView(R.id.tl_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.stl_layout)
    SegmentTabLayout mSegmentTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Holds one page per entry of pageTitles, in the same order, so pager position n is
     * fragments.get(n).
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private final String[] pageTitles = {"折扣", "BT", "H5"};
    private String[] serviceTimeTitles = {"今天开服", "明天开服", "2日后开服"};
    private OpenServicePagerAdapter pagerAdapter;

    /**
     * Static, so every item fragment reads the same value; the starting values 5 and 1 match tab 0
     * and segment 0, the ones shown first.
     */
    public static int playType = 5;
    public static int serviceTimeType = 1;
    /**
     * Last selected page index; the time segment listener refreshes this page because its own
     * position refers to a segment, not a page.
     */
    private int currentPosition;

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_open);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here delivers any sticky event posted earlier; onStop unregisters to match.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEventBean messageEvent) {
        if (messageEvent.getMessageType() == 3) {
            // Removing the sticky event stops it from being delivered again at the next onStart.
            EventBus.getDefault().removeStickyEvent(messageEvent);
            // Play type codes "5", "6" and "7", as tested with q.a, select tabs 0, 1 and 2, the
            // same mapping that onPageSelected uses in reverse; any other code leaves the tab
            // unchanged.
            if (q.a(messageEvent.getPlayType(), "5")) {
                mSlidingTabLayout.setCurrentTab(0);
            } else if (q.a(messageEvent.getPlayType(), "6")) {
                mSlidingTabLayout.setCurrentTab(1);
            } else if (q.a(messageEvent.getPlayType(), "7")) {
                mSlidingTabLayout.setCurrentTab(2);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        for (String pageTitle : pageTitles) {
            fragments.add(new OpenServiceItemFragment());
        }
        pagerAdapter = new OpenServicePagerAdapter(getChildFragmentManager(), fragments, pageTitles);
        // A limit equal to the page count keeps all three page fragments attached instead of
        // destroying off-screen ones.
        mViewPager.setOffscreenPageLimit(pageTitles.length);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mSlidingTabLayout.setViewPager(mViewPager);

        mSegmentTabLayout.setTabData(serviceTimeTitles);

    }


    @Override
    protected void initListener() {
        super.initListener();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i("游戏类型菜单监听 position: " + position);
                currentPosition = position;
                // Example: selecting position 1 sets playType to 6 before the page refreshes, so
                // its load uses the new type; a position outside 0 to 2 would leave playType as it
                // was.
                switch (position) {
                    case 0:
                        playType = 5;
                        break;

                    case 1:
                        playType = 6;
                        break;

                    case 2:
                        playType = 7;
                        break;
                }
                OpenServiceItemFragment fragment = (OpenServiceItemFragment) fragments.get(position);
                fragment.autoRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                LogUtils.i("开服时间菜单点击监听 position: " + position);
                // Segments 0, 1 and 2 map to serviceTimeType 1, 2 and 3.
                switch (position) {
                    case 0:
                        serviceTimeType = 1;
                        break;

                    case 1:
                        serviceTimeType = 2;
                        break;

                    case 2:
                        serviceTimeType = 3;
                        break;
                }
                // Only the type page on screen is refreshed; the others pick up the new static
                // value on their next load.
                OpenServiceItemFragment fragment = (OpenServiceItemFragment) fragments.get(currentPosition);
                fragment.autoRefresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public BasePresenterImpl createPresenter() {
        // This fragment issues no requests of its own, so it supplies no presenter.
        return null;
    }


}
