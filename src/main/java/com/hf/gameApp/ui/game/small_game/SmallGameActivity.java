/*
 * Lists mini games page by page in a pull-to-refresh RecyclerView and opens either a game or its
 * detail page when an item is tapped. initView builds the list and asks NormalGamePresenter for
 * the first page of category "7". Refresh, load-more and the no-network retry all call
 * loadBtH5Game again, with mOffset either reset to 0 or advanced by mPageSize. The BtH5GameView
 * callbacks showGames, pageStatusManager and onRefreshed read the shared mOffset to tell a first
 * page, which replaces the list, from a later page, which is appended. Each item tap is also
 * reported to HfUploader and MobclickAgent.
 */
package com.hf.gameApp.ui.game.small_game;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.SmallGameAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.BtH5NormalGameBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.NormalGamePresenter;
import com.hf.gameApp.view.BtH5GameView;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.search.SearchActivity;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Function: 迷你游戏ui
 */

public class SmallGameActivity extends BaseActivity implements BtH5GameView {


    @BindView(R.id.ry_small_game)
    RecyclerView rySmallGame;
    @BindView(R.id.status_layout)
    StatusFrameLayout mStatusFrameLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Start index of the page being requested. 0 marks a first page, and showGames and onRefreshed
     * rely on it still holding the value used for the last request.
     */
    private int mOffset = 0;
    /**
     * Load-more adds this to mOffset, so successive requests use offsets 0, 10, 20 and so on.
     */
    private int mPageSize = 10;

    private SmallGameAdapter mAdapter;

    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_small_game);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mStatusFrameLayout);
        mAdapter = new SmallGameAdapter();
        rySmallGame.setLayoutManager(new LinearLayoutManager(this));
        rySmallGame.addItemDecoration(new CommonUnderlineDecoration(96, 0, ContextCompat.getColor(this, R.color.line_color), 0.5f));

        rySmallGame.setAdapter(mAdapter);




        // Shows status 1 before the first request; showGames later switches it to 0 when rows
        // exist or to 2 when the first page is empty.
        pageStatusManager(1);
        ((NormalGamePresenter) mPresenter).loadBtH5Game("7", mOffset, mPageSize);

    }

    /**
     * createPresenter delegates here. The casts to NormalGamePresenter elsewhere depend on
     * mPresenter having that type, which this return type enforces for any override.
     */
    protected NormalGamePresenter newPresenter() {
        return new NormalGamePresenter();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        this.finish();
    }

    @OnClick(R.id.iv_search)
    public void search() {

        ActivityUtils.a(SearchActivity.class);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A refresh resets the offset to 0 so that showGames replaces the list instead of
        // appending to it.
        mRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            mOffset = 0;
            ((NormalGamePresenter) mPresenter).loadBtH5Game("7", mOffset, mPageSize);
        });
        // The offset moves forward before the request. For example, after the first page the next
        // request asks from 10, then from 20.
        mRefresh.a((b_2) refreshLayout -> {
            mOffset += mPageSize;
            ((NormalGamePresenter) mPresenter).loadBtH5Game("7", mOffset, mPageSize);
        });

        //打开游戏
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Both tap handlers read the row from mAdapter.getData() at the tapped position, so
            // the position must index the adapter's current data list.
            String playUrl = mAdapter.getData().get(position).getOpenGameTag();
            String gameName = mAdapter.getData().get(position).getGameName();
            int gameId = mAdapter.getData().get(position).getGameId();
            // A child-view tap launches the game in the web view and reports the click with 5. A
            // row tap below opens the detail page and reports with 1.
            openH5Game(playUrl, gameName, gameId);

            //BT/H5游戏列表-item点击量
            reportGameClick(mAdapter.getData().get(position).getGameName(),
                    String.valueOf(mAdapter.getData().get(position).getGameId()), 5);

        });
        //打开详情
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            // A row tap opens the detail page and passes the game's id, type and play type.
            int id = mAdapter.getData().get(position).getGameId();
            openGameDetail(id, mAdapter.getData().get(position).getGameType(), mAdapter.getData().get(position).getPlayType());

            reportGameClick(mAdapter.getData().get(position).getGameName(),
                    String.valueOf(mAdapter.getData().get(position).getGameId()), 1);
        });

        //无网络页面 retry
        mStatusFrameLayout.a(R.id.no_network_retry_view, view -> {
            // Retry restarts from the first page, as a refresh does.
            mOffset = 0;
            ((NormalGamePresenter) mPresenter).loadBtH5Game("7", mOffset, mPageSize);
        });

    }

    /**
     * Records the same click twice: once queued through HfUploader as an UploadInfo, and once as a
     * "bt_h5" MobclickAgent event whose map carries the same values as strings. The parameter
     * named position carries the caller's 5 or 1, not the list index.
     */
    private void reportGameClick(String gameName, String gameId, int position) {

        //上报用户的点击动作
        HfUploader.addUplaodInfo(new UploadInfo(
                9,
                "BT/H5",
                4,
                "H5游戏列表",
                position,
                gameName,
                gameId));

        // Uses the application context rather than this activity for the analytics event.
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "bt_h5", AppAnalysis.getMap(
                "9", "BT/H5", "4", "H5游戏列表", String.valueOf(position), gameName, String.valueOf(gameId)
        ));
    }

    /**
     * 打开游戏详情
     *
     * @param id
     * @param gameType
     * @param playType
     */
    private void openGameDetail(int id, String gameType, String playType) {

        Bundle bundle = new Bundle();
        // The id goes in as a String under "game_id", while openH5Game stores the same key as an
        // int. Each receiving screen must read the type that matches the sender.
        bundle.putString("game_id", String.valueOf(id));
        bundle.putString("game_type", gameType);
        bundle.putString("game_play_type", playType);
        ActivityUtils.startActivity(bundle, GameDetailActivity.class);
    }

    /**
     * 打开游戏
     *
     * @param playUrl
     * @param gameName
     * @param gameId
     */
    private void openH5Game(String playUrl, String gameName, int gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", playUrl);
        bundle.putString("h5_game_name", gameName);
        // Stored as an int here, unlike the String under the same key in openGameDetail.
        bundle.putInt("game_id", gameId);
        ActivityUtils.startActivity(bundle, H5GameWebViewActivity.class);
    }

    @Override
    public void showGames(List<BtH5NormalGameBean.DataBean> beans) {
        // Offset 0 means a fresh list: the data replaces the adapter's, and an empty result shows
        // status 2. Later pages are appended and always show status 0.
        if (mOffset == 0) {
            mAdapter.setNewData(beans);
            if (beans.size() == 0) {
                pageStatusManager(2);
            } else {
                pageStatusManager(0);
            }
        } else {
            mAdapter.addData(beans);
            pageStatusManager(0);
        }
        // Any empty page, first or later, leads to mRefresh.i().
        if (beans.size() == 0) {
            mRefresh.i();
        }
    }

    @Override
    public void pageStatusManager(int pageStatus) {
        showPageStatus(pageStatus);
    }

    @Override
    public void onRefreshed() {
        // The branch follows the offset of the last request: g() runs after an offset-0 load, and
        // h() runs after a later page.
        if (mOffset == 0) {
            mRefresh.g();
        } else {
            mRefresh.h();
        }
    }
}
