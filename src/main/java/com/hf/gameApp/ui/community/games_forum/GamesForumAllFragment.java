/*
 * All-posts page of the game forum: a vertical RecyclerView whose adapter shows a header of pinned
 * topic rows above post rows. initView inflates the header, adds three fixed topic titles to its
 * flexbox, fills a list with twenty empty ForumAllBean items, then sets the layout manager and
 * adapter and adds the header. No presenter is used.
 */
package com.hf.gameApp.ui.community.games_forum;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.ForumAllBean;
import com.hf.gameApp.ui.community.adapter.GamesForumAllAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GamesForumAllFragment extends BaseFragment {

    @BindView(R.id.rlv_recyclerview)
    RecyclerView rlvRecyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_games_forum_all);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Inflated without a parent; it is placed in the list only through addHeaderView below.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_games_forum_all,null);
        FlexboxLayout toppingView = headerView.findViewById(R.id.fbl_topping);
        toppingView.addView(createToppingView("欢迎来到猎手季"));
        toppingView.addView(createToppingView("《不休的乌拉拉》现行BUDG&建议收集贴"));
        toppingView.addView(createToppingView(" 客户端预下载已开启。4月9日11：现行测试开放4月9日11：现行测试开放"));
        List<ForumAllBean> all = new ArrayList<>();
        // Twenty default beans give twenty post rows; the header added below takes adapter
        // position 0, so the posts sit at positions 1 to 20.
        for (int i= 0 ;i<20;i++){
            all.add(new ForumAllBean());
        }
        GamesForumAllAdapter forumAdapter = new GamesForumAllAdapter(all);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        rlvRecyclerview.setLayoutManager(linearLayoutManager);
        rlvRecyclerview.setAdapter(forumAdapter);
        forumAdapter.addHeaderView(headerView);
    }
    /**
     * Inflates one pinned topic row without a parent and puts title into its text view; the caller
     * adds it to the header flexbox.
     */
    private View createToppingView(String title){
        View resultView = getLayoutInflater().inflate(R.layout.item_game_forum_all_topping, null, false);

        ((TextView) resultView.findViewById(R.id.tv_topping_title)).setText(title);

        return resultView;
    }

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }
}
