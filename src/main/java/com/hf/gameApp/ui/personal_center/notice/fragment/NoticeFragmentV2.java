/*
 * Shows one tab of notices whose kind comes from the "msgType" argument ("1" to "4"). Each kind
 * gets its own row layout and click behaviour, and requests to NoticePresenter send that msgType
 * along with a fixed pageType. Loading follows visibility: onResume and setUserVisibleHint both
 * call loadIfVisible, which reloads from offset 0 once setContentView has set viewCreated and the
 * fragment is the visible one. showNoticeV2 appends the returned pages, and the initListener
 * handlers restart or move on pageOffset, which onRefreshed reads. For kind "4", follow and
 * unfollow calls go through the presenter's loadNotice and record followState, which showLoading
 * reads to choose a toast after reloading.
 */
package com.hf.gameApp.ui.personal_center.notice.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.NoticeAdapterV2;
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
import com.hf.gameApp.widget.dialog.CustomNormalDialog;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
import com.umeng.analytics.MobclickAgent;

import io.a.c.b_2;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragmentV2 extends BaseFragment implements NoticeView {

    @BindView(R.id.appointment_list)
    RecyclerView list;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout laySmartRefresh;
    @BindView(R.id.multiple_status)
    StatusFrameLayout multipleStatus;
    @BindView(R.id.ll_viewAll)
    LinearLayout llViewAll;
    /**
     * Backing list shared with the adapter; every reload clears it in place rather than replacing
     * it.
     */
    private List<NoticeBeanV2.NoticeMsgBean> noticeList;
    private NoticeAdapterV2 adapter;
    private String userId;
    private int pageOffset = 0;
    private int pageSize = 10;
    /**
     * Sent as the type argument of every request; the tab's kind is sent separately as msgType.
     */
    private int pageType = 2;
    /**
     * Starts as "1"; initEngines overwrites it from the arguments bundle when one is set (see
     * createArguments).
     */
    public String msgType = "1";
    private b_2 disposable;
    public Context context;
    Unbinder unbinder;
    protected boolean viewCreated = false; //视图是否已加载
    protected boolean dataRequested = false; //数据是否已请求


    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the unfollow dialog and its popup in confirmUnfollow.
        this.context = context;
    }

    public NoticePresenter newPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    protected void setContentView() {
        // Set before inflating, so loadIfVisible stops returning early from here on; onDestroyView
        // resets it.
        viewCreated = true;
        setContentView(R.layout.fragment_focusgame);
    }

    @Override
    protected void initEngines() {
        super.initEngines();
        initStatusView(multipleStatus);
        noticeList = new ArrayList<>();
        // Read once; every list request and every follow call sends this id.
        userId = SPUtils.getInstance().getString("uid");

        // When arguments are present, msgType takes the bundle's "msgType" string as written by
        // createArguments; without arguments it stays "1".
        Bundle bundle = getArguments();
        if (bundle != null) {
            msgType = bundle.getString("msgType");
        }

        list.setLayoutManager(new RecyclerViewLinearLayoutManager(getActivity()));
        if ("1".equals(msgType)) {///通告
            // Kind "1" uses the notice row and opens the detail web page on any child click,
            // marking the row read locally with the string "1".
            adapter = new NoticeAdapterV2(R.layout.inflater_notice, noticeList, getActivity(), msgType);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // This upload record carries the tapped notice's id as its last field, unlike
                    // the fixed Umeng event that follows it.
                    HfUploader.addUplaodInfo(new UploadInfo(31, "通知中心", 1, "通知", 1, noticeList.get(position).getId()));
                    MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "notice_public", AppAnalysis.getMap("22", "消息中心", "3", "公告列表", "1"));
                    Bundle bundle = new Bundle();
                    // Same URL shape as the notice tab: the tapped row's id, empty title
                    // parameters and the current uid.
                    bundle.putString("url", ApiUrls.gameBaseUrl + "getInformation?id=" + noticeList.get(position).getId() + "&news_title=&second_title=&uid=" + SPUtils.getInstance().getString("uid"));
                    ActivityUtils.startActivity(bundle, DetailInfoWebActivity.class);
                    noticeList.get(position).setRead("1");
                    NoticeFragmentV2.this.adapter.notifyDataSetChanged();
                }
            });
        } else if ("2".equals(msgType)) {///回复 item_reply_notice
            // Kinds "2" and "3" share the reply row layout and get no click listener, so their
            // rows only display.
            adapter = new NoticeAdapterV2(R.layout.item_reply_notice, noticeList, getActivity(), msgType);
        } else if ("3".equals(msgType)) {
            adapter = new NoticeAdapterV2(R.layout.item_reply_notice, noticeList, getActivity(), msgType);
        } else if ("4".equals(msgType)) {///关注
            // For this kind, the row's read value drives the follow button instead of acting as a
            // read flag.
            adapter = new NoticeAdapterV2(R.layout.item_focus_notice, noticeList, getActivity(), msgType);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    NoticeBeanV2.NoticeMsgBean itemBean = noticeList.get(position);
                    if (view.getId() == R.id.tv_focus) { // 关注
                        if ("2".equals(itemBean.getRead())) { // 已关注 ---> 取关
                            confirmUnfollow(itemBean.getUserId(), userId);
                        } else if ("3".equals(itemBean.getRead())) { // 加关注
                            ((NoticePresenter) mPresenter).loadNotice(1, noticeList.get(position).getUserId(), userId);
                            // followState is set right after the request is sent, so showLoading's
                            // toast reflects the last action started here: 1 for a follow.
                            followState = 1;
                            HfUploader.addUplaodInfo(new UploadInfo(31, "通知中心", 4, "关注", 1, "1"));
                        }
                    } else if (view.getId() == R.id.iv_mutual) {// 相互关注
                        // The mutual-follow icon always goes through the confirm dialog, whatever
                        // the row's read value.
                        confirmUnfollow(itemBean.getUserId(), userId);
                    }
                }
            });
        }
        list.setAdapter(adapter);
        // Status 1 is set before any data arrives; showNoticeV2 later replaces it with 0 or 2.
        pageStatusManager(1);

    }

    /**
     * Only confirm acts: it sends the upload record, calls loadNotice with 0 for focuseUserId and
     * the current user, and sets followState to 0. Cancel does nothing.
     */
    private void confirmUnfollow(String focuseUserId, String userId) {
        CustomNormalDialog dialog = new CustomNormalDialog(context, getString(R.string.warm_tip), "您确定取消关注吗?", new CustomNormalDialog.DialogListener() {
            @Override
            public void confirm() {
                HfUploader.addUplaodInfo(new UploadInfo(31, "通知中心", 4, "关注", 1, "0"));
                ((NoticePresenter) mPresenter).loadNotice(0, focuseUserId, userId);
                followState = 0;
            }

            @Override
            public void cancel() {

            }
        });
        // The popup is built on the context stored in onAttach, so it needs the fragment to be
        // attached.
        new XPopup.Builder(context).asCustom(dialog).show();
    }

    /**
     * Left empty; this fragment receives its data through showNoticeV2.
     */
    @Override
    public void showNotice(NoticeBean noticeBean) {

    }

    @Override
    public void pageStatusManager(int currentPageStatus) {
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

    /**
     * The last follow action: 1 after a follow request and 0 after a confirmed unfollow; only
     * showLoading reads it.
     */
    public int followState;

    @Override
    public void showNoticeV2(NoticeBeanV2 result) {
        // Appends each page to the rows already shown; restarts clear the list before requesting.
        noticeList.addAll(result.getData());
        adapter.notifyDataSetChanged();
        // An empty page calls i() even when earlier pages are still listed.
        if (result.getData().size() == 0) {
            laySmartRefresh.i();
        }
        // Decided by the total row count: none shows ll_viewAll with status 2, any shows the
        // status frame with status 0.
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
     * Passes the read result straight back to the presenter's showReadMsg.
     */
    @Override
    public void showReadResult(ReadMsgBean data) {
        ((NoticePresenter) mPresenter).showReadMsg(data);
    }

    /**
     * Reloads the list from offset 0 and then shows a toast chosen by followState, one message for
     * 1 and another for 0; any other value shows none.
     */
    @Override
    public void showLoading() {
        noticeList.clear();
        adapter.notifyDataSetChanged();
        pageOffset = 0;
        ((NoticePresenter) mPresenter).requestNotices(userId, pageOffset, pageSize, pageType, GlobalConfig.channel, msgType);
        if (followState == 1) {
            ToastUtils.a("关注成功");
        } else if (followState == 0) {
            ToastUtils.a("取消关注成功");
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        // First handler: empties the rows and restarts at offset 0 with the current msgType.
        laySmartRefresh.a((d) refreshLayout -> {
            noticeList.clear();
            adapter.notifyDataSetChanged();
            pageOffset = 0;
            ((NoticePresenter) mPresenter).requestNotices(userId, pageOffset, pageSize, pageType, GlobalConfig.channel, msgType);
        });
        laySmartRefresh.a((com.scwang.smartrefresh.layout.c.b_2) refreshLayout -> {
            // Second handler: the offset moves on before the request, so 0 becomes 10 and the next
            // call asks for items 10 to 19.
            pageOffset = pageOffset + pageSize;
            ((NoticePresenter) mPresenter).requestNotices(userId, pageOffset, pageSize, pageType, GlobalConfig.channel, msgType);
        });
    }


    /**
     * Builds the bundle that initEngines reads; for example, createArguments("4") makes the
     * fragment a follow-notice tab.
     */
    public static Bundle createArguments(String msgType) {
        final Bundle args = new Bundle();
        args.putString("msgType", msgType);
        return args;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume while visible reloads from offset 0, so coming back to the screen refreshes
        // the tab.
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The host can call this before the view exists; the viewCreated check in loadIfVisible
        // covers that case.
        loadIfVisible();
    }

    /**
     * 当切回来重新展示这个Fragment的时候 判断Fragment是否展示在最前面
     */
    private void loadIfVisible() {
        // Returns before touching the list or the presenter until setContentView has run, and
        // again after onDestroyView.
        if (!viewCreated) {
            return;
        }
        if (getUserVisibleHint()) {
            reloadNotices();
            // dataRequested only records that a load happened; it does not stop later reloads.
            dataRequested = true;
        }
    }

    /**
     * The adapter null check covers a msgType outside "1" to "4", for which initEngines builds no
     * adapter.
     */
    public void reloadNotices() {
        noticeList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        pageOffset = 0;
        ((NoticePresenter) mPresenter).requestNotices(userId, pageOffset, pageSize, pageType, GlobalConfig.channel, msgType);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags makes loadIfVisible do nothing until the view is created again.
        viewCreated = false;
        dataRequested = false;
    }
}
