/*
 * Shows a vertical list of hot pictures for one play type and opens HomeTopItemActivity for the
 * tapped entry. initView reads the play type from the intent, asks HomeHotPicPresenter to load the
 * pictures, and sets up the RecyclerView with an adapter over picList. The presenter hands the
 * result back through showHotPics, which swaps the new list into the adapter. The click listener
 * reads picList at tap time, so it follows whatever list showHotPics stored last.
 */
package com.hf.gameApp.ui.game.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.HomeHotPicAdatper;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.HomePicBean;
import com.hf.gameApp.bean.TopicgBean;
import com.hf.gameApp.mvp.presenter.HomeHotPicPresenter;
import com.hf.gameApp.mvp.view.HomeHotPicView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页热门图片列表页面
 */
public class HomeHotPicActivity extends BaseActivity implements HomeHotPicView {
    @BindView(R.id.rlv_recyclerview)
    RecyclerView rlv_recyclerview;

    @BindView(R.id.ll_empty_service)
    LinearLayout ll_empty_service;

    private HomeHotPicAdatper adapter;
    private List<HomePicBean.DataBean> picList = new ArrayList<>();
    /**
     * Stays empty when the intent has no extras. If extras exist without a playtype key,
     * Bundle.getString returns null, and that null is what gets passed to the presenter.
     */
    private String playType = "";


    @Override
    protected BasePresenterImpl createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_homehotpic);
    }

    protected HomeHotPicPresenter buildPresenter() {
        return new HomeHotPicPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTranslucentStatus(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            playType = bundle.getString("playtype");
        }
        ((HomeHotPicPresenter) mPresenter).loadHotPics(playType,"1","10");  //获取服务器数据
        adapter = new HomeHotPicAdatper(picList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rlv_recyclerview.setLayoutManager(mLayoutManager);
        rlv_recyclerview.setAdapter(adapter);

        // 点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicgBean topicgBean = new TopicgBean();
                // The id and play type become Strings by concatenation with an empty string. The
                // TopicgBean is sent under intent_tag, the key HomeTopItemActivity reads in
                // getIntentData.
                topicgBean.setId(picList.get(position).getId() + "");
                topicgBean.setPalyType(picList.get(position).getPlayType() + "");

                /* 跳转启动HomeTopItemActivity */
                Bundle bundle = new Bundle();
                bundle.putParcelable("intent_tag",topicgBean);
                ActivityUtils.startActivity(bundle, HomeTopItemActivity.class);
            }
        });

    }

    @Override
    public void pageStatusManager(int type) {

    }


    @Override
    public void showHotPics(HomePicBean bean) {
        // Replaces the field rather than copying into it, so the item click listener indexes the
        // new list.
        picList = bean.getData();
        // With an empty list the visibilities are left unchanged, so whatever the layout shows for
        // ll_empty_service stays on screen.
        if (picList.size() > 0){   //暂无数据图
            ll_empty_service.setVisibility(View.GONE);
            rlv_recyclerview.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(picList);
    }
}
