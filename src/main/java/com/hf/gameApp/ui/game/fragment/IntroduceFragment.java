/*
 * Fills the game introduction tab of HomeGameDetailActivity. initView sets up a horizontal
 * screenshot list and asks the IntroducePresenter for the host game's introduction. Later,
 * showIntroduce writes the score, assessment, OS, version, size, date, description and screenshots
 * into the bound views. showIntroduce also stores newsInfo, which showGameNews needs before it
 * opens ShowWebActivity with the gameId and gameType given through setGameParams. Tapping a
 * screenshot opens PhotoViewActivity at that index, and while attached the fragment listens on the
 * default EventBus for type 20 events that scroll the screenshot list.
 */
package com.hf.gameApp.ui.game.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.q;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.GameInfoReAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.GameDetailIntroduceBean;
import com.hf.gameApp.bean.MessageEventBean;
import com.hf.gameApp.bean.PhotoViewBean;
import com.hf.gameApp.mvp.presenter.IntroducePresenter;
import com.hf.gameApp.mvp.view.IntroduceView;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.ui.game.activity.PhotoViewActivity;
import com.hf.gameApp.ui.game.activity.ShowWebActivity;
import com.hf.gameApp.widget.ExpandableTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 游戏详情Fragment
 */
public class IntroduceFragment extends BaseFragment implements IntroduceView {

