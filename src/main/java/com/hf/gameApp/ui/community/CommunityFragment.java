/*
 * Community tab host: builds three child page fragments into a ViewPager, with a sliding tab strip
 * kept in step in both directions. Its toolbar icons open a drawer popup, the search screen, or
 * either the notice or login screen. Login state and the avatar source string are read from
 * SPUtils preferences. The avatar is reloaded on every resume and again when the drawer reports
 * exitLogin. The popup from the last avatar click is kept so onResume can re-run its initView.
 */
package com.hf.gameApp.ui.community;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.ArrayTitledFragmentPagerAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.ui.personal_center.notice.NoticeActivity;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.ui.search.SearchActivity;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.widget.CircleImageView;
import com.hf.gameApp.widget.CustomDrawerPopupView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

public class CommunityFragment extends BaseFragment {
    @BindView(R.id.iv_header)
    CircleImageView mIvHeader;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.ic_msg)
    ImageView mIcMsg;
    @BindView(R.id.toolbar_layout)
    RelativeLayout mToolbarLayout;
    @BindView(R.id.ctl_tab_layout)
    SlidingTabLayout mCtlTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private BlockFragment blockFragment;
    private HotNotesFragment hotNotesFragment;
    private AttentionFragment attentionFragment;
    private ArrayTitledFragmentPagerAdapter pagerAdapter;
    /**
     * Pages are read by position, so their index here is the page index the adapter and tabs use.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels are matched to pages by index, and their count of three also sets the offscreen
     * page limit.
     */
    private final String[] titles = {"版块",
            "社区",
            "热帖"};
    /**
     * Holds the popup from the most recent avatar click and stays null until the first click.
     */
    private CustomDrawerPopupView drawerPopup;

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_community);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        blockFragment = new BlockFragment();
        hotNotesFragment = new HotNotesFragment();
        attentionFragment = new AttentionFragment();

        // The fragments are added in this order: block, attention, hot notes. This order sets the
        // page index each tab maps to.
        fragments.add(blockFragment);
        fragments.add(attentionFragment);
        fragments.add(hotNotesFragment);

        // fragment的ViewPager适配器
        pagerAdapter = new ArrayTitledFragmentPagerAdapter(
                getChildFragmentManager(), fragments, titles);

        // 设置ViewPager
        mViewPager.setOffscreenPageLimit(titles.length);
        // The offscreen limit was just set to three, the page count, so all three pages stay
        // created once they are loaded.
        mViewPager.setAdapter(pagerAdapter);

        // 设置SlidingTabLayout
        mCtlTabLayout.setViewPager(mViewPager, titles);
        // Opens on index 0, the block fragment.
        mViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.ic_msg)
    public void notice() {
        // SPUtils returns false for a missing LOGIN_SUCCESS key, so a user with no stored login
        // goes to LoginActivity.
        if (!SPUtils.getInstance().getBoolean(PrefKeys.LOGIN_SUCCESS)) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            ActivityUtils.startActivity(NoticeActivity.class);
        }
    }

    @OnClick(R.id.iv_search)
    public void search() {
        ActivityUtils.startActivity(SearchActivity.class);
    }

    @OnClick(R.id.iv_header)
    public void personalCenter() {
        // Each click builds a new popup and replaces the stored one; its exitLogin callback
        // rereads head_portrait so the header matches the stored value.
        drawerPopup = new CustomDrawerPopupView(getActivity()).setListener(new CustomDrawerPopupView.OnDrawerListener() {
            @Override
            public void exitLogin() {
                loadHeadPortrait();
            }
        });
        new XPopup.Builder(getContext())
                .asCustom(drawerPopup)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stays null until the avatar has been clicked; after that, only the latest popup is
        // refreshed.
        if (drawerPopup != null) {
            drawerPopup.initView();
        }
        // Runs on every resume, so a changed head_portrait shows when the user returns.
        loadHeadPortrait();
    }

    private void loadHeadPortrait() {
        // A null or empty value falls back to the bundled default avatar; any other value is
        // passed to GlideUtil to load into the header.
        String head = SPUtils.getInstance().getString("head_portrait");
        if (TextUtils.isEmpty(head)) {
            mIvHeader.setImageResource(R.mipmap.user_default_avatar);
        } else {
            GlideUtil.showImage(head, mIvHeader);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tab selection moves the pager, and the page listener below moves the tab strip back,
        // keeping both on the same index.
        mCtlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mCtlTabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }
}
