/*
 * Pages through the list of starting games. initView sets up the adapter, sets page status 1 and
 * asks StartingGamePresenter for the page at offset 0. The presenter reports back through
 * showStartingGames and onRefreshed, which both read offset to tell a first page from a later one.
 * Pull-to-refresh and the no-network retry view reload from 0, while load more asks for
 * nextOffset. The fragment registers with EventBus in setContentView and unregisters in onDestroy.
 * In between, every silent-install message and every onStart redraws all rows.
 */
package com.hf.gameApp.ui.game.latest_game;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.StartingGameAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.SilentInstallBean;
import com.hf.gameApp.bean.StartingGameBean;
import com.hf.gameApp.presenter.StartingGamePresenter;
import com.hf.gameApp.view.StartingGameView;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartingGameFragment extends BaseFragment implements StartingGameView {

    @BindView(R.id.ry_starting_game)
    RecyclerView mRyStartingGame;
    @BindView(R.id.status_layout)
    StatusFrameLayout mStatusFrameLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private StartingGameAdapter adapter;
    /**
     * offset is the index of the first item in the next request. Refresh and retry reset it to 0,
     * and load more asks for the page after the last one loaded: 0, 10, 20. pageCount is passed
     * along unchanged.
     */
    private int offset = 0;
    private int pageSize = 10;
    /**
     * Starts at pageSize, so a load more before any result arrives asks for offset 10;
     * showStartingGames then keeps it at offset + pageSize.
     */
    private int nextOffset = pageSize;
    /**
     * Passed to every load call unchanged.
     */
    private int pageCount = 3;

    @Override
    public BasePresenterImpl createPresenter() {
        return  newPresenter();
    }
    public StartingGamePresenter newPresenter(){
        return new StartingGamePresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_starting_game);
        // Paired with the unregister in onDestroy, so the bus stops holding this fragment once it
        // is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws the rows on each start, so install states that changed while the fragment was
        // hidden are shown.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    //接收app静默安装状态信息来改变界面展示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallAppSilentMsg(SilentInstallBean installBean){
            // The event's contents are not read; any message redraws every row.
            if (adapter != null)
                adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mStatusFrameLayout);
        adapter = new StartingGameAdapter();
        mRyStartingGame.setLayoutManager(new LinearLayoutManager(mActivity));
        mRyStartingGame.addItemDecoration(new CommonUnderlineDecoration(96, 0, ContextCompat.getColor(mActivity, R.color.line_color), 0.5F));
        mRyStartingGame.setAdapter(adapter);
        // Sets page status 1 before the first request; showStartingGames later replaces it with 0
        // or 2.
        pageStatusManager(1);

        ((StartingGamePresenter) mPresenter).loadStartingGame(offset, pageSize, pageCount);
    }

    @Override
    protected void initListener() {
        super.initListener();
        //下拉刷新
        mRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // Resetting to 0 makes showStartingGames replace the list rather than append to it.
            offset = 0;
            ((StartingGamePresenter) mPresenter).loadStartingGame(offset, pageSize, pageCount);
        });
        //上拉加载
        mRefresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // offset is set before the request to the page after the last one that loaded, so a
            // failed load-more asks for the same page again, and onRefreshed and showStartingGames
            // see the new value.
            offset = nextOffset;
            ((StartingGamePresenter) mPresenter).loadStartingGame(offset, pageSize, pageCount);
        });

        mStatusFrameLayout.a(R.id.no_network_retry_view, view -> {
            // Retry reloads from the first page, exactly like a pull refresh.
            offset = 0;
            ((StartingGamePresenter) mPresenter).loadStartingGame(offset, pageSize, pageCount);
        });
    }

    @Override
    public void pageStatusManager(int type) {
        // Only forwards the status code to BaseFragment's showPageStatus.
        showPageStatus(type);
    }

    @Override
    public void onRefreshed() {
        // Offset 0 means the request came from the first load, a refresh or a retry; any other
        // value means it came from load more.
        if (offset == 0)
            mRefresh.g();
        else
            mRefresh.h();
    }

    @Override
    public void showStartingGames(List<StartingGameBean.DataBean> data) {
        // A first page replaces the list and sets status 2 if it is empty or 0 if not; a later
        // page is appended with status 0. For example, at offset 10 ten rows are added after the
        // first ten.
        if (offset == 0) {
            adapter.setNewData(data);
            if (data.size() == 0)
                pageStatusManager(2);
            else
                pageStatusManager(0);
        } else {
            adapter.addData(data);
            pageStatusManager(0);
        }
        // Advances even for an empty page. For example, offset 20 gives nextOffset 30, so the next
        // load more asks for 30.
        nextOffset = offset + pageSize;
        if (data.size() == 0) {
            mRefresh.i();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering install messages to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
