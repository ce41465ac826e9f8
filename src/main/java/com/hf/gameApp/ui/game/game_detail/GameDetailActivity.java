/*
 * Shows one game's detail page: a collapsing header with icon, name, rating, size and download
 * count, a discount area, a download button, and four tabbed fragments for detail, comments,
 * welfare and strategy. Extras supply the game id and the starting tab. initView builds the pager
 * and then asks the presenter for the detail. The presenter answers through showGameDetail, which
 * picks a green or white theme from the background image, passes that theme to the fragments,
 * fills the header and stores the fields the download button uses. An AppBarLayout listener fades
 * the toolbar colours and title as the header scrolls, and presenter callbacks plus an EventBus
 * install message keep the collection icon and download button current.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.aj;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.az;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.e;
import com.blankj.utilcode.util.r;
import com.github.mmin18.widget.RealtimeBlurView;
import com.hf.gameApp.R;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.adapter.ArrayTitledFragmentPagerAdapter;
import com.hf.gameApp.appbar.AppBarStateListener;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameDetailBean;
import com.hf.gameApp.bean.SilentInstallBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.GameDownloadPresenterImpl;
import com.hf.gameApp.view.GameDetailInfoView;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.ui.webview.DiscountDescriptionWebActivity;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.widget.CustomSlidingTabLayout;
import com.hf.gameApp.widget.MixTextProgressBar;
import com.hf.gameApp.widget.ShareBoard;
import com.hf.gameApp.widget.ViewOffsetHelper;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.willy.ratingbar.BaseRatingBar;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <pre>
 *     desc   : 监听AppBarLayout的位移来处理背景色的动态变化
 * </pre>
 */
public class GameDetailActivity extends BaseActivity implements GameDetailInfoView {

