/*
 * Hosts two tabs, InstalledFragment and PlayedFragment, in a ViewPager driven by
 * CustomSlidingTabLayout, under a header avatar and a download button. initView creates the child
 * fragments once and keeps references to them, so hidden changes, logout and download clicks reach
 * the same instances. The played tab's count comes from showTotal, which answers the
 * loadMyGameTotal request made in onResume, or is set to 0 when logged out. setInstalledCount and
 * setPlayedCount let other code set the counts directly. The avatar is reloaded on init, resume,
 * unhide and logout.
 */
package com.hf.gameApp.ui.my_game;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.adapter.ArrayTitledFragmentPagerAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MyGameTotleBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.MyGameTotalPresenter;
import com.hf.gameApp.view.MyGameTotalView;
import com.hf.gameApp.ui.my_game.GameFragment.InstalledFragment;
import com.hf.gameApp.ui.my_game.GameFragment.PlayedFragment;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.widget.CircleImageView;
import com.hf.gameApp.widget.CustomDrawerPopupView;
import com.hf.gameApp.widget.CustomSlidingTabLayout;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

public class MyGameFragment extends BaseFragment implements MyGameTotalView {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ArrayTitledFragmentPagerAdapter pagerAdapter;
    /**
     * The order matches fragments: index 0 is the installed tab and index 1 is the played tab, and
     * every showTabCount and showDot index here uses this order.
     */
    private final String[] tabTitles = new String[]{"已装", "玩过"};
    private InstalledFragment installedFragment;
    private PlayedFragment playedFragment;
    ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tablayout)
    CustomSlidingTabLayout mCustomSlidingTabLayout;
    @BindView(R.id.gamebar_iv)
    CircleImageView iv_header;
    @BindView(R.id.gamebar_download)
    ImageView iv_download;
    @BindView(R.id.ll_game)
    LinearLayout llgame;
    /**
     * Stays null until the header is first clicked, so onResume re-initialises it only after that.
     */
    private CustomDrawerPopupView drawerPopup;

    @Override
    public BasePresenterImpl createPresenter() {
        return buildPresenter();
    }

    public MyGameTotalPresenter buildPresenter() {
        return new MyGameTotalPresenter(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_mygame);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        HfUploader.addUplaodInfo(new UploadInfo(1, "公共菜单", 7, "我的游戏", 1));
        installedFragment = new InstalledFragment();
        playedFragment = new PlayedFragment();
        fragments.add(installedFragment);
        fragments.add(playedFragment);
        refreshHeaderAvatar();

        pagerAdapter = new ArrayTitledFragmentPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        // A limit equal to the tab count (2) keeps both child fragments alive while the user
        // switches between tabs.
        viewpager.setOffscreenPageLimit(tabTitles.length);
        viewpager.setAdapter(pagerAdapter);
        mCustomSlidingTabLayout.setViewPager(viewpager, tabTitles);
        viewpager.setCurrentItem(0);
        mCustomSlidingTabLayout.setTextSelectColor(getResources().getColor(R.color.install_select));
        mCustomSlidingTabLayout.setCountSelectColor(getResources().getColor(R.color.install_select));
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.a(MyDownloadCenterActivity.class);
                if (installedFragment !=null) {
                    // Both child fragments are flagged after the download-center class is passed
                    // to ActivityUtils.a; each flag is skipped if that fragment does not exist.
                    installedFragment.setClicked(true);
                }

                if(playedFragment != null){
                    playedFragment.setItemClicked(true);
                }
            }
        });
    }

    @OnClick(R.id.gamebar_iv)
    public void openPersonalCenter() {
        // Each click builds a new popup and replaces the stored reference, so onResume only
        // reaches the most recent one.
        drawerPopup = new CustomDrawerPopupView(getActivity()).setListener(new CustomDrawerPopupView.OnDrawerListener() {
            @Override
            public void exitLogin() {
                // After logout, tab 1's dot gets 0, the played fragment shows its logged-out
                // state, and the avatar falls back to whatever is stored.
                mCustomSlidingTabLayout.showDot(1, 0);
                if (playedFragment != null) {
                    playedFragment.showLoggedOut();
                }
                refreshHeaderAvatar();
            }
        });
        new XPopup.Builder(getContext()).a(drawerPopup).show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding or showing this fragment does not reach the ViewPager's child fragments, so the
        // change is forwarded to each of them by hand.
        super.onHiddenChanged(hidden);
        if (playedFragment != null) {
            playedFragment.onHiddenChanged(hidden);
        }
        if (installedFragment != null) {
            installedFragment.onHiddenChanged(hidden);
        }


        if (!hidden) {
            refreshHeaderAvatar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when the PrefKeys.LOGIN_SUCCESS check holds is the stored uid sent to the
        // presenter; otherwise tab 1's count is set to 0 directly.
        if(SPUtils.a().f(PrefKeys.LOGIN_SUCCESS)){
            ((MyGameTotalPresenter) mPresenter).loadMyGameTotal(SPUtils.a().b("uid", ""), 4, 1);
        }else {
            mCustomSlidingTabLayout.showTabCount(1, 0);
        }
        if (drawerPopup != null) {
            drawerPopup.initView();
        }
        refreshHeaderAvatar();
    }

    public void setInstalledCount(int count) {
        mCustomSlidingTabLayout.showTabCount(0, count);
    }
    public void setPlayedCount(int count) {
        mCustomSlidingTabLayout.showTabCount(1, count);
    }

    private void refreshHeaderAvatar() {
        String headPhotoUrl = SPUtils.a().b("head_portrait");
        // Both null and empty values fall back to the bundled default avatar; anything else is
        // given to GlideUtil as an image URL.
        if (TextUtils.isEmpty(headPhotoUrl)) {
            iv_header.setImageResource(R.mipmap.user_default_avatar);
        } else {
            GlideUtil.showImage(headPhotoUrl, iv_header);
        }
    }

    @Override
    public void onRefreshed() {
    }

    @Override
    public void pageStatusManager(int pageStauts) {
        showPageStatus(pageStauts);
    }

    @Override
    public void showTotal(MyGameTotleBean bean) {
        // Only the played tab, index 1, is updated from the server total; the installed count
        // arrives through setInstalledCount.
        mCustomSlidingTabLayout.showTabCount(1, bean.getData().getPlayTotal());
    }
}
