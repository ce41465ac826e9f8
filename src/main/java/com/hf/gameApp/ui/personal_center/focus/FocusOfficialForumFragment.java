/*
 * Shows a fixed list of followed official forums, built the same way as the game list. initView
 * makes four identical hard-coded entries, each with an icon address, a name and a description
 * line. It hands them to FocusOffcialForumAdapter in a vertical RecyclerView with a thin divider
 * line. createPresenter returns null, so no presenter exists and this class sends no request.
 */
package com.hf.gameApp.ui.personal_center.focus;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.FocusOffcialForumAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.FocusOfficialForumBean;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FocusOfficialForumFragment extends BaseFragment {

    @BindView(R.id.multiple_status)
    StatusFrameLayout mMultipleStatus;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout mLaySmartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<FocusOfficialForumBean> forumList;
    private FocusOffcialForumAdapter forumAdapter;

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_foucus_official_forum);
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the fragment starts as the visible page, setting the hint again re-runs any logic
        // attached to it now that the fragment is started.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Rebuilt on each initView, so a recreated view starts again from the same four rows.
        forumList = new ArrayList<>();
        forumList.add(new FocusOfficialForumBean("https://webinput.nie.netease.com/img/my/icon.png/144", "梦幻西游", "与游戏无关的生活分享"));
        forumList.add(new FocusOfficialForumBean("https://webinput.nie.netease.com/img/my/icon.png/144", "梦幻西游", "与游戏无关的生活分享"));
        forumList.add(new FocusOfficialForumBean("https://webinput.nie.netease.com/img/my/icon.png/144", "梦幻西游", "与游戏无关的生活分享"));
        forumList.add(new FocusOfficialForumBean("https://webinput.nie.netease.com/img/my/icon.png/144", "梦幻西游", "与游戏无关的生活分享"));
        forumAdapter = new FocusOffcialForumAdapter(forumList);
        // A context-only LinearLayoutManager stacks the forum rows vertically, and the divider
        // colour is resolved against the host activity.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new CommonUnderlineDecoration(10, 0, ContextCompat.getColor(mActivity,
                R.color.line_color), 0.5f));
        mRecyclerView.setAdapter(forumAdapter);
    }

}
