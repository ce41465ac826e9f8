/*
 * Runs the home category screen: a left list of top-level category names and a right list of
 * category sections, kept in step. The presenter returns the names, then delivers each category's
 * sections separately along with that category's index. The sections are appended in arrival order
 * and their count per index is stored; once the sections for the current tab arrive, the screen
 * jumps to them. Tapping a name, or a tab change from the host activity, sums the counts of all
 * earlier categories to find that category's first row and scrolls the right list there. Calls to
 * check from the header decoration select a name on the left and center it.
 */
package com.hf.gameApp.ui.classify;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.a.ClassifyDetailAdapter;
import com.hf.gameApp.a.HomeClassifyAdapter;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.entity.Game;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.HomeClassifyBean;
import com.hf.gameApp.mvp.a.HomeClassifyPresenter;
import com.hf.gameApp.mvp.b.HomeClassifyPresenterImpl;
import com.hf.gameApp.mvp.c.HomeClassifyView;
import com.hf.gameApp.tools.CommonUtils;
import com.hf.gameApp.tools.ItemHeaderDecoration;
import com.hf.gameApp.ui.HomeTFIActivity;
import com.hf.gameApp.ui.SearchActivity;
import com.hf.gameApp.ui.game.gameAppDetails.GameInforTFIActivity;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.klog.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeClassifyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener, HomeClassifyView, ItemHeaderDecoration.CheckListener, HomeTFIActivity.OnTabChangeListener {


    @BindView(R.id.rvHomeClassify)
    RecyclerView rvHomeClassify;
    @BindView(R.id.viewLine1)
    View viewLine1;
    @BindView(R.id.rLayoutBigSearch)
    LinearLayout rLayoutBigSearch;
    @BindView(R.id.rvClassifyDetail)
    RecyclerView rvClassifyDetail;
    @BindView(R.id.lLayoutHomeClassifyContent)
    LinearLayout lLayoutHomeClassifyContent;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lLayoutNotNet)
    LinearLayout lLayoutNotNet;
    @BindView(R.id.getDataTV)
    TextView getDataTV;
    @BindView(R.id.txtSearch)
    TextView txtSearch;

    private HomeClassifyAdapter classifyAdapter;

    private ItemHeaderDecoration headerDecoration;

    private ClassifyDetailAdapter detailAdapter;

    private LinearLayoutManager detailLayoutManager;
    private LinearLayoutManager classifyLayoutManager;

    /**
     * item 所占的个数
     */
    private HashMap<Integer, Integer> itemCounts = new HashMap<>();
    /**
     * Rows of the right list in arrival order; each batch added here also goes to the header
     * decoration, so both see the same rows.
     */
    private List<HomeClassifyBean> classifies = new ArrayList<>();

    /**
     * Index of the category to show; set from the host activity's tab, a tapped name or a tab
     * change.
     */
    private int currentTag = 0;
    private List<String> classifyNames = new ArrayList<>();
    /**
     * Row the right list is moving to, kept so the scroll listener can finish an offscreen jump.
     */
    private int targetPosition = 0;
    /**
     * True until the first batch of sections after a load or pull-to-refresh, so that batch clears
     * the old rows before it is added.
     */
    private boolean isRefreshing = true;

    private HomeClassifyPresenter presenter;
    /**
     * Limits the automatic jump to currentTag to once after each presenter setup.
     */
    private boolean firstLoad = true;

    @Override
    protected void initLayout() {
        setLayoutId(R.layout.fragment_home_classify);
    }

    @Override
    public void initArguments() {


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            KLog.i("HomeClassifyFragment", "hidden  true");
        } else {
            KLog.i("HomeClassifyFragment", "hidden  flase");
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new HomeClassifyPresenterImpl();
        presenter.setView(this);
        firstLoad = true;
        presenter.requestClassifies();
        // Outside HomeTFIActivity no tab changes arrive and currentTag stays 0.
        if (getActivity() instanceof HomeTFIActivity) {
            ((HomeTFIActivity) getActivity()).setTabChangeListener(this);
            currentTag = ((HomeTFIActivity) getActivity()).getCurrentIndex();
        }

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        classifyLayoutManager = new LinearLayoutManager(getActivity());
        rvHomeClassify.setLayoutManager(classifyLayoutManager);
        classifyAdapter = new HomeClassifyAdapter(classifyNames);
        rvHomeClassify.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(this);
        // The detail adapter and the header decoration receive the same rows in the same order, so
        // row positions match between them.
        detailAdapter = new ClassifyDetailAdapter(getActivity(), classifies, this);
        detailAdapter.setOnItemClickListener(this);
        headerDecoration = new ItemHeaderDecoration();
        headerDecoration.setCheckListener(this);
        detailLayoutManager = new LinearLayoutManager(getActivity());
        rvClassifyDetail.setLayoutManager(detailLayoutManager);
        rvClassifyDetail.addItemDecoration(headerDecoration);
        rvClassifyDetail.setAdapter(detailAdapter);
        rvClassifyDetail.addOnScrollListener(new DetailScrollListener());
        CommonUtils.setNotNetworkView(lLayoutNotNet);
        String str = SPUtils.getInstance().getString("searchTip");
        txtSearch.setHint("搜索" + str);
    }

    //显示一级标题
    @Override
    public void showClassifyNames(List<String> names) {
        // Cleared and refilled in place because the left adapter holds this same list.
        this.classifyNames.clear();
        this.classifyNames.addAll(names);
        classifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showClassifies(List<HomeClassifyBean> list, int index) {
        // Must run before the rows are added; otherwise a refresh would append new sections after
        // the old ones.
        resetIfRefreshing();
        this.classifies.addAll(list);
        headerDecoration.addData(list);
        // Row count per category index, read by selectTag to find start rows; a repeated index
        // overwrites its earlier count.
        itemCounts.put(index, list.size());
        detailAdapter.notifyDataSetChanged();

        // Jumps only once data for currentTag has arrived, so every count before it is known.
        if (index >= currentTag&&firstLoad)
        {
            // Example: with currentTag 2, the jump fires when index 2 arrives, using the rows from
            // indexes 0 and 1 as its offset.
            selectTag(currentTag, true);
            firstLoad = false;
        }

    }

    /**
     * 列表的滚动
     *
     * @param targetPosition
     */
    public void scrollDetailTo(int targetPosition) {

        this.targetPosition = targetPosition;
        // Stops any fling first so it cannot carry the list past the target.
        rvClassifyDetail.stopScroll();
        scrollDetailToPosition(targetPosition);
    }

    private boolean pendingScroll = false;

    private void scrollDetailToPosition(int targetPosition) {
        int first = detailLayoutManager.findFirstVisibleItemPosition();
        int last = detailLayoutManager.findLastVisibleItemPosition();

        // Target at or above the first visible row: scrollToPosition brings it straight to the
        // top.
        if(targetPosition<=first)
        {
            rvClassifyDetail.scrollToPosition(targetPosition);
        }
        else if(targetPosition<=last&&rvClassifyDetail.getChildAt(targetPosition-first)!=null)
        {
            // Target already on screen: scroll by its top offset so it lands at the top. Example:
            // first visible 10, target 12, child 2 with top 300 gives scrollBy(0, 300).
            int top = rvClassifyDetail.getChildAt(targetPosition-first).getTop();
            rvClassifyDetail.scrollBy(0, top);
        }
        else
        {

            // Target below the screen: scrollToPosition only brings it into view, so pendingScroll
            // asks the listener to finish moving it to the top.
            if (targetPosition<classifies.size()) {
                rvClassifyDetail.scrollToPosition(targetPosition);
                pendingScroll = true;
            } else {
                // A target at or beyond the row count scrolls to the position one before it
                // instead.
                rvClassifyDetail.scrollToPosition(targetPosition - 1);
                pendingScroll = true;
            }
        }

    }

    /**
     * Finishes a jump that scrollDetailToPosition could not complete in one step: after layout it
     * measures the target's top and scrolls by that amount.
     */
    private class DetailScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Covers the case where the jump ends in the idle state; a smooth scroll is used here.
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                pendingScroll = false;
                int n = targetPosition - detailLayoutManager.findFirstVisibleItemPosition();
                // n is the target's index among the visible children; outside that range the
                // target has no view and nothing is done.
                if (0 <= n && n < rvClassifyDetail.getChildCount()) {
                    int top = rvClassifyDetail.getChildAt(n).getTop();
                    rvClassifyDetail.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The first scroll callback after scrollToPosition comes after layout, so the target
            // view exists; the flag is cleared first so the nested scrollBy does not repeat this
            // step.
            if (pendingScroll) {
                pendingScroll = false;
                int n = targetPosition - detailLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < rvClassifyDetail.getChildCount()) {
                    int top = rvClassifyDetail.getChildAt(n).getTop();
                    rvClassifyDetail.scrollBy(0, top);
                }
            }
        }
    }

    @Override
    public void stopRefresh(boolean isRefrash) {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }

    }

    /**
     * 选中标签
     *
     * @param targetTag
     */
    private void selectTag(int targetTag, boolean isScroll) {
        if (isScroll) {
            classifyAdapter.setSelectedPosition(targetTag);
            // A category's start row is the sum of the row counts of all earlier categories.
            // Example: counts {0:3, 1:5} and target 2 give row 8.
            int count = 0;
            for (int i = 0; i < targetTag; i++) {
                // Categories whose sections have not arrived count as 0 rows, which also keeps get
                // from returning null before unboxing.
                if (!itemCounts.containsKey(i)) {
                    itemCounts.put(i, 0);
                }
                count += itemCounts.get(i);
            }
            scrollDetailTo(count);
            ItemHeaderDecoration.setCurrentTag(currentTag);
            moveToCenter(targetTag);

        } else {
            // Updates only the left selection and the header tag, leaving the right list where it
            // is.
            classifyAdapter.setSelectedPosition(targetTag);
            ItemHeaderDecoration.setCurrentTag(targetTag);
            moveToCenter(targetTag);

        }

    }

    private void moveToCenter(int targetTag) {
        // Only a visible name has a child view, found by its offset from the first visible
        // position; a name that is offscreen is not moved.
        final View childView = rvHomeClassify.getChildAt(targetTag - classifyLayoutManager.findFirstVisibleItemPosition());
        if (null != childView) {
            // Scrolls so the name's top sits at mid-height. Example: top 900 in a list 1200 pixels
            // high gives y = 300.
            final int y = childView.getTop() - rvHomeClassify.getHeight() / 2;
            rvHomeClassify.smoothScrollBy(0, y);
            KLog.i("HomeClassifyFragment", "moveToCenter y == " + y + " ,position == " + targetTag);
        }
    }


    @Override
    public void check(int targetTag, boolean isScroll) {
        selectTag(targetTag, isScroll);

    }


    @OnClick({R.id.getDataTV, R.id.rLayoutBigSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getDataTV:
                // A true network check re-requests all categories; otherwise a toast shows the
                // no-network string.
                if (CommonUtils.setNotNetworkView(lLayoutNotNet)) {
                    presenter.requestClassifies();
                } else {
                    ToastUtils.showLongToast(getString(R.string.not_net));
                }
                break;
            case R.id.rLayoutBigSearch:
                ActivityUtils.startActivity(getActivity(), SearchActivity.class);
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Set before the request so the first batch that answers it clears the old rows.
        isRefreshing = true;
        presenter.requestClassifies();
    }

    private void resetIfRefreshing() {
        if (isRefreshing) {
            itemCounts.clear();
            classifies.clear();
            headerDecoration.clean();
        }
        // Cleared after the first batch, so later batches of the same load are appended.
        isRefreshing = false;
    }

    @Override
    public void onTabSelected(int index) {
        // currentTag is updated as well, and showClassifies uses it for its one-time jump if that
        // jump has not happened yet.
        currentTag = index;
        selectTag(index, true);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position, Object item) {
        Bundle bundle = new Bundle();
        // The click source is told apart by view id, because the left names and the right sections
        // share this listener.
        switch (view.getId()) {
            case R.id.gameLayout:

                Game game = (Game) item;
                // Copies only the id, game id, type and name from Game into a GameInfo, the type
                // the detail screen receives under "Data".
                GameInfo gameInfo = new GameInfo();
                gameInfo.id = game.getId();
                gameInfo.gameId = game.getGameId();
                gameInfo.gameType = game.getGameType();
                gameInfo.gameName = game.getGameName();

                bundle.putSerializable("Data", gameInfo);
                ActivityUtils.startActivity(getActivity(), GameInforTFIActivity.class, bundle);
                break;

            case R.id.rLayout_open_server_title:
                ActivityUtils.startActivity(getActivity(), OpenServiceDetailActivity.class);
                break;

            case R.id.classify_detail_head_title:
                // Opens the category's tab screen with its id and name, the two extras
                // CategorySecondActivity reads.
                if (item instanceof HomeClassifyBean) {
                    HomeClassifyBean bean = (HomeClassifyBean) item;
                    bundle.putString("typeId", bean.getTypeId());
                    bundle.putString("labelName", bean.getTypeName());
                    ActivityUtils.startActivity(getActivity(), CategorySecondActivity.class, bundle);
                }
                break;

            case R.id.txt_home_classify:
                // A tapped name becomes currentTag, and the right list scrolls to that category's
                // first row.
                currentTag = position;
                selectTag(position, true);
                break;
            case R.id.lLayout_home_classify_game_item:
                if (item instanceof GameInfo) {
                    bundle.putSerializable("Data", (GameInfo) item);
                    ActivityUtils.startActivity(getActivity(), GameInforTFIActivity.class, bundle);
                }

                break;
        }


    }


}
