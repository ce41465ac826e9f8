/*
 * Shows one special topic: a header image, title and description, and a paged list of games, where
 * tapping a game opens a detail screen. Every load calls SpecialPresenter.loadSpecial with the
 * topic id, an item offset and a page size of 10. The results arrive in showTopDetail,
 * showGameList and onRefreshed, which read the shared pageOffset field to decide whether to
 * replace the list (offset 0) or append to it. onResume, pull-to-refresh and the retry view all
 * restart at offset 0, while load-more advances by one page. Silent-install events, received on
 * the main thread, redraw the rows.
 */
package com.hf.gameApp.ui.game.special;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.GameSpecialAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.SilentInstallBean;
import com.hf.gameApp.bean.SpecialBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.SpecialPresenter;
import com.hf.gameApp.view.SpecialTopicView;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.hf.gameApp.widget.RoundedCornersTransformation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialActivity extends BaseActivity implements SpecialTopicView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_special)
    ImageView ivSpecial;
    @BindView(R.id.tv_special_desc)
    TextView tvSpecialDesc;
    private GameSpecialAdapter gameAdapter;
    /**
     * Stays 0 when the intent carries no extras, and that 0 is then passed to loadSpecial.
     */
    private int specialId = 0;
    /**
     * Item offset of the page most recently requested; the callbacks compare it with 0 to tell a
     * first page from a later one.
     */
    private int pageOffset = 0;
    private int pageSize = 10;
    private String specialTitle = "";
    @BindView(R.id.status_layout)
    StatusFrameLayout mStatusFrameLayout;

    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_special);
        // Paired with the unregister in onDestroy, so install events reach this screen for its
        // whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // gameAdapter is created in initView; redrawing on each start lets the rows reflect
        // anything that changed while the screen was hidden.
        if (null != gameAdapter) {
            gameAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallAppSilentMsg(SilentInstallBean info) {
        if (null != gameAdapter) {
            gameAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mStatusFrameLayout);
        this.mRecyclerView.setNestedScrollingEnabled(false);
        gameAdapter = new GameSpecialAdapter();
        mRecyclerView.addItemDecoration(new CommonUnderlineDecoration(90, 0, ContextCompat.getColor(this, R.color.line_color), 0.5f));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(gameAdapter);
        // Status 1 is set before any data arrives; showGameList later switches it to 0 (content)
        // or 2 (empty).
        pageStatusManager(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Extras are read here rather than once at creation, so an intent stored by onNewIntent is
        // used on the next resume, and every resume reloads from the first page.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "id" extra arrives as a string holding an integer.
            specialId = Integer.parseInt(bundle.getString("id"));
            specialTitle = bundle.getString("special_title", "");
        }
        pageOffset = 0;
        ((SpecialPresenter) mPresenter).loadSpecial(specialId, pageOffset, pageSize);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();

    }

    @Override
    protected void initListener() {
        super.initListener();
        mToolbar.setNavigationOnClickListener(view -> finish());
        // The clicked GameListBean supplies the id, type and play type for GameDetailActivity,
        // then its name and id go into an upload record together with specialTitle.
        gameAdapter
                .setOnItemClickListener((adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("game_id", String.valueOf(((SpecialBean.DataBean.GameListBean) adapter.getData().get(position)).getGameId()));
                    bundle.putString("game_type", ((SpecialBean.DataBean.GameListBean) adapter.getData().get(position)).getGameType());
                    bundle.putString("game_play_type", ((SpecialBean.DataBean.GameListBean) adapter.getData().get(position)).getPlayType());
                    ActivityUtils.startActivity(bundle, GameDetailActivity.class);
                    // Recorded after the detail screen is started; specialTitle is the extra from
                    // the intent, or "" when it is absent.
                    HfUploader.addUplaodInfo(new UploadInfo(10,
                            "专题详情", 1, "专题游戏列表", 1
                            , ((SpecialBean.DataBean.GameListBean) adapter.getData().get(position)).getGameName()
                            , String.valueOf(((SpecialBean.DataBean.GameListBean) adapter.getData().get(position)).getGameId()), "", "", specialTitle));
                });
        // pull to refresh: reload from the first page
        this.mRefreshLayout.a((d) refreshLayout -> {
            pageOffset = 0;
            ((SpecialPresenter) mPresenter).loadSpecial(specialId, pageOffset, pageSize);
        });
        // load more: move the offset on by one page
        this.mRefreshLayout.a((b_2) refreshLayout -> {
            // Example: the first load uses offset 0, the first load-more uses 10 and the next uses
            // 20; a later refresh resets it to 0, so the next result replaces the list.
            pageOffset += pageSize;
            ((SpecialPresenter) mPresenter).loadSpecial(specialId, pageOffset, pageSize);
        });
        // Retrying after a network failure restarts from the first page, just like
        // pull-to-refresh.
        mStatusFrameLayout.a(R.id.no_network_retry_view, v -> {
            pageOffset = 0;
            ((SpecialPresenter) mPresenter).loadSpecial(specialId, pageOffset, pageSize);
        });
    }

    protected SpecialPresenter newPresenter() {
        return new SpecialPresenter();
    }

    @Override
    public void showGameList(List<SpecialBean.DataBean.GameListBean> gameListBeens) {
        // Offset 0 replaces the adapter data and chooses status 2 for an empty page or 0
        // otherwise; a later page is appended and always shows content.
        if (pageOffset == 0) {
            gameAdapter.setNewData(gameListBeens);
            if (gameListBeens.size() == 0) {
                pageStatusManager(2);
            } else {
                pageStatusManager(0);
            }
        } else {
            gameAdapter.addData(gameListBeens);
            pageStatusManager(0);
        }
        // An empty page, whether first or later, also calls mRefreshLayout.i().
        if (gameListBeens.size() == 0) {
            this.mRefreshLayout.i();
        }
    }

    @Override
    public void showTopDetail(SpecialBean.DataBean.TopDetailBean topDetailBean) {
        LogUtils.i("bean.getTopicCdnImg(): " + topDetailBean.getTopicCdnImg());
        // The toolbar title comes from the loaded topic, not from the special_title extra.
        toolbarTitle.setText(topDetailBean.getTitle());
        tvSpecialDesc.setText(topDetailBean.getContent());
        // The image gets corner argument 10, applied only to the TOP corners.
        GlideUtil.showImage(topDetailBean.getTopicCdnImg(), ivSpecial, 10, RoundedCornersTransformation.CornerType.TOP);
    }

    @Override
    public void pageStatusManager(int status) {
        showPageStatus(status);
    }

    @Override
    public void onRefreshed() {
        // pageOffset still holds the offset of the request that just finished: 0 ends with g(),
        // any later page ends with h().
        if (pageOffset == 0) {
            mRefreshLayout.g();
        } else {

            mRefreshLayout.h();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent() in onResume would still return the old intent and reload the
        // previous topic.
        setIntent(intent);
    }


}
