/*
 * Shows the downloads stored in DownloadDao as a swipeable list with one delete action per row,
 * plus a bar comparing free and total internal storage. Each onResume rebuilds downloadingList
 * from the database records and hands it to DownloadManager.bindTasks. Records for which g.a
 * returns non-null for the task key are instead removed through DownloadManager and then from the
 * database. initView builds the swipe menu, the adapter and an RxBus callback that rebuilds the
 * adapter, and initListener then attaches the row click, so the adapter must exist by that point.
 * A delete goes through a confirmation dialog, then DownloadManager, DownloadDao, the list and the
 * host MyGameActivity's count.
 */
package com.hf.gameApp.ui.mine.my_game;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.a.d.d;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.blankj.utilcode.util.p;
import com.blankj.utilcode.util.t;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.DownloadingAdapter;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.download.DownloadTask;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.mvp.presenter.DownloadingPresenter;
import com.hf.gameApp.mvp.view.DownloadingView;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.dao.DownloadDao;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.utils.CustomDecoration;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.MemorySizeUtils;
import com.hf.gameApp.utils.RxBus;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.f;
import com.yanzhenjie.recyclerview.swipe.g;
import com.yanzhenjie.recyclerview.swipe.h;
import com.yanzhenjie.recyclerview.swipe.i;
import com.yanzhenjie.recyclerview.swipe.j;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 下载中列表
 */
