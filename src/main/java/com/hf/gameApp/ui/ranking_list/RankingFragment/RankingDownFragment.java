/*
 * Shows a paged ranking list in a RecyclerView inside a pull-to-refresh layout, with data fetched
 * through RankingPresenter. initEngines builds the list and asks for the first page, and the two
 * listeners ask for page 0 again or for the next page. Results arrive in showRankingList and
 * onRefreshed, which read the shared offset field to tell a first page from an appended one. Rows
 * are also redrawn on start and on each SilentInstallBean event.
 */
package com.hf.gameApp.ui.ranking_list.RankingFragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.RankingDownAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.RankingAppointmentBean;
import com.hf.gameApp.bean.SilentInstallBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.RankingPresenter;
import com.hf.gameApp.view.RankingAppointmentListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desction: 下载榜
 */
public class RankingDownFragment extends BaseFragment implements RankingAppointmentListView {

    @BindView(R.id.appointment_list)
    RecyclerView down_list;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout laySmartRefresh;
    @BindView(R.id.multiple_status)
    StatusFrameLayout multipleStatus;
    private RankingDownAdapter adapter;

    private int offset = 0;
    /**
     * Offset advances by this many rows per page loaded, so it must match the page size sent to
     * the server. For example, pages start at offsets 0, 10, 20.
     */
    private int pageSize = 10;
    /**
     * Field initializers run in order, so this starts at 10, the offset of the second page, before
     * any reply has set it.
     */
    private int nextOffset = pageSize;
    private int rankType = 1;

    @Override
    public BasePresenterImpl createPresenter() {
        // Every request below casts mPresenter to RankingPresenter, so it must hold an object of
        // that type.
        return newPresenter();
    }

    public RankingPresenter newPresenter() {
        return new RankingPresenter(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_ranking_down);
        // EventBus throws when a subscriber registers twice, so this check makes a repeated call
        // harmless; onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // adapter is null until initEngines has run.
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

        HfUploader.addUplaodInfo(new UploadInfo(7,"排行榜",9,"下载榜",1));

        initStatusView(multipleStatus);
        down_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RankingDownAdapter(R.layout.inflater_ranking_down, getActivity());
        down_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // offset is still 0 here, so the first reply takes the first-page branch of
        // showRankingList.
        pageStatusManager(1);
        ((RankingPresenter) mPresenter).requestRanking(rankType, offset, pageSize);

    }

    @Override
    public void pageStatusManager(int status) {
        showPageStatus(status);
    }

    @Override
    protected void initListener() {
        super.initListener();
        laySmartRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // Resetting to 0 makes the reply replace the list; nextOffset keeps its old value
            // until that reply arrives.
            offset = 0;
            ((RankingPresenter) mPresenter).requestRanking(rankType, offset, pageSize);
        });
        // load-more listener
        laySmartRefresh.a((b_2) refreshLayout -> {
            // Offset is set before the request to the page after the last one that loaded, so a
            // failed load-more asks for the same page again, and an offset above 0 marks the reply
            // as a load-more page.
            offset = nextOffset;
            ((RankingPresenter) mPresenter).requestRanking(rankType, offset, pageSize);
        });
    }

    @Override
    public void onRefreshed() {
        // The offset of the pending request picks the call: finishRefresh for the first page, h()
        // for any later page.
        if (offset == 0) {
            laySmartRefresh.finishRefresh();
        } else {
            laySmartRefresh.h();
        }
    }

    @Override
    public void showRankingList(RankingAppointmentBean list) {
        if (offset == 0) {
            // The adapter gets a new ArrayList holding the reply's rows; getData() must not be
            // null here or below.
            adapter.setNewData(new java.util.ArrayList<Object>(list.getData()));
            if (list.getData().size() == 0) {
                pageStatusManager(2);
            }else{
                pageStatusManager(0);
            }
        } else {
            adapter.addData(list.getData());
            pageStatusManager(0);
        }
        // Example: rows at offset 10 set nextOffset to 20, while a refreshed first page sets it
        // back to 10.
        nextOffset = offset + pageSize;
        // An empty reply, whether first page or later page, also calls i() on the layout.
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
