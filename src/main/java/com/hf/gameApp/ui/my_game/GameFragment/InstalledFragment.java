/*
 * Lists installed games that pass a launch check. loadGames reads the uid from SharedPreferences,
 * puts a fresh MyGameAdapter over the shared games list and asks MyInstalledGamePresenter for type
 * 4, tag "1", page 0 and size 99. showInstalledGames takes a result bean, keeps only rows that
 * pass the open-tag check, sets the page status and passes the kept count to the parent
 * MyGameFragment. Pull-to-refresh repeats the same request.
 */
package com.hf.gameApp.ui.my_game.GameFragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ac;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.MyGameAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MyGameInstealledBean;
import com.hf.gameApp.presenter.MyInstalledGamePresenter;
import com.hf.gameApp.view.MyGameInstalledView;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.my_game.MyGameFragment;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 已安装 游戏
 */
public class InstalledFragment extends BaseFragment implements MyGameInstalledView {
    @BindView(R.id.appointment_list)
    RecyclerView mRecyclerView;
    private MyGameAdapter adapter;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout laySmartRefresh;
    /**
     * Set to true when a row is tapped, and can be changed from outside through setClicked.
     */
    private boolean clicked=false;
    @BindView(R.id.status_layout)
    StatusFrameLayout mStatusFrameLayout;

    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    public MyInstalledGamePresenter newPresenter() {
        return new MyInstalledGamePresenter(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_installed2);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new CommonUnderlineDecoration(20, 0,
                ContextCompat.getColor(mActivity, R.color.line_color), 0.5f));
        loadGames();
    }


    private String uid = "";
    private List<MyGameInstealledBean.DataBean.GamesBean> games = new ArrayList<>();
    /**
     * page is only ever set to 0, so every request asks for the first 99 games and onRefreshed
     * always takes its page == 0 branch.
     */
    private int page = 0;
    private int pageSize = 99;

    /**
     * Resets page and list, shows status 1 and rebuilds the adapter before the request, so a reply
     * lands in an empty list.
     */
    private void loadGames(){
        uid = SPUtils.getInstance().getString("uid", "");
        page = 0;
        games.clear();
        pageStatusManager(1);
        // A new adapter is made on each call, over the same games list that showInstalledGames
        // clears and refills.
        adapter = new MyGameAdapter(R.layout.inflater_played, games, this);
        mRecyclerView.setAdapter(adapter);
        // Tapping a row reads the bean at that position from the adapter's data and opens
        // GameDetailActivity with its id as a string, its game type and its play type.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            clicked=true;
            Bundle bundle = new Bundle();
            bundle.putString("game_id", String.valueOf(((MyGameInstealledBean.DataBean.GamesBean)adapter.getData().
                    get(position)).getGameId()));
            bundle.putString("game_type", ((MyGameInstealledBean.DataBean.GamesBean)adapter.getData().
                    get(position)).getGameType());
            bundle.putString("game_play_type", ((MyGameInstealledBean.DataBean.GamesBean)adapter.getData().
                    get(position)).getPlayType());
            ActivityUtils.startActivity(bundle, GameDetailActivity.class);
        });
        ((MyInstalledGamePresenter) mPresenter).showGameUpdate(uid,4, "1", page, pageSize);

    }

    @Override
    protected void initEngines() {
        super.initEngines();
        initStatusView(mStatusFrameLayout);
    }

    @Override
    protected void initListener() {
        super.initListener();
        laySmartRefresh.b(false);
        // Refresh resets page and resends the request with the uid read at the last loadGames
        // call; the preference is not read again here.
        laySmartRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            page = 0;
            ((MyInstalledGamePresenter) mPresenter).showGameUpdate(uid,4, "1", page, pageSize);
        });
    }

    public void  setClicked(boolean clicked){
        this.clicked=clicked;
    }

    @Override
    public void pageStatusManager(int pageStatus) {
        showPageStatus(pageStatus);
    }

    @Override
    public void onRefreshed() {
        if (page == 0) {
            laySmartRefresh.g();
        } else {
            laySmartRefresh.h();
        }

    }

    @Override
    public void showInstalledGames(MyGameInstealledBean bean) {
        // Cleared first, so each reply replaces the list rather than adding to it.
        games.clear();
        if (bean.getData().getGames().size() != 0) {
            //过滤出可以启动游戏
            for (int i = 0; i < bean.getData().getGames().size(); i++) {
                if (!TextUtils.isEmpty(bean.getData().getGames().get(i).getOpenGameTag())) {
                    // A game is kept only if its open tag is non-empty and ac.c returns non-null
                    // for it. For example, three server games, one with an empty tag and one
                    // failing the ac.c check, leave one row and status 0.
                    if (ac.c(bean.getData().getGames().get(i).getOpenGameTag()) != null) {
                        games.add(bean.getData().getGames().get(i));
                    }

                }

            }
            if (games.size() == 0) {
                pageStatusManager(2);
            } else {
                pageStatusManager(0);
            }

        } else {
            // games was just cleared, so this test always holds and an empty server list always
            // shows status 2.
            if (games.size() == 0) {
                pageStatusManager(2);
            }
        }
        // The parent, when present, must be a MyGameFragment or the cast throws. It gets the
        // filtered count, not the server's.
        if (getParentFragment()!=null){
            ((MyGameFragment)getParentFragment()).setInstalledCount(games.size());
        }
        adapter.notifyDataSetChanged();
    }
}
