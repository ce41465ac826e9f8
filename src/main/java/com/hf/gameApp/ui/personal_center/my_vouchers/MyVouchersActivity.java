/*
 * Hosts three voucher lists in a ViewPager, with a RecyclerView of three tabs above it and a
 * toolbar whose navigation closes the screen. Tabs and pages share indexes 0 to 2. tabs holds each
 * tab's selected flag, and fragments holds the pages in the same order. A tab click moves the
 * pager, and the pager's page-selected callback marks the tab and records the change with
 * HfUploader and MobclickAgent. The activity has no presenter of its own; each page fragment loads
 * its own data.
 */
package com.hf.gameApp.ui.personal_center.my_vouchers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.MyVouchersTabAdapter;
import com.hf.gameApp.adapter.FragmentListPagerAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.TabLayoutMenuBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.utils.AppAnalysis;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyVouchersActivity extends BaseActivity {
    @BindView(R.id.ry_my_vouchers_tab)
    RecyclerView mRyMyVouchersTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;
    private UnUseVoucherFragment unUseFragment;
    private AlreadyUseFragment alreadyUseFragment;
    private ExpiredVoucherFragment expiredFragment;
    private FragmentListPagerAdapter pagerAdapter;
    private List<TabLayoutMenuBean> tabs;
    private MyVouchersTabAdapter tabAdapter;

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_vouchers);
    }

    @Override
    protected BasePresenterImpl createPresenter() {
        // Each page fragment creates its own MyVoucherPresenter instead.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mToolbarTitle.setText("我的代金劵");
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        tabs = new ArrayList<>();
        // Only the first tab starts selected, matching the pager's initial page 0, for which
        // onPageSelected is not called.
        tabs.add(new TabLayoutMenuBean("未使用", true));
        tabs.add(new TabLayoutMenuBean("已使用", false));
        tabs.add(new TabLayoutMenuBean("已失效", false));
        tabAdapter = new MyVouchersTabAdapter();
        tabAdapter.setNewData(tabs);
        // A limit of 3 is above the two other pages, so all three fragments stay alive once
        // created and each keeps its loaded list.
        mViewPager.setOffscreenPageLimit(tabs.size());
        // Three columns put the three tabs in one row.
        mRyMyVouchersTab.setLayoutManager(new GridLayoutManager(this, 3));
        mRyMyVouchersTab.setAdapter(tabAdapter);
        unUseFragment = new UnUseVoucherFragment();
        alreadyUseFragment = new AlreadyUseFragment();
        expiredFragment = new ExpiredVoucherFragment();
        // Order must match tabs: position i in the pager is tab i.
        fragments.add(unUseFragment);
        fragments.add(alreadyUseFragment);
        fragments.add(expiredFragment);
        pagerAdapter = new FragmentListPagerAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Reported once per initView, when the screen is set up.
        HfUploader.addUplaodInfo(new UploadInfo(14, "个人中心", 6, "我的代金券", 1));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // The click only changes the pager; the tab highlight follows from onPageSelected.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            mViewPager.setCurrentItem(position);
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectTab(i);
                // The number passed in each UploadInfo and map is the position plus one; positions
                // without a case only update the tabs.
                switch (i) {
                    case 0:
                        HfUploader.addUplaodInfo(new UploadInfo(19, "我的代金券", 1, "未使用", 1));
                        MobclickAgent.onEvent(MyVouchersActivity.this, "voucher_unused", AppAnalysis.getMap("19", "我的代金券", "1", "未使用", "1"));
                        break;
                    case 1:
                        HfUploader.addUplaodInfo(new UploadInfo(19, "我的代金券", 2, "已使用", 1));
                        MobclickAgent.onEvent(MyVouchersActivity.this, "voucher_used", AppAnalysis.getMap("19", "我的代金券", "2", "已使用", "1"));
                        break;
                    case 2:
                        HfUploader.addUplaodInfo(new UploadInfo(19, "我的代金券", 3, "已过期", 1));
                        MobclickAgent.onEvent(MyVouchersActivity.this, "voucher_overdue", AppAnalysis.getMap("19", "我的代金券", "3", "已过期", "1"));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Marks only the tab at position as selected; a position outside 0..size-1 clears all.
     * notifyDataSetChanged then redraws every tab.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (position == i) {
                tabs.get(i).setSelect(true);
            } else {
                tabs.get(i).setSelect(false);
            }
        }
        tabAdapter.notifyDataSetChanged();
    }

}
