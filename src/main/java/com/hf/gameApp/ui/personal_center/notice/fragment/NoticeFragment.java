/*
 * Shows a paged list of notices for the stored user id. initEngines builds the list and asks
 * NoticePresenter for the first page. showNotice appends each returned page and switches between
 * the status frame and the ll_viewAll view. Two handlers registered in initListener either restart
 * at offset 0 or move the offset on by pageSize. Tapping a row's child view sends analytics, opens
 * DetailInfoWebActivity on a notice URL, and for an unread row broadcasts a local "redPoint"
 * intent before marking it read. pageOffset is shared by the request handlers and onRefreshed,
 * which uses it to tell a first-page result from a later one.
 */
package com.hf.gameApp.ui.personal_center.notice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.NoticeAdapter;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.NoticeBean;
import com.hf.gameApp.bean.NoticeBeanV2;
import com.hf.gameApp.bean.ReadMsgBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.NoticePresenter;
import com.hf.gameApp.view.NoticeView;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.RecyclerViewLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
import com.umeng.analytics.MobclickAgent;

import io.a.c.b_2;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment implements NoticeView {

    @BindView(R.id.appointment_list)
    RecyclerView list;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout laySmartRefresh;
    @BindView(R.id.multiple_status)
    StatusFrameLayout multipleStatus;
    @BindView(R.id.ll_viewAll)
    LinearLayout llViewAll;
    /**
     * Backing list shared with the adapter; showNotice appends to it and the first handler in
     * initListener clears it, so adapter positions index this list directly.
     */
    private List<NoticeBean.NoticeMsgBean> noticeList;
    private NoticeAdapter adapter;
    private String userId;
    /**
     * Offset of the first item in the next page; it is 0 for the first page and rises by pageSize
     * per extra page, giving 0, 10, 20 with the size of 10.
     */
    private int pageOffset = 0;
    private int pageSize = 10;
    private b_2 disposable;
    /**
     * Passed as the type argument of every requestNotices call in this class.
     */
    private int msgType = 2;
    private boolean hasData;
    Unbinder unbinder;

    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    public NoticePresenter newPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_focusgame);
    }

    @Override
    protected void initEngines() {
        super.initEngines();
        initStatusView(multipleStatus);
        noticeList = new ArrayList<>();
        // Read once here, so every later request sends this value; only the click handler reads
        // the stored uid again, to build its URL.
        userId = SPUtils.getInstance().getString("uid");
        ((NoticePresenter) mPresenter).requestNotices(userId, pageOffset, pageSize, msgType, GlobalConfig.channel, "1");

        list.setLayoutManager(new RecyclerViewLinearLayoutManager(getActivity()));
        // The adapter holds the same noticeList instance, so the in-place addAll and clear calls,
        // each followed by notifyDataSetChanged, are what update the rows.
        adapter = new NoticeAdapter(R.layout.inflater_notice, noticeList, getActivity());
        list.setAdapter(adapter);
        // Status 1 is set before any data arrives; showNotice later replaces it with 0 or 2.
        pageStatusManager(1);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both analytics calls use fixed labels and carry no data from the tapped row.
                HfUploader.addUplaodInfo(new UploadInfo(22, "消息中心", 1, "公告", 1));
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "notice_public", AppAnalysis.getMap("22", "消息中心", "3", "公告列表", "1"));
                Bundle bundle = new Bundle();
                // Built from gameBaseUrl, the tapped notice's id, empty title parameters and the
                // current uid; for id 7 the query reads
                // getInformation?id=7&news_title=&second_title=&uid=<uid>.
                bundle.putString("url", ApiUrls.gameBaseUrl + "getInformation?id=" + noticeList.get(position).getId() + "&news_title=&second_title=&uid=" + SPUtils.getInstance().getString("uid"));
                ActivityUtils.startActivity(bundle, DetailInfoWebActivity.class);

                // Only a row with read 0 sends the broadcast, so tapping an already read row again
                // sends nothing.
                if (noticeList.get(position).getRead() == 0) {
                    Intent intent = new Intent("redPoint");
                    intent.putExtra("red", "point");
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                }
                noticeList.get(position).setRead(1);
                // NoticeFragment.this is needed because the listener's own parameter named adapter
                // hides the field; the whole list is redrawn because only the local read flag
                // changed.
                NoticeFragment.this.adapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    public void showNoticeV2(NoticeBeanV2 bean) {

    }

    @Override
    public void pageStatusManager(int currentPageStatus) {
        // Delegates to BaseFragment.showPageStatus; this class passes 1 before data, 0 when rows
        // exist and 2 when the list is empty.
        showPageStatus(currentPageStatus);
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

    @Override
    public void showLoading() {

    }

    @Override
    public void showNotice(NoticeBean result) {
        // Appends rather than replaces because pages build up; any path that restarts at offset 0
        // clears the list first.
        noticeList.addAll(result.getNoticeMsg());
        adapter.notifyDataSetChanged();
        // An empty page calls i() even when earlier pages exist; for example, 10 rows followed by
        // an empty second page still leaves those 10 rows listed.
        if (result.getNoticeMsg().size() == 0) {
            laySmartRefresh.i();
        }
        // Visibility depends on the whole accumulated list, not the last page. With no rows the
        // status frame is hidden, ll_viewAll is shown and status 2 is set; with any rows the
        // reverse happens, with status 0.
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

    /**
     * Passes the read result straight back to the presenter's showReadMsg; nothing in this
     * fragment changes.
     */
    @Override
    public void showReadResult(ReadMsgBean data) {
        ((NoticePresenter) mPresenter).showReadMsg(data);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // First handler: it empties the rows and restarts at offset 0, so both onRefreshed and
        // showNotice treat the reply as a fresh first page.
        laySmartRefresh.a((d) refreshLayout -> {
            noticeList.clear();
            adapter.notifyDataSetChanged();
            pageOffset = 0;
            ((NoticePresenter) mPresenter).requestNotices(userId, pageOffset, pageSize, msgType, GlobalConfig.channel, "1");
        });
        laySmartRefresh.a((com.scwang.smartrefresh.layout.c.b_2) refreshLayout -> {
            // Second handler: the offset moves on before the request, so with pageSize 10 it goes
            // from 10 to 20 and asks for items starting at 20.
            pageOffset = pageOffset + pageSize;
            ((NoticePresenter) mPresenter).requestNotices(userId, pageOffset, pageSize, msgType, GlobalConfig.channel, "1");
        });
    }

}
