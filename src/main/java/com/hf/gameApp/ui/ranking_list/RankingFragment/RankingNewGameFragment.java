/*
 * Shows the new-game ranking as a paged list with pull-to-refresh, loading rows through
 * RankingAppointmentPresenter. initEngines prepares the list and requests offset 0. The refresh
 * listener asks for page 0 again and the load-more listener asks for the next page. Replies come
 * into showRankingTab and onRefreshed, which use the shared offset field to decide whether rows
 * replace the list or are appended. Rows are redrawn on start and whenever a SilentInstallBean is
 * posted.
 */
package com.hf.gameApp.ui.ranking_list.RankingFragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.RankingNewGameAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.RankingAppointmentBean;
import com.hf.gameApp.bean.SilentInstallBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.RankingAppointmentPresenter;
import com.hf.gameApp.view.RankingAppointmentTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desction: 新游榜
 */
public class RankingNewGameFragment extends BaseFragment implements RankingAppointmentTabView {

    @BindView(R.id.appointment_list)
    RecyclerView down_list;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout laySmartRefresh;
    @BindView(R.id.multiple_status)
    StatusFrameLayout multipleStatus;
    private RankingNewGameAdapter adapter;

    private int offset = 0;
    /**
     * Each page loaded moves offset on by this amount, so requests ask for rows 0-9, then 10-19,
     * and so on.
     */
    private int pageSize = 10;
    /**
     * pageSize is already 10 when this initializer runs, so the second page starts at offset 10.
     */
    private int nextOffset = pageSize;
    /**
     * Passed unchanged with every request to choose the ranking the server sends.
     */
    private int rankType = 3;
    private boolean isLoaded;

    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    public RankingAppointmentPresenter newPresenter() {
        // Each request below casts mPresenter to RankingAppointmentPresenter and would throw if it
        // held another type.
        return new RankingAppointmentPresenter(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_ranking_newgame);
        // A second registration would make EventBus throw, so the guard lets this run more than
        // once; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before initEngines creates adapter it is null and there is nothing to redraw.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallAppSilentMsg(SilentInstallBean msgBean) {

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initEngines() {
        super.initEngines();
        initStatusView(multipleStatus);

        HfUploader.addUplaodInfo(new UploadInfo(7,"排行榜",2,"新游榜",1));
        down_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RankingNewGameAdapter(R.layout.inflater_ranking_down, getActivity());
        down_list.setAdapter(adapter);
        // The first request uses offset 0, so its reply replaces the empty list.
        pageStatusManager(1);
        ((RankingAppointmentPresenter) mPresenter).loadRanking(rankType, offset, pageSize);
    }

    @Override
    public void pageStatusManager(int status) {
        showPageStatus(status);
    }

    @Override
    protected void initListener() {
        super.initListener();
        laySmartRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // With offset at 0 the reply takes the replace branch; nextOffset is only updated when
            // that reply comes in.
            offset = 0;
            ((RankingAppointmentPresenter) mPresenter).loadRanking(rankType, offset, pageSize);
        });
        // load-more listener
        laySmartRefresh.a((b_2) refreshLayout -> {
            // Offset is set before loading to the page after the last one that loaded, so a failed
            // load-more asks for the same page again, and a non-zero offset identifies the pending
            // response as a next page.
            offset = nextOffset;
            ((RankingAppointmentPresenter) mPresenter).loadRanking(rankType, offset, pageSize);
        });
    }

    @Override
    public void onRefreshed() {
        // finishRefresh ends a first-page request; any request with a non-zero offset ends with
        // h() instead.
        if (offset == 0) {
            laySmartRefresh.finishRefresh();
        } else {
            laySmartRefresh.h();
        }
    }

    @Override
    public void showRankingTab(RankingAppointmentBean list) {
        if (offset == 0) {
            // The bean's own list is handed to the adapter as is; getData() must not be null in
            // this method.
            adapter.setNewData(list.getData());
            if (list.getData().size() == 0) {
                pageStatusManager(2);
            }else{
                pageStatusManager(0);
            }
        } else {
            adapter.addData(list.getData());
            pageStatusManager(0);
        }
        // Example: a reply for offset 20 sets nextOffset to 30, and a refreshed first page sets it
        // back to 10.
        nextOffset = offset + pageSize;
        // Whatever the offset, an empty page also calls i() on the layout.
        if (list.getData().size() == 0) {
            laySmartRefresh.i();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
