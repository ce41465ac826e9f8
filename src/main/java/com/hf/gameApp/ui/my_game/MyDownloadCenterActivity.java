/*
 * Shows saved download records as a list and refreshes that list each time the activity resumes.
 * downloadItems is created in initEngines and is the same list object the adapter holds, so
 * clearing and refilling it and then calling notifyDataSetChanged updates the screen without a new
 * adapter. Records for which ac.c returns null become DownloadInfo items and are passed to
 * DownloadManager.queueDownloads. The others go to verifyFile, which deletes their record on
 * success. The clear button opens a confirm dialog, and deleteAllDownloads then sends one
 * downloadFile request per item. EventBus is registered in setLayout and unregistered in
 * onDestroy.
 */
package com.hf.gameApp.ui.my_game;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ac;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.DownloadingAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.SilentInstallBean;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.presenter.NetworkStatusPresenter;
import com.hf.gameApp.view.BaseEmptyView;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.RecyclerViewLinearLayoutManager;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.hf.gameApp.widget.dialog.MyDownLoadClearDialog;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyDownloadCenterActivity extends BaseActivity implements BaseEmptyView {

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_download)
    RecyclerView rvDownload;
    private DownloadingAdapter adapter;
    /**
     * Shared by reference with DownloadingAdapter from setupRecyclerView on; assigning a new list
     * here would leave the adapter drawing the old one.
     */
    private List<DownloadInfo> downloadItems;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.multiple_status_view)
    StatusFrameLayout multipleStatusView;
    @BindView(R.id.ll_viewAll)
    LinearLayout llViewAll;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    private List<Integer> selectedIds;

    @Override
    protected BasePresenterImpl createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.mydownload_activity);
        // Registering needs at least one @Subscribe method, which onInstallAppSilentMsg provides,
        // and must be paired with the unregister in onDestroy, or EventBus keeps a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
    }

    protected NetworkStatusPresenter buildPresenter() {
        return new NetworkStatusPresenter();
    }

    @Override
    protected void initEngines() {
        super.initEngines();
        // Must exist before setupRecyclerView, which hands this list to the adapter, and before
        // onResume reads its size.
        downloadItems = new ArrayList<>();
        toolbarTitle.setText("下载中心");
        setupRecyclerView();
        rvDownload.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // adapter stays null when rvDownload was null in setupRecyclerView, so every refresh in
        // this class is guarded by this check.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * The event's contents are ignored and the whole list is redrawn; MAIN delivery keeps
     * notifyDataSetChanged on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallAppSilentMsg(SilentInstallBean msg) {

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // These visibilities follow the list as the previous pass left it, and on the first resume
        // it is always empty; they are set again after the reload below.
        if (downloadItems.size() == 0) {
            tvClear.setVisibility(View.GONE);
            multipleStatusView.setVisibility(View.GONE);
            llViewAll.setVisibility(View.VISIBLE);
        } else {
            tvClear.setVisibility(View.VISIBLE);
            multipleStatusView.setVisibility(View.VISIBLE);
            llViewAll.setVisibility(View.GONE);
        }

        // Cleared before reloading so that repeated resumes do not add the same records twice.
        downloadItems.clear();
        final List<DownloadRecord> records = DownloadRecordDao.queryAll();
        for (int i = 0; i < records.size(); i++) {
            // Packages not yet installed are listed; records of installed ones are removed
            if (ac.c(records.get(i).getPkgName()) == null) {
                downloadItems.add(new DownloadInfo(records.get(i).getAppName(), records.get(i).getUrl(), records.get(i).getPkgName(),
                        records.get(i).getAppIcon(), records.get(i).getStatus(), records.get(i).getGameId(), records.get(i).getGameType()));
            } else {
                // The anonymous callback can only capture effectively final locals, so the index
                // is copied to k, and records is declared final for the same reason.
                final int k = i;
                DownloadManager.getInstance().verifyFile(records.get(k).getPkgName(), new DownloadManager.DeleteCallback() {
                    @Override
                    public void onSuccess() {
                        DownloadRecordDao.deleteFromKey(records.get(k).getPkgName());
                        adapter.notifyDataSetChanged();
                        LogUtils.i("删除成功!");
                    }

                    @Override
                    public void onFailure() {
                        LogUtils.i("删除失败!");
                    }
                });
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
            tvClear.setVisibility(View.VISIBLE);
        }

        // Only the items rebuilt above are passed; records sent to verifyFile are not included.
        DownloadManager.getInstance().queueDownloads(this, downloadItems);

        // Example: three records, with ac.c returning non-null for two of them, give one item, so
        // the list is shown and the all-games link is hidden; zero items select page status 2 and
        // hide the clear button.
        if (downloadItems.size() == 0) {
            multipleStatusView.setVisibility(View.GONE);
            llViewAll.setVisibility(View.VISIBLE);
            pageStatusManager(2);
            tvClear.setVisibility(View.GONE);
        } else {
            multipleStatusView.setVisibility(View.VISIBLE);
            llViewAll.setVisibility(View.GONE);
        }

    }

    private void setupRecyclerView() {
        if (rvDownload != null) {
            adapter = new DownloadingAdapter(R.layout.inflater_mydownload, downloadItems, this, this);
            rvDownload.setLayoutManager(new RecyclerViewLinearLayoutManager(this));
            rvDownload.addItemDecoration(new CommonUnderlineDecoration(20, 0, ContextCompat.getColor(mActivity, R.color.line_color), 0.5f));
            adapter.notifyDataSetChanged();
            rvDownload.setAdapter(adapter);
            // Shown whenever the recycler exists; onResume hides it again if the list turns out
            // empty.
            tvClear.setVisibility(View.VISIBLE);
        } else {
            tvClear.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void pageStatusManager(int pageStatus) {
        showPageStatus(pageStatus);
    }

    @Override
    public void onRefreshed() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @OnClick(R.id.tv_clear)
    public void clear() {
        // The record count is taken at click time and passed as a string under the key "listCount"
        // before the dialog appears.
        final List<DownloadRecord> records = DownloadRecordDao.queryAll();
        SPUtils.a().a("listCount", records.size()+"");

        // deleteAllDownloads runs only from the dialog's comfire callback, so dismissing the
        // dialog deletes nothing.
        new XPopup.Builder(this).a(new MyDownLoadClearDialog(this, new MyDownLoadClearDialog.itemClick() {
            @Override
            public void comfire() {
                deleteAllDownloads();
            }
        })).show();
    }

    private void deleteAllDownloads() {
        LogUtils.d("length="+downloadItems.size());

        // Items are removed only in the callbacks. If a callback runs before the loop continues,
        // walking downward keeps the indices still to be visited pointing at the same items.
        for (int i = downloadItems.size() - 1; i >= 0; i--) {
            final DownloadInfo item = downloadItems.get(i);
            DownloadManager.getInstance()
                    .downloadFile(this, downloadItems.get(i).getSavePath(), new DownloadManager.DeleteCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtils.a("安装包删除成功!");
                            // item is captured when the request is made, so callbacks finishing
                            // out of order still remove the item they were requested for.
                            DownloadRecordDao.deleteFromKey(item.getSavePath());
                            downloadItems.remove(item);

                            // Once the last successful callback empties the list, the screen
                            // switches to the same empty state that onResume uses. Example: with
                            // three items, only the third success does this.
                            if (downloadItems.size() == 0) {
                                pageStatusManager(2);
                                tvClear.setVisibility(View.GONE);
                                multipleStatusView.setVisibility(View.GONE);
                                llViewAll.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure() {
                            // On failure the item and its record stay, so the entry is still
                            // listed.
                            ToastUtils.a("安装包删除失败请稍后重试!");
                        }
                    });
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
