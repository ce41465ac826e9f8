package com.hf.gameApp.ui.game;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.aj;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.bc;
import com.blankj.utilcode.util.e;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.GameAdapter;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.HomeAdPopBean;
import com.hf.gameApp.bean.HomeSmallBuoyBean;
import com.hf.gameApp.bean.RecommendInstallGamesBean;
import com.hf.gameApp.bean.SilentInstallBean;
import com.hf.gameApp.bean.UnReadNotice;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.PopNumBean;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.PopAdvDao;
import com.hf.gameApp.presenter.GameListPresenter;
import com.hf.gameApp.view.HomeView;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.game.special.SpecialActivity;
import com.hf.gameApp.ui.personal_center.notice.NoticeActivity;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.ui.search.SearchActivity;
import com.hf.gameApp.ui.webview.AdWebActivity;
import com.hf.gameApp.ui.webview.GameEvaluationWebActivity;
import com.hf.gameApp.ui.webview.H5WebActivity;
import com.hf.gameApp.update_app.UpdateChecker;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.widget.CircleImageView;
import com.hf.gameApp.widget.CustomDrawerPopupView;
import com.hf.gameApp.widget.dialog.OnlyShowImageDialog;
import com.hf.gameApp.widget.dialog.RecommendedInstallDialog;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home screen. It shows a banner row, a fixed second row, then game pages from the presenter, and
 * tints the toolbar and status bar as the list scrolls.
 */
