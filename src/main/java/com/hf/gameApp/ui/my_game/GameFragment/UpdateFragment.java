/*
 * Prepares a list screen of MyGameBean rows inside a status layout. initEngines attaches the
 * status view, creates an empty games list, sets a linear layout manager and attaches the adapter
 * field to the RecyclerView. The class sends no requests, and createPresenter returns null.
 */
package com.hf.gameApp.ui.my_game.GameFragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.MyGameAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MyGameBean;
import com.hf.gameApp.utils.RecyclerViewLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新 游戏
 */
public class UpdateFragment extends BaseFragment {

    private List<MyGameBean> games;
    private MyGameAdapter adapter;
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
        // Repeats setUserVisibleHint(true) at start only when the fragment is already flagged
        // visible, so its visibility handling also runs then.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    protected void initEngines() {
        super.initEngines();
        initStatusView(multipleStatus);
        games = new ArrayList<>();
        list.setLayoutManager(new RecyclerViewLinearLayoutManager(getActivity()));
        list.setAdapter(adapter);

    }

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }
}
