/*
 * Lists recommended games page by page through a GameStartPresenter, with pull-to-refresh,
 * load-more, a retry view and toolbar back. Tapping a row opens the game detail screen and records
 * the tap both with HfUploader and with a MobclickAgent event. offset holds 0 for a refresh or
 * retry, or the offset of the load-more in flight; showStartingGames and onRefreshed read it to
 * choose between replacing and appending. nextOffset advances only when a page arrives.
 * Registration on EventBus in setLayout and removal in onDestroy bracket the install-message
 * handler, which redraws the list.
 */
package com.hf.gameApp.ui.game.editor_recommend;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.EditorRecommendAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.bean.SilentInstallBean;
import com.hf.gameApp.bean.StartingGameBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.GameStartPresenter;
import com.hf.gameApp.view.StartingGameListView;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//编辑推荐列表
public class EditorRecommendActivity extends BaseActivity<GameStartPresenter> implements StartingGameListView {

    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ry_editor_recommend)
    RecyclerView ryEditorRecommend;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.status_layout)
    StatusFrameLayout mStatusFrameLayout;
    private EditorRecommendAdapter adapter;
    private int offset = 0;
    private int pageSize = 10;
    /**
     * Starts at pageSize, so the first load-more asks for offset 10; showStartingGames moves it
     * forward after each page.
     */
    private int nextOffset = pageSize;
    /**
     * limit is passed unchanged as the third argument of every loadStartingGameList call.
     */
    private int limit = 5;

    @Override
    protected GameStartPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_editor_recommend);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // adapter is created in initView, so a start before that skips the redraw.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallAppSilentMsg(SilentInstallBean bean) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mStatusFrameLayout);
        mToolbarTitle.setText("编辑推荐");
        adapter = new EditorRecommendAdapter();
        ryEditorRecommend.setLayoutManager(new LinearLayoutManager(this));
        CommonUnderlineDecoration decoration = new CommonUnderlineDecoration(0, 0,
                ContextCompat.getColor(EditorRecommendActivity.this, R.color.line_color), 0.5f);
        ryEditorRecommend.addItemDecoration(decoration);
        ryEditorRecommend.setAdapter(adapter);
        // Status 1 is set before the first request; showStartingGames later replaces it with 0 or
        // 2.
        pageStatusManager(1);
        mPresenter.loadStartingGameList(offset, pageSize, limit);
    }

    @Override
    protected void initListener() {
        super.initListener();
        //标题栏返回
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        //下拉刷新
        mRefresh.a((d) refreshLayout -> {
            // Resetting offset to 0 makes the result replace the list.
            offset = 0;
            mPresenter.loadStartingGameList(offset, pageSize, limit);
        });
        //加载更多
        mRefresh.a((b_2) refreshLayout -> {
            offset = nextOffset;
            mPresenter.loadStartingGameList(offset, pageSize, limit);
        });
        //卡片点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            int gameId = EditorRecommendActivity.this.adapter.getData().get(position).getGameId();
            openGameDetail(gameId, EditorRecommendActivity.this.adapter.getData().get(position).getGameType(), EditorRecommendActivity.this.adapter.getData().get(position).getPlayType());
            // Each tap records the same labels, the game's name and its id twice: once as an
            // HfUploader entry and once as a MobclickAgent event.
            HfUploader.addUplaodInfo(new UploadInfo(6, "小编推荐（编辑推荐）", 1, "小编推荐列表", 1, EditorRecommendActivity.this.adapter.getData().get(position).getGameName(), String.valueOf(gameId)));
            //umeng
            MobclickAgent.onEvent(this, "editor_recommend_list", AppAnalysis.getMap("6", "小编推荐（编辑推荐）", "1", "小编推荐列表", "1", EditorRecommendActivity.this.adapter.getData().get(position).getGameName(), String.valueOf(EditorRecommendActivity.this.adapter.getData().get(position).getGameId())));
        });
        //错误页面重新加载
        mStatusFrameLayout.a(R.id.no_network_retry_view, view -> {
            offset = 0;
            mPresenter.loadStartingGameList(offset, pageSize, limit);
        });
    }

    private void openGameDetail(int gameId, String gameType, String playType) {
        Bundle bundle = new Bundle();
        // The id goes as a string, so gameId 1234 is sent as "1234"; all three extras are strings.
        bundle.putString("game_id", String.valueOf(gameId));
        bundle.putString("game_type", gameType);
        bundle.putString("game_play_type", playType);
        ActivityUtils.startActivity(bundle, GameDetailActivity.class);
    }

    protected GameStartPresenter newPresenter() {
        return new GameStartPresenter();
    }


    @Override
    public void showStartingGames(List<StartingGameBean.DataBean> dataBeans) {
        // Example: 10 rows at offset 0 replace the list, show status 0 and set nextOffset to 10.
        // Then 3 rows at offset 10 are appended and nextOffset becomes 20. An empty first page
        // shows status 2, and an empty page at any offset also calls i().
        if (offset == 0) {
            adapter.setNewData(dataBeans);
            if (dataBeans.size() == 0) {
                pageStatusManager(2);
            } else {
                pageStatusManager(0);
            }
        } else {
            adapter.addData(dataBeans);
            pageStatusManager(0);
        }
        nextOffset = offset + pageSize;
        if (dataBeans.size() == 0) {
            mRefresh.i();
        }
    }

    @Override
    public void pageStatusManager(int loadStatus) {
        showPageStatus(loadStatus);
    }

    @Override
    public void onRefreshed() {
        // Refresh and retry set offset to 0 and lead to g(); a load-more leads to h().
        if (offset == 0) {
            mRefresh.g();
        } else {
            mRefresh.h();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in setLayout, so the handler stops receiving messages once
        // the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
