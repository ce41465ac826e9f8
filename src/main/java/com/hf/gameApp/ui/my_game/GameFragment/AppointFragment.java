/*
 * Sets up a scrolling list of MyGameBean rows inside a status layout. initEngines attaches the
 * status view, creates an empty games list and hands it to an AppointAdapter on the RecyclerView.
 * Nothing in the class fills the list or sends a request, and createPresenter returns null.
 */
package com.hf.gameApp.ui.my_game.GameFragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.AppointAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MyGameBean;
import com.hf.gameApp.utils.RecyclerViewLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约 游戏
 */
public class AppointFragment extends BaseFragment {

    private List<MyGameBean> games;
    private AppointAdapter adapter;
    @BindView(R.id.appointment_list)
    RecyclerView list;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout laySmartRefresh;
    @BindView(R.id.multiple_status)
    StatusFrameLayout multipleStatus;

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_installed);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Calls setUserVisibleHint(true) again only when the fragment is already flagged visible,
        // so that method's visibility handling also runs at start.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    protected void initEngines() {
        super.initEngines();
        initStatusView(multipleStatus);
        // Created before the adapter below, which is built over this same list.
        games = new ArrayList<>();
        list.setLayoutManager(new RecyclerViewLinearLayoutManager(getActivity()));
        adapter = new AppointAdapter(R.layout.inflater_installed, games, getActivity());
        list.setAdapter(adapter);

    }

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }
}
