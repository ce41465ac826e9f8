/*
 * Shows one topic: a header with its image and text, the topic title, and a list of its games, and
 * opens HomeGameDetailActivity for a tapped game. getIntentData stores the TopicgBean passed under
 * intent_tag. initView registers a refresh handler that asks HomeTopItemPresenter to load that
 * topic, and the presenter answers through showTopItem. The first answer builds the adapter,
 * header, layout manager and click listener. Later answers only replace the game list and refill
 * the header, title and footer.
 */
package com.hf.gameApp.ui.game.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.HomeTopItemAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.HomeTopItemBean;
import com.hf.gameApp.bean.TopicgBean;
import com.hf.gameApp.mvp.presenter.HomeTopItemPresenter;
import com.hf.gameApp.mvp.view.HomeTopItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;

import java.util.List;

/**
 * 首页活动图片进入详情页
 */
public class HomeTopItemActivity extends BaseActivity implements HomeTopItemView {

    @BindView(R.id.rl_recyclerview)
    RecyclerView rl_recyclerview;
    @BindView(R.id.tv_txttitle)
    TextView tv_txttitle;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srl_refreshLayout;


    /**
     * Read from the intent in getIntentData. The refresh handler dereferences it, so a load needs
     * it to be set.
     */
    private TopicgBean topicBean ;
    private HomeTopItemAdapter adapter;
    /**
     * Reassigned on every showTopItem. The item click listener reads this field, so taps follow
     * the newest list.
     */
    private List<HomeTopItemBean.DataBean.GameListBean> gameList;
    /**
     * Inflated once in initView and reattached after every load.
     */
    private View footerView;
    /**
     * These header views are looked up only when the adapter is first built, and later loads reuse
     * them.
     */
    TextView headerText ;
    ImageView headerImage ;

    @Override
    protected BasePresenterImpl createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_top_detail);
    }

    protected HomeTopItemPresenter buildPresenter() {
        return new HomeTopItemPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is null until the first showTopItem, so a resume before any data arrives does
        // nothing. After that, every resume redraws the rows, for example when coming back from
        // HomeGameDetailActivity.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            topicBean = bundle.getParcelable("intent_tag");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTranslucentStatus(true);
        if (topicBean != null) {
            srl_refreshLayout.j(); // 自动刷新
        }

        // The anonymous handler passed here calls loadTopItem with the topic's id and play type.
        // It sends the same pair on every refresh.
        srl_refreshLayout.a(new d() {  // 刷新数据
            @Override
            public void a_(@NonNull j refreshLayout) {
                ((HomeTopItemPresenter) mPresenter).loadTopItem(topicBean.getId(),topicBean.getPalyType()); //话题
            }
        });

        // Inflated against the RecyclerView's parent only to get layout parameters. attachToRoot
        // is false, so the footer is not added to that parent here.
        footerView = LayoutInflater.from(this).inflate(R.layout.item_foot_view, (ViewGroup) rl_recyclerview.getParent(), false);
    }

    @Override
    public void pageStatusManager(int type) {

    }

    @Override
    public void showTopItem(HomeTopItemBean bean) {
        srl_refreshLayout.g();

        gameList = bean.getData().getGameList();
        // The adapter is set on the RecyclerView only in this branch, so a null getAdapter() marks
        // the first response.
        if (rl_recyclerview.getAdapter() == null ) {
            adapter = new HomeTopItemAdapter(gameList);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            View headerView = LayoutInflater.from(mActivity).inflate(R.layout.item_top_header,(ViewGroup) rl_recyclerview.getParent(),false);
            adapter.addHeaderView(headerView);
            headerText = headerView.findViewById(R.id.tv_txtsubjectdetail);
            headerImage = headerView.findViewById(R.id.iv_imgicon);
            rl_recyclerview.setLayoutManager(mLayoutManager);
            rl_recyclerview.setAdapter(adapter);
            adapter.setKeyword(topicBean.getPalyType());

            // 点击事件
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    /* 跳转启动HomeGameDetailActivity */
                    Bundle bundle = new Bundle();
                    HomeTopItemBean.DataBean.GameListBean gameListBean = gameList.get(position);
                    GameBean gameBean = new GameBean();
                    gameBean.setGameType(gameListBean.getGameType());
                    gameBean.setGameId(gameListBean.getGameId() + "");
                    // The game id is turned into a String, and the GameBean goes under intent_tag
                    // for HomeGameDetailActivity.
                    gameBean.setPlayType(gameListBean.getPlayType());

                    bundle.putParcelable("intent_tag",gameBean);
                    ActivityUtils.startActivity(bundle, HomeGameDetailActivity.class);
                }
            });

        }else {
            // Later loads keep the existing header and listener and only swap the rows.
            adapter.setNewData(gameList);
        }
        RequestOptions options = new RequestOptions();
        // MultiTransformation applies its parts in order. The image is first center-cropped to the
        // view's size, and then the corners of that cropped result are rounded.
        options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(8)));//图片圆角弧度8

        // headerImage and headerText were set in the first-response branch, so this also works on
        // later loads.
        Glide.with(mActivity)
                .load(bean.getData().getTopDetail().getTopicCdnImg())
                .apply(options)
                .into(headerImage);
        headerText.setText(bean.getData().getTopDetail().getContent());
        tv_txttitle.setText(bean.getData().getTopDetail().getTitle());
        // A view can have only one parent. Removing the footer from its current parent before
        // addFooterView lets the same footer be re-added on each refresh instead of throwing
        // because it is already attached.
        if (footerView != null) {
            ViewParent parent = footerView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(footerView);
            }
        }
        adapter.addFooterView(footerView);
    }
}
