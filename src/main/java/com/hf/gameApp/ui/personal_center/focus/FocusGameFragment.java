/*
 * Shows a fixed list of followed games. initView builds four identical hard-coded entries, each
 * with an icon address and a name, and shows them through FocusGameAdapter in a vertical
 * RecyclerView with a thin divider line. createPresenter returns null, so no presenter is created
 * and this class fetches nothing.
 */
package com.hf.gameApp.ui.personal_center.focus;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.FocusGameAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.FocusGameBean;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FocusGameFragment extends BaseFragment {

    @BindView(R.id.multiple_status)
    StatusFrameLayout mMultipleStatus;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout mLaySmartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<FocusGameBean> gameList;
    private FocusGameAdapter gameAdapter;

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_foucus_game);
    }

    @Override
    public void onStart() {
        super.onStart();
        // If this is already the visible page when it starts, the hint is set again so that any
        // handling tied to setUserVisibleHint(true) runs while the fragment is started.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // A new list is built on every initView call, so the adapter starts with exactly these
        // four rows each time.
        gameList = new ArrayList<>();
        gameList.add(new FocusGameBean("https://webinput.nie.netease.com/img/my/icon.png/144", "梦幻西游"));
        gameList.add(new FocusGameBean("https://webinput.nie.netease.com/img/my/icon.png/144", "梦幻西游"));
        gameList.add(new FocusGameBean("https://webinput.nie.netease.com/img/my/icon.png/144", "梦幻西游"));
        gameList.add(new FocusGameBean("https://webinput.nie.netease.com/img/my/icon.png/144", "梦幻西游"));
        gameAdapter = new FocusGameAdapter(gameList);
        // A LinearLayoutManager created with only a context lays rows out vertically, one game per
        // row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new CommonUnderlineDecoration(10, 0, ContextCompat.getColor(mActivity,
                R.color.line_color),0.5f));
        mRecyclerView.setAdapter(gameAdapter);
    }

}
