/*
 * Community board page: when its view is set up it fills a banner and a vertical list with fixed
 * placeholder entries, and its detail button opens GamesForumActivity. The context stored in
 * onAttach is used by the list's LinearLayoutManager, so initView relies on onAttach having run
 * first. No presenter backs this page.
 */
package com.hf.gameApp.ui.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.ui.community.adapter.BlockAdapter;
import com.hf.gameApp.ui.community.games_forum.GamesForumActivity;
import com.talronix.banner.Banner;
import com.talronix.banner.effect.c_2;

import java.util.ArrayList;
import java.util.List;

public class BlockFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv)
    RecyclerView rv;
    public List<String> bannerImages;
    public Context context;
    public List<String> itemList;
    public BlockAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_block);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Three identical placeholder entries; the loader callback below ignores the path it
        // receives, so their content never reaches the screen.
        bannerImages = new ArrayList<>();
        bannerImages.add("1");
        bannerImages.add("1");
        bannerImages.add("1");
        banner.a(bannerImages).a(true)
                .a(c_2.NORMAL)
                .a(new Banner.b_2() {
                    @Override
                    public void a(Context context, Object path, ImageView view) {
                        view.setImageResource(R.mipmap.app_logo);
                    }
                }).a(new Banner.c_2() {
            @Override
            public void a(int position, View view) {

            }
        }).a();

        // Uses the context saved in onAttach rather than reading it here.
        rv.setLayoutManager(new LinearLayoutManager(context));
        itemList = new ArrayList<>();
        itemList.add("1");
        itemList.add("1");
        itemList.add("1");
        itemList.add("1");
        // Four placeholder rows, each drawn with the item_block layout; the adapter is kept in a
        // field together with its list.
        adapter = new BlockAdapter(R.layout.item_block, itemList);
        rv.setAdapter(adapter);
    }

    @Override
    public BasePresenterImpl createPresenter() {
        // A null presenter means this page runs without one.
        return null;
    }

    @OnClick(R.id.bt_detail)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_detail:
                ActivityUtils.startActivity(GamesForumActivity.class);
                break;
            default:
                break;
        }
    }
}
