/*
 * Shows a list screen with a refresh layout and a status view. It sets up only the status view and
 * makes no requests, having no presenter.
 */
package com.hf.gameApp.ui.personal_center.collect;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectSpecialFragment extends BaseFragment {
    @BindView(R.id.appointment_list)
    RecyclerView list;

    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout laySmartRefresh;
    @BindView(R.id.multiple_status)
    StatusFrameLayout multipleStatus;
    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_focusgame);
    }

    @Override
    public void onStart() {
        super.onStart();
        // While the fragment is marked visible, each start calls setUserVisibleHint(true) again,
        // so whatever handles that call runs again when the fragment comes back.
        if(getUserVisibleHint()){
            setUserVisibleHint(true);
        }
    }

    @Override
    protected void initEngines() {
        super.initEngines();
        initStatusView(multipleStatus);
    }


    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }
}
