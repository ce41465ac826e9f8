/*
 * Shows the list of server openings for one game. initArguments reads the GameInfo from the "Data"
 * argument, and initPresenter uses its gameId to attach an OpenServicePresenter and request the
 * list. The presenter switches between a searching indicator and the list with showSearching and
 * showOpenServiceList, and supplies the rows through showOpenServices.
 */
package com.hf.gameApp.ui.game.gameAppDetails;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.OpenServiceAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.OpenService;
import com.hf.gameApp.mvp.presenter.OpenServicePresenter;
import com.hf.gameApp.mvp.presenterImpl.OpenServicePresenterImpl;
import com.hf.gameApp.mvp.view.OpenServiceView2;
import com.yang.commonUtils.klog.KLog;

import java.util.ArrayList;
import java.util.List;

public class OpenServerFragment extends BaseFragment implements OpenServiceView2 {

    @BindView(R.id.rv_open_server)
    RecyclerView rvOpenServer;
    @BindView(R.id.lLayoutSearching)
    LinearLayout lLayoutSearching;

    private OpenServiceAdapter adapter;
    private OpenServicePresenter presenter;
    private List<OpenService> services = new ArrayList<>();
    private GameInfo gameInfo = null;

    @Override
    protected void initContentView() {
        setContentLayout(R.layout.fragment_game_open_service1);
    }

    @Override
    public void initArguments() {
        // Requires arguments carrying a "Data" entry, because initPresenter dereferences gameInfo
        // without a check.
        gameInfo = (GameInfo) getArguments().getSerializable("Data");
    }

    @Override
    protected void initPresenter() {
        presenter = new OpenServicePresenterImpl();
        presenter.attachView(this);
        // The presenter is attached before loading, and the numeric gameId is passed as a string.
        presenter.loadOpenServices(gameInfo.gameId + "");
    }

    @Override
    protected void initView(Bundle saveInstance) {
        adapter = new OpenServiceAdapter(getActivity(), services);
        adapter.bindToRecyclerView(rvOpenServer);
        rvOpenServer.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turning off nested scrolling stops the RecyclerView from running its own nested-scroll
        // handling inside its parent.
        rvOpenServer.setNestedScrollingEnabled(false);
        rvOpenServer.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_open_service);
    }


    @Override
    public void showOpenServices(List<OpenService> list) {
        KLog.i("OpenServerFragment", list.size());
        // The field now refers to the presenter's list instead of a copy, and the adapter is given
        // that same list.
        services = list;
        adapter.setNewData(services);
    }


    @Override
    public void showSearching() {
        // The searching layout and the list are shown one at a time; showOpenServiceList reverses
        // this.
        rvOpenServer.setVisibility(View.GONE);
        lLayoutSearching.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOpenServiceList() {
        rvOpenServer.setVisibility(View.VISIBLE);
        lLayoutSearching.setVisibility(View.GONE);
    }
}
