/*
 * Activity center screen with two lists fed by ActivityCenterPresenter: a four-column grid filled
 * by showActivityInstalled, and a paged vertical list filled by showActivity. initEngines reads
 * the uid, sends the first requests (the login-gated loadActivityCenterList and the first page of
 * loadActivityCenterInstalled), and builds both adapters over lists that the show methods append
 * to. Pull-to-refresh clears both lists and restarts at offset 0, while load-more asks for the
 * page at nextOffset, which showActivity advances. The "onclick" preference is written by
 * initEngines and the view-all click and read by showActivityInstalled, and it decides whether the
 * grid is cut to four items.
 */
package com.hf.gameApp.ui.welfare.activity_center;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ac;
import com.sollerix.statusview.StatusFrameLayout;
import com.google.gson.Gson;
import com.hf.gameApp.R;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.adapter.ActivityCenterAllAdapter;
import com.hf.gameApp.adapter.ActivityCenterInstallAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.ActivityCenter2Bean;
import com.hf.gameApp.bean.ActivityCenterInstealledBean;
import com.hf.gameApp.bean.MyGameInstealledBean;
import com.hf.gameApp.presenter.ActivityCenterPresenter;
import com.hf.gameApp.view.ActivityCenterView;
import com.hf.gameApp.ui.search.SearchActivity;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivityCenterActivity extends BaseActivity implements ActivityCenterView {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rv_instealled)
    RecyclerView rvInstealled;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rv_activity_all)
    RecyclerView rvActivityAll;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout laySmartRefresh;
    @BindView(R.id.multiple_status)
    StatusFrameLayout multipleStatus;
    @BindView(R.id.ll_viewAll)
    LinearLayout llViewAll;
    /**
     * Offset into the all-activities list; it grows by pageSize on each page loaded and resets to
     * 0 on pull-to-refresh.
     */
    private int offset = 0;
    private int pageSize = 10;
    /**
     * Its initializer reads pageSize, so it must stay declared below pageSize. It starts at 10,
     * the offset the first load-more asks for.
     */
    private int nextOffset = pageSize;
    /**
     * Holds every page passed to showActivity. allAdapter holds this same list, so it is cleared
     * and appended in place and never reassigned after initEngines.
     */
    private List<ActivityCenter2Bean.DataBean> allList;
    /**
     * Shared with installAdapter in the same way; it is cleared by refresh and by the view-all
     * click before new items are appended.
     */
    private List<ActivityCenterInstealledBean.DataBean> installedList;
    private ActivityCenterInstallAdapter installAdapter;
    private ActivityCenterAllAdapter allAdapter;
    private String userId;
    /**
     * Rebuilt from scratch by each showInstalledGames call.
     */
    private List<String> gameIds;
    /**
     * Comma-separated ids with no brackets or quotes, e.g. "12,34", and "" when no game qualifies.
     */
    private String gameIdsParam;
    /**
     * Read once in initEngines and reused by the refresh listener, so a change to the stored flag
     * is not seen until the screen is set up again.
     */
    private boolean shouldLoadGames;

    @Override
    protected BasePresenterImpl createPresenter() {
        // Delegates to the protected buildPresenter, so a subclass can supply a different
        // presenter.
        return buildPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.layout_activity_center);
    }


    @Override
    protected void initEngines() {
        super.initEngines();
        initStatusView(multipleStatus);
        // Read before the loadActivityCenterList call below, which passes it as the user id.
        userId = SPUtils.getInstance().getString("uid");
        //初始化已安装游戏列表
        installedList = new ArrayList<>();
        gameIds = new ArrayList<>();
        //登录后才获取我的游戏列表
        shouldLoadGames = SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS);
        if (shouldLoadGames) {
            //获取我的游戏列表
            ((ActivityCenterPresenter) mPresenter).loadActivityCenterList(userId, 4, 1);
        }
        //全部活动加载
        ((ActivityCenterPresenter) mPresenter).loadActivityCenterInstalled(offset, pageSize, "3");
        rvInstealled.setNestedScrollingEnabled(false);
        // With nested scrolling off, this list does not pass scroll gestures to a parent as nested
        // scrolls.
        rvActivityAll.setNestedScrollingEnabled(false);
        rvActivityAll.setHasFixedSize(true);
        rvActivityAll.setFocusable(false);
        // 标记是否已点击查看全部
        SPUtils.getInstance().put("onclick", "0");
        //已安装游戏布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvInstealled.setLayoutManager(gridLayoutManager);
        installAdapter = new ActivityCenterInstallAdapter(R.layout.inflater_activity_center_instealled, installedList, this);
        rvInstealled.setAdapter(installAdapter);
        //全部活动布局管理器
        allList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvActivityAll.setLayoutManager(linearLayoutManager);
        rvActivityAll.addItemDecoration(new CommonUnderlineDecoration(20, 0,
                ContextCompat.getColor(mActivity, R.color.line_color), 0.5f));
        allAdapter = new ActivityCenterAllAdapter(R.layout.inflater_activity_center_all, allList, this);
        rvActivityAll.setAdapter(allAdapter);
        // The status codes used here are 1 during setup, and 2 or 0 from showActivity; each is
        // passed unchanged to showPageStatus.
        pageStatusManager(1);
    }

    protected ActivityCenterPresenter buildPresenter() {
        return new ActivityCenterPresenter(this);
    }

    @Override
    public void pageStatusManager(int status) {
        showPageStatus(status);
    }

    @Override
    public void onRefreshed() {
        // An offset of 0 means the last request was the first load or a pull-to-refresh; any other
        // offset means it was a load-more, so a different refresh-layout member is called.
        if (offset == 0) {
            laySmartRefresh.g();
        } else {
            laySmartRefresh.h();
        }
    }

    @Override
    public void showActivityInstalled(ActivityCenterInstealledBean datas) {
        // Items are appended, never replaced, so the list must be cleared before a new response
        // arrives. For example, 0 items hides the whole section, 3 items are all shown without the
        // view-all link, and 7 items are cut to the first four unless view-all was tapped.
        if (datas.getData().size() == 0) {
            llViewAll.setVisibility(View.GONE);
        } else if (datas.getData().size() <= 4) {
            installedList.addAll(datas.getData());
            installAdapter.notifyDataSetChanged();
            llViewAll.setVisibility(View.VISIBLE);
            tvAll.setVisibility(View.GONE);
        } else if (SPUtils.getInstance().getString("onclick").equals("0")) {
            installedList.add(datas.getData().get(0));
            installedList.add(datas.getData().get(1));
            installedList.add(datas.getData().get(2));
            installedList.add(datas.getData().get(3));
            installAdapter.notifyDataSetChanged();
            llViewAll.setVisibility(View.VISIBLE);
            tvAll.setVisibility(View.VISIBLE);
        } else {
            // View-all was tapped, so every item is added and the link stays hidden.
            installedList.addAll(datas.getData());
            installAdapter.notifyDataSetChanged();
            llViewAll.setVisibility(View.VISIBLE);
            tvAll.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        //下拉刷新，上拉加载
        laySmartRefresh.a((com.scwang.smartrefresh.layout.c.d) refreshLayout -> {
            // Both lists are cleared first because the show methods append, so re-requested data
            // would otherwise be duplicated. The "onclick" value is not reset, so a refresh after
            // view-all still shows every item.
            allList.clear();
            installedList.clear();
            allAdapter.notifyDataSetChanged();
            installAdapter.notifyDataSetChanged();
            // Resetting to 0 makes the first page be requested again and makes onRefreshed take
            // its refresh branch. nextOffset is only recomputed when showActivity runs.
            offset = 0;
            if (shouldLoadGames) {
                ((ActivityCenterPresenter) mPresenter).loadActivityCenterList(userId, 4, 1);
            }
            ((ActivityCenterPresenter) mPresenter).loadActivityCenterInstalled(offset, pageSize, "3");
        });
        // Load-more requests the page after the last one that loaded, e.g. 0 → 10 → 20 with
        // pageSize 10, so a failed load-more asks for the same page again.
        laySmartRefresh.a((com.scwang.smartrefresh.layout.c.b_2) refreshLayout -> {
            offset = nextOffset;
            ((ActivityCenterPresenter) mPresenter).loadActivityCenterInstalled(offset, pageSize, "3");
        });
    }

    @Override
    public void showActivity(ActivityCenter2Bean datas) {
        // The new page is appended to what is already shown, and refresh clears the list before
        // its request.
        allList.addAll(datas.getData());
        allAdapter.notifyDataSetChanged();
        // Computed from the offset that was just requested, e.g. 20 gives 30. An empty page still
        // advances it.
        nextOffset = offset + pageSize;
        // An empty page calls a further refresh-layout member; earlier pages stay in allList.
        if (datas.getData().size() == 0) {
            laySmartRefresh.i();
        }
        // The page status follows the whole accumulated list, not this page, so an empty later
        // page still leaves status 0.
        if (allList.size() == 0) {
            pageStatusManager(2);
        } else {
            pageStatusManager(0);
        }
    }

    @Override
    public void showInstalledGames(MyGameInstealledBean datas) {
        // Cleared so ids from an earlier response are not carried over.
        gameIds.clear();
        for (int i = 0; i < datas.getData().getGames().size(); i++) {
            // A game is kept only when its open tag is non-empty and ac.c returns non-null for
            // that tag.
            if (!TextUtils.isEmpty(datas.getData().getGames().get(i).getOpenGameTag())
                    && ac.c(datas.getData().getGames().get(i).getOpenGameTag()) != null) {
                gameIds.add(String.valueOf(datas.getData().getGames().get(i).getGameId()));
            }
        }
        // Gson turns ["12","34"] into the text ["12","34"]; the next line strips the outer
        // brackets and all quotes, giving 12,34. An empty list gives "[]" and then "".
        gameIdsParam = new Gson().toJson(gameIds);
        gameIdsParam = gameIdsParam.substring(1, gameIdsParam.length() - 1).replace("\"", "");
        ((ActivityCenterPresenter) mPresenter).updateActivityCenter(userId, gameIdsParam);
    }


    @OnClick({R.id.iv_return, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_search:
                ActivityUtils.startActivity(SearchActivity.class);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_all)
    public void onViewClicked() {
        // Storing "1" makes later showActivityInstalled calls with more than four items add all of
        // them. The list is cleared so the next response replaces the four shown items instead of
        // adding to them.
        SPUtils.getInstance().put("onclick", "1");
        installedList.clear();
        ((ActivityCenterPresenter) mPresenter).updateActivityCenter(userId, gameIdsParam);
        // Hidden at once, without waiting for the response.
        tvAll.setVisibility(View.GONE);
    }
}
