/*
 * Shows two gift lists on one screen: a four-column grid filled by showMyGift and a paged list of
 * all gifts filled by showGiftCenter, both requested through GiftCenterPresenter. The adapters are
 * built over installedList and allList, so each callback changes those lists in place and then
 * notifies its adapter. Pull-to-refresh empties every list and reloads from offset 0, while
 * load-more advances pageOffset by pageSize and appends. showInstalledGames turns the collected
 * game ids into gameIdsText for submitGift, and onViewClicked resends that request after passing
 * "1" for the "onclick" key that showMyGift checks.
 */
package com.hf.gameApp.ui.welfare.gifepackage.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ac;
import com.blankj.utilcode.util.at;
import com.sollerix.statusview.StatusFrameLayout;
import com.google.a.f;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.MyGiftAllAdapter;
import com.hf.gameApp.adapter.MyGiftInsteall2Adapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GiftCenterBean;
import com.hf.gameApp.bean.MyGameInstealledBean;
import com.hf.gameApp.bean.MyGiftBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.presenter.GiftCenterPresenter;
import com.hf.gameApp.view.GiftCenterView;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;

import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends BaseFragment implements GiftCenterView {

    @BindView(R.id.rv_instealled)
    RecyclerView rvInstealled;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rv_activity_all)
    RecyclerView rvActivityAll;
    @BindView(R.id.ll_install)
    LinearLayout llInstall;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout laySmartRefresh;
    @BindView(R.id.multiple_status)
    StatusFrameLayout multipleStatus;

    private MyGiftInsteall2Adapter installedAdapter;
    private MyGiftAllAdapter allAdapter;
    /**
     * Start of the next all-gift page: 0 on first load and after refresh, then 10, 20, ... as
     * load-more adds pageSize; onRefreshed also reads it to choose between g() and h().
     */
    private int pageOffset = 0;
    private int pageSize = 10;
    private String userId;
    private boolean isLoggedIn;
    /**
     * This list and allList are handed to the adapters by reference in initView, so they are only
     * cleared and refilled in place, never reassigned.
     */
    private List<MyGiftBean.DataBean> installedList;
    private List<GiftCenterBean.DataBean> allList;
    private int unusedCount = 0;
    /**
     * Filled by showInstalledGames; it only grows there and is emptied by the refresh listener.
     */
    private List<String> gameIds;
    /**
     * Four columns, so the collapsed four-gift case in showMyGift fills exactly one row.
     */
    private int spanCount = 4;
    /**
     * Built in showInstalledGames and kept so onViewClicked can resend the same submitGift
     * request.
     */
    private String gameIdsText;


    @Override
    public BasePresenterImpl createPresenter() {
        // Returns a GiftCenterPresenter, the type every cast of mPresenter in this class expects.
        return createGiftPresenter();
    }

    public GiftCenterPresenter createGiftPresenter() {
        return new GiftCenterPresenter(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_gift);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws both lists on every start; the null checks skip this when initView has not yet
        // built the adapters.
        if (installedAdapter != null) {
            installedAdapter.notifyDataSetChanged();
        }
        if (allAdapter != null) {
            allAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        userId = at.a().b("uid");
        isLoggedIn = at.a().f(PrefKeys.LOGIN_SUCCESS);
        // The lists are created before the first requests and before the adapters, which take
        // these same objects.
        gameIds = new ArrayList<>();
        installedList = new ArrayList<>();
        allList = new ArrayList<>();
        // showMyGift shows only four gifts while at.a().b("onclick") equals "0"; this call passes
        // "0" and onViewClicked passes "1" for that key.
        at.a().a("onclick", "0");
        // The user's own gifts are requested only when logged in; the all-gift page at offset 0 is
        // requested either way.
        if (isLoggedIn) {
            ((GiftCenterPresenter) mPresenter).loadMyGift(userId, 4, 1);
        }
        ((GiftCenterPresenter) mPresenter).receiveGift("", pageOffset, pageSize, "");
        rvInstealled.setNestedScrollingEnabled(false);
        rvActivityAll.setNestedScrollingEnabled(false);
        rvActivityAll.setHasFixedSize(true);
        rvActivityAll.setFocusable(false);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        //设置RecyclerView 布局
        LogUtils.d("");
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvActivityAll.setLayoutManager(layoutManager1);
        //分割线
        rvActivityAll.addItemDecoration(new CommonUnderlineDecoration(20, 0,
                ContextCompat.getColor(mActivity, R.color.line_color), (float) 0.5));
        //adapter
        allAdapter = new MyGiftAllAdapter(R.layout.inflater_activity_center_all, allList, getActivity());
        rvActivityAll.setAdapter(allAdapter);

        GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), spanCount);
        rvInstealled.setLayoutManager(layoutManager2);
        installedAdapter = new MyGiftInsteall2Adapter(R.layout.inflater_activity_center_instealled, installedList, getActivity());
        rvInstealled.setAdapter(installedAdapter);
    }


    @Override
    public void pageStatusManager(int pageStatu) {
        showPageStatus(pageStatu);
    }

    @Override
    public void onRefreshed() {
        // Calls g() after a first-page load (pageOffset 0) and h() after a load-more, since
        // refresh sets the offset to 0 and load-more makes it positive.
        if (pageOffset == 0) {
            laySmartRefresh.g();
        } else {
            laySmartRefresh.h();
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        laySmartRefresh.a(new com.scwang.smartrefresh.layout.c.d() {
            @Override
            public void a_(@NonNull j j) {
                // activity_center重新刷新第一页，前面数据全清空
                pageOffset = 0;
                // gameIds is emptied too, or the next showInstalledGames would append the same ids
                // again.
                gameIds.clear();
                installedList.clear();
                allList.clear();
                // The adapters are notified right after the clear so they hold no rows for items
                // already removed from their lists.
                installedAdapter.notifyDataSetChanged();
                allAdapter.notifyDataSetChanged();
                if (isLoggedIn) {
                    ((GiftCenterPresenter) mPresenter).loadMyGift(userId, 4, 1);
                }
                ((GiftCenterPresenter) mPresenter).receiveGift("", pageOffset, pageSize, "");
            }
        });
        laySmartRefresh.a(new b_2() {
            // Each load-more adds pageSize, so requests go to offsets 0, 10, 20, ... and
            // showGiftCenter appends each page to allList.
            @Override
            public void a(@NonNull j j) {
                // activity_center从pageOffset开始加载下一页，数据追加到列表后面
                pageOffset = pageOffset + pageSize;
                ((GiftCenterPresenter) mPresenter).receiveGift("", pageOffset, pageSize, "");
            }
        });
    }

    @Override
    public void showMyGift(MyGiftBean myGiftBean) {
        // The grid is rebuilt from scratch on every call, so no earlier item stays.
        installedList.clear();
        // Three cases by count: none hides llInstall; one to four shows them all and hides tvAll;
        // more than four depends on the "onclick" value.
        if (myGiftBean.getData().size() == 0) {
            llInstall.setVisibility(View.GONE);
        } else if (myGiftBean.getData().size() <= 4) {
            installedList.addAll(myGiftBean.getData());
            installedAdapter.notifyDataSetChanged();
            llInstall.setVisibility(View.VISIBLE);
            tvAll.setVisibility(View.GONE);
        } else {
            // Collapsed case: seven gifts show items 0 to 3 and keep tvAll visible; any other
            // "onclick" value shows all seven and hides tvAll.
            if (at.a().b("onclick").equals("0")) {
                installedList.add(myGiftBean.getData().get(0));
                installedList.add(myGiftBean.getData().get(1));
                installedList.add(myGiftBean.getData().get(2));
                installedList.add(myGiftBean.getData().get(3));
                installedAdapter.notifyDataSetChanged();
                llInstall.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.VISIBLE);
            } else {
                installedList.addAll(myGiftBean.getData());
                installedAdapter.notifyDataSetChanged();
                llInstall.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void showGiftCenter(GiftCenterBean giftCenterBeans) {
        //分页获取所有礼包
        allList.addAll(giftCenterBeans.getData());
        // Pages are only appended here; the clearing for a refresh happens in the refresh listener
        // before its request.
        allAdapter.notifyDataSetChanged();
        // An empty page calls i() on laySmartRefresh, whatever its offset.
        if (giftCenterBeans.getData().size() == 0) {
            laySmartRefresh.i();
        }
        // The status follows the whole list, not the last page: 2 only while allList is still
        // empty, e.g. after an empty first page; otherwise 0 plus both h() and g().
        if (allList.size() == 0) {
            pageStatusManager(2);
        } else {
            pageStatusManager(0);
            laySmartRefresh.h();
            laySmartRefresh.g();
        }
    }

    //已安装游戏列表
    @Override
    public void showInstalledGames(MyGameInstealledBean myGameInstealledBen) {
        // Keeps a game's id only when its open-game tag is non-empty and ac.c returns non-null for
        // that tag.
        for (int i = 0; i < myGameInstealledBen.getData().getGames().size(); i++) {
            if (!TextUtils.isEmpty(myGameInstealledBen.getData().getGames().get(i).getOpenGameTag())
                    && ac.c(myGameInstealledBen.getData().getGames().get(i).getOpenGameTag()) != null) {
                gameIds.add(String.valueOf(myGameInstealledBen.getData().getGames().get(i).getGameId()));
            }
        }
        String gameId = new f().b(gameIds);
        // gameIdsText is the string from b with its first and last characters cut off and every
        // double quote removed; it is sent with the all-gift pageOffset and pageSize, the constant
        // 2 and userId.
        gameIdsText = gameId.substring(1, gameId.length() - 1).replace("\"", "");
        ((GiftCenterPresenter) mPresenter).submitGift(pageOffset, pageSize, 2, userId, gameIdsText);
    }


    @OnClick(R.id.tv_all)
    public void onViewClicked() {
        // Passes "1" for "onclick" so a later showMyGift takes its show-all branch, then empties
        // the grid and resends the submitGift request with the saved gameIdsText.
        at.a().a("onclick", "1");
        installedList.clear();
        ((GiftCenterPresenter) mPresenter).submitGift(pageOffset, pageSize, 2, userId, gameIdsText);
        tvAll.setVisibility(View.GONE);
    }
}
