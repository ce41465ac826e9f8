/*
 * Shows a paged list of games requested with list type 4, and lets a logged-in user confirm an
 * appointment for a tapped game through a popup dialog. The first page is loaded lazily, once the
 * fragment is visible with its views bound. showRanking appends each page to the appointments list
 * and sets nextOffset. Refresh clears that list and restarts at offset 0, while load-more starts
 * at nextOffset. Each change to the list is followed by notifyDataSetChanged.
 */
package com.hf.gameApp.ui.ranking_list.RankingFragment;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.at;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.RankingAppointmentAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.AgamBean;
import com.hf.gameApp.bean.RankingAppointmentBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.presenter.AppointmentPresenter;
import com.hf.gameApp.view.RankingAppointmentView;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.utils.RecyclerViewLinearLayoutManager;
import com.hf.gameApp.widget.dialog.AppoitmentDialog;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;

import java.util.ArrayList;
import java.util.List;

public class RankingAppointmentFragment extends BaseFragment implements RankingAppointmentView {
    @BindView(R.id.appointment_list)
    RecyclerView list;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout laySmartRefresh;
    @BindView(R.id.multiple_status)
    StatusFrameLayout multipleStatus;
    private RankingAppointmentAdapter adapter;
    /**
     * Offset grows by pageSize per page loaded: 0, 10, 20 for the default page size of 10.
     */
    private int offset = 0;
    private int pageSize = 10;
    /**
     * Starts at pageSize, so a load-more before any page has arrived asks for offset 10.
     */
    private int nextOffset = pageSize;
    private int listType = 4;
    private List<RankingAppointmentBean.DataBean> appointments;
    private boolean isLoggedIn;
    private String uid;
    private String sessionId;
    private AppoitmentDialog appointmentDialog;
    /**
     * Set once the delayed first request is scheduled, so later visibility changes do not reload
     * the list.
     */
    private boolean dataRequested;


    @Override
    public BasePresenterImpl createPresenter() {
        return createAppointmentPresenter();
    }

    public AppointmentPresenter createAppointmentPresenter() {
        return new AppointmentPresenter(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_ranking_appointment);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Replays the visibility callback when the fragment starts while already visible. If the
        // hint was set before the views were bound, the first load was skipped, and this call runs
        // it.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    protected void initEngines() {
        super.initEngines();
        initStatusView(multipleStatus);
        appointments = new ArrayList<>();
        // Uid and login state are read here and read again on each tap, so a later login is seen.
        uid = at.a().b("uid");
        isLoggedIn = at.a().f(PrefKeys.LOGIN_SUCCESS);


        list.setLayoutManager(new RecyclerViewLinearLayoutManager(getActivity()));
        adapter = new RankingAppointmentAdapter(R.layout.inflater_ranking_appointment, appointments, getActivity());
        list.setAdapter(adapter);
        pageStatusManager(1);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                at.a().b("position", position);
                uid = at.a().b("uid");
                isLoggedIn = at.a().f(PrefKeys.LOGIN_SUCCESS);
                if (isLoggedIn) {
                    // The confirm callback captures this tap's position and uid, and sends the uid
                    // and the game id at that position to requestAppointmentList.
                    appointmentDialog = new AppoitmentDialog(getActivity(), new AppoitmentDialog.itemClick() {
                        @Override
                        public void comfire() {
                            ((AppointmentPresenter) mPresenter).requestAppointmentList(uid, String.valueOf(appointments.get(position).getGameId()));
                        }
                    });
                    new XPopup.Builder(getActivity()).asCustom(appointmentDialog).show();
                } else {
                    a_2.a(LoginActivity.class);
                }
            }
        });
    }

    @Override
    public void showRanking(RankingAppointmentBean appointmentBean) {
        // The page is appended, never swapped in, so refresh and the first load depend on the list
        // having been cleared before their request.
        appointments.addAll((appointmentBean).getData());
        adapter.notifyDataSetChanged();
        // Example: after the page at offset 10 arrives, nextOffset becomes 20, and the next
        // load-more uses that.
        nextOffset = offset + pageSize;
        if (appointmentBean.getData().size() == 0) {
            laySmartRefresh.i();
        }
        // The status follows the whole list, not this page: an empty load-more after earlier pages
        // still gives 0, and only an empty list overall gives 2.
        if (appointments.size() == 0) {
            pageStatusManager(2);
        } else {
            pageStatusManager(0);
        }
    }

    @Override
    public void showAgam(AgamBean agam) {

    }

    @Override
    public void showLoading() {
        // Dismisses the most recently created appointment dialog, if there is one, then redraws
        // the list.
        if (appointmentDialog != null) {
            appointmentDialog.dismiss();
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a visible call made after the views are bound schedules the load; while
        // laySmartRefresh is null, dataRequested stays false and a later call retries.
        if (isVisibleToUser && !dataRequested) {
            if (laySmartRefresh != null) {
                dataRequested = true;
                // A Handler tied to the calling thread's looper runs the request 200 ms later,
                // clearing the list and resetting offset to 0 first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        appointments.clear();
                        adapter.notifyDataSetChanged();
                        offset = 0;
                        ((AppointmentPresenter) mPresenter).requestAppointment(listType, offset, pageSize);
                    }
                }, 200);
            }
            if (isVisibleToUser && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The list is cleared here because showRanking only appends.
        laySmartRefresh.a((d) refreshLayout -> {
            appointments.clear();
            adapter.notifyDataSetChanged();
            offset = 0;
            ((AppointmentPresenter) mPresenter).requestAppointment(listType, offset, pageSize);
        });

        laySmartRefresh.a((b_2) refreshLayout -> {
            // Load-more requests the page after the last one that loaded, so a failed load-more
            // asks for the same page again; refresh resets the offset to 0.
            offset = nextOffset;
            ((AppointmentPresenter) mPresenter).requestAppointment(listType, offset, pageSize);
        });
    }

    @Override
    public void pageStatusManager(int loading) {
        showPageStatus(loading);
    }

    @Override
    public void onRefreshed() {
        // offset is 0 only after the first load or a refresh, so those reach g(), and a load-more
        // reaches h().
        if (offset == 0) {
            laySmartRefresh.g();
        } else {
            laySmartRefresh.h();
        }
    }
}
