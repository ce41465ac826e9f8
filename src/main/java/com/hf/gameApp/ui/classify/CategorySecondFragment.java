/*
 * Shows the games of one category label as a pull-to-refresh list that loads further pages when
 * scrolled to its end. The category and label ids come from the arguments the activity sets. The
 * presenter receives these ids once and is then asked for page numbers. A refresh resets the page
 * to 0 and its result arrives through showGames, which replaces the list; a load-more raises the
 * page and its result arrives through appendGames. The refreshing flag, exposed through isRefresh,
 * tells which kind of request is in flight and lets a failed load-more roll the page number back.
 */
package com.hf.gameApp.ui.classify;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.a.GameListAdapter;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.mvp.b.GameListPresenterImpl;
import com.hf.gameApp.mvp.c.GameListView;
import com.hf.gameApp.ui.game.gameAppDetails.GameInforTFIActivity;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.klog.KLog;

import java.util.ArrayList;
import java.util.List;

public class CategorySecondFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener, GameListView {


    private GameListAdapter gameAdapter;

    private GameListPresenterImpl presenter;

    public String typeId;
    public String gameLabel;

    /**
     * Zero-based page of the last request; raised before a load-more and lowered again if that
     * load fails.
     */
    private int page = 0;
    private List<GameInfo> games = new ArrayList<>();
    /**
     * Size of the most recent page received, used to decide whether another page can exist.
     */
    private int lastPageSize = 0;
    /**
     * Starts true because initPresenter already requests page 0 in refresh mode; set to false once
     * a load-more begins.
     */
    private boolean refreshing = true;


    @BindView(R.id.recyclerView)
    RecyclerView mRVCategoryGame;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;


    @Override
    protected void initLayout() {
        setLayoutId(R.layout.fragment_category);
    }

    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            typeId = bundle.getString("typeId");
            gameLabel = bundle.getString("gameLabel");
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new GameListPresenterImpl();
        presenter.setView(this);
        // The filters are set before the page request, so page 0 is fetched for this label.
        presenter.requestGames(typeId, gameLabel);
        presenter.requestPage(page);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The adapter starts with an empty list; data arrives later through showGames and
        // appendGames.
        gameAdapter = new GameListAdapter(getActivity(), games);
        mRVCategoryGame.setAdapter(gameAdapter);
        mRVCategoryGame.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner shows from the start because page 0 is already requested; showRefresh can
        // only change it while it is showing.
        mSwipeLayout.setRefreshing(true);


    }


    @Override
    protected void initListeners() {
        super.initListeners();
        //条目点击监听
        gameAdapter.setOnItemClickListener(this);
        //加载更多监听
        gameAdapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A last loaded page of fewer than 20 items is taken as the last page, so no further page is requested.
                if (lastPageSize >= 20) {
                    // Example: page 0 returns 20 items, so page becomes 1 and is requested in
                    // load-more mode.
                    page++;
                    refreshing = false;
                    presenter.requestPage(page);
                } else {
                    gameAdapter.loadMoreFail();
                }
            }
        }, mRVCategoryGame);
    }

    @Override
    public void showRefresh(boolean show) {
        // Acts only while the spinner is showing, so calls during a load-more leave it unchanged.
        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(show);
        }
    }

    @Override
    public void loadMoreComplete() {
        gameAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFailed() {
        // Only a load-more raised the page, so only that case steps it back; e.g. page 2 fails and
        // returns to 1, and the next attempt asks for 2 again.
        if (!refreshing) {
            page--;
        }
        gameAdapter.loadMoreFail();
    }

    @Override
    public void showGames(List<GameInfo> games) {
        // Replaces the list reference; lastPageSize keeps this page's size for the load-more check.
        this.games = games;
        lastPageSize = games.size();
        gameAdapter.setNewData(this.games);
    }

    @Override
    public void appendGames(List<GameInfo> games) {
        // A short appended page makes the next load-more report failure instead of requesting
        // more.
        lastPageSize = games.size();
        gameAdapter.addData(games);
    }

    @Override
    public boolean isRefresh() {
        return refreshing;
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position, Object item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("Data", (GameInfo) item);
        ActivityUtils.startActivity(getActivity(), GameInforTFIActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        KLog.i("CategorySecondFragment", "onRefresh");
        // The page and the mode are reset before the request, so page 0 is asked for in refresh
        // mode.
        page = 0;
        refreshing = true;
        presenter.requestPage(page);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }
}
