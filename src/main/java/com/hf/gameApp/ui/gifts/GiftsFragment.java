/*
 * Gift search screen that lists gift packs by game, with a search box, pull-to-refresh, paging and
 * status pages. The initial load, the search button, the keyboard search action, clearing the box,
 * the retry buttons, refresh and load-more all send keyword, searchType and offset to
 * GiftsPresenter.searchGifts. The answer comes back through showGifts, which uses loadingMore to
 * pick between the empty page, replacing the list and appending to it. resetPaging runs before
 * fresh searches, and tapping a row opens GiftListActivity for that game.
 */
package com.hf.gameApp.ui.gifts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.h;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.GiftAdapter;
import com.hf.gameApp.adapter.ClassifyLoadMoreView;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GiftBean;
import com.hf.gameApp.bean.MessageEventBean;
import com.hf.gameApp.mvp.presenter.GiftsPresenter;
import com.hf.gameApp.mvp.view.GiftsView;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.ResUtils;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.hf.gameApp.widget.SearchEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftsFragment extends BaseFragment implements GiftsView{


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

    private GiftAdapter adapter;
    private Context context;
    /**
     * Last submitted search text; it is reused by refresh, load-more and the no-network retry, and
     * it is null until a search sets it.
     */
    private String keyword;
    /**
     * Sent with each search and set to "0" by the button, the empty retry and clearing; it starts
     * as null, which is what the first load in initView sends.
     */
    private String searchType;
    /**
     * Start index for the next page, stepped by 10 per load-more and reset to 0 by resetPaging.
     */
    private int offset;
    private boolean loadingMore;
    /**
     * Records whether the last answer showed content; onClearEditText reloads only when it is
     * false.
     */
    private boolean hasResults;




    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }
    public GiftsPresenter newPresenter() {
        return new GiftsPresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_gifts);
        // The activity is kept for the adapter, which is built later in initRecycler.
        context = getActivity();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        swipeRefreshLayout.setColorSchemeResources(R.color.danlanse, R.color.danlanse);
        initStatusView(multipleStatusView);
        initRecycler();
        ((GiftsPresenter)mPresenter).searchGifts("",searchType,0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, and because the subscriber is sticky, a
        // MessageEventBean posted earlier is delivered as soon as it registers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isFirstPage() {
        return false;
    }

    @Override
    public boolean isSearchMode() {
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEventBean messageEvent) {

    }

    private void initRecycler() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new CommonUnderlineDecoration(85, 15, ResUtils.getColor(R.color.gift_unline_color)));
        adapter = new GiftAdapter(context, R.layout.item_gift_rv_content,null);
        rv.setAdapter(adapter);
        adapter.setLoadMoreView(new ClassifyLoadMoreView());
        // Load-more is enabled before initListener attaches the listener that fetches the next
        // pages.
        adapter.setEnableLoadMore(true);

    }

    @Override
    public void pageStatusManager(int status) {
        // showGifts passes 2 when a fresh search finds nothing and 0 when there is content to
        // show.
        showPageStatus(status);
    }
    @OnClick(R.id.search_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.search_tv) {
            h.b(getActivity());
            // A button search always restarts from offset 0 with type "0".
            resetPaging();
            searchType = "0";
            keyword = searchEt.getText().toString();
            ((GiftsPresenter)mPresenter).searchGifts(keyword,searchType,offset);
            Log.d("Gift-Log", keyword+"");
        }
    }

    @Override
    public void showGifts(List<GiftBean.DataBean> dataBeanList) {
        // An empty answer shows the status page 2 only for a fresh search; an empty load-more page
        // goes to the else branch, which keeps the list and ends paging.
        if (CommonUtils.isEmpty(dataBeanList)&&!loadingMore) {
            hasResults=false;
            pageStatusManager(2);
        }else {
            hasResults=true;
            pageStatusManager(0);
            hideRefresh();
            if (loadingMore) {
                Log.d("Sollerix-show", "isLoadMore");
                if (CommonUtils.isEmpty(dataBeanList)) {
                    Log.d("Sollerix-show", "loadMoreEnd-isEmpty");
                    loadingMore = false;
                    adapter.loadMoreEnd();
                }else {
                    adapter.addData(dataBeanList);
                    adapter.loadMoreComplete();
                }
            }else {
                Log.d("Sollerix-show", "setNewData");
                // A fresh search or refresh replaces every row with the new result.
                adapter.setNewData(dataBeanList);
            }

        }
    }

    @Override
    public void hideRefresh() {
        // The null check covers the case where the bound view has already been cleared.
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }



    @Override
    protected void initListener() {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh repeats the current keyword and type from offset 0.
                resetPaging();
                ((GiftsPresenter)mPresenter).searchGifts(keyword,searchType,0);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This follows the same size test as the gift list screen: 10 rows against offset
                // 10 fetches more, and 8 rows ends paging. The request waits 2000 ms and always
                // sends type "0" rather than searchType.
                adapter.setEnableLoadMore(true);
                loadingMore = true;
                offset = offset + 10;
                Log.d("Sollerix-show", "adapter-size:"+adapter.getData().size());
                Log.d("Sollerix-show", "offset-size:"+offset);
                // a full last page means there may be more items to fetch
                if (adapter.getData().size()>=offset) {
                    rv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((GiftsPresenter)mPresenter).searchGifts(keyword,"0",offset);
                        }
                    },2000);
                }else {
                    Log.d("Sollerix-show", "loadMoreEnd");
                    loadingMore = false;
                    adapter.loadMoreEnd();

                }
            }
        },rv);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is cast so the row can be read as a GiftBean.DataBean.
                GiftAdapter giftAdapter = (GiftAdapter)adapter;
                GiftBean.DataBean itemData = giftAdapter.getData().get(position);
                String id = itemData.getGame_id();
                Intent intent = new Intent(getActivity(),GiftListActivity.class);
                intent.putExtra("game_id",id);
                intent.putExtra("game_name",itemData.getName());
                intent.putExtra("gift_icon",itemData.getGame_icon());
                // The count sent is total minus remain; for example, total 100 and remain 30 sends
                // 70, which GiftListActivity shows in its header.
                intent.putExtra("gift_size",itemData.getTotal()-itemData.getRemain());
                startActivity(intent);
            }
        });

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty-page retry clears the box and searches everything from the start. The
                // no-network retry repeats the current query at offset 0 without calling
                // resetPaging.
                switch (view.getId()) {
                    case R.id.empty_retry_view:
                        searchEt.setText("");
                        h.a(searchEt);
                        resetPaging();
                        searchType = "0";
                        keyword = searchEt.getText().toString();
                        ((GiftsPresenter)mPresenter).searchGifts(keyword,searchType,offset);
                        break;
                    case R.id.no_network_retry_view:
                        ((GiftsPresenter)mPresenter).searchGifts(keyword,searchType,0);
                        break;
                }

            }
        });


        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query, returning true to consume it;
                // the current searchType is kept.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    h.b(searchEt);
                    resetPaging();
                    keyword = searchEt.getText().toString();
                    ((GiftsPresenter)mPresenter).searchGifts(keyword,searchType,offset);
                    return true;
                }
                return false;
            }
        });

        searchEt.setOnClearEditTextLisenter(new SearchEditText.OnClearEditTextLisenter() {
            @Override
            public void onClearEditText() {
                // After clearing, a list that is already shown stays on screen; only an empty
                // result triggers a reload, using the now-cleared text as keyword.
                if (!hasResults) {
                    resetPaging();
                    searchType = "0";
                    keyword = searchEt.getText().toString();
                    ((GiftsPresenter)mPresenter).searchGifts(keyword,searchType,offset);
                }
            }
        });
    }
    /**
     * Runs before every fresh search, so showGifts replaces rows instead of appending and paging
     * starts again at 0.
     */
    private void resetPaging() {
        loadingMore = false;
        offset =0;
    }
}
