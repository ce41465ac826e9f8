/*
 * Game forum screen: a collapsing header with game details and a row of moderator avatars sits
 * above four tab pages in a ViewPager. initView builds the four page fragments, hands them with
 * the titles to a pager adapter, links the sliding tab strip to the pager, then fills the
 * moderator row. The fragments list and the titles array are matched by index, so a new tab needs
 * an entry in both at the same place. The screen uses no presenter.
 */
package com.hf.gameApp.ui.community.games_forum;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.ArrayTitledFragmentPagerAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.widget.CircleImageView;
import com.hf.gameApp.widget.CustomSlidingTabLayout;

import java.util.ArrayList;

public class GamesForumActivity extends BaseActivity  {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_game_icon)
    ImageView mIvGameIcon;
    @BindView(R.id.tv_game_title)
    TextView mTvGameTitle;
    @BindView(R.id.fbl_moderator_member)
    FlexboxLayout mFblModeratorMember;
    @BindView(R.id.tv_attention_count)
    TextView mTvAttentionCount;
    @BindView(R.id.tv_post_count)
    TextView mTvPostCount;
    @BindView(R.id.tv_read_count)
    TextView mTvReadCount;
    @BindView(R.id.ll_middle)
    LinearLayout mLlMiddle;
    @BindView(R.id.tv_to_game_home)
    TextView mTvToGameHome;
    @BindView(R.id.toolbarLayout)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.ctl_tab_layout)
    CustomSlidingTabLayout mCtlTabLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Filled once in initView; the order of adds decides which title labels which page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels; their count also sets how many pages the pager keeps alive.
     */
    private final String[] titles = {"全部", "精华", "官方", "攻略"};
    private ArrayTitledFragmentPagerAdapter pagerAdapter;

    private GamesForumAllFragment allFragment;
    private EssenceFragment essenceFragment;
    private OfficialFragment officialFragment;
    private RaidersFragment raidersFragment;
    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_games_forum);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        allFragment = new GamesForumAllFragment();
        essenceFragment = new EssenceFragment();
        officialFragment = new OfficialFragment();
        raidersFragment = new RaidersFragment();
        fragments.add(allFragment);
        fragments.add(essenceFragment);
        fragments.add(officialFragment);
        fragments.add(raidersFragment);

        pagerAdapter = new ArrayTitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // A limit of 4 covers the at most 3 pages beside the current one, so switching tabs never
        // rebuilds a page's view.
        mViewPager.setOffscreenPageLimit(titles.length);
        mViewPager.setAdapter(pagerAdapter);
        // Called after setAdapter, so the pager already holds its pages when the tab strip is
        // linked to it.
        mCtlTabLayout.setViewPager(mViewPager, titles);
        mViewPager.setCurrentItem(0);
        // Adds three moderator items to the flexbox row.
        for (int i = 0;i<3;i++){
            mFblModeratorMember.addView(createModeratorView());
        }
    }
    /**
     * Inflates one moderator item without a parent and loads the app logo into its round header
     * image through GlideUtil; the caller adds it to the flexbox.
     */
    private View createModeratorView(){
        View resultView = getLayoutInflater().inflate(R.layout.item_game_forum_moderator_member, null, false);

        CircleImageView ivHeader = resultView.findViewById(R.id.iv_header);
        GlideUtil.showImage(R.mipmap.app_logo,ivHeader);
        return resultView;
    }




    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }
}