public class DownloadingFragment extends BaseFragment implements DownloadingView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.sry_layout)
    SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    @BindView(R.id.total_phone_size)
    TextView totalPhoneSizeTxt;
    @BindView(R.id.may_use_size)
    TextView mayUseSizeTxt;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    /**
     * Created empty in initEngines and rebuilt from the database on every onResume; rows, row
     * clicks and swipe deletes all use positions in this list.
     */
    private List<DownloadTask> downloadingList;
    /**
     * Replaced by a new instance on every bindAdapter call, so code that keeps a reference to an
     * old adapter can fall out of step with the view.
     */
    private DownloadingAdapter adapter;
    /**
     * Created in initView to hold the RxBus callback, and stays null if initView never runs, which
     * is why onDestroy checks it.
     */
    private b.a.b.a_2 disposables;
    /**
     * 菜单创建器。
     */
    private h swipeMenuCreator = new h() {
        @Override
        public void a(f leftMenu, f rightMenu, int viewType) {
            // The menu item's width is the dp_70 dimension converted to pixels, so it scales with
            // screen density.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            i deleteItem = new i(getActivity())
                    .a(R.color.selector_red)
                    .b(R.drawable.app_delete_icon)
                    .c(Color.WHITE)
                    .d(width)
                    .e(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.a(deleteItem);
        }
    };

    @Override
    public BasePresenterImpl createPresenter() {
        // The base class receives the presenter from here, and handleItemAction later casts
        // mPresenter back to DownloadingPresenter.
        return createDownloadingPresenter();
    }

    public DownloadingPresenter createDownloadingPresenter() {
        return new DownloadingPresenter(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_downloading);
    }

    @Override
    protected void initEngines() {
        super.initEngines();
        // The list must exist before onResume and bindAdapter use it, since both read it without a
        // null check.
        downloadingList = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first makes each resume a full rebuild from the database, so coming back to the
        // screen does not add the same records twice.
        downloadingList.clear();
        List<DownloadRecord> records = DownloadDao.queryAll();
        for (int i = 0; i < records.size(); i++) {
            // Only records for which g.a returns null for their task key are shown; every other
            // record goes to the removal branch below.
            if (com.blankj.utilcode.util.g.a(records.get(i).getTaskKey()) == null) {
                // The DownloadTask is built only from the stored record fields, with 0 passed as
                // the fifth constructor argument for every task.
                downloadingList.add(new DownloadTask(records.get(i).getGameName(), records.get(i).getDownloadUrl(),
                        records.get(i).getTaskKey(), records.get(i).getIconUrl(), 0,
                        records.get(i).getGameId(), records.get(i).getGameType()));
            } else {
                // The loop counter changes between iterations and cannot be captured by the
                // anonymous callback, so it is copied into this effectively final local.
                int index = i;
                DownloadManager.getInstance().removeTask(records.get(i).getTaskKey(), new DownloadManager.DownloadCallback() {
                    @Override
                    public void onSuccess() {
                        // The database row is deleted only after DownloadManager reports success;
                        // on failure the record stays and is checked again on the next resume.
                        DownloadDao.deleteByKey(records.get(index).getTaskKey());
                        adapter.notifyDataSetChanged();
                        // The callback may arrive after the fragment has been detached, when
                        // getContext() returns null, so the count update is skipped in that case.
                        if (getContext() != null) {
                            ((MyGameActivity) getContext()).updateDownloadingCount();
                        }
                        LogUtils.i("删除成功!");
                    }

                    @Override
                    public void onFailure() {
                        LogUtils.i("删除失败!");
                    }
                });
            }

        }
        // adapter is null until bindAdapter has run, so this refresh only takes place once the
        // view has been set up.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The list is passed in only after the loop, so DownloadManager receives exactly the rows
        // that are displayed.
        DownloadManager.getInstance().bindTasks(getActivity(), downloadingList);
        // The cast requires the host to be MyGameActivity; any other host throws
        // ClassCastException.
        if (getContext() != null) {
            ((MyGameActivity) getContext()).updateDownloadingCount();
        }
        // The empty state is switched on when the list is empty and back to the content when tasks
        // return on a later resume.
        if (downloadingList.size() == 0) {
            showPageStatus(2);
        } else {
            mMultipleStatusView.showContent();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mMultipleStatusView);
        // These strings are shown as text, while the long values below drive the progress bar.
        String totalSize = MemorySizeUtils.getInternalMemorySize(getActivity());//手机总共内存
        String useSize = MemorySizeUtils.getAvailableInternalMemorySize(getActivity());//可用内存
        totalPhoneSizeTxt.setText(MessageFormat.format("总共：{0}", totalSize));
        mayUseSizeTxt.setText(MessageFormat.format(" 可用：{0}", useSize));

        long totalMemory = MemorySizeUtils.getInternalMemoryLongSize(getActivity());//total memory
        long mayUseMemory = MemorySizeUtils.getAvailableInternalMemoryLongSize(getActivity());

        // The free share is computed in double and truncated to a whole percent; for example
        // 16,000,000,000 free of 64,000,000,000 gives 0.25 × 100 = 25, and a third free gives 33.
        // If totalMemory is 0, the result is NaN or Infinity, which the cast turns into 0 or
        // Integer.MAX_VALUE.
        int scale = (int) ((mayUseMemory * 1.0 / totalMemory) * 100);

        mProgressBar.setProgress(scale);//Set progress

        mSwipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        // This builds the first adapter, which initListener then relies on.
        bindAdapter();

        //监听RxBus
        disposables = new b.a.b.a_2();
        // Any Boolean published on RxBus, whatever its value, causes the adapter to be rebuilt.
        disposables.a(RxBus.get().toObservable(Boolean.class).a(new d<Boolean>() {
            @Override
            public void a(Boolean aBoolean) {
                bindAdapter();
            }
        }));
    }


    /**
     * Builds a fresh adapter over downloadingList and installs it, keeping any row click listener
     * from the adapter it replaces. Calling it before the views are bound does nothing, because of
     * the null check.
     */
    private void bindAdapter() {
        if (mSwipeMenuRecyclerView != null) {
            // Without carrying this listener over, a rebuild triggered from RxBus would leave the
            // rows unclickable, since initListener sets the listener only once.
            BaseQuickAdapter.OnItemClickListener itemClickListener =
                    adapter != null ? adapter.getOnItemClickListener() : null;
            adapter = new DownloadingAdapter(R.layout.item_downloading, downloadingList, this);
            adapter.setOnItemClickListener(itemClickListener);
            mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mSwipeMenuRecyclerView.addItemDecoration(new CustomDecoration(getActivity(), 1,
                    R.drawable.ry_dividing_line, p.a(10.0F)));

            adapter.notifyDataSetChanged();
            mSwipeMenuRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // adapter must already be non-null here; bindAdapter in initView is where it is created.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                GameBean gameBean = new GameBean();
                // Concatenating with "" converts the stored type and id into the strings that
                // GameBean's setters take.
                gameBean.setGameType(downloadingList.get(position).getGameType() + "");
                gameBean.setGameId(downloadingList.get(position).getGameId() + "");
                bundle.putParcelable("intent_tag", gameBean);
                com.blankj.utilcode.util.a_2.a(bundle, HomeGameDetailActivity.class);
            }
        });
    }

    /**
     * Item的Menu点击。
     */
    private final j swipeMenuItemClickListener = new j() {
        @Override
        public void a(g bridge) {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(Objects.requireNonNull(getActivity()))
                    .title(R.string.warm_tip)
                    .content("删除任务将同时删除已下载的本地文件，确定删除?")
                    .positiveText(R.string.delete)
                    .negativeText(R.string.cancel)
                    .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog,
                                      @NonNull DialogAction which) {
                            // The task key is looked up at the index given by bridge.a() when the
                            // dialog is confirmed, not when the menu is tapped.
                            DownloadManager.getInstance().deleteTask(getActivity(),
                                    downloadingList.get(bridge.a()).getTaskKey(),
                                    new DownloadManager.DownloadCallback() {
                                        @Override
                                        public void onSuccess() {
                                            t.a("安装包删除成功!");
                                            // The key is read and deleted before the entry is
                                            // removed, because remove shifts later entries and the
                                            // same index would then point to a different task.
                                            DownloadDao.deleteByKey(downloadingList.get(bridge.a()).getTaskKey());
                                            downloadingList.remove(bridge.a());
                                            adapter.notifyDataSetChanged();
                                            ((MyGameActivity) Objects.requireNonNull(getActivity())).updateDownloadingCount();
                                            if (downloadingList.size() == 0) {
                                                showPageStatus(2);
                                            }
                                        }

                                        @Override
                                        public void onFailure() {
                                            t.a("安装包删除失败请稍后重试!");
                                        }
                                    });
                        }
                    }).show();
        }
    };

    /**
     * Forwards the action value unchanged to the presenter; the cast relies on createPresenter
     * having supplied a DownloadingPresenter.
     */
    public void handleItemAction(int value) {
        ((DownloadingPresenter) mPresenter).handleItemAction(value);
    }

    @Override
    public void pageStatusManager(int type) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposables is set only in initView, so it is null when the view was never initialised.
        if (disposables != null) {
            disposables.a();
        }
    }
}
