/*
 * Runs the search screen. A hot-games grid and a search history list show until a search starts,
 * and then a paged result list replaces them. User actions set a keyword and an item offset and
 * ask SearchPresenter for a page: the keyboard search key, the search button, a history tap,
 * pull-to-refresh and reaching the list end. The presenter answers through the SearchView
 * callbacks, which fill or extend the result adapter and switch the panels. Paging state is kept
 * in pageIndex, canLoadMore and isLoadingMore, and each fresh search resets it before its request;
 * back returns from results to the hot panel and closes the screen from there.
 */
package com.hf.gameApp.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.HotGameAdapter;
import com.hf.gameApp.a.SearchHistoryAdapter;
import com.hf.gameApp.a.SearchResultAdapter;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.api.ApiConstants;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.Search;
import com.hf.gameApp.mvp.presenter.SearchPresenter;
import com.hf.gameApp.mvp.view.SearchView;
import com.hf.gameApp.tools.CommonUtils;
import com.hf.gameApp.ui.game.gameAppDetails.GameInforTFIActivity;
import com.hf.gameApp.ui.gifts.GiftsDetailedActivity;
import com.hf.gameApp.widget.CleanableEditText;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.ObjectUtils;
import com.yang.commonUtils.StringUtils;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.klog.KLog;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, SearchView {

    @BindView(R.id.actxtSearch)
    CleanableEditText actxtSearch;
    @BindView(R.id.txtSearch)
    TextView txtSearch;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.getDataTV)
    TextView getDataTV;
    @BindView(R.id.rLayoutRView)
    RelativeLayout rLayoutRView;
    @BindView(R.id.rViewHot)
    RecyclerView rViewHot;
    @BindView(R.id.rViewRecord)
    RecyclerView rViewRecord;
    @BindView(R.id.lLayoutSearchHot)
    LinearLayout lLayoutSearchHot;
    @BindView(R.id.txtRecord)
    TextView txtRecord;
    @BindView(R.id.imgDeleteRecord)
    ImageView imgDeleteRecord;
    @BindView(R.id.iBtnBack)
    ImageButton iBtnBack;
    @BindView(R.id.rLayoutBigSearch)
    LinearLayout rLayoutBigSearch;
    @BindView(R.id.tvDeleteRecord)
    TextView tvDeleteRecord;
    @BindView(R.id.lLayoutSearching)
    LinearLayout lLayoutSearching;
    @BindView(R.id.lLayoutEmptySearch)
    LinearLayout lLayoutEmptySearch;
    @BindView(R.id.tv_clean_search)
    TextView tvCleanSearch;
    @BindView(R.id.lLayoutNotNet)
    LinearLayout lLayoutNotNet;

    private SearchResultAdapter searchResultAdapter;
    private List<Search> searchResults = new ArrayList<>();
    private HotGameAdapter hotGameAdapter;
    private List<GameInfo> hotGames = new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;
    private List<Search> historyList = new ArrayList<>();
    private SearchPresenter presenter;

    /**
     * This is the item offset of the last requested page, sent to the presenter as a string, not a
     * page number. It grows by pageSize for each extra page: 0, then 10, then 20.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private String keyword = "";
    /**
     * Holds the latest value from showHint; a search submitted with an empty box uses it as the
     * keyword.
     */
    private String hint = "";

    /**
     * Cleared before each next-page request and set back to true by a fresh search or refresh, and
     * exposed through canLoadMore().
     */
    private boolean canLoadMore = true;
    private int lastPosition = 0;
    /**
     * Set by onLoadMoreFailed. While it is true, each load-more request ends the list instead of
     * fetching. Only resetSearch, onRefresh or a history tap clears it.
     */
    private boolean isLoadingMore = false;

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        setContentView(R.layout.search_acitivity);
        //设置白底黑字
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // The boolean result is not used here, while the getDataTV click reloads data only when it
        // is true.
        CommonUtils.setNotNetworkView(lLayoutNotNet);
        // Makes the keyboard show a search action, which the editor listener in bindListeners
        // waits for.
        actxtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //显示结果的列表
        initResultList();
        // The screen opens on the hot and history panel, with all result views hidden.
        setSearchState(true);
        //热门游戏列表
        initHotList();
        //历史列表
        initHistoryList();
    }

    @Override
    public void initPresenter() {
        //加载 搜索相关
        presenter = new SearchPresenter();
        // The view is attached before the two loads so the presenter's replies have a view to
        // reach.
        presenter.attachView(this);
        presenter.loadHotGames();
        presenter.loadHistory();
    }
    /*BEGIN刷新相关*/

    @Override
    protected void bindListeners() {
        super.bindListeners();
        actxtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Order matters here. resetSearch sets the offset to zero and clears the
                    // paging flags before the keyword is read, and resetKeywordIfEmpty has to run
                    // after the read so an empty box falls back to the hint. Unlike the search
                    // button, this path neither saves history nor disables the button.
                    resetSearch();
                    keyword = SearchActivity.this.actxtSearch.getText().toString().trim();
                    resetKeywordIfEmpty(keyword);
                    setSearchState(false);
                    KLog.i("SearchActivity", "search   " + keyword);
                    // pageIndex is 0 after resetSearch, so this requests the first page.
                    presenter.search(keyword, "" + pageIndex, "" + pageSize);
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(SearchActivity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    // Returning true consumes the search action so the editor does not handle it
                    // as well.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Returns paging to the first page and starts the refresh spinner. It runs before each
     * keyboard or button search, and when back leaves the results.
     */
    private void resetSearch() {
        pageIndex = 0;
        canLoadMore = true;
        isLoadingMore = false;
        if (ObjectUtils.isNotEmpty(searchResults)) {
            searchResults.clear();
        }
        setRefreshing(true);
    }

    /**
     * The parameter hides the field of the same name. When the trimmed text is empty, the field is
     * set to the latest hint, not the argument: text "" with hint "X" searches for "X".
     */
    private void resetKeywordIfEmpty(String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            this.keyword = hint;
        }
    }

    /**
     * true shows the hot and history panel and hides every result view; false shows the result
     * container together with the searching indicator. The empty-result panel is hidden in both
     * cases, and only showFirstPage makes it visible.
     */
    public void setSearchState(boolean isShowHot) {
        if (isShowHot) {
            lLayoutSearchHot.setVisibility(View.VISIBLE);
            rLayoutRView.setVisibility(View.GONE);
            lLayoutSearching.setVisibility(View.GONE);
            lLayoutEmptySearch.setVisibility(View.GONE);
        } else {
            lLayoutSearchHot.setVisibility(View.GONE);
            rLayoutRView.setVisibility(View.VISIBLE);
            lLayoutSearching.setVisibility(View.VISIBLE);
            lLayoutEmptySearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateHistory(List<Search> historyList) {
        // The field now points at the presenter's list, so the emptiness checks in onViewClicked
        // and the list passed to deleteHistory follow the latest history.
        this.historyList = historyList;
        historyAdapter.replaceData(this.historyList);
    }

    @Override
    public void setSearchEnabled(boolean isEnable) {
        // The search button is disabled as soon as it starts a search, and stays disabled until
        // this is called with true.
        txtSearch.setEnabled(isEnable);
    }

    private void initHotList() {
        hotGameAdapter = new HotGameAdapter(SearchActivity.this, hotGames);
        rViewHot.setLayoutManager(new GridLayoutManager(this, 4));
        //item点击事件
        hotGameAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position, Object itemData) {
                //  热门游戏的详情布局
                Bundle bundle = new Bundle();
                // The tapped GameInfo is passed whole under "Data", the same key the result list
                // uses when it opens GameInforTFIActivity.
                bundle.putSerializable("Data", (GameInfo) itemData);
                ActivityUtils.startActivity(SearchActivity.this, GameInforTFIActivity.class, bundle);
            }
        });
        rViewHot.setAdapter(hotGameAdapter);
    }

    private void initHistoryList() {
        historyAdapter = new SearchHistoryAdapter(historyList);
        rViewRecord.setLayoutManager(new LinearLayoutManager(this));
        rViewRecord.setAdapter(historyAdapter);
        historyAdapter.bindToRecyclerView(rViewRecord);
        historyAdapter.setEmptyView(R.layout.empty_search_history);
        historyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position, Object entiyData) {
                // A row reports which child view was tapped: the close icon deletes that entry and
                // the name runs a search for it.
                switch (view.getId()) {
                    case R.id.imgClose:
                        //删除
                        Search search_del = (Search) entiyData;
                        // The presenter receives the current list, the tapped entry and its row
                        // position.
                        presenter.deleteHistory(historyList,search_del,position);
                        break;
                    case R.id.txtGameName:
                        //点击搜索
                        Search search = (Search) entiyData;
                        actxtSearch.setText(search.getSearchKey());
                        // Moves the cursor to the end of the text just inserted.
                        actxtSearch.setSelection(actxtSearch.getText().length());
                        //触发搜索
                        isLoadingMore = false;
                        canLoadMore = true;
                        pageIndex = 0;
                        setSearchState(false);
                        presenter.search(search.getSearchKey(), "" + pageIndex, "" + pageSize);
                        break;
                }
            }
        });
    }

    /**
     * Pull-to-refresh starts again from offset 0 with the box text. An empty box shows a toast and
     * stops the spinner, and does not fall back to the hint.
     */
    @Override
    public void onRefresh() {
        KLog.i("SearchActivity", "onRefresh");
        canLoadMore = true;
        isLoadingMore = false;
        keyword = actxtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShortToast("请输入要搜索的内容");
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            KLog.i("SearchActivity", "search   " + keyword);
            pageIndex = 0;
            presenter.search(keyword, "" + pageIndex, "" + pageSize);
        }
    }

    /*END刷新相关*/

    /*BEGIN下拉加载更多*/
    private void initResultList() {
        // Pull-to-refresh on this layout is handled by onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 232, 252));
        searchResultAdapter = new SearchResultAdapter(SearchActivity.this, searchResults);
        BaseRecyclerAdapter.OnLoadMoreListener loadMoreListener = new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                KLog.i("SearchActivity", "onLoadMoreRequested");
                // isLoadingMore is true only after a failed page load, and in that case the list
                // is ended without a request.
                if (!isLoadingMore) {
                    // When fewer items are shown than the current offset plus one page, the last
                    // page was short and paging ends at once. The adapter holds the shown list,
                    // since showFirstPage replaces it.
                    if (searchResultAdapter.getData().size() < pageIndex + pageSize) {
                        searchResultAdapter.loadMoreEnd();
                        canLoadMore = false;
                        KLog.i("SearchActivity", "onLoadMoreRequested");
                    } else {
                        // canLoadMore is cleared before the request, even when the box is empty
                        // and no request is sent.
                        canLoadMore = false;
                        keyword = actxtSearch.getText().toString().trim();
                        KLog.i("SearchActivity", "search   " + keyword);
                        if (TextUtils.isEmpty(keyword)) {
                            ToastUtils.showShortToast("请输入要搜索的内容");
                        } else {
                            // With pageSize 10: after the first page, 10 items are shown and
                            // pageIndex is 0, so 10 < 10 is false and offset 10 is requested. If
                            // that page brings 4 items, 14 < 20 holds on the next call and paging
                            // ends.
                            pageIndex = pageIndex + pageSize;
                            presenter.search(keyword, "" + pageIndex, "" + pageSize);
                        }
                    }
                } else {
                    searchResultAdapter.loadMoreEnd();
                }
            }
        };

        searchResultAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter.setPreLoadNumber(4);
        mRecyclerView.setAdapter(searchResultAdapter);

        searchResultAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position, Object itemData) {
                // Each kind of result row reports a different tapped view id, and each id opens a
                // different screen for the same Search item.
                Search resultData = (Search) itemData;
                switch (view.getId()) {
                    case R.id.informationLayout:
                        //拼接资讯详情web网址
                        StringBuilder builder = new StringBuilder();
                        // The result is INFO_DETAIL_URL?id=…&news_title=…&second_title=…, with the
                        // item's values appended as they are, and it is passed to InfoWebActivity
                        // as "webUrl".
                        builder.append(ApiConstants.INFO_DETAIL_URL)
                                .append("?id=").append("" + resultData.getId())//初始化 id=
                                .append("&news_title=").append(resultData.getNews_title())//news_title
                                .append("&second_title=").append(resultData.getSecond_title());//second_title

                        KLog.i("SearchActivity", "webUrl:" + builder.toString());
                        //跳转页面
                        Bundle bundle = new Bundle();
                        bundle.putString("webUrl", builder.toString());
                        ActivityUtils.startActivity(SearchActivity.this, InfoWebActivity.class, bundle);
                        break;
                    case R.id.lLayoutGame:
                        //游戏详情
                        GameInfo data = new GameInfo();
                        // Only id, gameId, gameType and gameName are copied from the result; the
                        // other fields stay as a new GameInfo has them.
                        data.id = resultData.getId();
                        data.gameId = resultData.getGameId();
                        data.gameType = resultData.getGameType();
                        data.gameName = resultData.getGameName();
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("Data", data);
                        ActivityUtils.startActivity(SearchActivity.this, GameInforTFIActivity.class, bundle1);
                        break;
                    // The whole gift row and its get button open the same gift detail screen.
                    case R.id.myCdkeyItemLayout:
                    case R.id.cdKeyGetTextView:
                        Intent intent = new Intent(SearchActivity.this, GiftsDetailedActivity.class);
                        intent.putExtra("GameName", resultData.getName());
                        intent.putExtra("GameImg", resultData.getGame_icon());
                        // The id is sent as a string.
                        intent.putExtra("GameId", "" + resultData.getId());
                        intent.putExtra("GameGiftContent", resultData.getGift_content());
                        startActivity(intent);
                        // Called straight after startActivity so the zoom animations apply to this
                        // transition.
                        SearchActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                        break;
                }
            }
        });
    }

    @Override
    public void showFirstPage(List<Search> searchResult) {
        // Replacing the adapter's data means a new search never shows rows left over from an
        // earlier one.
        searchResultAdapter.setNewData(searchResult);
        //隐藏搜索中标志
        lLayoutSearching.setVisibility(View.GONE);
        // The empty panel appears only for a non-null list of size zero; a null list leaves the
        // panel as it was.
        if (searchResult != null) {
            if (searchResult.size() == 0) {
                lLayoutEmptySearch.setVisibility(View.VISIBLE);
            } else {
                lLayoutEmptySearch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void appendResults(List<Search> searchResult) {
        // Adds the next page after the current rows, and the size check in onLoadMore counts them.
        searchResultAdapter.addData(searchResult);
    }

    @Override
    public void showHotGames(List<GameInfo> hotGames) {
        hotGameAdapter.setNewData(hotGames);
    }

    @Override
    public void showHint(String hint) {
        // The hint is always stored for the empty-box fallback, but it is shown in the box only
        // while the hot panel is visible.
        this.hint = hint;
        //设置提示文字
        if (lLayoutSearchHot.getVisibility() == View.VISIBLE) {
            actxtSearch.setHint("搜索" + hint);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void onLoadMoreFailed() {
        // Records the failure in isLoadingMore, so the next onLoadMore ends the list at once.
        isLoadingMore = true;
        searchResultAdapter.loadMoreEnd();
    }

    @Override
    public boolean canLoadMore() {
        // Exposes the paging flag through SearchView; it is false once a next page has been
        // requested.
        return canLoadMore;
    }

    @Override
    public void loadMoreEnd() {
        // Answers SearchView's loadMoreEnd with the adapter's loadMoreComplete, which marks the
        // current page load as finished so later scrolls can ask for more. The adapter's own
        // loadMoreEnd, used above, stops paging instead.
        searchResultAdapter.loadMoreComplete();
    }
    /*END下拉加载更多*/

    /*begin BUTTER KNIFE*/
    @OnClick({R.id.imgDeleteRecord, R.id.tvDeleteRecord, R.id.getDataTV, R.id.tv_clean_search, R.id.txtSearch})
    public void onViewClicked(View view) {
        // The two delete controls act the same way: they clear the history when it has entries,
        // and show a toast when it has none.
        switch (view.getId()) {
            case R.id.imgDeleteRecord:
                if (historyList != null && historyList.size() != 0) {
                    presenter.clearHistory();
                } else {
                    ToastUtils.showLongToast("没有搜索历史记录");
                }
                break;
            case R.id.tvDeleteRecord:
                if (historyList != null && historyList.size() != 0) {
                    presenter.clearHistory();
                } else {
                    ToastUtils.showLongToast("没有搜索历史记录");
                }
                break;
            case R.id.getDataTV:
                // The no-network helper's result decides whether hot games and history are fetched
                // again.
                if (CommonUtils.setNotNetworkView(lLayoutNotNet)) {
                    presenter.loadHotGames();
                    presenter.loadHistory();
                } else {
                    ToastUtils.showLongToast(getString(R.string.not_net));
                }
                break;
            case R.id.tv_clean_search:
                actxtSearch.setText("");
                break;
            case R.id.txtSearch:
                // Uses the same reset and hint fallback as the keyboard path. It also saves the
                // keyword to history and disables the button; the literal offset "0" equals
                // pageIndex after resetSearch.
                resetSearch();
                keyword = actxtSearch.getText().toString().trim();
                resetKeywordIfEmpty(keyword);
                KLog.i("SearchActivity", "search   " + keyword);
                presenter.saveHistory(keyword);
                setSearchState(false);
                presenter.search(keyword, "0", "" + pageSize);
                setSearchEnabled(false);
                break;
        }
    }
    /*end BUTTER KNIFE*/

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back from the results clears paging and brings back the hot panel, and back from the hot
        // panel finishes the activity. In both cases the back key returns false without calling
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rLayoutRView.getVisibility() == View.VISIBLE) {
                resetSearch();
                setSearchState(true);
            } else if (lLayoutSearchHot.getVisibility() == View.VISIBLE)
                ActivityUtils.finishActivity(this);
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFinish(View view) {
        // Follows the same rule as the back key: from the results it returns to the hot panel, and
        // from the hot panel it hands over to the base class.
        if (rLayoutRView.getVisibility() == View.VISIBLE) {
            resetSearch();
            setSearchState(true);
        } else if (lLayoutSearchHot.getVisibility() == View.VISIBLE)
            super.onFinish(view);
    }
}
