/*
 * Shows one topic: a banner image, an optional description and the topic's games, with
 * pull-to-refresh and a retry button for when there is no network. getIntentData reads the topic
 * id and title from the "id" and "title" extras. The presenter loads the topic by that id and
 * answers through showSubjectDetails and setRefreshing. All games come in one response, so the
 * load-more listener ends loading at once. Tapping a game opens its detail screen.
 */
package com.hf.gameApp.ui.game;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gcssloop.widget.RCRelativeLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.SubjectGameAdapter;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.Subject;
import com.hf.gameApp.mvp.presenter.SubjectDetailsPresenter;
import com.hf.gameApp.mvp.impl.SubjectDetailsPresenterImpl;
import com.hf.gameApp.mvp.view.SubjectDetailsView;
import com.hf.gameApp.tools.CommonUtils;
import com.hf.gameApp.ui.game.gameAppDetails.GameInforTFIActivity;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.DisplayUtils;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.imageLoader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题详情
 */
public class SubjectDetailsTFIActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SubjectDetailsView {

    @BindView(R.id.txtTitleBar)
    TextView txtTitleBar;
    @BindView(R.id.iBtnBack)
    ImageButton iBtnBack;
    @BindView(R.id.rLayoutTitleBar)
    RelativeLayout rLayoutTitleBar;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.txtSubjectDetail)
    TextView txtSubjectDetail;
    @BindView(R.id.getDataTV)
    TextView getDataTV;
    @BindView(R.id.lLayoutNotNet)
    LinearLayout lLayoutNotNet;
    @BindView(R.id.rcLayout_img)
    RCRelativeLayout rcLayoutImg;

    private SubjectGameAdapter adapter;
    /**
     * Starts as "0" but is replaced by the "id" extra whenever an intent exists. getStringExtra
     * returns null when the extra is absent, so this can become null.
     */
    private String subjectId = "0";
    private List<GameInfo> gameList = new ArrayList<>();
    private String title;
    private SubjectDetailsPresenter presenter;

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_subject_details_tfi);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            subjectId = intent.getStringExtra("id");
            title = intent.getStringExtra("title");
        }
    }

    @Override
    public void initPresenter() {
        presenter = new SubjectDetailsPresenterImpl();
        presenter.attachView(this);
        presenter.loadSubjectDetails(subjectId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initViews();
        txtTitleBar.setText(title);
        txtTitleBar.setTextSize(18);
        txtTitleBar.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void initViews() {
        CommonUtils.setNotNetworkView(lLayoutNotNet);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The spinner is shown before the first load. setRefreshing only changes it while it is
        // visible.
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new SubjectGameAdapter(this, gameList);

        recyclerView.setAdapter(adapter);
        // The banner area is resized before any data arrives, so it has its final size before the
        // image loads.
        adjustImageSize(rcLayoutImg);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position, Object dataBean) {
                Bundle bundle = new Bundle();
                GameInfo gInfo_ = (GameInfo) dataBean;
                bundle.putSerializable("Data", gInfo_);
                // The game goes under the key "Data", the same key HotListActivity uses, but here
                // it is passed as a Bundle instead of an Intent.
                ActivityUtils.startActivity(SubjectDetailsTFIActivity.this, GameInforTFIActivity.class, bundle);
            }
        });

        adapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Topic games are not paged, so every load-more request is ended straight away.
                adapter.loadMoreEnd();
            }
        }, recyclerView);
    }

    @Override
    public void showSubjectDetails(Subject subject, List<GameInfo> gameInfos) {
        // The banner is loaded from the topic's CDN image URL into imgIcon.
        ImageLoader.getInstance().displayFromNet(this, subject.getTopicCdnImg(), imgIcon);
        // The description is shown only for non-empty content. On a refresh with empty content,
        // the earlier text and visibility stay as they were.
        if (!TextUtils.isEmpty(subject.getContent())) {
            txtSubjectDetail.setVisibility(View.VISIBLE);
            txtSubjectDetail.setText(subject.getContent());
        }
        adapter.setNewData(gameInfos);
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        // The spinner is only changed while it is showing, so a callback never starts it.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(isRefresh);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the whole topic by the same id, because there is no paging state to
        // reset.
        presenter.loadSubjectDetails(subjectId);
    }

    @OnClick(R.id.getDataTV)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.getDataTV:
                // When CommonUtils.setNotNetworkView returns true, the topic is loaded again.
                // Otherwise a long toast shows the no-network message.
                if (CommonUtils.setNotNetworkView(lLayoutNotNet)) {
                    presenter.loadSubjectDetails(subjectId);
                } else {
                    ToastUtils.showLongToast(getString(R.string.not_net));
                }
                break;
        }
    }

    /**
     * 调整图片大小：宽为屏幕宽度减去 30dp，高为宽的一半
     */
    private void adjustImageSize(View view) {
        // A null view leaves the layout unchanged.
        if (view != null) {
            try {
                // The cast needs the view's parent to be a LinearLayout. Any other layout params
                // type throws, the exception is caught below, and the size stays as it was.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.width = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(30);
                // Example: a 1080 px screen at density 3 gives 1080 − 90 = 990 px wide and 495 px
                // high. Integer division drops odd halves, so 991 gives 495.
                layoutParams.height = layoutParams.width / 2;
                view.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
