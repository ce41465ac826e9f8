/*
 * Lists the opening servers of the host's game. initView asks the OpenServerPresenter for them by
 * game id and sets up a vertical list. showServers then fills the list, or shows the scroll view
 * instead when the result is null or empty. The last result is kept in serverBean so
 * setUserVisibleHint can pick the same view again when the page becomes visible, and it hides both
 * views when the page is not visible.
 */
package com.hf.gameApp.ui.game.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.OpenServerAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.OpenServerBean;
import com.hf.gameApp.mvp.presenter.OpenServerPresenter;
import com.hf.gameApp.mvp.view.OpenServerView;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 开服列表
 */
public class OpenServerFragment extends BaseFragment implements OpenServerView {

    @BindView(R.id.rlv_recyclerview)
    RecyclerView rlv_recyclerview;
    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;

    private OpenServerAdapter serverAdapter;
    private List<OpenServerBean.DataBean> servers = new ArrayList<>();

    private GameBean gameBean;

    /**
     * The last result given to showServers, null until then; setUserVisibleHint reads it to choose
     * between the list and the scroll view.
     */
    private OpenServerBean serverBean;


    /**
     * 初始化并设置presenter
     */
    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    public OpenServerPresenter newPresenter() {
        return new OpenServerPresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_openserver);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        HomeGameDetailActivity homeGameDetailActivity = (HomeGameDetailActivity) getActivity();
        // The host must be a HomeGameDetailActivity or the cast throws; a null GameBean means no
        // request is sent.
        gameBean = homeGameDetailActivity.getGameBean();

        if (gameBean != null) {
            ((OpenServerPresenter) mPresenter).getOpenServers(gameBean.getGameId());
        }

        serverAdapter = new OpenServerAdapter(servers);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rlv_recyclerview.setLayoutManager(manager);
        rlv_recyclerview.setAdapter(serverAdapter);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hint can arrive before the views are bound or after unbind cleared them, so both
        // views are checked for null before use.
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("setUserVisibleHint: ", isVisibleToUser + " - ");
        if (isVisibleToUser) {
            if (nsv_scrollview != null && rlv_recyclerview != null) {
                // Uses the same test as showServers: a result with three entries shows the list,
                // and one with no data shows the scroll view.
                if (serverBean != null && serverBean.getData() != null && serverBean.getData().size() > 0) {
                    nsv_scrollview.setVisibility(View.GONE);
                    rlv_recyclerview.setVisibility(View.VISIBLE);
                } else {
                    nsv_scrollview.setVisibility(View.VISIBLE);
                    rlv_recyclerview.setVisibility(View.GONE);
                }
            }

        } else {
            if (nsv_scrollview != null && rlv_recyclerview != null) {
                // Hiding both views while off screen keeps either one from showing until the page
                // is visible again.
                nsv_scrollview.setVisibility(View.GONE);
                rlv_recyclerview.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showServers(OpenServerBean serverBean) {
        this.serverBean = serverBean;
        // A size of zero or less counts as empty, the same as a null bean or null data.
        if (serverBean == null || serverBean.getData() == null || serverBean.getData().size() <= 0) {
            nsv_scrollview.setVisibility(View.VISIBLE);
            rlv_recyclerview.setVisibility(View.GONE);
        } else {
            nsv_scrollview.setVisibility(View.GONE);
            rlv_recyclerview.setVisibility(View.VISIBLE);
            serverAdapter.setNewData(serverBean.getData());

        }

    }

    @Override
    public void pageStatusManager(int pageStatus) {

    }
}
