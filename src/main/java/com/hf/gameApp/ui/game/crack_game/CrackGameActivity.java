/*
 * Shows a paged list of games loaded through a NormalGamePresenter, with pull-to-refresh,
 * load-more, a retry view, back and search. initView sets up the list and sends the first request.
 * The view callbacks showGames and onRefreshed read offset to tell a first page, which replaces
 * the list, from a later page, which is appended. nextOffset moves forward only when a page
 * arrives. The activity registers on EventBus in setLayout and unregisters in onDestroy, and it
 * redraws the list on a silent-install message or when it starts again.
 */
package com.hf.gameApp.ui.game.crack_game;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.CrackGameAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.bean.BtH5NormalGameBean;
import com.hf.gameApp.bean.SilentInstallBean;
import com.hf.gameApp.presenter.NormalGamePresenter;
import com.hf.gameApp.view.BtH5GameView;
import com.hf.gameApp.ui.search.SearchActivity;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//破解游戏
public class CrackGameActivity extends BaseActivity<NormalGamePresenter> implements BtH5GameView {

    @BindView(R.id.status_layout)
    StatusFrameLayout mStatusFrameLayout;
    @BindView(R.id.ry_bt_game)
    RecyclerView mRyBtGame;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * offset is 0 for a refresh or retry and otherwise holds the offset of the load-more in
     * flight; the callbacks branch on it.
     */
    private int offset = 0;
    private int pageSize = 10;
    /**
     * Starts at pageSize, so a load-more right after the first page asks for offset 10.
     */
    private int nextOffset = pageSize;
    private CrackGameAdapter adapter;

    @Override
    protected NormalGamePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_crack_game);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // adapter is created in initView, so this check covers a start before the list exists.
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
        adapter = new CrackGameAdapter();
        mRyBtGame.setLayoutManager(new LinearLayoutManager(this));
        CommonUnderlineDecoration decoration = new CommonUnderlineDecoration(96, 0,
                ContextCompat.getColor(this, R.color.line_color), 0.5f);
        mRyBtGame.addItemDecoration(decoration);
        mRyBtGame.setAdapter(adapter);
        //默认显示loading 状态
        pageStatusManager(1);
        // Every request in this class sends the same first argument, "6".
        mPresenter.loadBtH5Game("6", offset, pageSize);
    }

    //页面状态管理
    @Override
    public void pageStatusManager(int loadStatus) {
        showPageStatus(loadStatus);
    }


    protected NormalGamePresenter newPresenter() {
        return new NormalGamePresenter();
    }

    /**
     * 返回点击
     */
    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * 搜索点击
     */
    @OnClick(R.id.iv_search)
    public void search() {
        ActivityUtils.startActivity(SearchActivity.class);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A refresh resets offset to 0 so the result replaces the list rather than being appended.
        mRefresh.a((d) refreshLayout -> {
            offset = 0;
            mPresenter.loadBtH5Game("6", offset, pageSize);
        });
        // Load more requests the page after the last one that loaded, so a failed load-more asks
        // for the same page again; with pageSize 10 the requests use offsets 0, 10, 20 and so on.
        mRefresh.a((b_2) refreshLayout -> {
            offset = nextOffset;
            mPresenter.loadBtH5Game("6", offset, pageSize);
        });
        //错误页面重新加载
        mStatusFrameLayout.a(R.id.no_network_retry_view, view -> {
            offset = 0;
            mPresenter.loadBtH5Game("6", offset, pageSize);
        });
    }


    @Override
    public void showGames(List<BtH5NormalGameBean.DataBean> dataBeans) {
        // Example: a first page of 10 at offset 0 replaces the list, shows status 0 and sets
        // nextOffset to 10. A load-more at offset 10 that returns 4 rows appends them and sets
        // nextOffset to 20. An empty first page shows status 2.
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
        // An empty page at any offset calls i() on the refresh layout.
        if (dataBeans.size() == 0) {
            mRefresh.i();
        }
    }


    @Override
    public void onRefreshed() {
        // The refresh and retry paths set offset to 0 and lead to g(); a load-more leads to h().
        if (offset == 0) {
            mRefresh.g();
        } else {
            mRefresh.h();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in setLayout, so no install message reaches the activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