    /**
     * Theme ids. THEME_GREEN is used when the detail has no background image and THEME_WHITE when
     * it has one. The chosen id is kept in themeStyle and sent to all four fragments.
     */
    public final static int THEME_GREEN = 0;   //绿色主题
    public final static int THEME_WHITE = 1;   //白色主题
    /**
     * Passed to ActivityUtils.a when opening WriteCommentActivity. onActivityResult forwards every
     * result, with its request code, to commentFragment.
     */
    public static final int REQUEST_CODE_WRITE_COMMENT = 10001;  //发表评论的请求码
    @BindView(R.id.coordinator_layout) CoordinatorLayout rootLayout;
    @BindView(R.id.appbar) AppBarLayout mAppBarLayout;
    @BindView(R.id.rl_toolbar_layout) RelativeLayout rlToolbarLayout;
    @BindView(R.id.toolbarLayout) CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.iv_header_bg) ImageView ivHeaderBg;
    @BindView(R.id.rl_content) RelativeLayout rlContent;
    @BindView(R.id.tv_toolbar_game_title) TextView tvToolbarGameTitle;
    @BindView(R.id.fl_back) FrameLayout flBack;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.blur_toolbar_bg_layout) RealtimeBlurView blurToolbarBgLayout;  //高斯模糊的背景色布局
    @BindView(R.id.iv_share_menu) ImageView ivShareMenu;  //分享
    @BindView(R.id.ctl_tab_layout) CustomSlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.rl_game_info_content) RelativeLayout rlGameInfoContent;  //游戏信息展示
    @BindView(R.id.iv_app_icon) ImageView ivAppIcon;  //游戏icon
    @BindView(R.id.tv_game_name) TextView tvGameName;  //游戏名称
    @BindView(R.id.rating_bar) BaseRatingBar ratingBar;  //评分的自定义控件
    @BindView(R.id.tv_game_desc) TextView tvGameDesc;  //游戏大小 | 下载次数
    @BindView(R.id.iv_game_collection) ImageView ivGameCollection;  //游戏收藏
    @BindView(R.id.ic_discount_right_arrow) ImageView icDiscountRightArrow;  //折扣 右箭头
    @BindView(R.id.tv_first_discount) TextView tvFirstDiscount;
    @BindView(R.id.tv_second_discount) TextView tvSecondDiscount;
    @BindView(R.id.btn_download) MixTextProgressBar btnDownload;
    @BindView(R.id.ll_discount_layout) LinearLayout llDiscountLayout;
    @BindView(R.id.iv_write_comment) ImageView ivWriteComment;  //写评论
    private String gameTag;
    /**
     * Parsed from the "game_id" string extra. It stays 0 when the intent has no extras, and that 0
     * is then used for the fragments and the detail request.
     */
    private int gameId;

    private ArrayTitledFragmentPagerAdapter pagerAdapter;
    private GameDetailDetailFragment detailFragment;
    private GameDetailCommentFragment commentFragment;
    private GameDetailWelfareFragment welfareFragment;
    private GameDetailStrategyFragment strategyFragment;
    /**
     * The order must match tabTitles, because the adapter pairs fragments and titles by index and
     * onPageSelected treats index 1 as comments and index 2 as welfare.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Empty until showGameDetail copies the play type. The download button compares it with "7",
     * so a tap before loading takes the download path.
     */
    private String playType = "";
    private final String[] tabTitles = {"详情", "评论", "福利", "攻略"};
    private int initialPage = 0;  //0 详情, 1 评论, 2 福利
    /**
     * Starts at 0, which equals THEME_GREEN, so the offset listener and the collection icon
     * callbacks act as green until applyThemeStyle runs.
     */
    private int themeStyle;
    /**
     * Flipped locally on each collection tap and overwritten by setFavorite with the state the
     * presenter reports.
     */
    private boolean isCollected;  //是否收藏,没有登录默认是没有收藏的
    private String openGameTag;  //游戏的启动标签
    private String downloadUrl;  //游戏的下载地址
    private String gameName, gameIcon;  //游戏的名称和图标地址
    /**
     * Null until the first showGameDetail. Sharing, tab statistics, onResume and the install
     * handler all check it before use.
     */
    private GameDetailBean.DataBean gameDetail;
    private String playUrl;  //网页游戏播放链接
    /**
     * Hex colour without '#', set only for the white theme. While it is empty, onAppBarIdle blends
     * white instead.
     */
    private String bgColor;

    @Override
    protected BasePresenterImpl createPresenter() {
        // Many methods cast mPresenter to GameDownloadPresenterImpl, so an override of
        // createGamePresenter must return that type or a subclass.
        return createGamePresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_detail);
        e.a(this, ContextCompat.getColor(this, R.color.transparent));
        e.b(this, true);
        // Paired with the unregister in onDestroy. Between the two, posted SilentInstallBean
        // events reach onInstallAppSilentMsg on the main thread.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallAppSilentMsg(SilentInstallBean silentInstallBean) {
        // The event can arrive before the detail has loaded or after the views are gone, and both
        // checks skip it then. Otherwise the download button is drawn again from the stored detail
        // so it reflects the install.
        if (gameDetail != null && btnDownload != null) {
            GameDownloadPresenterImpl gamePresenter = (GameDownloadPresenterImpl) mPresenter;
            gamePresenter.showGameDetailInfo(gameId, gameTag, gameDetail.getPlayType(), gameDetail.getGameName(),
                    gameDetail.getGameDownloadUrl(), gameDetail.getGameIcon(), gameDetail.getOpenGameTag(), btnDownload);
        }
    }

    //--------------------------------数据初始化-------------------------------------------

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        // Integer.parseInt throws NumberFormatException if the bundle has no "game_id" or it is
        // not a decimal integer. Only a missing bundle is handled, which leaves gameId at 0.
        gameId = Integer.parseInt(bundle.getString("game_id"));
        initialPage = bundle.getInt("to_game_detail_page", 0);  //从哪个页面传过来默认是显示介绍页面
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //详情主评论福利攻略四个页面
        detailFragment = new GameDetailDetailFragment();
        // The comment, welfare and strategy fragments receive the id through newInstance. The
        // detail fragment gets its data later through showGameDetail.
        commentFragment = GameDetailCommentFragment.newInstance(gameId);

        welfareFragment = GameDetailWelfareFragment.newInstance(gameId);
        strategyFragment = GameDetailStrategyFragment.newInstance(gameId);

        fragments.add(detailFragment);
        fragments.add(commentFragment);
        fragments.add(welfareFragment);
        fragments.add(strategyFragment);
        //适配器
        pagerAdapter = new ArrayTitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        //设置ViewPager
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        // The offscreen limit just above equals the tab count, so the pager keeps all four pages
        // instead of destroying distant ones.
        mViewPager.setAdapter(pagerAdapter);
        //设置关联viewPager
        mTabLayout.setViewPager(mViewPager, tabTitles);
        // ViewPager clamps the index to the adapter's range, so an initialPage outside 0 to 3
        // lands on the first or last tab.
        mViewPager.setCurrentItem(initialPage);

        //请求网络加载数据
        GameDownloadPresenterImpl gamePresenter = (GameDownloadPresenterImpl) mPresenter;
        // Loading starts once the pager has laid out and attached the four fragments.
        // showGameDetail can then hand the result straight to detailFragment and the theme to all
        // four fragments.
        mViewPager.post(() -> gamePresenter.loadGameDetail(gameId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from another screen draws the download button again from the stored detail.
        // Nothing happens until the first load completes.
        if (gameDetail != null) {
            GameDownloadPresenterImpl gamePresenter = (GameDownloadPresenterImpl) mPresenter;
            gamePresenter.showGameDetailInfo(gameId, gameTag, gameDetail.getPlayType(), gameDetail.getGameName(),
                    gameDetail.getGameDownloadUrl(), gameDetail.getGameIcon(), gameDetail.getOpenGameTag(), btnDownload);
        }
    }

    public void selectDetailTab() {
        // Index 0 is the 详情 tab in tabTitles.
        mViewPager.setCurrentItem(0);
    }

    public ViewOffsetHelper getViewOffsetHelper(View view) {
        // One ViewOffsetHelper is kept per view in its tag under R.id.view_offset_helper. Reusing
        // it means repeated onAppBarIdle calls move the same helper for the header image instead
        // of creating a fresh one each time.
        ViewOffsetHelper offsetHelper = (ViewOffsetHelper) view.getTag(R.id.view_offset_helper);
        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(view);
            view.setTag(R.id.view_offset_helper, offsetHelper);
        }
        return offsetHelper;
    }

    @OnClick(R.id.iv_share_menu)
    public void shareMenuClick() {
        // The share board needs the name, description, URL and icon from the loaded detail. Before
        // the detail arrives, the tap passes a message to ToastUtils.a and returns.
        if (gameDetail == null) {
            ToastUtils.a("分享数据正在初始化请稍等!");
            return;
        }
        new XPopup.Builder(GameDetailActivity.this)
                .asCustom(
                        new ShareBoard(GameDetailActivity.this)
                                .setShareTitle(gameDetail.getGameName())
                                .setShareDesc(gameDetail.getGameDesc())
                                .setShareUrl(gameDetail.getShare_url())
                                .setShareIcon(gameDetail.getGameIcon())
                )
                .show();

        //大数据埋点
        HfUploader.addUplaodInfo(new UploadInfo(11, "游戏详情", 18, "分享", 1, String.valueOf(gameId)));
        // The share is reported twice. HfUploader gets the game id as its last field, while the
        // MobclickAgent map here carries no id.
        MobclickAgent.onEvent(GameDetailActivity.this, "detail_share", AppAnalysis.getMap("11", "游戏详情","18", "分享", "1"));
    }

    //--------------------------------事件监听-------------------------------------------

    @Override
    protected void initListener() {
        super.initListener();
        //返回
        flBack.setOnClickListener(item -> finish());
        //收藏
        ivGameCollection.setOnClickListener(item -> {
            // Without the LOGIN_SUCCESS flag, the tap opens LoginActivity and sends no request and
            // no tracking.
            if (!SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS)) {
                ActivityUtils.a(LoginActivity.class);
                return;
            }
            // isCollected is flipped as soon as the request is sent, without waiting for a reply.
            // The next tap therefore sends the opposite request.
            if (isCollected) {
                //取消收藏
                GameDownloadPresenterImpl gamePresenter = (GameDownloadPresenterImpl) mPresenter;
                gamePresenter.uncollectGame(gameId);
                isCollected = false;
                //大数据埋点
                HfUploader.addUplaodInfo(new UploadInfo(11, "游戏详情", 17, "收藏", 1, "0", String.valueOf(gameId)));
                MobclickAgent.onEvent(GameDetailActivity.this, "detail_collect", AppAnalysis.getMap("11", "游戏详情", "17", "收藏", "1", "0", String.valueOf(gameId)));
            } else {
                //收藏游戏
                GameDownloadPresenterImpl gamePresenter = (GameDownloadPresenterImpl) mPresenter;
                gamePresenter.collectGame(gameId);
                isCollected = true;
                //大数据埋点
                HfUploader.addUplaodInfo(new UploadInfo(11, "游戏详情", 17, "收藏", 1, "1", String.valueOf(gameId)));
                MobclickAgent.onEvent(GameDetailActivity.this, "detail_collect", AppAnalysis.getMap("11", "游戏详情", "17", "收藏", "1", "1", String.valueOf(gameId)));
            }
        });

        //OnOffsetChangedListener可以监听appbarLayout的位移情况，通过这个问题可以动态修改标题栏背景色
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Collapsed: the root and toolbar become transparent and the game info is hidden.
                // The blurred bar appears only in the white theme, so in the green theme it stays
                // hidden as applyThemeStyle left it.
                if (state == State.COLLAPSED) {
                    rootLayout.setBackgroundColor(ContextCompat.getColor(GameDetailActivity.this, R.color.transparent));
                    rlToolbarLayout.setBackgroundColor(ContextCompat.getColor(GameDetailActivity.this, R.color.transparent));
                    if (themeStyle == THEME_WHITE) {
                        blurToolbarBgLayout.setVisibility(View.VISIBLE);
                    }
                    rlGameInfoContent.setVisibility(View.INVISIBLE);
                } else if (state == State.EXPANDED) {
                    blurToolbarBgLayout.setVisibility(View.INVISIBLE);
                    rlGameInfoContent.setVisibility(View.VISIBLE);
                } else {
                    blurToolbarBgLayout.setVisibility(View.INVISIBLE);
                    rlGameInfoContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAppBarIdle(int offset) {
                // The ratio is |offset| / totalScrollRange, from 0 when expanded to 1 when
                // collapsed. Example: offset -60 with range 200 gives 0.3, and white's alpha 255
                // becomes 76; offset -100 gives 0.5, which is over 0.4, so the alpha is fixed at
                // 125.
                if (TextUtils.isEmpty(bgColor)) {
                    rootLayout.setBackgroundColor(blendAlpha(getResources().getColor(R.color.white), Math.abs(offset * 1f) / mAppBarLayout.getTotalScrollRange()));
                    rlToolbarLayout.setBackgroundColor(blendAlpha(getResources().getColor(R.color.white), Math.abs(offset * 1f) / mAppBarLayout.getTotalScrollRange()));
                } else {
                    // "#d9" + bgColor forms an eight-digit ARGB string whose first byte is the
                    // alpha that blendAlpha then scales. The same 0.4 cap applies.
                    rootLayout.setBackgroundColor(blendAlpha(Color.parseColor("#d9" + bgColor), Math.abs(offset * 1f) / mAppBarLayout.getTotalScrollRange()));
                    rlToolbarLayout.setBackgroundColor(blendAlpha(Color.parseColor("#d9" + bgColor), Math.abs(offset * 1f) / mAppBarLayout.getTotalScrollRange()));
                }

                if (themeStyle == THEME_WHITE) {
                    // In the white theme only, the header image moves by a tenth of the offset for
                    // a parallax effect. For example, offset -150 gives Math.round(-15.0) = -15.
                    // The toolbar title fades in from invisible when expanded to fully opaque when
                    // collapsed.
                    ViewOffsetHelper offsetHelper = getViewOffsetHelper(ivHeaderBg);
                    offsetHelper.setTopAndBottomOffset(Math.round(offset * 0.1f));
                    tvToolbarGameTitle.setTextColor(scaleAlpha(getResources().getColor(R.color.white), Math.abs(offset * 1f) / mAppBarLayout.getTotalScrollRange()));
                } else {
                    // The green theme fades the title in green_title with the same ratio and moves
                    // no header image.
                    tvToolbarGameTitle.setTextColor(scaleAlpha(getResources().getColor(R.color.green_title), Math.abs(offset * 1f) / mAppBarLayout.getTotalScrollRange()));
                }
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int page) {
                // The write-comment button is shown only on tab 1, the comments tab.
                if (page == 1) {
                    ivWriteComment.setVisibility(View.VISIBLE);
                } else {
                    ivWriteComment.setVisibility(View.GONE);
                }
                // The welfare upload happens even before the detail loads, when gameName is still
                // null. The MobclickAgent events below wait for gameDetail and cover only tabs 0
                // and 2.
                if (page == 2) {
                    //大数据埋点
                    HfUploader.addUplaodInfo(new UploadInfo(11, "游戏详情", 7, "福利", 1, gameName, String.valueOf(gameId)));
                }
                if (gameDetail != null) {
                    switch (page) {
                        case 0:
                            //友盟统计
                            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_tab_item", AppAnalysis.getMap("11", "游戏详情", "6", "介绍", "1", gameDetail.getGameName(), String.valueOf(gameDetail.getGameId())));
                            break;
                        case 1:
                            break;
                        case 2:
                            //友盟统计
                            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_tab_item", AppAnalysis.getMap("11", "游戏详情", "7", "福利", "1", gameDetail.getGameName(), String.valueOf(gameDetail.getGameId())));
                            break;
                        case 3:
                            break;
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        btnDownload.setOnClickListener(item -> {
            // Play type "7" opens H5GameWebViewActivity with playUrl. Any other type hands the
            // stored fields to the presenter, and those fields stay empty or null until
            // showGameDetail runs.
            if (TextUtils.equals(playType, "7")) {
                openH5Game(playUrl, gameName, gameId);
            } else {
                GameDownloadPresenterImpl gamePresenter = (GameDownloadPresenterImpl) mPresenter;
                gamePresenter.showGameDownloadProgress(btnDownload, openGameTag, downloadUrl, gameIcon, gameName, gameId);
            }
        });

        ivWriteComment.setOnClickListener(item -> {

            if (!SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS)) {
                ActivityUtils.a(LoginActivity.class);
                return;
            }

            // Both flags are read through SPUtils with a default of 0. An is_register_game of 0
            // blocks the comment, and an is_comment of 1 blocks it. Only otherwise is
            // WriteCommentActivity opened, with game_id as a string in the same form getIntentData
            // parses.
            if (SPUtils.getInstance().c("is_register_game", 0) == 0) {
                ToastUtils.a("先下载注册游戏才可以评论哦！");
            } else if (SPUtils.getInstance().c("is_comment", 0) == 1) {
                ToastUtils.a("您已经评论过该游戏哦！");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("game_id", String.valueOf(gameId));
                ActivityUtils.a(bundle, GameDetailActivity.this, WriteCommentActivity.class, REQUEST_CODE_WRITE_COMMENT);
            }
        });
    }

    public void refreshDownloadButton() {
        // Repeats the presenter call from the download button's non-H5 branch using the stored
        // fields. It never takes the "7" H5 path.
        GameDownloadPresenterImpl gamePresenter = (GameDownloadPresenterImpl) mPresenter;
        gamePresenter.showGameDownloadProgress(btnDownload, openGameTag, downloadUrl, gameIcon, gameName, gameId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any request code reach the comment fragment, so filtering by
        // REQUEST_CODE_WRITE_COMMENT happens there.
        if (commentFragment != null) {
            commentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    //---------------------------------------游戏信息收藏事件-------------------------------------

    protected GameDownloadPresenterImpl createGamePresenter() {
        return new GameDownloadPresenterImpl(this);
    }

    /**
     * 按比例缩放颜色的透明度，比例超过0.4时透明度固定为125
     */
    private int blendAlpha(int color, float radio) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = (int) (Color.alpha(color) * radio);
        // The cap ignores the scaled value. A colour whose scaled alpha at a ratio of 0.41 is
        // below 125 jumps up to 125, and one whose scaled alpha is higher drops down to 125.
        return Color.argb(radio > 0.4f ? 125 : a, r, g, b);
    }

    /**
     * 与滑动距离成正比来改变文字透明度
     */
    private int scaleAlpha(int color, float radio) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // The cast truncates: alpha 255 with a ratio of 0.5 gives 127, and a ratio of 1 leaves the
        // colour's own alpha.
        int alpha = (int) (Color.alpha(color) * radio);
        return Color.argb(alpha, r, g, b);
    }

    /**
     * 显示游戏的详细信息
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void showGameDetail(GameDetailBean.DataBean gameDetail) {
        // Stored first so the tab listener, share, onResume and the install handler can use it.
        this.gameDetail = gameDetail;
        // An empty background image selects the green theme with empty colour strings. Otherwise
        // the white theme gets the image and bgColor, and only this branch updates the bgColor
        // field.
        if (TextUtils.isEmpty(gameDetail.getGameDetailBg())) {
            applyThemeStyle(THEME_GREEN, "", "");
            notifyFragmentsOffset(THEME_GREEN, "");
        } else {
            applyThemeStyle(THEME_WHITE, gameDetail.getGameDetailBg(), gameDetail.getBgColor());
            notifyFragmentsOffset(THEME_WHITE, gameDetail.getBgColor());
            bgColor = gameDetail.getBgColor();
        }

        // playUrl, used for H5 games, is filled from the open tag, the same value openGameTag
        // receives below.
        playUrl = gameDetail.getOpenGameTag();

        //刷新游戏信息
        GlideUtil.showImage(gameDetail.getGameIcon(), ivAppIcon,10);
        tvGameName.setText(gameDetail.getGameName());
        tvToolbarGameTitle.setText(gameDetail.getGameName());
        // The score is divided by 20 to give stars: a score of 90 shows 4.5.
        float rating = gameDetail.getScore() / 20f;
        ratingBar.setRating(rating);
        tvGameDesc.setText(MessageFormat.format("{0} | {1}", gameDetail.getGame_size(), gameDetail.getDownNum()));

        // The collection status is requested only when "uid" is stored and non-empty. For other
        // users isCollected keeps its current value.
        if (!TextUtils.isEmpty(SPUtils.getInstance().b("uid"))) {
            GameDownloadPresenterImpl gamePresenter = (GameDownloadPresenterImpl) mPresenter;
            gamePresenter.loadGameDetailStatus(gameId);
        }

        if (detailFragment != null) {
            // The detail fragment receives the whole bean, not only the theme.
            detailFragment.showGameDetail(gameDetail);
        }

        openGameTag = gameDetail.getOpenGameTag();
        downloadUrl = gameDetail.getGameDownUrl();

        playType = gameDetail.getPlayType();

        gameName = gameDetail.getGameName();
        gameIcon = gameDetail.getGameIcon();
        GameDownloadPresenterImpl gamePresenter = (GameDownloadPresenterImpl) mPresenter;
        // openGameTag, downloadUrl, gameIcon and gameName stored above are reused by the download
        // button listener and refreshDownloadButton.
        gamePresenter.showGameDetailInfo(gameId, gameTag, gameDetail.getPlayType(), gameName, downloadUrl, gameIcon, openGameTag, btnDownload);

        // For play type "6" the discount area shows a single text built from the recharge and VIP
        // values, with the second text and arrow hidden. Other types show the first and next
        // discount descriptions, and tapping the area opens DiscountDescriptionWebActivity.
        if (TextUtils.equals("6", gameDetail.getPlayType())) {
            if (aj.a(gameDetail.getEnoughVip()) && TextUtils.isEmpty(gameDetail.getRechargeContrast())) {
                llDiscountLayout.setVisibility(View.GONE);
            } else {
                llDiscountLayout.setVisibility(View.VISIBLE);
            }
            tvFirstDiscount.setVisibility(View.VISIBLE);
            tvSecondDiscount.setVisibility(View.GONE);
            icDiscountRightArrow.setVisibility(View.GONE);
            // When both values exist, a comma separates them, giving "recharge,vip". With no
            // recharge text, the VIP text stands alone. A null recharge value is printed as an
            // empty string.
            String finalDescriptionStr = "";
            if (!TextUtils.isEmpty(gameDetail.getEnoughVip())) {
                if (TextUtils.isEmpty(gameDetail.getRechargeContrast())) {
                    finalDescriptionStr = gameDetail.getEnoughVip();
                } else {
                    finalDescriptionStr = "," + gameDetail.getEnoughVip();
                }
            }
            tvFirstDiscount.setText(MessageFormat.format("{0}{1}", TextUtils.isEmpty(gameDetail.getRechargeContrast()) ? "" : gameDetail.getRechargeContrast(), finalDescriptionStr));

        } else {
            // This click listener is attached only for types other than "6", so the type "6"
            // layout has no tap action from this code.
            llDiscountLayout.setOnClickListener(view -> {
                //大数据埋点
                HfUploader.addUplaodInfo(new UploadInfo(11, "游戏详情", 5, "折扣说明", 1, gameName, String.valueOf(gameId)));

                ActivityUtils.a(DiscountDescriptionWebActivity.class);
                //友盟统计
                MobclickAgent.onEvent(GameDetailActivity.this,"discount_explain", AppAnalysis.getMap("11", "游戏详情","5", "折扣说明","1",gameName,String.valueOf(gameId)));
            });

            // When only the first description passes these checks, the first text is shown and the
            // second keeps its earlier text. When the first is empty, neither block changes the
            // layout's visibility.
            if (!az.a((CharSequence) gameDetail.getFirstDiscountDescribe()) && az.a((CharSequence) gameDetail.getNextDiscountDescribe())) {
                llDiscountLayout.setVisibility(View.VISIBLE);
                tvFirstDiscount.setText(gameDetail.getFirstDiscountDescribe());
            }

            // When both descriptions are non-empty, both texts are filled.
            if (!TextUtils.isEmpty(gameDetail.getFirstDiscountDescribe()) && !TextUtils.isEmpty(gameDetail.getNextDiscountDescribe())) {
                llDiscountLayout.setVisibility(View.VISIBLE);
                tvFirstDiscount.setText(gameDetail.getFirstDiscountDescribe());
                tvSecondDiscount.setText(gameDetail.getNextDiscountDescribe());
            }
        }
    }

    @Override
    public void showGameName(String message) {
        ToastUtils.a(message);
        // themeStyle only ever holds these two values here, so exactly one icon is set.
        switch (themeStyle) {
            case THEME_GREEN:
                ivGameCollection.setImageResource(R.mipmap.ic_green_game_collection_select);
                break;
            case THEME_WHITE:
                ivGameCollection.setImageResource(R.mipmap.ic_white_game_collection_select);
                break;
        }
    }

    @Override
    public void showDescription(String message) {
        ToastUtils.a(message);
        switch (themeStyle) {
            case THEME_GREEN:
                ivGameCollection.setImageResource(R.mipmap.ic_green_game_collection_unselect);
                break;
            case THEME_WHITE:
                ivGameCollection.setImageResource(R.mipmap.ic_white_game_collection_unselect);
                break;
        }
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        // Stores the reported state so the next tap sends the matching collect or uncollect
        // request, then shows the selected or unselected icon for the current theme.
        this.isCollected = isFavorite;
        switch (themeStyle) {
            case THEME_GREEN:
                ivGameCollection.setImageResource(isFavorite ? R.mipmap.ic_green_game_collection_select : R.mipmap.ic_green_game_collection_unselect);
                break;
            case THEME_WHITE:
                ivGameCollection.setImageResource(isFavorite ? R.mipmap.ic_white_game_collection_select : R.mipmap.ic_white_game_collection_unselect);
                break;
        }
    }

    @Override
    public void pageStatusManager(int code) {

    }

    @Override
    public void onRefreshed() {

    }


    private void openH5Game(String playUrl, String gameName, int gameId) {
        // The bundle carries the play URL, name and id as "play_url", "h5_game_name" and
        // "game_id". Here game_id is an int, unlike the string used for WriteCommentActivity.
        Bundle bundle = new Bundle();
        bundle.putString("play_url", playUrl);
        bundle.putString("h5_game_name", gameName);
        bundle.putInt("game_id", gameId);
        ActivityUtils.a(bundle, H5GameWebViewActivity.class);
    }

    private void applyThemeStyle(int themeStyle, String gameDetailBg, String bgColor) {
        this.themeStyle = themeStyle;
        // The cast requires the CollapsingToolbarLayout's parent to be a LinearLayout.
        LinearLayout.LayoutParams collapsingLayoutParams = (LinearLayout.LayoutParams) mCollapsingToolbarLayout.getLayoutParams();
        switch (themeStyle) {
            case THEME_GREEN:
                ivHeaderBg.setVisibility(View.INVISIBLE);
                blurToolbarBgLayout.setVisibility(View.INVISIBLE);
                blurToolbarBgLayout.setOverlayColor(ContextCompat.getColor(this, R.color.white));
                ivBack.setImageResource(R.mipmap.ic_chevron_left_green);
                ivGameCollection.setImageResource(R.mipmap.ic_green_game_collection_unselect);
                ivShareMenu.setImageResource(R.mipmap.ic_green_toolbar_menu);

                // The expanded header height differs by theme: r.a(240f) for green and r.a(400f)
                // for white.
                collapsingLayoutParams.height = r.a(240f);
                mCollapsingToolbarLayout.setLayoutParams(collapsingLayoutParams);

                tvGameName.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvGameDesc.setTextColor(ContextCompat.getColor(this, R.color.grey_color));
                rlContent.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                mTabLayout.setTextSelectColor(ContextCompat.getColor(this, R.color.green_title));
                mTabLayout.setTextUnselectColor(ContextCompat.getColor(this, R.color.black));
                break;
            case THEME_WHITE:
                ivHeaderBg.setVisibility(View.VISIBLE);
                ivBack.setImageResource(R.mipmap.ic_chevron_left_white);
                ivGameCollection.setImageResource(R.mipmap.ic_white_game_collection_unselect);
                ivShareMenu.setImageResource(R.mipmap.ic_more);

                collapsingLayoutParams.height = r.a(400f);
                mCollapsingToolbarLayout.setLayoutParams(collapsingLayoutParams);

                tvGameName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvGameDesc.setTextColor(ContextCompat.getColor(this, R.color.white));
                GlideUtil.showImage(gameDetailBg,ivHeaderBg);
                // Color.parseColor throws IllegalArgumentException unless "#" + bgColor is valid
                // hex, so the white theme needs a well-formed bgColor from the detail.
                rlContent.setBackgroundColor(Color.parseColor("#" + bgColor));
                mTabLayout.setTextSelectColor(Color.parseColor("#F79D47"));
                mTabLayout.setTextUnselectColor(ContextCompat.getColor(this, R.color.white));
                mTabLayout.setIndicatorColor(Color.parseColor("#F79D47"));
                // "#cc" + bgColor prefixes an alpha byte to the game colour for the blur overlay,
                // while the green theme uses plain white.
                blurToolbarBgLayout.setOverlayColor(Color.parseColor("#cc" + bgColor));
                break;
        }
    }

    private void notifyFragmentsOffset(int themeStyle, String bgColor) {
        // Each fragment takes the theme and colour through its own method. The null checks matter
        // only if this runs before initView has created the fragments.
        if (detailFragment != null) {
            detailFragment.updateTheme(themeStyle, bgColor);
        }
        if (commentFragment != null) {
            commentFragment.setupAdapter(themeStyle, bgColor);
        }
        if (welfareFragment != null) {
            welfareFragment.setupViews(themeStyle, bgColor);
        }
        if (strategyFragment != null) {
            strategyFragment.setupStrategyView(themeStyle, bgColor);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription started in setLayout.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the intent that getIntent returns. Nothing here reloads the page for a new
        // game id.
        setIntent(intent);
    }
}