public class GameFragment extends BaseFragment implements HomeView {

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.status_layout)
    StatusFrameLayout mStatusFrameLayout;

    @BindView(R.id.rcv_game_content)
    RecyclerView rcvGameContent;

    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;

    @BindView(R.id.btn_fab)
    ImageView btnFab;

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.view_cicle)
    View viewCicle;

    /**
     * Offset of the next game page. It returns to 0 on pull-to-refresh, and onRefreshed uses 0 to
     * tell a refresh from a load-more.
     */
    private int pageOffset = 0;
    /**
     * Games per page. Load-more advances the offset by this much: 0, 3, 6, ...
     */
    private int pageSize = 3;
    private LinearLayoutManager layoutManager;
    private GameAdapter gameAdapter;
    private List<GameBean> gameList;

    //首个item的总高度
    private int firstItemHeight;
    //toolbar的高度
    private int toolbarHeight;
    //列表已滚动的距离，达到首个item高度减去toolbar高度后状态栏变色，否则透明
    private int scrollDistance;
    private CustomDrawerPopupView drawerPopup;

    private boolean isLoggedIn;
    private String uid;

    private HomeSmallBuoyBean.DataBean smallBuoyData;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusView(mStatusFrameLayout);
        // The page starts in status 1 and switches to 0 once games arrive in showGames.
        pageStatusManager(1);
        gameList = new ArrayList<>();
        ((GameListPresenter) mPresenter).loadHome();
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcvGameContent.setLayoutManager(layoutManager);
        gameAdapter = new GameAdapter(gameList);
        rcvGameContent.setAdapter(gameAdapter);

        // Pull-to-refresh resets the offset before loadHome, so the page request made from
        // showBanners starts again at 0.
        mRefreshLayout.a((d) refreshLayout -> {
            //下拉刷新
            pageOffset = 0;
            ((GameListPresenter) mPresenter).loadHome();
        });

        // The offset advances before the request, so a failed load still skips that page on the
        // next pull-up.
        mRefreshLayout.a((b_2) refreshLayout -> {
            // 上拉加载
            pageOffset = pageOffset + pageSize;
            ((GameListPresenter) mPresenter).loadHomePage(pageOffset, pageSize);
        });

        // This flag defaults to true and is set to false in showRecommendGames, so the
        // recommended-install path runs at most once per install.
        boolean showRecommended = SPUtils.getInstance().getBoolean("is_show_recommended_install", true);
        // Home follow-up work waits for the update check to end, either with no update or with the
        // update dialog dismissed, so the two popups do not stack.
        UpdateChecker.checkUpdate(
                mActivity,
                false,
                true,
                new UpdateChecker.UpdateCheckCallback() {
                    @Override
                    public void onNoUpdate() {
                        // refreshHome applies while the recommend dialog has not been shown yet;
                        // afterwards only showHomeLoading runs.
                        if (showRecommended) {
                            ((GameListPresenter) mPresenter).refreshHome();
                        } else {
                            ((GameListPresenter) mPresenter).showHomeLoading();
                        }
                    }

                    @Override
                    public void onUpdateFound() {

                    }

                    @Override
                    public void onUpdateDismissed() {
                        if (showRecommended) {
                            ((GameListPresenter) mPresenter).refreshHome();
                        } else {
                            ((GameListPresenter) mPresenter).showHomeLoading();
                        }
                    }});
    }

    @OnClick(R.id.iv_notice)
    public void notice() {
        // Login state is reread on each tap because the drawer can log the user out without
        // recreating this fragment.
        isLoggedIn = SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS);
        ActivityUtils.startActivity(isLoggedIn ? NoticeActivity.class : LoginActivity.class);
        HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 3, "消息中心", 1));
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "message_center", AppAnalysis.getMap("3", "首页", "3", "消息中心", "1"));
    }

    @OnClick(R.id.tv_search)
    public void search() {
        ActivityUtils.startActivity(SearchActivity.class);
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "search", AppAnalysis.getMap("3", "首页", "29", "搜索", "1"));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (gameAdapter != null) {
            gameAdapter.notifyDataSetChanged();
        }
        ((GameListPresenter) mPresenter).hideHomeLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallAppSilentMsg(SilentInstallBean SilentBean) {
        if (gameAdapter != null) {
            gameAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_header)
    public void personalCenter() {
        drawerPopup = new CustomDrawerPopupView(mActivity).setListener(new CustomDrawerPopupView.OnDrawerListener() {
            @Override
            public void exitLogin() {
                ((GameListPresenter) mPresenter).hideHomeLoading();
                // The avatar is reset right after logout, because onResume may not run while the
                // drawer closes.
                refreshHeadPortrait();
            }
        });
        new XPopup.Builder(getContext())
                .asCustom(drawerPopup)
                .show();
    }

    /**
     * 点击小浮标
     */
    @OnClick(R.id.btn_fab)
    public void smallBuoyClick() {
        // There is no buoy data until showSmallBuoy has run, so a tap before that does
        // nothing.
        if (smallBuoyData != null) {
            Bundle bundle = new Bundle();
            // 1 = game detail, 2 = topic collection, 3 = article, 4 = H5 page. Any other type does
            // nothing, not even the upload.
            switch (smallBuoyData.getType()) {
                case 1:
                    //游戏
                    bundle.putString("game_id", smallBuoyData.getValue());
                    ActivityUtils.startActivity(bundle, GameDetailActivity.class);
                    HfUploader.addUplaodInfo(new UploadInfo(
                            3, "首页", 25, "小浮标",
                            1, "", "", String.valueOf(smallBuoyData.getType()), "1"
                    ));
                    MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "float_button", AppAnalysis.getMap("3", "首页", "25", "小浮标", "1", "", "", String.valueOf(smallBuoyData.getType()), "1"));
                    break;
                case 2:
                    //合集专题
                    bundle.putString("id", smallBuoyData.getValue());
                    bundle.putString("special_title", smallBuoyData.getTitle());
                    ActivityUtils.startActivity(bundle, SpecialActivity.class);
                    HfUploader.addUplaodInfo(new UploadInfo(
                            3, "首页", 25, "小浮标",
                            1, "", "", String.valueOf(smallBuoyData.getType()), "1"
                    ));
                    MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "float_button", AppAnalysis.getMap("3", "首页", "25", "小浮标", "1", "", "", String.valueOf(smallBuoyData.getType()), "1"));
                    break;
                case 3:
                    //文章
                    bundle.putString("id", smallBuoyData.getValue());
                    bundle.putString("newsType", "6");
                    ActivityUtils.startActivity(bundle, AdWebActivity.class);
                    HfUploader.addUplaodInfo(new UploadInfo(
                            3, "首页", 25, "小浮标",
                            1, "", "", String.valueOf(smallBuoyData.getType()), ""
                    ));
                    MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "float_button", AppAnalysis.getMap("3", "首页", "25", "小浮标", "1", "", "", String.valueOf(smallBuoyData.getType()), "1"));
                    break;
                case 4:
                    //H5网站
                    bundle.putString("title", smallBuoyData.getTitle());
                    bundle.putString("url", smallBuoyData.getValue());
                    ActivityUtils.startActivity(bundle, H5WebActivity.class);
                    HfUploader.addUplaodInfo(new UploadInfo(
                            3, "首页", 25, "小浮标",
                            1, "", "", String.valueOf(smallBuoyData.getType()), "1"
                    ));
                    MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "float_button", AppAnalysis.getMap("3", "首页", "25", "小浮标", "1", "", "", String.valueOf(smallBuoyData.getType()), "1"));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        rcvGameContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager == null) {
                    return;
                }

                //获取第一个可见view的位置
                int position = layoutManager.findFirstVisibleItemPosition();
                //获取第一个可见的view
                View firstVisibleItem = layoutManager.findViewByPosition(position);
                if (firstVisibleItem == null) {
                    return;
                }
                //获取第一个可见view的高度
                int itemHeight = firstVisibleItem.getHeight();
                //item->可见item的位置 ；itemHeight*position表示第一个可见item距离顶部的距离
                //但是由于第一个item距离顶部会有一段距离，
                //所以减去第一个可见view距离顶部的距离即为所求距离
                int itemTop = firstVisibleItem.getTop();
                // Assumes every item above has the height of the first visible one. Example:
                // height 300, position 2, top -50 gives 300*2 - (-50) = 650.
                scrollDistance = itemHeight * position - itemTop;

                // Heights are captured only while item 0 is laid out. Item 0 is then the first
                // visible view, so its height is the one stored.
                if (layoutManager.findViewByPosition(0) != null) {
                    firstItemHeight = firstVisibleItem.getHeight();
                    toolbarHeight = toolbarLayout.getHeight();
                }

                // Past the first item and below the threshold, neither branch runs and the colours
                // stay as they were last set.
                if (position == 0 || scrollDistance >= (firstItemHeight - toolbarHeight)) {
                    if (scrollDistance >= (firstItemHeight - toolbarHeight)) {
                        e.a(mActivity, ContextCompat.getColor(mActivity, R.color.tab_color));
                        toolbarLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.tab_color));
                    } else {
                        e.a(mActivity, ContextCompat.getColor(mActivity, R.color.transparent));
                        toolbarLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));
                    }
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshHeadPortrait();
        }
    }

    /**
     * 处理视频播放时的返回键
     */
    public boolean handleBackPress() {
        // Returns true when the video player used the back press, so the caller must not also
        // close the screen.
        if (Jzvd.backPress()) {
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Videos are released on pause so playback does not keep going behind another screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // uid and login state are reread on every resume because login or logout can happen in
        // other activities.
        uid = SPUtils.getInstance().getString("uid");
        isLoggedIn = SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS);
        if (isLoggedIn) {
            ((GameListPresenter) mPresenter).showHomeError(uid);
        }
        if (drawerPopup != null) {
            // An existing drawer is re-initialised so it reflects any login change made while it
            // was closed.
            drawerPopup.initView();
        }
        refreshHeadPortrait();
    }

    private void refreshHeadPortrait() {
        String headPortrait = SPUtils.getInstance().getString("head_portrait");
        // With no stored avatar URL, the bundled default avatar is shown.
        if (TextUtils.isEmpty(headPortrait)) {
            ivHeader.setImageResource(R.mipmap.user_default_avatar);
        } else {
            GlideUtil.showImage(headPortrait,ivHeader);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setContentView. Both stay tied to the fragment's
        // lifetime, so events are not delivered after destroy.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public BasePresenterImpl createPresenter() {
        return createGamePresenter();
    }

    public GameListPresenter createGamePresenter() {
        return new GameListPresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_game);
        // Registration here is needed for onInstallAppSilentMsg to receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void pageStatusManager(int operateCode) {
        showPageStatus(operateCode);
    }

    @Override
    public void onRefreshed() {
        // Offset 0 means the last request was a refresh, otherwise a load-more, so the matching
        // refresh state is finished.
        if (pageOffset == 0) {
            mRefreshLayout.g();
        } else {
            mRefreshLayout.h();
        }
    }

    @Override
    public void showBanners(List<GameBean.DataBannerBean> dataBannerBeans) {
        // The list is rebuilt from scratch: banner row (type 1) and second row (type 2) first,
        // then games are appended by showGames.
        gameList.clear();

        GameBean listItem1 = new GameBean();
        listItem1.setItemType(1);
        listItem1.setDataBannerBeanList(dataBannerBeans);
        gameList.add(listItem1);

        GameBean listItem2 = new GameBean();
        listItem2.setItemType(2);
        gameList.add(listItem2);

        gameAdapter.notifyDataSetChanged();
        ((GameListPresenter) mPresenter).loadHomePage(pageOffset, pageSize);
    }

    @Override
    public void showGames(List<GameBean> gameResult) {
        // Results are appended, so pages accumulate after the two header rows until the next
        // showBanners.
        gameList.addAll(gameResult);
        gameAdapter.notifyDataSetChanged();
        pageStatusManager(0);
        // An empty page is handled as the end of the data.
        if (gameResult.size() == 0) {
            mRefreshLayout.i();
        }
    }

    @Override
    public void showRecommendGames(List<RecommendInstallGamesBean.DataBean> games) {
        //推荐安装弹窗只展示一次
        SPUtils.getInstance().put("is_show_recommended_install", false);
        // Both builder flags are false. Closing goes through close(), which continues with
        // showHomeLoading.
        new XPopup.Builder(mActivity)
                .b(false)
                .a(false)
                .asCustom(new RecommendedInstallDialog(mActivity, games, new RecommendedInstallDialog.OnClickListener() {
                    @Override
                    public void close() {
                        ((GameListPresenter) mPresenter).showHomeLoading();
                    }

                    @Override
                    public void onSelectClick() {
                        if (gameAdapter != null) {
                            gameAdapter.notifyDataSetChanged();
                        }
                    }
                }))
                .show();
    }

    /**
     * 弹窗广告
     */
    @Override
    public void showAdPop(HomeAdPopBean.DataBean dataBean) {
        //按天统计弹窗广告已展示的次数
        PopNumBean popNumBean = new PopNumBean();
        // At most one counter row is used: list.get(0) is read and then updated under its id.
        List<PopNumBean> list = PopAdvDao.search();
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        String currDate = bc.a(dft);
        long currDateTime = bc.a(currDate, dft);
        popNumBean.setLastUpdateTime(currDate);
        popNumBean.setPopNum(dataBean.getPopNum());
        // A popNum of 0 means no daily limit. The ad always shows and no counter is stored.
        if (dataBean.getPopNum() == 0) {
            showPopupAd(dataBean);
        } else {
            int toNum = 0;
            if (list.size() > 0) {
                PopNumBean popNumInfo = list.get(0);
                long lastUpdateTime = bc.a(popNumInfo.getLastUpdateTime(), dft);
                // The count carries over only on the same day with an unchanged limit. Otherwise
                // it restarts. Example: limit 3, stored 2 today gives 3 and the ad shows; the next
                // call gives 4 and it does not.
                if (currDateTime <= lastUpdateTime && popNumInfo.getPopNum() == dataBean.getPopNum()) {
                    toNum = popNumInfo.getToNum();
                }
                // The counter keeps rising past the limit, so every later call that day stays
                // hidden.
                toNum++;
                popNumBean.setId(popNumInfo.getId());
                if (toNum <= dataBean.getPopNum()) {
                    showPopupAd(dataBean);
                }
                popNumBean.setToNum(toNum);
                PopAdvDao.update(popNumBean);
            } else {
                // With no stored row, this is the first show, recorded as count 1.
                showPopupAd(dataBean);
                toNum++;
                popNumBean.setToNum(toNum);
                PopAdvDao.insert(popNumBean);
            }
        }
    }

    private void showPopupAd(HomeAdPopBean.DataBean ad) {
        new XPopup.Builder(getActivity())
                .asCustom(
                        new OnlyShowImageDialog(mActivity,
                                ad.getAdvPic(),
                                () -> {
                                    Bundle bundle = new Bundle();
                                    // 1 = game detail, 2 = topic, 5 = game evaluation (game_id
                                    // passed as an int), 6 and 7 = article pages with their type
                                    // as newsType. Other types close without navigating.
                                    switch (ad.getAppAdvType()) {
                                        case 1:
                                            bundle.putString("game_id", String.valueOf(ad.getGameId()));
                                            ActivityUtils.startActivity(bundle, GameDetailActivity.class);
                                            HfUploader.addUplaodInfo(new UploadInfo(
                                                    3, "首页", 23, "弹窗广告",
                                                    1, "", "", String.valueOf(ad.getAppAdvType()), "1"
                                            ));
                                            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "popup_adv", AppAnalysis.getMap("3", "首页", "23", "弹窗广告", "1", "", "", String.valueOf(ad.getAppAdvType()), "1"));
                                            break;
                                        case 2:
                                            bundle.putString("id", String.valueOf(ad.getTopicId()));
                                            bundle.putString("special_title", ad.getAdvTitle());
                                            ActivityUtils.startActivity(bundle, SpecialActivity.class);
                                            HfUploader.addUplaodInfo(new UploadInfo(
                                                    3, "首页", 23, "弹窗广告",
                                                    1, "", "", String.valueOf(ad.getAppAdvType()), "1"
                                            ));
                                            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "popup_adv", AppAnalysis.getMap("3", "首页", "23", "弹窗广告", "1", "", "", String.valueOf(ad.getAppAdvType()), "1"));
                                            break;
                                        case 5:
                                            bundle.putInt("game_id", ad.getGameId());
                                            ActivityUtils.startActivity(bundle, GameEvaluationWebActivity.class);
                                            HfUploader.addUplaodInfo(new UploadInfo(
                                                    3, "首页", 23, "弹窗广告",
                                                    1, "", "", String.valueOf(ad.getAppAdvType()), "1"
                                            ));
                                            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "popup_adv", AppAnalysis.getMap("3", "首页", "23", "弹窗广告", "1", "", "", String.valueOf(ad.getAppAdvType()), ""));
                                            break;
                                        case 6:
                                            bundle.putString("id", String.valueOf(ad.getNewsId()));
                                            bundle.putString("newsType", String.valueOf(ad.getAppAdvType()));
                                            ActivityUtils.startActivity(bundle, AdWebActivity.class);
                                            HfUploader.addUplaodInfo(new UploadInfo(
                                                    3, "首页", 23, "弹窗广告",
                                                    1, "", "", String.valueOf(ad.getAppAdvType()), "1"
                                            ));
                                            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "popup_adv", AppAnalysis.getMap("3", "首页", "23", "弹窗广告", "1", "", "", String.valueOf(ad.getAppAdvType()), "1"));
                                            break;
                                        case 7:
                                            bundle.putString("id", String.valueOf(ad.getNewsId()));
                                            bundle.putString("newsType", String.valueOf(ad.getAppAdvType()));
                                            ActivityUtils.startActivity(bundle, AdWebActivity.class);
                                            HfUploader.addUplaodInfo(new UploadInfo(
                                                    3, "首页", 23, "弹窗广告",
                                                    1, "", "", String.valueOf(ad.getAppAdvType()), "1"
                                            ));
                                            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "popup_adv", AppAnalysis.getMap("3", "首页", "23", "弹窗广告", "1", "", "", String.valueOf(ad.getAppAdvType()), "1"));
                                            break;
                                    }
                                })).show();
    }

    /**
     * 显示小浮标
     */
    @Override
    public void showSmallBuoy(HomeSmallBuoyBean.DataBean dataBean) {
        smallBuoyData = dataBean;
        // With no data the button stays hidden; otherwise this first visibility choice is
        // overwritten by the end-time check below.
        if (aj.a(dataBean)) {
            btnFab.setVisibility(View.GONE);
            return;
        } else {
            btnFab.setVisibility(View.VISIBLE);
        }
        // The buoy shows only until its end time. Once the current time is past it, the button is
        // hidden whatever the image or data.
        long endTime = bc.a(dataBean.getEnd_time());
        long currentTime = bc.a();
        if (!TextUtils.isEmpty(dataBean.getCdn_img())) {
            GlideUtil.showImage(dataBean.getCdn_img(), btnFab);
        }
        btnFab.setVisibility(currentTime > endTime ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showUnreadNotice(UnReadNotice data) {
        UnReadNotice.Bean bean = data.getData();
        // The dot shows when any of the four unread counters is positive.
        if (bean.getInforms() > 0 || bean.getAgreeCount() > 0 ||
                bean.getAnswerCount() > 0 || bean.getAttentionCount() > 0) {
            viewCicle.setVisibility(View.VISIBLE);
        } else {
            viewCicle.setVisibility(View.GONE);
        }
    }
}
