/*
 * Hosts the collection screen: a title bar with a back icon above a tabbed pager that holds one
 * games tab. The uid from the launching intent goes to CollectGameFragment, which loads and shows
 * the list itself. This activity has no presenter and makes no requests; it only wires the pager
 * to its tab strip and closes on the back icon.
 */
package com.hf.gameApp.ui.personal_center.collect;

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
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity {
    /**
     * Pager pages in tab order; the list must stay the same length as tabTitles, since the pager
     * adapter and the tab layout both get the titles.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    CustomSlidingTabLayout mCustomSlidingTabLayout;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    private final String[] tabTitles = {"游戏"};
    private ArrayTitledFragmentPagerAdapter pagerAdapter;
    private String uid;


    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_collection);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // With no extras uid stays null and is still passed to the fragment.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            uid = bundle.getString("uid");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvBar.setText("收藏");
        CollectGameFragment collectGameFragment = CollectGameFragment.newInstance(uid);
        fragments.add(collectGameFragment);
        pagerAdapter = new ArrayTitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(pagerAdapter);
        mCustomSlidingTabLayout.setViewPager(viewpager,tabTitles);
        // Selects the games tab, the only page.
        viewpager.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        ivBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon just closes the activity.
                finish();
            }
        });
    }

    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }

}
