/*
 * Shows a paged game ranking with pull-to-refresh, infinite scroll, and a retry button for when
 * there is no network. initPresenter attaches a presenter that loads pages by offset. The
 * presenter calls showHotList for the first page and showMoreHotList for later pages. It calls
 * setRefreshing, loadMoreComplete and loadMoreEnd to drive the spinner and the list footer. The
 * pageOffset and canLoadMore fields are shared by these callbacks, the scroll listener, refresh
 * and retry. Tapping a row opens the game detail screen for that game.
 */
package com.hf.gameApp.ui.game;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.RankGameAdapter;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.RankGameInfo;
import com.hf.gameApp.mvp.presenter.HotListPresenter;
import com.hf.gameApp.mvp.view.HotListView;
import com.hf.gameApp.tools.CommonUtils;
import com.hf.gameApp.ui.game.gameAppDetails.GameInforTFIActivity;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 热榜列表
 */
public class HotListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
        , BaseRecyclerAdapter.OnItemClickListener, HotListView {

    @BindView(R.id.txtTitleBar)
    TextView txtTitleBar;
    @BindView(R.id.iBtnBack)
    ImageButton iBtnBack;
    @BindView(R.id.rLayoutTitleBar)
    RelativeLayout rLayoutTitleBar;
    @BindView(R.id.rView)
    RecyclerView rView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.getDataTV)
    TextView getDataTV;
    @BindView(R.id.lLayoutNotNet)
    LinearLayout lLayoutNotNet;

    private HotListPresenter presenter;
    private RankGameAdapter adapter;

    /**
     * Item offset of the next page to request. Each page moves it on by 20, and refresh or retry
     * sets it back to 0.
     */
    private int pageOffset = 0;
    /**
     * Cleared when a refresh or next-page request starts. It is set again by setRefreshing(false),
     * loadMoreComplete and retry, and the presenter can read it through canLoadMore().
     */
    private boolean canLoadMore = true;

    /**
     * Empty list the adapter starts with, before the first page arrives.
     */
    private List<RankGameInfo> rankInfos = new ArrayList<>();

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hot_list);
    }

    @Override
    public void initPresenter() {
        presenter = new com.hf.gameApp.mvp.impl.HotListPresenterImpl();
        presenter.attachView(this);
        // The first page, at offset 0, is requested as soon as the presenter is attached.
        presenter.loadHotList(pageOffset);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CommonUtils.setNotNetworkView(lLayoutNotNet);
        txtTitleBar.setText("热门榜单");
        txtTitleBar.setTextSize(18);
        txtTitleBar.setTypeface(Typeface.DEFAULT_BOLD);
        initList();
    }

    private void initList() {
        swipeLayout.setOnRefreshListener(this);
        // The spinner is shown from the start. setRefreshing only changes it while it is showing,
        // so it can only be turned off from here.
        swipeLayout.setRefreshing(true);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        rView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RankGameAdapter(this, rankInfos);
        rView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // && binds tighter than ||, so this reads: size > 20, or (size > 7 and
                // canLoadMore). Examples: 21 items load the next page whatever canLoadMore is; 10
                // items load it only when canLoadMore is true; 5 items end loading at once.
                if (adapter.getData().size() > 20 || adapter.getData().size() > 7 && canLoadMore) {
                    canLoadMore = false;
                    // Moves forward one page of 20 before the request, so the offsets go 0, 20,
                    // 40.
                    pageOffset += 20;
                    presenter.loadHotList(pageOffset);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, rView);
    }

    @Override
    public void showHotList(List<GameInfo> gameInfos) {
        // Worked example: 10 games give one type 1 header holding games 0 to 2, plus seven type 2
        // rows, for 8 rows in all. With an empty list, a header with an empty game list is still
        // added.
        List<RankGameInfo> rankGameInfos = new ArrayList<>();
        RankGameInfo rankGameInfo_ = new RankGameInfo();
        rankGameInfo_.setType(1);
        List<GameInfo> gameInfos_ = new ArrayList<>();

        // 前三名合并为一个头部条目
        for (int i = 0; i < gameInfos.size() && i < 3; i++) {
            gameInfos_.add(gameInfos.get(i));
        }

        rankGameInfo_.setInfoList(gameInfos_);
        rankGameInfos.add(rankGameInfo_);

        for (int i = 3; i < gameInfos.size(); i++) {
            RankGameInfo rankGameInfo = new RankGameInfo();
            rankGameInfo.setType(2);
            rankGameInfo.setGameInfo(gameInfos.get(i));
            rankGameInfos.add(rankGameInfo);
        }

        adapter.setNewData(rankGameInfos);
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        // false means a load has finished, so paging is enabled again.
        if (!isRefresh) {
            canLoadMore = true;
        }
        // The spinner is only updated while it is showing, so this callback never starts it.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(isRefresh);
        }
    }

    @Override
    public void showMoreHotList(List<GameInfo> gameInfos) {
        List<RankGameInfo> rankGameInfos_ = new ArrayList<>();
        // Later pages add only type 2 rows. The top-three header therefore comes only from
        // showHotList.
        for (GameInfo gameInfo : gameInfos) {
            RankGameInfo rankGameInfo_ = new RankGameInfo();
            rankGameInfo_.setType(2);
            rankGameInfo_.setGameInfo(gameInfo);
            rankGameInfos_.add(rankGameInfo_);
        }
        adapter.addData((Collection<RankGameInfo>) rankGameInfos_);
    }

    @Override
    public boolean canLoadMore() {
        return canLoadMore;
    }

    @Override
    public void loadMoreComplete() {
        canLoadMore = true;
        adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again at offset 0. Paging stays blocked until
        // setRefreshing(false) or loadMoreComplete sets canLoadMore again.
        pageOffset = 0;
        canLoadMore = false;
        presenter.loadHotList(pageOffset);
    }

    @OnClick(R.id.getDataTV)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.getDataTV:
                // When CommonUtils.setNotNetworkView returns true, the list reloads from offset 0
                // with paging enabled. Otherwise a long toast shows the no-network message.
                if (CommonUtils.setNotNetworkView(lLayoutNotNet)) {
                    pageOffset = 0;
                    canLoadMore = true;
                    presenter.loadHotList(pageOffset);
                } else {
                    ToastUtils.showLongToast(getString(R.string.not_net));
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position, Object dataBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The cast needs dataBean to be a GameInfo, and any other type throws ClassCastException.
        // The game is passed as a Serializable under the key "Data".
        GameInfo info_ = (GameInfo) dataBean;
        bundle.putSerializable("Data", info_);
        intent.putExtras(bundle);
        ActivityUtils.startActivity(this, GameInforTFIActivity.class, intent);
    }
}
