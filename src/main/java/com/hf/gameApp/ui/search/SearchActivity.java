/*
 * Search screen that switches between a resting pane (recent history, hot labels, hot games) and a
 * paged result list inside a SmartRefreshLayout. Searches, label loads and hot-game loads go
 * through the SearchPresenter made in createSearchPresenter, and the SearchResultView callbacks
 * implemented here render what comes back. Result paging is tracked in searchOffset, which each
 * callback reads to choose between replacing and appending rows. History is read from
 * GlobalSearchHistoryDao on every update, so each visibility decision follows the stored count.
 * The activity registers with EventBus in setLayout and unregisters in onDestroy.
 */
package com.hf.gameApp.ui.search;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollerix.statusview.StatusLinearLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.SearchHistoryAdapter;
import com.hf.gameApp.adapter.SearchHotGameAdapter;
import com.hf.gameApp.adapter.SearchResultAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.SearchHotGameBean;
import com.hf.gameApp.bean.SearchHotGameLabelBean;
import com.hf.gameApp.bean.SearchResultBean;
import com.hf.gameApp.bean.SilentInstallBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.GlobalSearchHistory;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.GlobalSearchHistoryDao;
import com.hf.gameApp.presenter.SearchPresenter;
import com.hf.gameApp.view.SearchResultView;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.search.game_label.GameLabelActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.EditTextUtil;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchActivity extends BaseActivity implements SearchResultView {

    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;
    @BindView(R.id.ry_history_search)
    RecyclerView mRyHistorySearch;
    @BindView(R.id.ry_hot_search)
    RecyclerView mRyHotSearch;
    @BindView(R.id.fxl_label)
    FlexboxLayout mFxlLabel;
    //活跃展示的内容(默认后显示历史,热门和分类)
    @BindView(R.id.tv_show_all_history)
    TextView tvShowAllHistory;
    @BindView(R.id.history_last_line)
    View historyLastLine;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.tv_show_hot_search_game)
    TextView tvShowHotSearchGame;
    private SearchHistoryAdapter historyAdapter;
    private SearchHotGameAdapter hotGameAdapter;
    /**
     * Threshold for the 'show all' button. The button appears once the store holds at least 3
     * entries, while the collapsed list shows MIN_HISTORY_SIZE - 1 = 2 of them, so it only shows
     * when something is hidden.
     */
    private static final int MIN_HISTORY_SIZE = 3;
    //搜索结果展示内容
    @BindView(R.id.sfl_search_result_refresh)
    SmartRefreshLayout sflSearchResultRefresh;
    @BindView(R.id.ll_normal_search_content)
    NestedScrollView llNormalSearchContent;
    @BindView(R.id.ry_search_result)
    RecyclerView rySearchResult;
    private SearchResultAdapter resultAdapter;
    /**
     * Offset of the next result page. 0 means the next response replaces the list and anything
     * else means it is appended; each paging pull advances it by searchPageSize, e.g. 0, 10, 20.
     */
    private int searchOffset = 0;
    private int searchPageSize = 10;
    /**
     * Paging values passed once to showSearchPage in initView.
     */
    private int pageOffset = 0;
    private int pageSize = 10;
    /**
     * Hot game paging: the first load asks for 6 items from offset 0, and showAllHotSearchGame
     * moves the offset to 6 so the next response is appended.
     */
    private int hotGameOffset = 0;
    private int hotGamePageSize = 6;
    @BindView(R.id.status_layout)
    StatusLinearLayout mStatusFrameLayout;


    @Override
    protected BasePresenterImpl createPresenter() {
        return createSearchPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        // Must pair with the unregister in onDestroy; without it the install callback below would
        // never be delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebinds result rows when the screen becomes visible again, so row state changed while
        // another screen was open is redrawn; the null check covers a call before the adapter
        // exists.
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    //安装游戏悄悄安装的回调结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallAppSilentMsg(SilentInstallBean installBean) {
        // Delivered on the main thread, so the adapter can be notified directly and the rows are
        // rebound after the install event.
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mStatusFrameLayout);

        //初始化'历史记录'列表
        historyAdapter = new SearchHistoryAdapter();
        mRyHistorySearch.setLayoutManager(new LinearLayoutManager(this));
        mRyHistorySearch.addItemDecoration(new CommonUnderlineDecoration(0, 0, ContextCompat.getColor(this, R.color.line_color), 0.5F));
        mRyHistorySearch.setAdapter(historyAdapter);

        //初始化'热门搜索'列表
        hotGameAdapter = new SearchHotGameAdapter();
        mRyHotSearch.setLayoutManager(new GridLayoutManager(this, 2));
        mRyHotSearch.setAdapter(hotGameAdapter);

        //清除输入框内容
        EditTextUtil.clearEditText(new WeakReference<>(mEdtSearch), mIvClearSearch, new EditTextUtil.OnClearListener() {
            @Override
            public void clear() {
                // Status 0 is also what showSearchResult sets for a non-empty list.
                pageStatusManager(0);
            }
        });

        //输入内容获取焦点,切换常驻界面,搜索结果界面
        EditTextUtil.isShowInputAdaptionLayout(new WeakReference<>(mEdtSearch), sflSearchResultRefresh, llNormalSearchContent, new EditTextUtil.OnTextChangedListener() {
            @Override
            public void onTextChanged(String result) {
                // Empty text, e.g. after clearing, sends no request. Any other change restarts
                // paging at offset 0, so the response replaces the old rows.
                if (result.length() > 0) {
                    searchOffset = 0;
                    ((SearchPresenter) mPresenter).showSearchError(result);
                    ((SearchPresenter) mPresenter).searchGames(result, searchOffset, searchPageSize);
                }
            }
        });

        //初始化'搜索结果'列表
        resultAdapter = new SearchResultAdapter();
        rySearchResult.setNestedScrollingEnabled(false);
        rySearchResult.addItemDecoration(new CommonUnderlineDecoration(16, 0, ContextCompat.getColor(this, R.color.line_color), 0.5F));
        rySearchResult.setLayoutManager(new LinearLayoutManager(this));
        rySearchResult.setAdapter(resultAdapter);

        //初始化搜索'历史记录'
        restoreSearchHistory();

        //初始化'历史记录'是否可视总开关
        updateHistoryContainerVisibility();
        //初始化'显示所有记录'按钮是否可视
        updateShowAllHistoryVisibility();

        //加载分类,数据
        ((SearchPresenter) mPresenter).showSearchPage(pageOffset, pageSize);
        //加载'热门搜索'数据
        ((SearchPresenter) mPresenter).loadSearchHistory(hotGameOffset, hotGamePageSize);
    }

    protected SearchPresenter createSearchPresenter() {
        return new SearchPresenter();
    }

    //搜索
    @OnClick(R.id.iv_search)
    public void search() {
        // The input is trimmed before the check, so whitespace-only text shows a toast and sends
        // no request.
        if (TextUtils.isEmpty(mEdtSearch.getText().toString().trim())) {
            ToastUtils.a("请输入搜索内容!");
            return;
        }
        // Resetting to 0 makes showSearchResult replace the rows and makes onRefreshed treat the
        // response as a first page.
        searchOffset = 0;
        ((SearchPresenter) mPresenter).searchGames(mEdtSearch.getText().toString().trim(), searchOffset, searchPageSize);
        // Shows the result pane in place of the resting pane.
        llNormalSearchContent.setVisibility(View.GONE);
        sflSearchResultRefresh.setVisibility(View.VISIBLE);

        // The same event fields go to the app's own uploader and to the analytics SDK.
        HfUploader.addUplaodInfo(new UploadInfo(4,"关键字搜索",1,"搜索按钮",1));
        MobclickAgent.onEvent(this, "search_button", AppAnalysis.getMap("4","关键字搜索","1","搜索按钮","1"));
    }

    //关闭当前activity
    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    //显示历史记录中的所有游戏记录
    @OnClick(R.id.tv_show_all_history)
    public void showAllHistory() {
        // Replaces the collapsed list with every stored record, then hides the button and its
        // divider. The delete handler later reads the hidden button as the sign that the list is
        // expanded.
        historyAdapter.setNewData(queryAllHistory());
        historyAdapter.notifyDataSetChanged();
        tvShowAllHistory.setVisibility(View.GONE);
        historyLastLine.setVisibility(View.GONE);
    }

    //显示热门搜索的游戏记录
    @OnClick(R.id.tv_show_hot_search_game)
    public void showAllHotSearchGame() {
        // With 6 items already shown, the offset becomes 6 and 4 more are requested, giving 10 in
        // all; the non-zero offset makes showHotGames append. Hiding the button keeps this from
        // running twice.
        hotGameOffset = hotGamePageSize;
        ((SearchPresenter) mPresenter).loadSearchHistory(hotGameOffset, 4);
        tvShowHotSearchGame.setVisibility(View.GONE);
    }


    /**
     * Relies on all three adapters having been created in initView; a null adapter here would
     * throw.
     */
    @Override
    protected void initListener() {
        super.initListener();
        //历史记录每一项的点击事件
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_history_item:
                        // Fills the box with the stored key, puts the cursor at its end, runs the
                        // search and shows the result pane.
                        String key = historyAdapter.getData().get(position).getSearchkey();
                        mEdtSearch.setText(key);
                        mEdtSearch.setSelection(key.length());
                        ((SearchPresenter) mPresenter).searchGames(key, searchOffset, searchPageSize);
                        sflSearchResultRefresh.setVisibility(View.VISIBLE);
                        llNormalSearchContent.setVisibility(View.GONE);
                        break;
                    case R.id.ll_delete_item_history:
                        // After deleting by key, the list is reloaded in its current mode: a
                        // visible 'show all' button means the collapsed 2-entry view, and a gone
                        // button means the expanded view. The mode is read before the visibility
                        // updates below, which may hide the button once fewer than 3 records
                        // remain.
                        GlobalSearchHistoryDao.delele(historyAdapter.getData().get(position).getSearchkey());
                        if (tvShowAllHistory.getVisibility() == View.VISIBLE) {
                            historyAdapter.setNewData(queryRecentHistory());
                        } else if (tvShowAllHistory.getVisibility() == View.GONE) {
                            historyAdapter.setNewData(queryAllHistory());
                        }
                        updateShowAllHistoryVisibility();
                        updateHistoryContainerVisibility();
                        break;
                }

            }
        });
        //搜索结果每一项的点击事件
        resultAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row supplies the id, type and play type passed to the detail screen, plus the
            // name and id recorded in the event.
            openGameDetail(resultAdapter.getData().get(position).getGameId(), resultAdapter.getData().get(position).getGameType(), resultAdapter.getData().get(position).getPlayType());
            HfUploader.addUplaodInfo(new UploadInfo(4, "关键字搜索", 5, "关键字搜索结果", 1, resultAdapter.getData().get(position).getGameName(), String.valueOf(resultAdapter.getData().get(position).getGameId())));
            MobclickAgent.onEvent(this, "search_result", AppAnalysis.getMap("4","关键字搜索","5","关键字搜索结果","1", resultAdapter.getData().get(position).getGameName(), String.valueOf(resultAdapter.getData().get(position).getGameId())));
        });

        //刷新和加载
        sflSearchResultRefresh.a((d) refreshLayout -> {
            // Restarts at offset 0 with the current trimmed text, so the new first page replaces
            // the list.
            searchOffset = 0;
            ((SearchPresenter) mPresenter).searchGames(mEdtSearch.getText().toString().trim(), searchOffset, searchPageSize);
        });
        sflSearchResultRefresh.a((b_2) refreshLayout -> {
            // Moves to the next page before the request, e.g. from 10 to 20; showSearchResult then
            // appends because the offset is non-zero.
            searchOffset += searchPageSize;
            ((SearchPresenter) mPresenter).searchGames(mEdtSearch.getText().toString().trim(), searchOffset, searchPageSize);
        });

        //热门搜索每一项的点击事件
        hotGameAdapter.setOnItemClickListener((adapter, view, position) -> {
            openGameDetail(hotGameAdapter.getData().get(position).getGameId(), hotGameAdapter.getData().get(position).getGameType(), hotGameAdapter.getData().get(position).getPlayType());
            // The row position is sent as the last event field.
            HfUploader.addUplaodInfo(new UploadInfo(4, "关键字搜索", 7, "热门搜索", 1, hotGameAdapter.getData().get(position).getGameName(), String.valueOf(hotGameAdapter.getData().get(position).getGameId()), "", String.valueOf(position)));
            MobclickAgent.onEvent(this, "hot_search", AppAnalysis.getMap("4","关键字搜索","7","热门搜索","1", hotGameAdapter.getData().get(position).getGameName(), String.valueOf(hotGameAdapter.getData().get(position).getGameId()), "", String.valueOf(position)));
        });

    }

    /**
     * Reloads the 2 most recent history entries and refreshes both history visibility flags.
     */
    @Override
    public void showLoading() {
        List<GlobalSearchHistory> mSearchHistoryList = queryRecentHistory();
        historyAdapter.setNewData(mSearchHistoryList);
        updateHistoryContainerVisibility();
        updateShowAllHistoryVisibility();
    }

    //展示搜索结果
    @Override
    public void showSearchResult(List<SearchResultBean.DataBean.GameBean> datas) {
        // searchOffset is read as it was left by the request that produced this page.
        if (searchOffset == 0) {
            resultAdapter.setNewData(datas);
        } else {
            resultAdapter.addData(datas);
        }
        // An empty page calls i() on the refresh layout. The status check below looks at the whole
        // list, so an empty later page keeps the existing rows shown.
        if (datas.size() == 0) {
            sflSearchResultRefresh.i();
        }

        // Status 2 for an empty list and 0 otherwise: a first page of 0 items gives 2, while an
        // empty page after 10 rows gives 0.
        if (resultAdapter.getData().size() == 0) {
            pageStatusManager(2);
        } else {
            pageStatusManager(0);
        }
    }

    //展示游戏类别
    @Override
    public void showHotLabels(List<SearchHotGameLabelBean.DataBean> dataList) {
        // Adds one label view per entry in list order, appending to whatever the flexbox already
        // holds; the index becomes the label's reported position.
        for (int i = 0; i < dataList.size(); i++) {
            addHotLabel(dataList.get(i), i);
        }
    }

    //展示热门游戏
    @Override
    public void showHotGames(List<SearchHotGameBean.DataBean> dataList) {
        // Offset 0 (the first load) replaces the grid; after showAllHotSearchGame the response is
        // appended.
        if (hotGameOffset == 0) {
            hotGameAdapter.setNewData(dataList);
        } else {
            hotGameAdapter.addData(dataList);
        }
    }

    //还原搜索历史记录到历史记录列表中
    private void restoreSearchHistory() {
        // A failing query is printed and swallowed, so initView goes on with an empty history
        // list; when the result is not empty, the store is queried twice.
        try {
            if (queryRecentHistory().size() != 0)
                historyAdapter.setNewData(queryRecentHistory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据搜索记录数量改变‘显示全部记录’按钮的可见性
    private void updateShowAllHistoryVisibility() {
        // Worked case: with 3 stored records, 2 are shown, so the button and divider appear. With
        // 2 records both are already shown, so the button is hidden.
        if (queryAllHistory().size() < MIN_HISTORY_SIZE) {
            tvShowAllHistory.setVisibility(View.GONE);
            historyLastLine.setVisibility(View.GONE);
        } else {
            tvShowAllHistory.setVisibility(View.VISIBLE);
            historyLastLine.setVisibility(View.VISIBLE);
        }
    }

    //更新历史搜索记录总容器(全是空不显示)
    private void updateHistoryContainerVisibility() {
        // Hides the whole history section only when the store is empty.
        if (queryAllHistory().size() == 0) {
            llSearchHistory.setVisibility(View.GONE);
        } else {
            llSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    //更改页面加载状态的方法
    @Override
    public void pageStatusManager(int status) {
        showPageStatus(status);
    }

    @Override
    public void onRefreshed() {
        // The offset tells which request finished: 0 for a new search or the restart listener,
        // non-zero for the paging listener. The matching call, g() or h(), is made on the refresh
        // layout.
        if (searchOffset == 0) {
            sflSearchResultRefresh.g();
        } else {
            sflSearchResultRefresh.h();
        }
    }

    private List<GlobalSearchHistory> queryRecentHistory() {
        // Asks the DAO for MIN_HISTORY_SIZE - 1 = 2 entries.
        return GlobalSearchHistoryDao.queryLimitDesc(MIN_HISTORY_SIZE - 1);
    }

    private List<GlobalSearchHistory> queryAllHistory() {
        return GlobalSearchHistoryDao.getAllData();
    }

    //打开游戏详情
    private void openGameDetail(int gameId, String gameType, String playType) {
        Bundle bundle = new Bundle();
        // The id is stored as a string under game_id; the type strings pass through unchanged.
        bundle.putString("game_id", String.valueOf(gameId));
        bundle.putString("game_type", gameType);
        bundle.putString("game_play_type", playType);
        ActivityUtils.a(bundle, GameDetailActivity.class);
    }

    //添加'热门标签'
    private void addHotLabel(SearchHotGameLabelBean.DataBean bean, int position) {
        // Inflated with no parent; the view is attached only when it is added to the flexbox at
        // the end.
        View view = getLayoutInflater().inflate(R.layout.search_hot_game_label, null, false);
        TextView mTvLabel = (TextView) view.findViewById(R.id.tv_label);
        mTvLabel.setText(bean.getCodeName());
        mTvLabel.setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            // The label's code name serves as both the name and the title extra.
            bundle.putString("name", bean.getCodeName());
            bundle.putString("title", bean.getCodeName());
            ActivityUtils.a(bundle, GameLabelActivity.class);

            HfUploader.addUplaodInfo(new UploadInfo(4, "关键字搜索", 3, "热门标签", 1, bean.getCodeName(), bean.getCodeValue(), bean.getCodeType(), String.valueOf(position)));
            MobclickAgent.onEvent(this, "hot_label", AppAnalysis.getMap("4","关键字搜索","3","热门标签","1", bean.getCodeName(), bean.getCodeValue(), bean.getCodeType(), String.valueOf(position)));
        });
        mFxlLabel.addView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in setLayout, so no install events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
