/*
 * Shows a paged, pull-to-refresh list of games for one fixed query (game type 6) and opens a
 * game's detail screen when a row is tapped. Loads go through GameListPresenter.loadGameList,
 * which calls back into showList with each page and into finishLoading when a request ends.
 * showList appends to the shared data list that the adapter renders. pageIndex is the shared
 * cursor: refresh and reload set it to 1, load-more advances it, and finishLoading reads it to
 * pick which refresh-layout call to make. A floating button appears once the user scrolls down
 * past row 30 and jumps back to the top.
 */
package com.hf.gameApp.ui.game.bt_h5;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.GameBtH5Adapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.ClassifyContentBean;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.mvp.presenter.GameListPresenter;
import com.hf.gameApp.mvp.view.GameListView;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.ResUtils;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;

import java.util.ArrayList;
import java.util.List;

public class GameBtFragment extends BaseFragment implements GameListView {
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, after which the bound
     * view fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;

    /**
     * Backing list handed to the adapter in initView; every handler changes it in place and then
     * notifies the adapter, so it must not be reassigned once the adapter exists.
     */
    private List<ClassifyContentBean.DataBean> data;
    /**
     * Start value sent to loadGameList, where 1 means the first page; load-more adds pageSize, so
     * successive requests use 1, 11, 21 with the default size of 10.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private GameBtH5Adapter adapter;
    /**
     * These five query values are passed unchanged to every loadGameList call made by this
     * fragment.
     */
    private final int gameType = 6;
    private final int filterOne = -1;
    private final int filterTwo = -1;
    private final int filterThree = -1;
    private final int sortOrder = 2;
    /**
     * Last visible row seen by the previous scroll callback, compared with the new one to tell
     * downward scrolling from upward.
     */
    private int lastVisiblePosition;

    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_game_bt);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds all rows each time the fragment starts; relies on initView having already
        // created the adapter.
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The button starts hidden, and only the scroll listener shows it.
        fabAdd.setVisibility(View.GONE);
        data = new ArrayList<>();
        initStatusView(mMultipleStatusView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new CommonUnderlineDecoration(85, 15, ResUtils.getColor(R.color.gift_unline_color)));
        // The adapter shares the same list object as data, so later appends to data appear after
        // notifyDataSetChanged.
        adapter = new GameBtH5Adapter(R.layout.item_game_h5, data, getActivity());
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.j();
    }

    /**
     * Resets to the first page and requests it directly; the hosting activity calls this when the
     * BT tab is first selected. Clearing and notifying before the request keeps rows from an
     * earlier result set from mixing with the new first page.
     */
    public void reload() {
        data.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        pageSize = 10;
        ((GameListPresenter) mPresenter).loadGameList(gameType, filterOne, filterTwo, filterThree, pageIndex, pageSize, sortOrder);
    }

    public GameListPresenter newPresenter() {
        return new GameListPresenter(this);
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Pull-to-refresh handler: drops the current rows and asks for the first page again,
        // leaving pageSize as it is.
        mRefreshLayout.a(new d() {
            @Override
            public void a_(@NonNull j refreshLayout) {
                data.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                ((GameListPresenter) mPresenter).loadGameList(gameType, filterOne, filterTwo, filterThree, pageIndex, pageSize, sortOrder);
            }
        });
        // Load-more handler: advances pageIndex by pageSize rather than by one (for example 1 to
        // 11 with a size of 10), then requests from that value.
        mRefreshLayout.a(new b_2() {
            @Override
            public void a(@NonNull j refreshLayout) {
                pageIndex = pageIndex + pageSize;
                ((GameListPresenter) mPresenter).loadGameList(gameType, filterOne, filterTwo, filterThree, pageIndex, pageSize, sortOrder);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's own list, copies its game type, play
                // type and id (as a string) into a GameBean, and passes it under the key
                // intent_tag to the detail activity.
                ClassifyContentBean.DataBean dataBean = ((GameBtH5Adapter) adapter).getData().get(position);
                Bundle bundle = new Bundle();
                GameBean bean = new GameBean();
                bean.setGameType(dataBean.getGameType());
                bean.setPlayType(dataBean.getPlayType());
                bean.setGameId(String.valueOf(dataBean.getGameId()));
                LogUtils.i("GameType:" + bean.getGameType() + "|| GameId:" + bean.getGameId() + "| bean.getPlayType()" + dataBean.getPlayType());
                bundle.putParcelable("intent_tag", bean);
                ActivityUtils.startActivity(bundle, HomeGameDetailActivity.class);

            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int newVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Shows the back-to-top button only while scrolling downward with row 30 or later
                // in view: moving from 29 to 31 shows it, while moving from 35 to 33 leaves it
                // unchanged. Nothing in this listener hides it again.
                if (newVisiblePosition >= 30) {
                    if (newVisiblePosition > lastVisiblePosition) {
                        fabAdd.setVisibility(View.VISIBLE);
                    }
                }
                lastVisiblePosition = newVisiblePosition;
            }
        });
    }

    @Override
    public void showList(List<ClassifyContentBean.DataBean> list) {
        // Appends the page to the existing rows instead of replacing them; refresh and reload
        // clear the list beforehand.
        data.addAll(list);
        adapter.notifyDataSetChanged();
        // An empty page is reported to the refresh layout.
        if (list.size() == 0) {
            mRefreshLayout.i();
        }
        // Only when no rows exist at all, meaning the first page came back empty, does the view
        // switch to status 2 and set a no-data tip.
        if (data.size() == 0) {
            pageStatusManager(2);
            TextView textView = mContentView.findViewById(R.id.tv_empty_tip);
            textView.setText("暂无数据");
        }
    }

    @Override
    public void finishLoading() {
        // pageIndex 1 means the request came from a refresh or reload, while any larger value came
        // from load-more, and each case gets its own completion call on the refresh layout.
        if (pageIndex == 1) {
            mRefreshLayout.g();
        } else {
            mRefreshLayout.h();
        }
    }

    @Override
    public void pageStatusManager(int status) {
        showPageStatus(status);
    }

    /**
     * Hides the button and jumps to the first row. Because lastVisiblePosition then drops, the
     * button returns only after the user scrolls past row 30 again.
     */
    @OnClick(R.id.fab_add)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.fab_add:
                fabAdd.setVisibility(View.GONE);
                mRecyclerView.scrollToPosition(0);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields to the view built by the base class; they must be bound
        // before initView and the listeners use them.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, so any code that uses them after this point
        // would see null.
        unbinder.unbind();
    }

}
