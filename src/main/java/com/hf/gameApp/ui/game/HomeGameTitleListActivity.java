/*
 * Shows one paged game list whose title and "isHot" flag come from the launching intent, fetched
 * through HomeGameTitlePresenter with requestGames(hotFlag, page). page is an offset that starts
 * at 0 and grows by 20 on each load-more; a pull or a retry tap resets it to 0. The isRefreshing
 * flag, exposed through isRefreshing(), marks whether a request is a refresh or an append,
 * matching showGames, which replaces the list, and appendGames, which extends it. Tapping a game
 * row opens its detail screen with the GameInfo in a bundle under "Data".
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
import com.hf.gameApp.adapter.GameInfoAdapter;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.mvp.presenter.HomeGameTitlePresenter;
import com.hf.gameApp.mvp.presenterImpl.HomeGameTitlePresenterImpl;
import com.hf.gameApp.mvp.view.HomeGameTitleView;
import com.hf.gameApp.tools.CommonUtils;
import com.hf.gameApp.ui.game.gameAppDetails.GameInforTFIActivity;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeGameTitleListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnLoadMoreListener, HomeGameTitleView {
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

    private GameInfoAdapter adapter;
    private HomeGameTitlePresenter presenter;
    /**
     * An item offset sent to the presenter, not a page number: 0, 20 and 40 for the first three
     * loads.
     */
    private int page = 0;
    /**
     * The default "0" is overwritten in readIntent whenever an intent exists, with null if the
     * "isHot" extra is absent.
     */
    private String hotFlag = "0";
    /**
     * true marks the next request as a refresh; false marks it as an append.
     */
    private boolean isRefreshing = true;
    private String title = null;
    private List<GameInfo> games = new ArrayList<>();

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_game_title_list);
    }

    @Override
    protected void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            this.title = intent.getStringExtra("title");
            // HomeGameTFIFragment.openTitleList sets this to "2", "0" or "3".
            this.hotFlag = intent.getStringExtra("isHot");
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new HomeGameTitlePresenterImpl();
        presenter.attachView(this);
        page = 0;
        presenter.requestGames(hotFlag, page);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // title is null if the "title" extra was missing.
        txtTitleBar.setText(title);
        txtTitleBar.setTextSize(18);
        txtTitleBar.setTypeface(Typeface.DEFAULT_BOLD);
        CommonUtils.setNotNetworkView(lLayoutNotNet);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(this);
        rView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GameInfoAdapter(games);
        adapter.setOnLoadMoreListener(this, rView);
        adapter.setOnItemClickListener(this);
        rView.setAdapter(adapter);
        isRefreshing = true;
    }

    @Override
    public void showGames(List<GameInfo> gameInfos) {
        adapter.setNewData(gameInfos);
    }

    @Override
    public void stopRefresh(boolean isRefreshing) {
        // Only an active spinner is changed, so stopRefresh(true) does not start one.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(isRefreshing);
        }
    }

    @Override
    public void appendGames(List<GameInfo> gameInfos) {
        adapter.addData(gameInfos);
    }

    @Override
    public boolean isRefreshing() {
        // Exposes the flag set by onRefresh, onLoadMore and the retry tap.
        return isRefreshing;
    }

    @Override
    public void showLoadMoreEnd() {
        adapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreFail() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        // Both are reset so the next request starts at offset 0 and is marked as a refresh.
        page = 0;
        isRefreshing = true;
        presenter.requestGames(hotFlag, page);
    }

    @Override
    public void onLoadMore() {
        // pages hold 20 items; fewer than that means nothing more to load
        if (adapter.getData().size() >= 20) {
            // The flag is cleared before the request, so isRefreshing() reports an append while
            // its result is handled.
            isRefreshing = false;
            page += 20;
            presenter.requestGames(hotFlag, page);
        } else {
            adapter.loadMoreEnd();
        }
    }

    @OnClick({R.id.getDataTV})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.getDataTV:
                // A retry acts like a pull refresh, but only when setNotNetworkView returns true;
                // otherwise a toast is shown.
                if (CommonUtils.setNotNetworkView(lLayoutNotNet)) {
                    page = 0;
                    isRefreshing = true;
                    presenter.requestGames(hotFlag, page);
                } else {
                    ToastUtils.showLongToast(getString(R.string.not_net));
                }

                break;
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter baseAdapter, View view, int position, Object data) {
        switch (view.getId()) {
            case R.id.lLayoutGame:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The cast assumes the adapter passes a GameInfo for lLayoutGame. Here the bundle
                // travels inside an Intent rather than being passed to ActivityUtils directly.
                bundle.putSerializable("Data", (GameInfo) data);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(HomeGameTitleListActivity.this,
                        GameInforTFIActivity.class, intent);
                break;
        }
    }
}
