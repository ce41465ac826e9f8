/*
 * Lists gift bags in a pull-to-refresh RecyclerView and opens a detail screen for the one tapped.
 * The activity attaches itself as the view of a MyGiftPresenterImpl and asks it to load. The
 * presenter answers through showGifts, showRefreshing and showNotNetwork. The first load, a swipe
 * and a tap on the retry text all go through presenter.loadGifts. The loading, list and empty
 * panels share one area, and showOnly switches among them.
 */
package com.hf.gameApp.ui.mine.myGifts;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.GifBagAdapter;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.entity.GifBag;
import com.hf.gameApp.mvp.presenter.MyGiftPresenter;
import com.hf.gameApp.mvp.impl.MyGiftPresenterImpl;
import com.hf.gameApp.mvp.view.MyGiftView;
import com.hf.gameApp.tools.CommonUtils;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.DisplayUtils;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.view.utils.RecyclerViewCustomItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyGiftActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, MyGiftView {
    @BindView(R.id.iBtnBack)
    ImageButton iBtnBack;
    @BindView(R.id.txtTitleBar)
    TextView txtTitleBar;
    @BindView(R.id.rLayoutTitleBar)
    RelativeLayout rLayoutTitleBar;
    @BindView(R.id.rView)
    RecyclerView rView;
    @BindView(R.id.img_empty_icon)
    ImageView imgEmptyIcon;
    @BindView(R.id.getDataTV)
    TextView getDataTV;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lLayoutSearching)
    LinearLayout lLayoutSearching;
    @BindView(R.id.ll_empty_gift)
    LinearLayout llEmptyGift;
    @BindView(R.id.lLayoutNotNet)
    LinearLayout lLayoutNotNet;
    /**
     * Created and attached in initPresenter; the swipe and retry paths both call it, so it has to
     * exist before either of them fires.
     */
    private MyGiftPresenter presenter;
    /**
     * Handed to the adapter once in initView; later results reach the adapter through setData, and
     * the shown code never adds to this list.
     */
    private List<GifBag> gifts = new ArrayList<>();
    private GifBagAdapter giftAdapter;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_gift);
    }

    @Override
    public void initPresenter() {
        presenter = new MyGiftPresenterImpl();
        presenter.attachView(this);
        presenter.loadGifts();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // swipeRefreshLayout等属性
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The spinner starts on so the first load shows as in progress; showRefreshing can only
        // turn it off.
        swipeLayout.setRefreshing(true);

        rView.setLayoutManager(new LinearLayoutManager(this));

        // 设置item之间的间隔
        RecyclerViewCustomItemDecoration decoration = new RecyclerViewCustomItemDecoration(0, 0, DisplayUtils.dp2px(this, 10.0F), 0);
        rView.addItemDecoration(decoration);

        giftAdapter = new GifBagAdapter(this, gifts);
        // 关联recyclerview
        giftAdapter.bindRecyclerView(rView);
        // 加载数据为空时的布局
        giftAdapter.setEmptyLayout(R.layout.empty_gift_bag);
        rView.setAdapter(giftAdapter);

        // Only the searching panel shows until the presenter reports data, an empty result or no
        // network.
        showOnly(lLayoutSearching);

        txtTitleBar.setText("我的礼包");
    }

    @Override
    protected void initListeners() {
        // 加载更多监听
        giftAdapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging is left to the adapter; the presenter is not asked for another page here.
                giftAdapter.loadMore();
            }
        }, rView);

        // recyclerView的item点击事件
        giftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position, Object item) {
                Intent intent = new Intent();
                // The id is sent as a String (42 becomes "42") because MyGiftsDetailedActivity
                // reads it with getStringExtra under the same key.
                intent.putExtra("giftId", ((GifBag) item).getGift_id() + "");

                ActivityUtils.startActivity(MyGiftActivity.this, MyGiftsDetailedActivity.class, intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        presenter.loadGifts();
    }

    @Override
    public void showGifts(List<GifBag> gifts) {
        // A null result and an empty one both switch to the empty panel without calling setData,
        // so the adapter keeps its earlier items.
        if ((gifts != null) && (gifts.size() > 0)) {
            showOnly(swipeLayout);
            giftAdapter.setData(gifts);
        } else {
            showOnly(llEmptyGift);
        }
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        // Acts only while the spinner runs: showRefreshing(false) stops it, and
        // showRefreshing(true) on an idle spinner does nothing.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void showNotNetwork() {
        showOnly(lLayoutNotNet);
    }

    @OnClick({R.id.getDataTV})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.getDataTV:
                // Reloads only when setNotNetworkView returns true; otherwise nothing is loaded
                // and a long toast shows the not_net string.
                if (CommonUtils.setNotNetworkView(lLayoutNotNet)) {
                    presenter.loadGifts();
                } else {
                    ToastUtils.showLongToast(getString(R.string.not_net));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the searching, list and empty panels and then shows the given view; lLayoutNotNet is
     * not among those hidden.
     */
    private void showOnly(View view) {
        lLayoutSearching.setVisibility(View.GONE);
        swipeLayout.setVisibility(View.GONE);
        llEmptyGift.setVisibility(View.GONE);

        view.setVisibility(View.VISIBLE);
    }
}
