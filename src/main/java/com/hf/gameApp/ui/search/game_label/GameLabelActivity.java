/*
 * Shows a paged list of games for one label, using the label name and title taken from the
 * launching intent. Pages are fetched through SortLabelGamePresenter with a shared offset and a
 * fixed page size of 10. Pull-to-refresh and the no-network retry reset offset to 0, while
 * load-more moves offset to nextOffset. The presenter reports back through showGames and
 * onRefreshed, which both read offset to choose between replacing and appending, and which
 * indicator to close. The activity registers with EventBus in setLayout and unregisters in
 * onDestroy, so a silent-install message can redraw the rows in between.
 */
package com.hf.gameApp.ui.search.game_label;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.GameLabelAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.SilentInstallBean;
import com.hf.gameApp.bean.SortLabelGameBean;
import com.hf.gameApp.presenter.SortLabelGamePresenter;
import com.hf.gameApp.view.SortLabelGameView;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameLabelActivity extends BaseActivity implements SortLabelGameView {
    /**
     * Bundle keys read by getIntentData: EXTRA_NAME is the label sent with every presenter query,
     * and EXTRA_TITLE is shown in the toolbar.
     */
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_TITLE = "title";
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ry_game_label_more)
    RecyclerView mRyGameLabelMore;
    @BindView(R.id.refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.status_layout)
    StatusFrameLayout mStatusFrameLayout;
    private GameLabelAdapter adapter;
    /**
     * Offset of the page being requested. showGames and onRefreshed compare it with 0 to tell a
     * first-page load from a load-more, so it must be set before each loadSortLabelGame call.
     */
    private int offset = 0;
    private int pageSize = 10;
    /**
     * Offset of the page after the last one that loaded. It starts at pageSize because the first
     * request uses offset 0, and it is advanced only in showGames.
     */
    private int nextOffset = pageSize;
    private String labelName;
    private String labelTitle;


    @Override
    protected BasePresenterImpl createPresenter() {
        return createLabelPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_label);
        // This registration is paired with the unregister in onDestroy; without it
        // onInstallAppSilentMsg is never called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            labelName = bundle.getString(EXTRA_NAME);
            labelTitle = bundle.getString(EXTRA_TITLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // adapter stays null until initView creates it, so this redraw is skipped if that has not
        // happened yet.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallAppSilentMsg(SilentInstallBean bean) {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mStatusFrameLayout);
        mToolbarTitle.setText(labelTitle);
        adapter = new GameLabelAdapter();
        mRyGameLabelMore.setLayoutManager(new LinearLayoutManager(this));
        mRyGameLabelMore.addItemDecoration(new CommonUnderlineDecoration(0,0,ContextCompat.getColor(this, R.color.line_color),0.5f));
        // The first page is requested only after the adapter is attached, because showGames writes
        // straight into it.
        mRyGameLabelMore.setAdapter(adapter);

        //初始化loading
        pageStatusManager(1);
        ((SortLabelGamePresenter) mPresenter).loadSortLabelGame(offset, pageSize, labelName);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mToolbar.setNavigationOnClickListener(v -> finish());
        // Pull-to-refresh restarts from the first page. Offset 0 makes showGames replace the list
        // rather than append to it.
        mSmartRefreshLayout.a((d) t -> {
            offset = 0;
            ((SortLabelGamePresenter) mPresenter).loadSortLabelGame(offset, pageSize, labelName);
        });
        // Load-more requests the page after the last one that loaded, e.g. offset 10 then 20 with
        // pageSize 10, so a failed load-more asks for the same page again.
        mSmartRefreshLayout.a((b_2) t -> {
            offset = nextOffset;
            ((SortLabelGamePresenter) mPresenter).loadSortLabelGame(offset, pageSize, labelName);
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's own adapter parameter hides the field, so the field is reached
                // through GameLabelActivity.this; position indexes the list last set or extended
                // by showGames.
                int gameId = GameLabelActivity.this.adapter.getData().get(position).getGameId();
                String gameType = GameLabelActivity.this.adapter.getData().get(position).getGameType();
                String playType = GameLabelActivity.this.adapter.getData().get(position).getPlayType();
                openGameDetail(gameId, gameType, playType);
            }
        });

        //无网络页面的刷新按钮的点击事件
        mStatusFrameLayout.a(R.id.no_network_retry_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry reloads from offset 0, the same as pull-to-refresh, so the result
                // replaces whatever the list held.
                offset = 0;
                ((SortLabelGamePresenter) mPresenter).loadSortLabelGame(offset, pageSize, labelName);
            }
        });
    }

    /**
     * Game detail receives every value as a string, under the keys game_id, game_type and
     * game_play_type. The int id is converted with String.valueOf, so 42 becomes "42".
     */
    private void openGameDetail(int gameId, String gameType, String playType) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", String.valueOf(gameId));
        bundle.putString("game_type", gameType);
        bundle.putString("game_play_type", playType);
        ActivityUtils.startActivity(bundle, GameDetailActivity.class);
    }

    protected SortLabelGamePresenter createLabelPresenter() {
        return new SortLabelGamePresenter();
    }

    @Override
    public void pageStatusManager(int status) {
        showPageStatus(status);
    }

    @Override
    public void onRefreshed() {
        if (offset == 0) {
            mSmartRefreshLayout.g();
        } else {
            mSmartRefreshLayout.h();
        }
    }

    @Override
    public void showGames(List<SortLabelGameBean.DataBean> data) {
        // A first page replaces the adapter data and shows the empty status when no games came
        // back. Later pages are appended and always show content, even when empty.
        if (offset == 0) {
            adapter.setNewData(data);
            if (data.size() == 0) {
                pageStatusManager(2);
            } else {
                pageStatusManager(0);
            }
        } else {
            adapter.addData(data);
            pageStatusManager(0);
        }
        // Set after every response that reaches here, including an empty one. For example, offset
        // 20 with pageSize 10 gives nextOffset 30.
        nextOffset = offset + pageSize;
        //数据为空时，无更多数据
        if (data.size() == 0) {
            mSmartRefreshLayout.i();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering messages to, or keeping a reference to,
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
