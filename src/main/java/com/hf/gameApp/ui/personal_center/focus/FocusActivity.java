/*
 * Hosts the follow list screen. getIntentData reads the target user id from the launching intent,
 * and initView then builds a one-tab pager whose only page is a FocusUserFragment for that id.
 * getIntentData has to run before initView, because the fragment is created from the uid it
 * stores; without extras, uid stays null and the fragment gets null. The back icon closes the
 * screen, and results of screens started from the list are passed on to the user fragment.
 */
package com.hf.gameApp.ui.personal_center.focus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.ArrayTitledFragmentPagerAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.widget.CustomSlidingTabLayout;

import java.util.ArrayList;

/**
 * 关注列表界面
 */
public class FocusActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    CustomSlidingTabLayout mCustomSlidingTabLayout;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_bar)
    TextView tvBar;

    private FocusUserFragment userFragment;
    /**
     * Pager pages in tab order, which must line up one-to-one with tabTitles: here one fragment
     * for the one title.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private String uid;
    private ArrayTitledFragmentPagerAdapter pagerAdapter;
    private final String[] tabTitles = {"用户"};

    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_focus);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            uid = extras.getString("uid");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvBar.setText("关注");
        userFragment = FocusUserFragment.newInstance(uid);
        fragments.add(userFragment);
        pagerAdapter = new ArrayTitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // The off-screen limit equals the tab count, so every page is kept alive instead of being
        // recreated on swipe.
        viewpager.setOffscreenPageLimit(tabTitles.length);
        viewpager.setAdapter(pagerAdapter);
        mCustomSlidingTabLayout.setViewPager(viewpager, tabTitles);
        viewpager.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        ivBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The user fragment starts the profile screen through its host activity, so the result
        // arrives here and has to be passed on by hand. The null check covers results delivered
        // before initView created the fragment.
        super.onActivityResult(requestCode, resultCode, data);
        if (userFragment != null) {
            userFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
