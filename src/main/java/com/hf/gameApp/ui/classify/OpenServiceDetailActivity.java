/*
 * Shows a pull-to-refresh list of open server entries under the title "开服表". The list is loaded
 * through an OpenServicePresenter2, which calls back into showServices and stopRefresh. The
 * presenter is created and asked for data in initPresenter; later fetches come from a pull gesture
 * or from tapping the retry text in the no-network panel. The list has no paging, because its
 * load-more callback ends loading at once. Tapping an item's game layout builds a GameInfo from
 * the tapped Game and opens the game detail screen.
 */
package com.hf.gameApp.ui.classify;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.OpenServiceAdapter2;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.entity.Game;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.OpenService;
import com.hf.gameApp.mvp.presenter.OpenServicePresenter2;
import com.hf.gameApp.mvp.presenterImpl.OpenServicePresenterImpl2;
import com.hf.gameApp.mvp.view.OpenServiceView;
import com.hf.gameApp.tools.CommonUtils;
import com.hf.gameApp.ui.game.gameAppDetails.GameInforTFIActivity;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenServiceDetailActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, OpenServiceView {

    @BindView(R.id.txtTitleBar)
    TextView txtTitleBar;
    @BindView(R.id.iBtnBack)
    ImageButton iBtnBack;
    @BindView(R.id.rLayoutTitleBar)
    RelativeLayout rLayoutTitleBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lLayoutNotNet)
    LinearLayout lLayoutNotNet;
    @BindView(R.id.rv_open_detail)
    RecyclerView mRVOpenDetail;

    private OpenServiceAdapter2 adapter;
    /**
     * Starts empty and is handed to the adapter; each later result replaces the adapter's data
     * through setNewData.
     */
    private List<OpenService> openServices = new ArrayList<>();
    private OpenServicePresenter2 presenter;

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_open_server);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        txtTitleBar.setText("开服表");
        // The boolean result is dropped here; onViewClicked uses the same call's result to decide
        // whether to retry.
        CommonUtils.setNotNetworkView(lLayoutNotNet);

        //设置recycleview
        adapter = new OpenServiceAdapter2(this, openServices);
        mRVOpenDetail.setLayoutManager(new LinearLayoutManager(this));
        mRVOpenDetail.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Every load-more request ends immediately, so the footer reports no more data the
                // first time the list is scrolled to the bottom.
                adapter.loadMoreEnd();
            }
        }, mRVOpenDetail);

        // The spinner is shown before the first response arrives, so stopRefresh has something to
        // stop.
        swipeLayout.setRefreshing(true);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull asks for the whole list again, since no page index is kept here.
                presenter.requestData();
            }
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new OpenServicePresenterImpl2();
        presenter.attachView(this);
        presenter.requestData();
    }

    @Override
    public void stopRefresh(boolean isRefreshing) {
        // Only a spinning indicator is turned off, so a call made while it is already idle changes
        // nothing.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showServices(List<OpenService> openServices) {
        adapter.setNewData(openServices);
    }

    @OnClick({R.id.getDataTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getDataTV:
                // The result of setNotNetworkView gates the retry: when it returns false, a long
                // toast with the not_net text is shown and no request is made.
                if (CommonUtils.setNotNetworkView(lLayoutNotNet)) {
                    presenter.requestData();
                } else {
                    ToastUtils.showLongToast(getString(R.string.not_net));
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter baseAdapter, View view, int position, Object data) {
        switch (view.getId()) {
            case R.id.gameLayout:
                // The cast assumes the adapter passes a Game for this child view. Only id, gameId,
                // gameType and gameName are copied into the GameInfo that is sent under "Data".
                Game game = (Game) data;
                Bundle bundle = new Bundle();
                GameInfo gameInfo = new GameInfo();
                gameInfo.id = game.getId();
                gameInfo.gameId = game.getGameId();
                gameInfo.gameType = game.getGameType();
                gameInfo.gameName = game.getGameName();
                bundle.putSerializable("Data", gameInfo);
                ActivityUtils.startActivity(OpenServiceDetailActivity.this,
                        GameInforTFIActivity.class, bundle);
                break;
        }
    }
}
