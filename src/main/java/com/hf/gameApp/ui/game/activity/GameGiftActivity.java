/*
 * Shows a paged, searchable list of game gift packs. Requests go to a GameGiftPresenter2, which
 * answers through the GameGiftView2 callbacks showGifts, pageStatusManager and stopRefreshing. The
 * fields searchMode, searchKeyword, offset and loadingMore are shared by the search box, the
 * search button, pull-to-refresh, load-more and the retry views. They decide which presenter call
 * is made and whether showGifts replaces the list or appends to it. resetPaging has to run before
 * any first-page request so that offset starts again at 0 and the next result replaces the rows.
 * Tapping a row opens GiftListActivity for that game.
 */
package com.hf.gameApp.ui.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.h;
import com.blankj.utilcode.util.q;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.ClassifyLoadMoreView;
import com.hf.gameApp.adapter.GiftAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GiftBean;
import com.hf.gameApp.mvp.presenter.GameGiftPresenter2;
import com.hf.gameApp.mvp.view.GameGiftView2;
import com.hf.gameApp.ui.gifts.GiftListActivity;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.ResUtils;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.hf.gameApp.widget.SearchEditText;

import java.util.ArrayList;
import java.util.List;

public class GameGiftActivity extends BaseActivity implements GameGiftView2 {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.search_et)
    SearchEditText searchEt;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Sent to loadGifts; if the launch intent carries extras, its "playtype" string replaces this
     * value.
     */
    private String playType = "5"; //默认游戏类型
    /**
     * "1" lists the gifts for playType through loadGifts, and "0" searches by keyword through
     * searchGifts. reloadGifts and load-more both branch on this value.
     */
    private String searchMode = "1"; //搜索模式，默认获取所有游戏的礼包
    private String searchKeyword; //搜索关键词

    /**
     * Item offset of the next page; each load-more request adds 10, so the third page is requested
     * with offset 20.
     */
    private int offset;//用于分页加载

    /**
     * While true, showGifts appends results, and an empty result ends load-more instead of showing
     * the empty page; the presenter reads it through isLoadingMore.
     */
    private boolean loadingMore; //正在加载更多
    private boolean refreshing; //正在刷新

    private GiftAdapter adapter;

    /**
     * Holds only the most recent page delivered, not every row shown; load-more uses its size to
     * decide whether another page can exist.
     */
    private List<GiftBean.DataBean> gifts = new ArrayList<>();

    /**
     * Set false when a first page comes back empty; the clear-text listener reloads only in that
     * case.
     */
    private boolean hasData = true;//是否有数据

    @Override
    public BasePresenterImpl createPresenter() {
        // Every request below casts mPresenter to GameGiftPresenter2, so the object returned here
        // must be of that type.
        return createGiftPresenter();
    }

    public GameGiftPresenter2 createGiftPresenter(){
        return new GameGiftPresenter2();
    }

    /**
     * Its handleMessage only passes to super; it is used only to delay the request started by
     * afterTextChanged.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_gifts);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTranslucentStatus(true);
        initStatusView(multipleStatusView);
        initRecyclerView();

        Bundle bundle = getIntent().getExtras();
        // playType keeps its default only when the intent has no extras at all.
        if (bundle != null)
            playType = bundle.getString("playtype");
        //默认获取所有游戏的礼包
        ((GameGiftPresenter2) mPresenter).loadGifts(playType, searchMode, 0);
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.addItemDecoration(new CommonUnderlineDecoration(85, 15, ResUtils.getColor(R.color.gift_unline_color)));
        // Starts with no data; the first showGifts fills it through setNewData.
        adapter = new GiftAdapter(mActivity, R.layout.item_gift_rv_content, null);
        rv.setAdapter(adapter);
        // With load-more enabled, the adapter calls the listener registered in initListener for
        // further pages.
        adapter.setLoadMoreView(new ClassifyLoadMoreView());
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void pageStatusManager(int manager) {
        // showGifts passes 2 for an empty first page and 0 when rows are shown.
        showPageStatus(manager);
    }

    @OnClick(R.id.search_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                //隐藏软键盘
                h.b(mActivity);
                //加载第一页
                resetPaging();
                // From now on, refresh and load-more repeat this keyword search with
                // searchKeyword.
                searchMode = "0"; //模糊搜索模式
                searchKeyword = searchEt.getText().toString(); //获取搜索内容
                ((GameGiftPresenter2) mPresenter).searchGifts(searchKeyword, searchMode, 0);
                Log.d("Gift-Log", searchKeyword + "");
                break;
        }
    }

    @Override
    public void showGifts(List<GiftBean.DataBean> gifts) {
        //后台返回礼包信息
        this.gifts = gifts;

        // An empty result on a first page, such as a keyword with no match, shows the empty
        // status. An empty result during load-more falls to the else branch, which ends paging and
        // keeps the rows already shown.
        if (CommonUtils.isEmpty(gifts) && !loadingMore) { //没有数据
            hasData = false;
            pageStatusManager(2);
        } else {
            hasData = true;
            pageStatusManager(0);
            // The refresh spinner is stopped only on this branch, not when the empty page is
            // shown.
            stopRefreshing();
            if (loadingMore) { //加载更多
                // Reached when the request past the last page returns nothing; loadMoreEnd stops
                // further requests.
                if (CommonUtils.isEmpty(gifts)) { //没有更多的数据了
                    loadingMore = false;
                    adapter.loadMoreEnd();// 加载完毕
                } else {
                    adapter.addData(gifts);
                    adapter.loadMoreComplete();// 加载更多成功
                }
            } else {
                // A first page, after resetPaging, replaces everything the adapter held.
                adapter.setNewData(gifts);
            }
        }
    }

    /**
     * Asks again for the first page in the current mode; the swipe listener calls resetPaging
     * before it.
     */
    public void reloadGifts() {
        refreshing = true;
        showRefreshing();
        // Mode "0" repeats the last keyword search, and any other mode reloads the playType list.
        if (searchMode.equals("0"))
            ((GameGiftPresenter2) mPresenter).searchGifts(searchKeyword, searchMode, 0);
        else
            ((GameGiftPresenter2) mPresenter).loadGifts(playType, searchMode, 0);
    }

    public void showRefreshing() {
        refreshing = true;
        // Fields are null once the ViewBinding's unbind has run, so the view is touched only while
        // bound.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void stopRefreshing() {
        refreshing = false;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    protected void initListener() {
        //手动刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPaging();
                reloadGifts();
            }
        });
        //礼包的加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The offset is advanced before the request, so the page after the first is asked
                // for with offset 10.
                adapter.setEnableLoadMore(true);
                //加载更多
                loadingMore = true;
                offset = offset + 10;
                // Only a full previous page of 10 items triggers a request; a page of 7 means
                // nothing follows, so load-more ends at once.
                if (gifts.size() == 10) {
                    // The runnable reads searchMode, searchKeyword and offset when it runs 500 ms
                    // later, not when it is posted.
                    rv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (searchMode.equals("0"))
                                ((GameGiftPresenter2) mPresenter).searchGifts(searchKeyword, searchMode, offset);
                            else
                                ((GameGiftPresenter2) mPresenter).loadGifts(playType, searchMode, offset);
                        }
                    }, 500);
                } else {
                    loadingMore = false;
                    adapter.loadMoreEnd();// 加载完毕
                }
            }
        }, rv);
        //礼包的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, not from gifts, so positions in appended pages
                // resolve to the row actually tapped.
                List<GiftBean.DataBean> datas = ((GiftAdapter) adapter).getData();
                GiftBean.DataBean giftsBean = datas.get(position);
                String game_id = giftsBean.getGame_id();
                Intent giftIntent = new Intent(mActivity, GiftListActivity.class);
                giftIntent.putExtra("game_id", game_id);
                giftIntent.putExtra("game_name", giftsBean.getName());
                giftIntent.putExtra("gift_icon", giftsBean.getGame_icon());
                // Total minus remaining; for example, a total of 100 with 30 remaining sends 70.
                giftIntent.putExtra("gift_size",giftsBean.getTotal()-giftsBean.getRemain());
                startActivity(giftIntent);
            }
        });
        //重新加载监听
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Clears the box and goes back to mode "1" through searchGifts with the
                    // now-empty keyword. setText also fires the text watcher, which posts its own
                    // delayed request.
                    case R.id.empty_retry_view: //重新加载所有礼包信息
                        searchEt.setText("");
                        h.a(searchEt);
                        resetPaging();
                        searchMode = "1";
                        searchKeyword = searchEt.getText().toString();
                        //默认加载所有游戏的礼包数据
                        ((GameGiftPresenter2) mPresenter).searchGifts(searchKeyword, searchMode, 0);
                        break;
                    // Repeats the first-page request with the current mode and keyword.
                    case R.id.no_network_retry_view: //网络错误重新加载模糊请求的礼包信息
                        ((GameGiftPresenter2) mPresenter).searchGifts(searchKeyword, searchMode, 0);
                        break;
                }
            }
        });
        //设置搜索编辑框的键盘事件
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false so the
                // default handling still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        //隐藏软键盘
                        h.b(searchEt);
                        //加载第一页
                        resetPaging();
                        // Unlike the search button, this path leaves searchMode as it was.
                        searchKeyword = searchEt.getText().toString(); //获取搜索内容
                        ((GameGiftPresenter2) mPresenter).searchGifts(searchKeyword, searchMode, 0);
                        return true;
                }
                return false;
            }
        });
        //清除监听事件
        searchEt.setOnClearEditTextLisenter(new SearchEditText.OnClearEditTextLisenter() {
            @Override
            public void onClearEditText() {
                // Reloads only when the last first page was empty.
                if (!hasData) {
                    //没有数据时，清除搜索内容后重新加载
                    resetPaging();
                    searchMode = "1";
                    searchKeyword = searchEt.getText().toString();
                    ((GameGiftPresenter2) mPresenter).searchGifts(searchKeyword, searchMode, 0);
                }
            }
        });
        //搜索框输入监听事件
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Each edit posts its own delayed request. s is the live Editable, so each
                // runnable reads the text as it stands when it runs.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        Log.i("afterTextChanged: ", s.toString() + " afterTextChanged");
                        resetPaging();
                        // The q.a result chooses between a keyword search in mode "0" with the
                        // current text and the playType list in mode "1".
                        if (!q.a(s.toString())) {
                            //加载模糊搜索的数据
                            searchMode = "0";
                            searchKeyword = s.toString();
                            ((GameGiftPresenter2) mPresenter).searchGifts(s.toString(), searchMode, 0);
                        } else {
                            //加载所有礼包数据
                            searchMode = "1";
                            ((GameGiftPresenter2) mPresenter).loadGifts(playType, searchMode, 0);
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * Clearing loadingMore makes the next showGifts replace the list rather than append; offset
     * goes back to the first page.
     */
    private void resetPaging() {
        loadingMore = false;
        offset = 0;
    }
}
