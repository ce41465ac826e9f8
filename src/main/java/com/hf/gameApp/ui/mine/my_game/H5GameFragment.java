/*
 * Shows the user's H5 games page by page in a pull-to-refresh, swipeable list, plus a bar
 * comparing free and total internal storage. initEngines builds the list and its adapter and asks
 * H5GamePresenter for page 1. The presenter then calls back addGames, finishRefreshOrLoad,
 * updateGameCount, onGameDeleted and pageStatusManager. Refresh resets pageIndex and clears
 * gameList, and loading more advances pageIndex. Because pageIndex is shared, finishRefreshOrLoad
 * can tell a first-page load from a later one.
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

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.p;
import com.blankj.utilcode.util.t;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.H5GameAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.H5GameBean;
import com.hf.gameApp.mvp.presenter.H5GamePresenter;
import com.hf.gameApp.mvp.view.H5GameView;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.utils.CustomDecoration;
import com.hf.gameApp.utils.MemorySizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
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
 * H5游戏列表
 */
public class H5GameFragment extends BaseFragment implements H5GameView {

    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.sry_layout)
    SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    @BindView(R.id.total_phone_size)
    TextView totalPhoneSizeTxt;
    @BindView(R.id.may_use_size)
    TextView mayUseSizeTxt;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    /**
     * Page numbers start at 1: refresh resets the value to 1, load-more adds 1, and
     * finishRefreshOrLoad tests it against 1.
     */
    private int pageIndex = 1;
    /**
     * Sent with every loadGames request.
     */
    private int pageSize = 10;
    /**
     * Collects every page loaded since the last refresh; click and swipe positions are used as
     * indexes into it.
     */
    private List<H5GameBean.DataBean.MyGameListBean> gameList;
    private H5GameAdapter adapter;
    /**
     * 菜单创建器。
     */
    private h swipeMenuCreator = new h() {
        @Override
        public void a(f leftMenu, f rightMenu, int viewType) {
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
        return createH5GamePresenter();
    }

    public H5GamePresenter createH5GamePresenter() {
        return new H5GamePresenter(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_h5_game);
    }

    @Override
    protected void initEngines() {
        super.initEngines();
        // Bound views are used here, so view binding must already have happened when initEngines
        // runs.
        initStatusView(mMultipleStatusView);
        gameList = new ArrayList<>();

        mSwipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        // The adapter is created before the first loadGames, so addGames always has an adapter to
        // notify.
        adapter = new H5GameAdapter(R.layout.item_h5_game, gameList);
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeMenuRecyclerView.addItemDecoration(new CustomDecoration(getActivity(), 1,
                R.drawable.ry_dividing_line, p.a(10.0F)));
        mSwipeMenuRecyclerView.setAdapter(adapter);
        // The first page is requested once the list and its adapter exist.
        ((H5GamePresenter) mPresenter).loadGames(pageIndex, pageSize);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String totalSize = MemorySizeUtils.getInternalMemorySize(getActivity());//手机总共内存
        String useSize = MemorySizeUtils.getAvailableInternalMemorySize(getActivity());//可用内存
        totalPhoneSizeTxt.setText(MessageFormat.format("总共：{0}", totalSize));
        mayUseSizeTxt.setText(MessageFormat.format(" 可用：{0}", useSize));

        long totalMemory = MemorySizeUtils.getInternalMemoryLongSize(getActivity());//total memory
        long mayUseMemory = MemorySizeUtils.getAvailableInternalMemoryLongSize(getActivity());

        // Same truncated percentage as a whole number; for example 8,000,000,000 free of
        // 32,000,000,000 gives 25.
        int scale = (int) ((mayUseMemory * 1.0 / totalMemory) * 100);

        mProgressBar.setProgress(scale);//Set progress
    }

    /**
     * Item的Menu点击。
     */
    private j swipeMenuItemClickListener = new j() {
        @Override
        public void a(g bridge) {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(Objects.requireNonNull(getActivity()))
                    .title(R.string.warm_tip)
                    .content("从H5游戏列表中删除" + gameList.get(bridge.a()).getGameName())
                    .positiveText(R.string.delete)
                    .negativeText(R.string.cancel)
                    .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog,
                                      @NonNull DialogAction which) {
                           ((H5GamePresenter) mPresenter).deleteGame(gameList.get(bridge.a()).getGameId(), bridge.a());
                        }
                    }).show();
        }
    };

    @Override
    protected void initListener() {
        super.initListener();
        mSmartRefreshLayout.a(new d() {
            @Override
            public void a_(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Resetting to page 1 and clearing the list before reloading means addGames
                // appends to an empty list instead of after stale rows.
                pageIndex = 1;
                gameList.clear();
                adapter.notifyDataSetChanged();
                ((H5GamePresenter) mPresenter).loadGames(pageIndex, pageSize);
            }
        });
        mSmartRefreshLayout.a(new com.scwang.smartrefresh.layout.c.b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // The page number goes up before the request is made, so finishRefreshOrLoad sees
                // a value above 1 when this load completes.
                pageIndex++;
                ((H5GamePresenter) mPresenter).loadGames(pageIndex, pageSize);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                GameBean gameBean = new GameBean();
                // The detail screen gets openGameTag as its game type, and the id is converted to
                // a string by concatenation.
                gameBean.setGameType(gameList.get(position).getOpenGameTag());
                gameBean.setGameId(gameList.get(position).getGameId() + "");
                gameBean.setPlayType(gameList.get(position).getPlayType());
                bundle.putParcelable("intent_tag", gameBean);
                a_2.a(bundle, HomeGameDetailActivity.class);
            }
        });

    }

    @Override
    public void updateGameCount(int gameCount) {
        ((MyGameActivity) Objects.requireNonNull(getActivity())).updateH5GameCount(gameCount);
    }

    @Override
    public void addGames(List<H5GameBean.DataBean.MyGameListBean> myGameList) {
        // Pages are appended in arrival order, so positions shown on screen match indexes in
        // gameList.
        gameList.addAll(myGameList);
        adapter.notifyDataSetChanged();
        // An empty page is the only end-of-list signal here; a short page, such as 4 games when
        // pageSize is 10, does not take this branch.
        if (myGameList.size() == 0) {
            mSmartRefreshLayout.i();
        }

        // This is checked on the accumulated list, so only a first page with no games leads to the
        // status call.
        if (gameList.size() == 0) {
            pageStatusManager(2);
        }
    }

    @Override
    public void onGameDeleted(int position) {
        t.a("删除成功!");
        // position is the index the swipe dialog passed to deleteGame, so it refers to the list as
        // it was when deletion was confirmed.
        gameList.remove(position);
        adapter.notifyDataSetChanged();
        ((MyGameActivity) Objects.requireNonNull(getActivity())).updateH5GameCount(gameList.size());
        if (gameList.size() == 0) {
            showPageStatus(2);
        }
    }

    @Override
    public void finishRefreshOrLoad() {
        // A value of 1 means the initial load or a refresh, and any larger value means a
        // load-more, each of which is finished by its own call.
        if (pageIndex == 1) {
            mSmartRefreshLayout.g();
        } else {
            mSmartRefreshLayout.h();
        }
    }

    @Override
    public void pageStatusManager(int type) {
        showPageStatus(type);
    }
}
