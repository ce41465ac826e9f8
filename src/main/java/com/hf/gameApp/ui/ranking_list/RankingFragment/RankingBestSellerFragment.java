/*
 * Shows a paged list of games requested with list type 2, loaded as soon as the engines are set up
 * rather than when the fragment becomes visible. showRankingDetail replaces the adapter's data at
 * offset 0 and appends it for later pages, and nextOffset records where the next load-more starts.
 * The fragment registers on the default EventBus in setContentView and unregisters in
 * onDestroyView. Each SilentInstallBean event and each onStart redraws the list.
 */
package com.hf.gameApp.ui.ranking_list.RankingFragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.RankingBestSellerAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.RankingAppointmentBean;
import com.hf.gameApp.bean.SilentInstallBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.RankingDetailPresenter;
import com.hf.gameApp.view.RankingAppointmentDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingBestSellerFragment extends BaseFragment implements RankingAppointmentDetailView {
    @BindView(R.id.appointment_list)
    RecyclerView down_list;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout laySmartRefresh;
    @BindView(R.id.multiple_status)
    StatusFrameLayout multipleStatus;

    private RankingBestSellerAdapter adapter;
    private int offset = 0;
    private int pageSize = 10;
    /**
     * Starts at pageSize, so a load-more before any page has arrived asks for offset 10.
     */
    private int nextOffset = pageSize;
    private int listType = 2;
    private boolean loaded;

    @Override
    public BasePresenterImpl createPresenter() {
        return createBestSellerPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initEngines() {
        super.initEngines();
        initStatusView(multipleStatus);
        // Adds an upload record through HfUploader each time initEngines runs.
        HfUploader.addUplaodInfo(new UploadInfo(7, "排行榜", 10, "畅销榜", 1));
        down_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RankingBestSellerAdapter(R.layout.inflater_ranking_down, getActivity());
        down_list.setAdapter(adapter);
        // The first page is requested at offset 0 right after status 1 is set, without waiting for
        // visibility.
        pageStatusManager(1);
        ((RankingDetailPresenter) mPresenter).requestRankingDetail(listType, offset, pageSize);
    }

    public RankingDetailPresenter createBestSellerPresenter() {
        return new RankingDetailPresenter(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_ranking_bestseller);
        // The isRegistered check keeps a repeated setContentView from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The event is delivered on the main thread, so the adapter is redrawn directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallAppSilentMsg(SilentInstallBean message) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void pageStatusManager(int loading) {
        showPageStatus(loading);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Refresh only resets offset and clears nothing, because showRankingDetail replaces the
        // data whenever offset is 0.
        laySmartRefresh.a((d) refreshLayout -> {
            offset = 0;
            ((RankingDetailPresenter) mPresenter).requestRankingDetail(listType, offset, pageSize);
        });

        laySmartRefresh.a((b_2) refreshLayout -> {
            // Example: after pages 0 and 10 have loaded, nextOffset is 20; if that request fails,
            // the next load-more asks for 20 again.
            offset = nextOffset;
            ((RankingDetailPresenter) mPresenter).requestRankingDetail(listType, offset, pageSize);
        });
    }

    @Override
    public void onRefreshed() {
        if (offset == 0) {
            laySmartRefresh.g();
        } else {
            laySmartRefresh.h();
        }
    }

    @Override
    public void showRankingDetail(RankingAppointmentBean rankingAppointmentBean) {
        // Example with pageSize 10: the response for offset 0 replaces the data, the one for
        // offset 10 is appended, and nextOffset then becomes 20.
        if (offset == 0) {
            adapter.setNewData(rankingAppointmentBean.getData());
            if (rankingAppointmentBean.getData().size() == 0) {
                // Status 2 is set only when the first page is empty; an empty later page keeps
                // status 0.
                pageStatusManager(2);
            } else {
                pageStatusManager(0);
            }
        } else {
            adapter.addData(rankingAppointmentBean.getData());
            pageStatusManager(0);
        }
        nextOffset = offset + pageSize;
        if (rankingAppointmentBean.getData().size() == 0) {
            laySmartRefresh.i();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in setContentView, so a recreated view registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
