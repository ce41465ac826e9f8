/*
 * Shows the detail tab of a game page: a collapsible description, tag chips, a horizontal strip of
 * promo images with an optional video, and a "guess you like" list. The host pushes data in
 * through showGameDetail and updateTheme, and the GameRecommendPresenterImpl made in
 * createPresenter delivers results back through the GuessLikeView callbacks. pageType is shared
 * state: updateTheme sets it, and label creation and the guess-list adapter read it when they are
 * built. Clicks on images, tags and guessed games open other activities and record analytics
 * events.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.android.flexbox.FlexboxLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.GameDetailGameImageDescAdapter;
import com.hf.gameApp.adapter.GameDetailGuessYourLikeGameAdapter;
import com.hf.gameApp.adapter.GameDetailOfficialStickerAdapter;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameDescPicBean;
import com.hf.gameApp.bean.GameDetailBean;
import com.hf.gameApp.bean.GameDetailOfficialStickerBean;
import com.hf.gameApp.bean.GuessYouLikeGameBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.GameRecommendPresenterImpl;
import com.hf.gameApp.view.GuessLikeView;
import com.hf.gameApp.ui.search.game_label.GameLabelActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.widget.CustomGameDescPicViewer;
import com.hf.gameApp.widget.ExpandableTextView;
import com.hf.gameApp.widget.MyNestedScrollView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GameDetailDetailFragment extends BaseFragment implements GuessLikeView {
    @BindView(R.id.expand_tv_game_desc)
    ExpandableTextView expandTvGameDesc;
    @BindView(R.id.flex_box_label)
    FlexboxLayout flexBoxLabel;
    @BindView(R.id.ry_guess_your_like_game)
    RecyclerView ryGuessYourLikeGame;
    @BindView(R.id.tv_game_introduction_title)
    TextView tvGameIntroductionTitle;
    @BindView(R.id.tv_game_label_title)
    TextView tvGameLabelTitle;
    @BindView(R.id.tv_game_guess_title)
    TextView tvGameGuessTitle;
    @BindView(R.id.my_nested_scrollview)
    MyNestedScrollView myNestedScrollview;
    @BindView(R.id.iv_game_introduction_line)
    ImageView ivGameIntroductionLine;
    @BindView(R.id.iv_game_label_line)
    ImageView ivGameLabelLine;
    @BindView(R.id.iv_game_guess_line)
    ImageView ivGameGuessLine;

    /**
     * Becomes true the first time the fragment is shown and is never reset.
     */
    private boolean hasLoaded;
    /**
     * 0 means the default light style and 1 the themed style. Set by updateTheme. Views built
     * before a change keep the old style.
     */
    private int pageType;
    private GameDetailGameImageDescAdapter gameImageDescAdapter;
    private GameDetailOfficialStickerAdapter officialStickerAdapter;
    private int pageIndex;
    private GameDetailBean.DataBean gameDetailData;
    private String extraText;
    @BindView(R.id.ry_game_image_desc)
    RecyclerView ryGameImageDesc;
    private GameDetailGuessYourLikeGameAdapter guessYourLikeGameAdapter;

    @Override
    public void onRefreshed() {

    }

    @Override
    public void pageStatusManager(int statusCode) {

    }

    @Override
    public BasePresenterImpl createPresenter() {
        // Must return a GameRecommendPresenterImpl, because showGameDetail casts mPresenter to
        // that type.
        return newPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replays the visible hint on start, so the guess list refreshes when a visible fragment
        // comes back to the foreground.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !hasLoaded) {
            hasLoaded = true;
        }
        // 刷新猜你喜欢
        if (isVisibleToUser && guessYourLikeGameAdapter != null) {
            guessYourLikeGameAdapter.notifyDataSetChanged();
        }
    }

    public GameRecommendPresenterImpl newPresenter() {
        return new GameRecommendPresenterImpl();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_detail);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Keeps the horizontal image strip out of nested scrolling, so the enclosing
        // MyNestedScrollView handles vertical scrolling by itself.
        ryGameImageDesc.setNestedScrollingEnabled(false);
    }

    /**
     * Needs API 21 or higher, so callers must check the version. Description, labels and images
     * are filled here. The official stickers are then requested from the presenter, whether or not
     * any images exist.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void showGameDetail(GameDetailBean.DataBean gameDetailData) {
        this.gameDetailData = gameDetailData;
        expandTvGameDesc.setText(gameDetailData.getGameDesc());
        expandTvGameDesc.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                HfUploader.addUplaodInfo(new UploadInfo(11, "游戏详情", 9, "游戏简介展开", 1, gameDetailData.getGameName(), String.valueOf(gameDetailData.getGameId())));
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "game_introduction_expand", AppAnalysis.getMap("11", "游戏详情", "9", "游戏简介展开", "1", gameDetailData.getGameName(), String.valueOf(gameDetailData.getGameId())));
            }
        });

        // With an empty gamePic, no labels and no image strip are built, though the description is
        // still set.
        if (!TextUtils.isEmpty(gameDetailData.getGamePic())) {
            // 处理五图展示
            List<String> picList = new ArrayList<>();
            gameImageDescAdapter = new GameDetailGameImageDescAdapter(picList);
            // 显示属性
            for (int i = 0; i < gameDetailData.getGameLableName().size(); i++) {
                flexBoxLabel.addView(createLabelView(gameDetailData.getGameLableName().get(i)));
            }

            Gson gson = new Gson();
            // gamePic must hold a JSON array, or parsing throws. Each element becomes a
            // GameDescPicBean.
            JsonArray jsonArray = new JsonParser().parse(gameDetailData.getGamePic()).getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                GameDescPicBean gameDescPicBean = gson.fromJson(jsonElement, GameDescPicBean.class);
                // Type 2 is a picture URL and type 1 is the video URL. Other types are ignored,
                // and with several type 1 entries the last one wins. For example, entries of types
                // 1, 2 and 2 give one video URL and a two-item picList.
                if (gameDescPicBean.getType() == 2) {
                    picList.add(gameDescPicBean.getUrl());
                }
                if (gameDescPicBean.getType() == 1) {
                    gameImageDescAdapter.setVideoUrl(gameDescPicBean.getUrl());
                }
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ryGameImageDesc.setLayoutManager(layoutManager);
            ryGameImageDesc.setAdapter(gameImageDescAdapter);
            // picList was filled after the adapter was created, so the adapter is told to redraw
            // once the loop is done.
            gameImageDescAdapter.notifyDataSetChanged();

            // 五图点击
            gameImageDescAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Position 0 opens the video player only when a video URL was found. Otherwise it
                // falls through to the image viewer like any other position.
                if (position == 0) {
                    if (!TextUtils.isEmpty(gameImageDescAdapter.videoUrl)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("game_name", gameDetailData.getGameName());
                        bundle.putInt("game_id", gameDetailData.getGameId());
                        bundle.putString("video_url", gameImageDescAdapter.videoUrl);
                        ActivityUtils.startActivity(bundle, GameVideoPlayerActivity.class);
                        return;
                    }
                }
                // The viewer gets the full picList and the clicked position unchanged. The
                // analytics upload and the Umeng event below both record this click.
                new XPopup.Builder(getActivity())
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .asCustom(new CustomGameDescPicViewer(mActivity, picList, position, gameDetailData))
                        .show();
                HfUploader.addUplaodInfo(new UploadInfo(11, "游戏详情", 10, "五宣图点击", 1, gameDetailData.getGameName(), String.valueOf(gameDetailData.getGameId())));
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_image_list", AppAnalysis.getMap("11", "游戏详情", "10", "五宣图点击", "1", gameDetailData.getGameName(), String.valueOf(gameDetailData.getGameId())));
            });
        }

        ((GameRecommendPresenterImpl) mPresenter).loadOfficialSticker(String.valueOf(gameDetailData.getGameId()));
    }


    @Override
    public void showStickers(List<GameDetailOfficialStickerBean.DataBean> dataBeans) {
    }

    @Override
    public void showGuessGames(List<GuessYouLikeGameBean.DataBean> dataBeans) {
        // A new adapter is built on every call, using pageType as it stands now. This assignment
        // is what lets setUserVisibleHint start refreshing the list.
        guessYourLikeGameAdapter = new GameDetailGuessYourLikeGameAdapter(dataBeans, pageType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ryGuessYourLikeGame.setLayoutManager(layoutManager);
        ryGuessYourLikeGame.setAdapter(guessYourLikeGameAdapter);
        // item 点击
        guessYourLikeGameAdapter.setOnItemClickListener((adapter, view, position) -> {
            int gameId = dataBeans.get(position).getGameId();
            String gameType = dataBeans.get(position).getGameType();
            Bundle bundle = new Bundle();
            // game_id is passed as a String here, while newInstance elsewhere stores it as an int.
            bundle.putString("game_id", String.valueOf(gameId));
            bundle.putString("game_type", gameType);
            ActivityUtils.startActivity(bundle, GameDetailActivity.class);
        });
    }

    // 游戏详情标签
    private View createLabelView(String name) {
        View inflate = mActivity.getLayoutInflater().inflate(R.layout.item_game_detail_label, null, false);
        TextView tvLabel = inflate.findViewById(R.id.tv_label);
        if (pageType == 1) {
            // 配合皮肤
            tvLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.alpha_30_text_white_color));
            tvLabel.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corner_black_alpha_70_solid_5_radius_bg));
        } else {
            tvLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            tvLabel.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.corner_purple_solid_5_radius_bg));
        }
        tvLabel.setText(name);
        tvLabel.setOnClickListener(v -> {
            // 游戏标签跳转
            Bundle bundle = new Bundle();
            // The tag name is sent as both the search name and the screen title.
            bundle.putString("name", name);
            bundle.putString("title", name);
            ActivityUtils.startActivity(bundle, GameLabelActivity.class);
        });
        return inflate;
    }

    /**
     * Does nothing if the fragment is not attached, because the bound views and mActivity are
     * needed. A pageType other than 0 or 1 is stored but changes no colors.
     */
    public void updateTheme(int pageType, String bgColor) {
        if (!isAdded()) return;
        this.pageType = pageType;
        switch (pageType) {
            case 0:
                // 0xCC alpha is 204 of 255, about 80 percent opaque white.
                myNestedScrollview.setBackgroundColor(Color.parseColor("#CCFFFFFF"));
                // 简介
                expandTvGameDesc.setContentTextColor(ContextCompat.getColor(mActivity, R.color.grey_color));
                // 标题颜色
                tvGameIntroductionTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                tvGameLabelTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                tvGameGuessTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                ivGameIntroductionLine.setImageResource(R.mipmap.game_detial_grey_line_bg);
                ivGameLabelLine.setImageResource(R.mipmap.game_detial_grey_line_bg);
                ivGameGuessLine.setImageResource(R.mipmap.game_detial_grey_line_bg);
                break;
            case 1:
                // bgColor must be six hex digits with no '#'. For example, "1A2B3C" becomes
                // "#CC1A2B3C". Any other form makes parseColor throw IllegalArgumentException.
                myNestedScrollview.setBackgroundColor(Color.parseColor("#CC" + bgColor));
                // 简介
                expandTvGameDesc.setContentTextColor(ContextCompat.getColor(mActivity, R.color.alpha_30_text_white_color));
                // 标题颜色
                tvGameIntroductionTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.alpha_30_text_white_color));
                tvGameLabelTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.alpha_30_text_white_color));
                tvGameGuessTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.alpha_30_text_white_color));
                ivGameIntroductionLine.setImageResource(R.mipmap.game_detail_line_bg);
                ivGameLabelLine.setImageResource(R.mipmap.game_detail_line_bg);
                ivGameGuessLine.setImageResource(R.mipmap.game_detail_line_bg);
                break;
        }
    }
}
