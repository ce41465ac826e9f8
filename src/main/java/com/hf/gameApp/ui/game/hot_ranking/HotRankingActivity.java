/*
 * Shows a paged hot-ranking list of games, whose results arrive from the presenter in
 * showRankingGames. On the first page (offset 0) that method moves the first three entries into a
 * header podium and appends the rest to the adapter's backing list. Paging state lives in offset
 * and pageSize. The first listener in initListener clears the list and resets offset to 0, the
 * second advances offset by pageSize, and both ask the presenter for rankingType 1. finishLoading
 * uses the same offset to pick its completion call, while header slots and list rows both open the
 * detail screen through openGameDetail.
 */
package com.hf.gameApp.ui.game.hot_ranking;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.HotRankingAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.FilterGameBean;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.mvp.presenter.HotRankingPresenter;
import com.hf.gameApp.mvp.view.HotRankingView;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.utils.ResUtils;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;

import java.util.ArrayList;
import java.util.List;

public class HotRankingActivity extends BaseActivity implements HotRankingView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout mSrlRefreshLayout;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;

    /**
     * Index of the first row asked of the presenter; the value 0 marks a first page, and both
     * showRankingGames and finishLoading test it to tell a first load from a further page.
     */
    private int offset = 0;//偏移量
    private int pageSize = 10;//每页显示条目数量
    /**
     * Backing list of the adapter: initView hands this same instance to HotRankingAdapter, so rows
     * change by mutating it and calling notifyDataSetChanged, never by reassigning the field.
     */
    private List<FilterGameBean.DataBean> topThreeGames;
    /**
     * Holds the three header entries; it is filled only when a first page holds more than topCount
     * games, and is read by index 0 to 2 in bindTopThreeViews and its click listeners.
     */
    private List<FilterGameBean.DataBean> topThreeGames2;
    private HotRankingAdapter games;
    private View headerView;
    //上次滑动时最后可见的position
    private int lastVisiblePosition;

    private final int rankingType = 1; //游戏排行类型，1：热门排行
    private final int topCount = 3;  // 前三条

    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }


    @Override
    public void pageStatusManager(int statusFlag) {

    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hot_ranking);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        fabAdd.setVisibility(View.GONE);
        initStatusView(mMultipleStatusView);
        mToolbarTitle.setText("热门排行");

        topThreeGames = new ArrayList<>();
        topThreeGames2 = new ArrayList<>();
        games = new HotRankingAdapter(R.layout.item_filter_game_rv_content, topThreeGames);

        //添加header
        headerView = getLayoutInflater().inflate(R.layout.header_hot_ranking, (ViewGroup) mRecyclerView.getParent(), false);
        // Attaching the header once here means bindTopThreeViews later only fills views that are
        // already part of the list and never adds the header again.
        if (headerView != null) {
            games.addHeaderView(headerView);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new CommonUnderlineDecoration(85,
                15, ResUtils.getColor(R.color.gift_unline_color)));
        mRecyclerView.setAdapter(games);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebinds the shown rows each time the screen comes back to the foreground, guarded
        // against an adapter that has not been created.
        if (games != null) {
            games.notifyDataSetChanged();
        }

    }

    /**
     * Fills the three header slots from topThreeGames2 in rank order: fixed rank badge and
     * background drawables, an icon loaded by Glide with corners rounded to radius 10, the game
     * name, a fixed label, and a click on each slot's container. Needs at least three entries,
     * which showRankingGames ensures by calling it only right after slicing exactly topCount
     * items.
     */
    private void bindTopThreeViews(View headerView) {
        ImageView ivOneIcon = headerView.findViewById(R.id.iv_game_num_one_icon);
        ImageView ivTwoIcon = headerView.findViewById(R.id.iv_game_num_two_icon);
        ImageView ivThreeIcon = headerView.findViewById(R.id.iv_game_num_three_icon);

        ImageView ivHotNumOne = headerView.findViewById(R.id.iv_hot_num_one);
        ImageView ivHotNumTwo = headerView.findViewById(R.id.iv_hot_num_two);
        ImageView ivHotNumThree = headerView.findViewById(R.id.iv_hot_num_three);

        ImageView hotNumOneBg = headerView.findViewById(R.id.hot_num_one_bg);
        ImageView hotNumTwoBg = headerView.findViewById(R.id.hot_num_two_bg);
        ImageView hotNumThreeBg = headerView.findViewById(R.id.hot_num_three_bg);

        TextView tvOneTitle = headerView.findViewById(R.id.tv_game_one_title);
        TextView tvTwoTitle = headerView.findViewById(R.id.tv_game_two_title);
        TextView tvThreeTitle = headerView.findViewById(R.id.tv_game_three_title);

        TextView tvOneOperation = headerView.findViewById(R.id.tv_one_operation);
        TextView tvTwoOperation = headerView.findViewById(R.id.tv_two_operation);
        TextView tvThreeOperation = headerView.findViewById(R.id.tv_three_operation);

        RelativeLayout rlHotNumOne = headerView.findViewById(R.id.rl_hot_num_one);
        RelativeLayout rlHotNumTwo = headerView.findViewById(R.id.rl_hot_num_two);
        RelativeLayout rlHotNumThree = headerView.findViewById(R.id.rl_hot_num_three);


        ivHotNumOne.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hot_num_one_icon));
        ivHotNumTwo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hot_num_two_icon));
        ivHotNumThree.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hot_num_three_icon));

        hotNumOneBg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hot_num_one_bg));
        hotNumTwoBg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hot_num_two_bg));
        hotNumThreeBg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hot_num_three_bg));

        Glide.with(this).load(topThreeGames2.get(0).getGameIcon()).apply(RoundedCornersUtils.roundingRadius(10)).into(ivOneIcon);
        Glide.with(this).load(topThreeGames2.get(1).getGameIcon()).apply(RoundedCornersUtils.roundingRadius(10)).into(ivTwoIcon);
        Glide.with(this).load(topThreeGames2.get(2).getGameIcon()).apply(RoundedCornersUtils.roundingRadius(10)).into(ivThreeIcon);

        tvOneTitle.setText(topThreeGames2.get(0).getGameName());
        tvTwoTitle.setText(topThreeGames2.get(1).getGameName());
        tvThreeTitle.setText(topThreeGames2.get(2).getGameName());

        tvOneOperation.setText("详情");
        tvTwoOperation.setText("详情");
        tvThreeOperation.setText("详情");


        // Each listener reads topThreeGames2 at tap time, so it opens whatever entry the field
        // refers to then, not the entry present when the listener was set.
        rlHotNumOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGameDetail(topThreeGames2.get(0));
            }
        });

        rlHotNumTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGameDetail(topThreeGames2.get(1));
            }
        });

        rlHotNumThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGameDetail(topThreeGames2.get(2));
            }
        });
    }

    @Override
    protected void initEngines() {
        super.initEngines();
        mSrlRefreshLayout.j();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //下拉刷新和上拉加载
        mSrlRefreshLayout.a(new d() {
            @Override
            public void a_(@NonNull j refreshLayout) {
                // Clearing the backing list and resetting offset before the request makes
                // showRankingGames treat the reply as a first page, slicing the header again and
                // rebuilding the rows instead of appending to old ones.
                topThreeGames.clear();
                games.notifyDataSetChanged();
                offset = 0;
                ((HotRankingPresenter) mPresenter).getRankingGames(rankingType, offset, pageSize);
            }
        });
        mSrlRefreshLayout.a(new b_2() {
            @Override
            public void a(@NonNull j refreshLayout) {
                // Advances by one page before the request is sent: with pageSize 10, successive
                // calls ask for offsets 10, 20, 30, and the non-zero offset makes showRankingGames
                // append the reply without touching the header.
                offset = offset + pageSize;
                ((HotRankingPresenter) mPresenter).getRankingGames(rankingType, offset, pageSize);
            }
        });

        games.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter's data list, which is topThreeGames, so the
                // header entries are not part of this lookup.
                FilterGameBean.DataBean bean = (FilterGameBean.DataBean) ((HotRankingAdapter) adapter).getData().get(position);
                openGameDetail(bean);
            }
        });


        //rv滑动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个可见的itemPosition
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                // The button appears only once the last visible position reaches 30 and has moved
                // forward since the previous callback, for example 31 after 30; scrolling back up
                // never hides it, only a tap on it does.
                if (lastItemPosition >= 30) {
                    if (lastItemPosition > lastVisiblePosition)
                        //向下滑动
                        fabAdd.setVisibility(View.VISIBLE);
                }

                // Stored after every callback, including positions below 30, so the next
                // comparison is always against the latest position.
                lastVisiblePosition = lastItemPosition;
            }
        });
    }

    /**
     * Copies game type, play type and id into a GameBean, turning the id into a String by
     * concatenation (42 becomes "42"), and passes it under the key intent_tag to
     * HomeGameDetailActivity.
     */
    private void openGameDetail(FilterGameBean.DataBean bean) {
        Bundle bundle = new Bundle();
        GameBean gameBean = new GameBean();
        gameBean.setGameType(bean.getGameType());
        gameBean.setPlayType(bean.getPlayType());
        gameBean.setGameId(bean.getGameId() + "");
        bundle.putParcelable("intent_tag", gameBean);
        ActivityUtils.startActivity(bundle, HomeGameDetailActivity.class);
    }


    /**
     * createPresenter delegates here, so the screen's presenter is a HotRankingPresenter, which
     * the casts in initListener rely on.
     */
    protected HotRankingPresenter newPresenter() {
        return new HotRankingPresenter();
    }


    @Override
    public void showRankingGames(List<FilterGameBean.DataBean> gamesLists) {
        // Only a first-page reply with more than three games fills the header: with 10 games,
        // items 0 to 2 go to topThreeGames2 and items 3 to 9 (seven rows) go to the list; with 3
        // or fewer, every game goes to the list and the header is not bound.
        if (offset == 0) {
            if (gamesLists.size() > topCount) {    //超过3个才会有前三名，不然只显示列表
                //取出前三条
                topThreeGames2 = gamesLists.subList(0, topCount);
                gamesLists = gamesLists.subList(topCount, gamesLists.size());

                if (headerView != null) {
                    bindTopThreeViews(headerView);
                }
            }
        }

        topThreeGames.addAll(gamesLists);
        games.notifyDataSetChanged();

        // Checked on this reply after slicing, not on the accumulated list, so a first page of
        // four games still counts as non-empty with one row.
        if (gamesLists.size() == 0) {
            mSrlRefreshLayout.i();
        }

        // The empty tip is set only when the accumulated list holds nothing, such as a first page
        // with zero games, and status flag 2 is passed on first.
        if (topThreeGames.size() == 0) {
            pageStatusManager(2);
            TextView textView = findViewById(R.id.tv_empty_tip);
            textView.setText("暂无数据");
        }
    }

    @Override
    public void finishLoading() {
        // Picks the completion call from offset, which the page listeners set before sending the
        // request that this call closes.
        if (offset == 0)
            mSrlRefreshLayout.g();
        else {
            mSrlRefreshLayout.h();
        }
    }

    @OnClick({
            R.id.fab_add,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_add:
                fabAdd.setVisibility(View.GONE);
                mRecyclerView.scrollToPosition(0);
                break;
            default:
                break;
        }
    }


}
