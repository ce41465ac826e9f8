/*
 * Shows games the logged-in user has played, ten at a time. loadGames checks the login flag in
 * SharedPreferences. When logged in, it resets offset and list, installs a fresh
 * MyGamePlayedAdapter and asks MyInstalledGamePresenter for type 2 from offset 0; otherwise it
 * shows status 3, whose login text opens LoginActivity. Pull-to-refresh restarts from offset 0,
 * load-more moves offset forward by pageSize, and showInstalledGames clears on the first page and
 * appends on later ones. An EventBus login event reloads everything, so registration in
 * setContentView is paired with unregister in onDestroy.
 */
package com.hf.gameApp.ui.my_game.GameFragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.adapter.MyGamePlayedAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.LoginCallbackBean;
import com.hf.gameApp.bean.MyGameInstealledBean;
import com.hf.gameApp.presenter.MyInstalledGamePresenter;
import com.hf.gameApp.view.MyGameInstalledView;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.my_game.MyGameFragment;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 玩过游戏
 */
public class PlayedFragment extends BaseFragment implements MyGameInstalledView {
    @BindView(R.id.appointment_list)
    RecyclerView mRecyclerView;
    private MyGamePlayedAdapter gameAdapter;
    private boolean loggedIn;
    private String uid;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout laySmartRefresh;
    @BindView(R.id.multiple_status)
    StatusFrameLayout mStatusFrameLayout;

    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_installed);
        // EventBus throws if the same subscriber registers twice, so this relies on setContentView
        // running once per instance.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取presenter
     *
     * @return MyInstalledGamePresenter
     */
    public MyInstalledGamePresenter newPresenter() {
        return new MyInstalledGamePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mStatusFrameLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new CommonUnderlineDecoration(20, 0,
                ContextCompat.getColor(mActivity, R.color.line_color), 0.5f));
        loadGames();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rechecks login each time visibility changes. Becoming visible while logged out shows the
        // logged-out state, while becoming visible when logged in triggers no reload.
        loggedIn = SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS);
        if (!hidden && !loggedIn) { //没登录时
            showLoggedOut();
        }
    }

    /**
     * 登录成功，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginCallbackBean loginCallBackBean) {
        // Delivered on the main thread, so the full reload can touch views directly.
        loadGames();
    }

    /**
     * An item offset, not a page number: with pageSize 10 it runs 0, 10, 20 as more pages load.
     */
    private int offset = 0;
    private int pageSize = 10;
    private boolean itemClicked = false;
    private List<MyGameInstealledBean.DataBean.GamesBean> games = new ArrayList<>();


    /**
     * 加载玩过的游戏
     */
    private void loadGames() {
        // uid is read again here, and the refresh and load-more listeners reuse this value.
        loggedIn = SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS);
        uid = SPUtils.getInstance().getString("uid", "");
        if (loggedIn) {
            offset = 0;
            games.clear();
            pageStatusManager(1);
            gameAdapter = new MyGamePlayedAdapter(R.layout.inflater_played, games, this);
            mRecyclerView.setAdapter(gameAdapter);
            ((MyInstalledGamePresenter) mPresenter).showGameUpdate(uid, 2, "", offset, pageSize);
            gameAdapter.setOnItemClickListener((adapter, view, position) -> {
                itemClicked = true;
                Bundle bundle = new Bundle();
                bundle.putString("game_id", String.valueOf(((MyGameInstealledBean.DataBean.GamesBean) gameAdapter.getData()
                        .get(position)).getGameId()));
                bundle.putString("game_type", ((MyGameInstealledBean.DataBean.GamesBean) gameAdapter.getData()
                        .get(position)).getGameType());
                bundle.putString("game_play_type",
                        ((MyGameInstealledBean.DataBean.GamesBean) gameAdapter.getData().get(position)).getPlayType());
                ActivityUtils.startActivity(bundle, GameDetailActivity.class);
            });
        } else {
            // When logged out, no request is sent.
            pageStatusManager(3);
        }
    }

    /**
     * 未登录时处理
     */
    public void showLoggedOut() {
        // Reports zero played games to the parent, which must be a MyGameFragment when present.
        pageStatusManager(3);
        if (getParentFragment() != null) {
            ((MyGameFragment) getParentFragment()).setPlayedCount(0);
        }
    }


    public void setItemClicked(boolean itemClicked) {
        this.itemClicked = itemClicked;
    }

    @Override
    protected void initListener() {
        super.initListener();
        laySmartRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // When logged out, the refresh calls g() and returns without a request.
            if (!SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS)) {
                laySmartRefresh.g();
                return;
            }
            offset = 0;
            ((MyInstalledGamePresenter) mPresenter).showGameUpdate(uid, 2, "", offset, pageSize);
        });
        laySmartRefresh.a((b_2) refreshLayout -> {
            if (!SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS)) {
                laySmartRefresh.h();
                return;
            }
            // Offset advances before the request is sent, so onRefreshed and showInstalledGames
            // see a non-zero value for this page.
            offset = offset + pageSize;
            ((MyInstalledGamePresenter) mPresenter).showGameUpdate(uid, 2, "", offset, pageSize);
        });
    }


    @Override
    public void pageStatusManager(int pageStatus) {
        showPageStatus(pageStatus);
        // Status 3 gets its tv_login text wired to LoginActivity. Each call sets the listener
        // again, replacing the earlier one.
        if (pageStatus == 3) {
            TextView login = mStatusFrameLayout.findViewById(R.id.tv_login);
            login.setOnClickListener((onClick) -> {
                ActivityUtils.startActivity(LoginActivity.class);
            });
        }

    }

    @Override
    public void onRefreshed() {
        // An offset of 0 means the last request was a first load or refresh, which calls g(); a
        // load-more calls h().
        if (offset == 0) {
            laySmartRefresh.g();
        } else {
            laySmartRefresh.h();
        }

    }

    @Override
    public void showInstalledGames(MyGameInstealledBean bean) {
        // On the first page, the list is cleared and the status set only if loggedIn, as read at
        // the last check. On later pages, status 0 is set and new rows are appended.
        if (offset == 0) {
            if (loggedIn) {
                games.clear();
                if (bean.getData().getGames().size() == 0) {
                    pageStatusManager(2);
                } else {
                    pageStatusManager(0);
                }
            }

        } else {
            pageStatusManager(0);
        }
        games.addAll(bean.getData().getGames());
        // An empty page calls i(), for example a load-more at offset 20 that returns no games and
        // so adds nothing to the list.
        if (bean.getData().getGames().size() == 0) {
            laySmartRefresh.i();
        } else {
            laySmartRefresh.s(false);
        }
        gameAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
