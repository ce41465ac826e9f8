/*
 * Screen titled 最新 that shows a tab strip over a ViewPager, with a single tab, 首发, whose page is a
 * StartingGameFragment. initView builds the pager adapter from parallel lists of fragments and
 * titles and hands the same titles to the tab layout; initListener makes the toolbar's navigation
 * icon close the screen.
 */
package com.hf.gameApp.ui.game.latest_game;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.ArrayTitledFragmentPagerAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.widget.CustomSlidingTabLayout;

import java.util.ArrayList;

public class LatestGameActivity extends BaseActivity {

    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ctl_tab_layout)
    CustomSlidingTabLayout mCtlTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Matched to fragments by index, so adding a tab needs an entry in both this array and the
     * fragments list.
     */
    private final String[] tabTitles = {"首发"};
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private ArrayTitledFragmentPagerAdapter pagerAdapter;
    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_latest_game);
    }

    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mToolbarTitle.setText("最新");
        fragments.add(new StartingGameFragment());
        pagerAdapter=new ArrayTitledFragmentPagerAdapter(getSupportFragmentManager(),fragments,tabTitles);
        // Keeps one page on each side of the visible one alive; with only one page this changes
        // nothing yet.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
        // Given the same titles array as the adapter so the tab labels line up with the pages.
        mCtlTabLayout.setViewPager(mViewPager,tabTitles);
        mViewPager.setCurrentItem(0);
    }


    @Override
    protected void initListener() {
        super.initListener();
        // The toolbar's navigation icon simply finishes the activity.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
