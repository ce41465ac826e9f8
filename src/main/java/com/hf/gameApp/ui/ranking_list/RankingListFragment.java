/*
 * Hosts three ranking tabs in a ViewPager with a sliding tab strip, under a header with avatar,
 * search and message entries. The three tab fragments are created once and kept alive by an
 * offscreen limit equal to the tab count. Each page selection sends an analytics event carrying
 * that tab's codes. On resume, a logged-in user's uid goes to the notice presenter, and
 * showUnreadNotice toggles the viewCicle indicator. The avatar is reloaded on resume, when the
 * fragment is unhidden, and when the drawer's exitLogin callback fires.
 */
package com.hf.gameApp.ui.ranking_list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.at;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.TabFragmentPagerAdapter;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.UnReadNotice;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.presenter.NoticePresenter2;
import com.hf.gameApp.view.UnreadNoticeView;
import com.hf.gameApp.ui.personal_center.notice.NoticeActivity;
import com.hf.gameApp.ui.ranking_list.RankingFragment.RankingBestSellerFragment;
import com.hf.gameApp.ui.ranking_list.RankingFragment.RankingDownFragment;
import com.hf.gameApp.ui.ranking_list.RankingFragment.RankingNewGameFragment;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.ui.search.SearchActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.widget.CircleImageView;
import com.hf.gameApp.widget.CustomDrawerPopupView;
import com.hf.gameApp.widget.CustomSlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class RankingListFragment extends BaseFragment implements UnreadNoticeView {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    CustomSlidingTabLayout mCustomSlidingTabLayout;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.view_cicle)
    View viewCicle;
    private boolean isLoggedIn;
    private String uid;
    private CustomDrawerPopupView drawerPopup;

    /**
     * The order must match the fragments added in initView and the positions handled in
     * onPageSelected.
     */
    private final String[] tabTitles = {"下载榜", "畅销榜", "新品榜"};
    ArrayList<Fragment> fragments = new ArrayList<>();
    private TabFragmentPagerAdapter tabAdapter;

    @Override
    public BasePresenterImpl createPresenter() {
        return createListPresenter();
    }

    public NoticePresenter2 createListPresenter() {
        return new NoticePresenter2(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_ranking_list);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        fragments.add(new RankingDownFragment());
        fragments.add(new RankingBestSellerFragment());
        fragments.add(new RankingNewGameFragment());

        tabAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        loadHeadPortrait();
        viewpager.setAdapter(tabAdapter);

        mCustomSlidingTabLayout.setViewPager(viewpager, tabTitles);
        viewpager.setCurrentItem(0);
        // With a limit of 3 and three pages, every page is within range of the current one, so
        // none of the tab fragments has its view destroyed while paging.
        viewpager.setOffscreenPageLimit(tabTitles.length);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0 to 2 match no case and send nothing.
                switch (position) {
                    case 0:
                        // Every tab uses the event id ranking_list_type with its own code: 9 for
                        // position 0, 10 for position 1 and 2 for position 2.
                        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "ranking_list_type", AppAnalysis
                                .getMap("7", "排行榜", "9", "下载榜", "1"));
                        break;
                    case 1:
                        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "ranking_list_type", AppAnalysis
                                .getMap("7", "排行榜", "10", "畅销榜", "1"));
                        break;
                    case 2:
                        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "ranking_list_type", AppAnalysis
                                .getMap("7", "排行榜", "2", "新品榜", "1"));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick(R.id.iv_search)
    public void search() {
        a_2.a(SearchActivity.class);
    }

    @OnClick(R.id.ic_msg)
    public void openNotice() {
        // LoginActivity is chosen when the login flag is false, and NoticeActivity otherwise.
        if (!at.a().f(PrefKeys.LOGIN_SUCCESS)) {
            a_2.a(LoginActivity.class);
        } else {
            a_2.a(NoticeActivity.class);
        }
    }

    @OnClick(R.id.iv_header)
    public void openPersonalCenter() {
        // A new drawer is built on each tap and kept in drawerPopup, so that onResume can call
        // initView on the latest one.
        drawerPopup = new CustomDrawerPopupView(getActivity()).setListener(new CustomDrawerPopupView.OnDrawerListener() {
            @Override
            public void exitLogin() {
                loadHeadPortrait();
            }
        });

        new XPopup.Builder(getContext()).asCustom(drawerPopup).show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadHeadPortrait();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isLoggedIn = at.a().f(PrefKeys.LOGIN_SUCCESS);
        uid = at.a().b("uid");
        isLoggedIn = at.a().f(PrefKeys.LOGIN_SUCCESS);

        // The request is made only for a logged-in user, with the uid read just above.
        if (isLoggedIn) {
            ((NoticePresenter2) mPresenter).showUnReadNoticeError(uid);
        }

        // The most recent drawer, if one was opened, is re-initialised on every resume.
        if (drawerPopup != null) {
            drawerPopup.initView();
        }
        loadHeadPortrait();
    }

    /**
     * 加载头像
     */
    private void loadHeadPortrait() {
        // A null or empty value falls back to the default avatar, since TextUtils.isEmpty covers
        // both cases.
        String headPortrait = at.a().b("head_portrait");
        if (TextUtils.isEmpty(headPortrait)) {
            ivHeader.setImageResource(R.mipmap.user_default_avatar);
        } else {
            GlideUtil.showImage(headPortrait, ivHeader);
        }
    }

    @Override
    public void onRefreshed() {

    }

    @Override
    public void pageStatusManager(int loading) {
        showPageStatus(loading);
    }

    @Override
    public void showUnreadNotice(UnReadNotice unReadNoticeBean) {
        UnReadNotice.Bean data = unReadNoticeBean.getData();

        // The indicator shows when any of the four counts is above zero; otherwise it is set to
        // GONE and takes no layout space.
        if (data.getInforms() > 0 || data.getAgreeCount() > 0 || data.getAnswerCount() > 0 || data.getAttentionCount() > 0) {
            viewCicle.setVisibility(View.VISIBLE);
        } else {
            viewCicle.setVisibility(View.GONE);
        }
    }
}
