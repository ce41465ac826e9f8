/*
 * Shows reply notices with the same layout as the notice tabs, but its presenter is an
 * EmptyPresenter and nothing here sends a request, so rows appear only when showNoticeDetail is
 * called. That method appends the given page and switches between the status frame and the
 * ll_viewAll view. onRefreshed reads pageOffset, which nothing in this class moves from 0.
 */
package com.hf.gameApp.ui.personal_center.notice.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.ReplyAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.NoticeBean;
import com.hf.gameApp.presenter.EmptyPresenter;
import com.hf.gameApp.view.NoticeDetailView;
import com.hf.gameApp.utils.RecyclerViewLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ReplyFragment extends BaseFragment implements NoticeDetailView {

    @BindView(R.id.appointment_list)
    RecyclerView list;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout laySmartRefresh;
    @BindView(R.id.multiple_status)
    StatusFrameLayout multipleStatus;
    @BindView(R.id.ll_viewAll)
    LinearLayout llViewAll;
    /**
     * Backing list shared with ReplyAdapter; showNoticeDetail only ever adds to it.
     */
    private List<NoticeBean.NoticeMsgBean> noticeList;
    private ReplyAdapter adapter;
    /**
     * Never changed here, so onRefreshed always takes its first branch.
     */
    private int pageOffset = 0;
    private int pageSize = 10;
    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    public EmptyPresenter newPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_focusgame);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sends a true visibility hint again when already visible, so setUserVisibleHint logic
        // runs on every start.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    protected void initEngines() {
        super.initEngines();
        noticeList = new ArrayList<>();
        // ll_viewAll starts visible before any data; showNoticeDetail later hides or shows it
        // based on the row count.
        llViewAll.setVisibility(View.VISIBLE);
        list.setLayoutManager(new RecyclerViewLinearLayoutManager(getActivity()));
        adapter = new ReplyAdapter(R.layout.item_reply_notice, noticeList, getActivity());
        list.setAdapter(adapter);
        // Status 1 is set until showNoticeDetail replaces it with 0 or 2.
        pageStatusManager(1);

    }

    @Override
    public void pageStatusManager(int currentPageStatus) {
        showPageStatus(currentPageStatus);
    }

    @Override
    public void showNoticeDetail(NoticeBean noticeBean) {

        // Appends, so repeated calls accumulate rows; nothing here clears the list.
        noticeList.addAll(noticeBean.getNoticeMsg());
        adapter.notifyDataSetChanged();
        // An empty page calls i() even if rows were added earlier.
        if (noticeBean.getNoticeMsg().size() == 0) {
            laySmartRefresh.i();
        }
        // No rows shows ll_viewAll with status 2; any rows shows the status frame with status 0.
        if (noticeList.size() == 0) {
            multipleStatus.setVisibility(View.GONE);
            llViewAll.setVisibility(View.VISIBLE);
            pageStatusManager(2);
        } else {
            multipleStatus.setVisibility(View.VISIBLE);
            llViewAll.setVisibility(View.GONE);
            pageStatusManager(0);
        }
    }

    @Override
    public void onRefreshed() {
        //刷新完成
        if (pageOffset == 0) {
            laySmartRefresh.g();
        } else {
            laySmartRefresh.h();
        }
    }

}