    @BindView(R.id.etv_gamedesc)
    ExpandableTextView etv_gamedesc;
    @BindView(R.id.nsv_nestedscrollview)
    NestedScrollView nsv_nestedscrollview;
    @BindView(R.id.rlv_recyclerview)
    RecyclerView rlv_recyclerview;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_second_title)
    TextView tv_second_title;
    @BindView(R.id.tv_publish_date)
    TextView tv_publish_date;
    @BindView(R.id.tv_gameos)
    TextView tv_gameos;
    @BindView(R.id.tv_gameversion)
    TextView tv_gameversion;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_publishdate)
    TextView tv_publishdate;
    @BindView(R.id.ll_game_news)
    LinearLayout ll_game_news;
    @BindView(R.id.ll_game_score)
    LinearLayout ll_game_score;
    @BindView(R.id.ll_game_text)
    LinearLayout ll_game_text;
    @BindView(R.id.ll_game_desc)
    LinearLayout ll_game_desc;
    @BindView(R.id.ll_game_gamedesc)
    LinearLayout ll_game_gamedesc;

    private GameInfoReAdapter infoAdapter;
    /**
     * Replaced as a whole in showIntroduce; the click listener reads this field at tap time, so it
     * sees the latest list.
     */
    private List<String> picUrls = new ArrayList<>();
    /**
     * Set only by setGameParams and read only for the news bundle; it stays null if setGameParams
     * is never called.
     */
    private String gameId;
    private String gameType;


    /**
     * 初始化并设置presenter
     */
    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    public IntroducePresenter newPresenter() {
        return new IntroducePresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_introduce);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from attach to detach, and onMessageEvent can be called only in that
        // window.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventBean eventBean) {
        // Only type 20 events are handled, and their position is the screenshot index to scroll
        // to. All other events are ignored.
        if (eventBean.getMessageType() == 20) {
            rlv_recyclerview.scrollToPosition(eventBean.getPosition());
        }

    }

    /**
     * These values feed only the news bundle in showGameNews; initView takes its request values
     * from the host's GameBean instead.
     */
    public void setGameParams(String gameId, String gameType) {
        this.gameId = gameId;
        this.gameType = gameType;
    }

    /**
     * 分享资讯
     */
    @OnClick(R.id.ll_game_news)
    public void showGameNews() {
        // newsInfo is only set by showIntroduce, so a tap before the introduction loads does
        // nothing.
        if (newsInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("news_title", newsInfo.getNews_title());
        bundle.putString("second_title", newsInfo.getSecond_title());
        bundle.putInt("id", newsInfo.getId());
        bundle.putString("gameid", gameId);
        bundle.putString("gameType", gameType);
        ActivityUtils.startActivity(bundle, ShowWebActivity.class);

    }

    /**
     * Null until showIntroduce runs, and null again if a loaded introduction has no news info.
     */
    private GameDetailIntroduceBean.DataBean.NewsInfoBean newsInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        infoAdapter = new GameInfoReAdapter(picUrls);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rlv_recyclerview.setLayoutManager(manager);
        rlv_recyclerview.setAdapter(infoAdapter);
        // Nested scrolling is turned off so this horizontal list does not pass its scrolls to the
        // enclosing NestedScrollView.
        rlv_recyclerview.setNestedScrollingEnabled(false);
        infoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                PhotoViewBean viewBean = new PhotoViewBean();
                // The viewer gets the whole URL list plus the tapped index, stored under the key
                // "IntroduceFragment".
                viewBean.setImageUrlList(picUrls);
                viewBean.setPosition(position);
                bundle.putParcelable("IntroduceFragment", viewBean);
                ActivityUtils.startActivity(bundle, PhotoViewActivity.class);

            }
        });

        HomeGameDetailActivity homeGameDetailActivity = (HomeGameDetailActivity) getActivity();
        GameBean gameBean = homeGameDetailActivity.getGameBean();
        // With no GameBean, nothing is requested and ll_game_desc keeps the visibility set in the
        // layout.
        if (gameBean != null) {
            ((IntroducePresenter) mPresenter).getIntroduce(gameBean.getGameId(), gameBean.getGameType());
            // The play type is compared with "7" through q.a, and a match hides the ll_game_desc
            // block.
            if (q.a(gameBean.getPlayType(), "7")) {
                ll_game_desc.setVisibility(View.GONE);
            }else {
                ll_game_desc.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showIntroduce(GameDetailIntroduceBean introduceBean) {
        // The news info decides the score block: when present it is shown with score, subtitle and
        // date; when absent it is hidden.
        newsInfo = introduceBean.getData().getNewsInfo();
        if (newsInfo != null) {
            ll_game_score.setVisibility(View.VISIBLE);
            tv_score.setText(newsInfo.getScore());
            tv_second_title.setText(newsInfo.getSecond_title());
            tv_publish_date.setText(newsInfo.getPublish_date());
            // each entry is a "min-max" score range matching the assessment text at the same index
            String[] gamescoreArray = getResources().getStringArray(R.array.gamescoreArray);
            // Both bounds are inclusive and the loop does not stop at a match, so the last
            // matching range wins. With ranges "7-8" and "8-9", a score of 8 picks the second. If
            // no range matches, tv_author keeps its earlier text. The score and both bounds must
            // parse as floats, or Float.valueOf throws NumberFormatException.
            for (int i = 0; i < gamescoreArray.length; i++) {
                String[] split = gamescoreArray[i].split("-");
                if (Float.valueOf(split[0]) <= Float.valueOf(newsInfo.getScore()) && Float.valueOf(newsInfo.getScore()) <= Float.valueOf(split[1])) {
                    // The assessment array is read with the same index i, so it needs at least as
                    // many entries as gamescoreArray.
                    String result = getResources().getStringArray(R.array.gameassessArray)[i];
                    tv_author.setText(result);
                }
            }
        } else {
            ll_game_score.setVisibility(View.GONE);
        }

        tv_gameos.setText(introduceBean.getData().getGameOS());
        tv_gameversion.setText(introduceBean.getData().getGameVersion());
        // The size gets an "M" suffix, so 35 shows as "35M".
        tv_size.setText(introduceBean.getData().getSize() + "M");
        tv_publishdate.setText(introduceBean.getData().getPublishDate());
        // Both description blocks follow the same q.a result on gameDesc: true hides them and
        // false shows them.
        if (q.a(introduceBean.getData().getGameDesc())) {
            ll_game_text.setVisibility(View.GONE);
        } else {
            ll_game_text.setVisibility(View.VISIBLE);
        }
        if (q.a(introduceBean.getData().getGameDesc())) {
            ll_game_gamedesc.setVisibility(View.GONE);
        } else {
            ll_game_gamedesc.setVisibility(View.VISIBLE);
        }
        etv_gamedesc.setText(introduceBean.getData().getGameDesc());

        // Screenshot URLs arrive as one comma-separated string, so "a.jpg,b.jpg" gives two items.
        // Arrays.asList returns a fixed-size list backed by the split array.
        picUrls = Arrays.asList(introduceBean.getData().getGamePic().split(","));
        infoAdapter.setNewData(picUrls);


    }

    @Override
    public void pageStatusManager(int pageStatus) {

    }
}
