/*
 * Runs a game detail screen: a collapsing header with icon, name and up to three labels, a
 * four-tab pager, and one action button that downloads, pauses, resumes, installs or opens the
 * game, or opens it in WebActivity. initView reads the GameBean from the intent extras, shows a
 * loading dialog and builds the tabs. Each onResume asks GameDetailPresenter for the detail, and
 * the presenter answers through showGameDetail or the error callbacks. showGameDetail fills the
 * header and the fields that onViewClicked later reads, registers the download task, and restores
 * the button from the DownloadRecord stored for the package. onViewClicked reads that same stored
 * state, moves it to its next state through DownloadDao, and drives DownloadManager.
 */
package com.hf.gameApp.ui.game.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.b_2;
import com.blankj.utilcode.util.g;
import com.blankj.utilcode.util.j;
import com.blankj.utilcode.util.m;
import com.blankj.utilcode.util.p;
import com.blankj.utilcode.util.t;
import com.bumptech.glide.Glide;
import com.hf.gameApp.R;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.download.DownloadTask;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.CommonThreeFieldBean;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.GameDetailTopBean;
import com.hf.gameApp.mvp.presenter.GameDetailPresenter;
import com.hf.gameApp.mvp.view.GameDetailView;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.dao.DownloadDao;
import com.hf.gameApp.ui.game.fragment.DetailDiscountFragment;
import com.hf.gameApp.ui.game.fragment.IntroduceFragment;
import com.hf.gameApp.ui.mine.login.AccountLoginActivity;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.FragmentFactory;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.hf.gameApp.widget.LoadDialog;
import com.hf.gameApp.widget.MixTextProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情页
 */
public class HomeGameDetailActivity extends BaseActivity implements GameDetailView {
    /**
     * Tabs are created in initView and linked to vp_viewpager; each one gets a custom view that
     * shows its title from tabTitles.
     */
    @BindView(R.id.tab_indicator)
    TabLayout tab_indicator;
    @BindView(R.id.vp_viewpager)
    ViewPager vp_viewpager;
    /**
     * Built in showGameDetail only when playType is not "7"; onActivityResult reads its download
     * URL, so it is null until a detail response has arrived.
     */
    private DownloadTask downloadTask;
    /**
     * Fragments in tab order. showGameDetail casts index 0 to IntroduceFragment and index 1 to
     * DetailDiscountFragment, so the order taken from tabTitles has to be kept.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.iv_imgicon)
    ImageView iv_imgicon;
    @BindView(R.id.tv_txtgamename)
    TextView tv_txtgamename;
    @BindView(R.id.tv_blue_label)
    TextView tv_blue_label;
    @BindView(R.id.tv_red_label)
    TextView tv_red_label;
    @BindView(R.id.tv_yellow_label)
    TextView tv_yellow_label;
    /**
     * The action button. Both showGameDetail and the click handler set its text, and
     * showGameDetail binds it to DownloadManager for progress on the current package.
     */
    @BindView(R.id.progressBar)
    MixTextProgressBar progressBar;
    @BindView(R.id.abl_appbarlayout)
    AppBarLayout abl_appbarlayout;
    @BindView(R.id.ctl_toolbarlayout)
    CollapsingToolbarLayout ctl_toolbarlayout;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rl_title_tb)
    RelativeLayout rl_title_tb;
    @BindView(R.id.rl_ad_img)
    RelativeLayout rl_ad_img;
    @BindView(R.id.tv_text_title)
    TextView tv_text_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_txttitle_tb)
    TextView tv_txttitle_tb;
    @BindView(R.id.rl_back_tb)
    RelativeLayout rl_back_tb;
    @BindView(R.id.msv_statusview)
    View msv_statusview;
    /**
     * Comes from the detail response, not from the intent. It stays 0 until showGameDetail runs,
     * and DownloadDao and CountUtils receive it from the click handler.
     */
    private int gameId;
    /**
     * Chosen in initView from playType. The same array supplies the fragment keys, the tab custom
     * views and the adapter page titles.
     */
    private String[] tabTitles;
    /**
     * Read from the extras under "intent_tag"; it is null when the activity starts without extras,
     * and loadGameDetail then sends no request.
     */
    private GameBean gameBean;
    private LoadDialog loadDialog;
    /**
     * onActivityResult compares the incoming request code with this value before it starts
     * downloading downloadTask's URL.
     */
    private final int requestCode = 102;
    /**
     * All empty until showGameDetail copies them from the response. A click that comes before the
     * response sees an empty packageName and downloadUrl, and the download branch rejects it with
     * the error toast.
     */
    String gameName = "", packageName = "", downloadUrl = "", gameIcon = "", playType = "", openGameTag = "";
    /**
     * gameType comes from the intent's GameBean and is passed on to IntroduceFragment. btWelfare
     * comes from the response and is returned by getBtWelfare.
     */
    private String gameType = "", btWelfare = "";

    @Override
    protected BasePresenterImpl createPresenter() {
        // Delegates to buildPresenter so that the presenter is always a GameDetailPresenter;
        // loadGameDetail relies on that when it casts mPresenter.
        return buildPresenter();
    }

    protected GameDetailPresenter buildPresenter() {
        return new GameDetailPresenter();
    }

    @Override
    protected void initEngines() {
        super.initEngines();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        // The @BindView fields and the @OnClick handler refer to view ids in this layout.
        setContentView(R.layout.activity_game_detail);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Steps in order: read the extras, show the loading dialog, pick the tab titles from
        // playType, build the fragments, tabs and adapter, then attach the header fade listener.
        super.initView(savedInstanceState);
        setTranslucentStatus(true);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // playType and gameType are copied here so they do not depend on the network response;
            // playType later selects the tab titles and the button behaviour.
            gameBean = bundle.getParcelable("intent_tag");
            gameType = gameBean.getGameType();
            playType = gameBean.getPlayType();
            Log.i("getParcelable: ", gameType + " - " + playType);
        }
        // Stays on screen until showGameDetail, onError, onFailure or dismissLoading dismisses it.
        loadDialog = new LoadDialog(this, R.style.MyDialog);
        loadDialog.show();
        if (Build.VERSION.SDK_INT <= 19) {
            // On API 19 and below the header gets 20 px of padding above and below.
            llHeader.setPadding(0, 20, 0, 20);
        }
        LogUtils.i("sdk: " + Build.VERSION.SDK_INT);
        // Only playType "6" names the second tab 变态福利 instead of 折扣; both names lead to the same
        // fragment key below.
        if (!TextUtils.equals(playType, "6")) {
            tabTitles = new String[]{"介绍", "折扣", "开服", "礼包"};
        } else {
            tabTitles = new String[]{"介绍", "变态福利", "开服", "礼包"};
        }
        for (String title : tabTitles) {
            // Only the loop variable is renamed to the "detaildiscount" key for FragmentFactory;
            // tabTitles keeps the shown text, so the tab still reads 折扣 or 变态福利.
            if (TextUtils.equals(title, "折扣") || TextUtils.equals(title, "变态福利"))
                title = "detaildiscount";
            fragments.add(FragmentFactory.getFragment(title));
        }
        //添加对应的tab
        for (int i = 0; i < tabTitles.length; i++) {
            tab_indicator.addTab(tab_indicator.newTab());
        }
        // The adapter reads the fragments list and tabTitles by index, so both must be filled
        // before this point.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tab_indicator.setupWithViewPager(vp_viewpager);
        vp_viewpager.setAdapter(tabPagerAdapter);
        // Runs after the adapter is attached, so getTabAt(i) refers to the tab for page i.
        for (int i = 0; i < tabTitles.length; i++) {
            tab_indicator.getTabAt(i).setCustomView(createTabView(i));
        }
        // verticalOffset is 0 when the app bar is fully expanded and approaches -totalScrollRange
        // as it collapses, so each branch works on its absolute value.
        abl_appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully expanded: the compact title bar is hidden and the large header parts are
                // fully opaque.
                if (Math.abs(verticalOffset) == 0) {
                    rl_title_tb.setAlpha(0);
                    rl_ad_img.setAlpha(1);
                    tv_text_title.setAlpha(1);
                    rl_back.setAlpha(1);
                } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {//中间范围渐渐渐变
                    // The large title and back button fade four times faster than the offset
                    // grows. With a range of 400 and an offset of -50, alpha = 1 - 50/400*4 = 0.5,
                    // and it reaches 0 at an offset of -100, a quarter of the range.
                    float alpha = 1 - Math.abs(verticalOffset) / (appBarLayout.getTotalScrollRange() * 1.0f) * 4;
                    // The compact bar fades in against 1.05 times the range, so it stays below 1
                    // until the last branch sets it: an offset of -50 gives 50/420 ≈ 0.12, and
                    // -399 gives about 0.95.
                    rl_title_tb.setAlpha(Math.abs(verticalOffset) / (appBarLayout.getTotalScrollRange() * 1.05f));
                    // The ad image fades linearly; with a range of 400 and an offset of -50 it is
                    // 1 - 50/400 = 0.875.
                    rl_ad_img.setAlpha(1-Math.abs(verticalOffset) / (appBarLayout.getTotalScrollRange() * 1.0f));
                    tv_text_title.setAlpha(alpha);
                    rl_back.setAlpha(alpha);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    rl_title_tb.setAlpha(1);
                    rl_ad_img.setAlpha(0);
                    tv_text_title.setAlpha(0);
                    rl_back.setAlpha(0);
                }
            }
        });
    }

    //设置tabitem的view
    private View createTabView(int position) {
        // Inflated without a parent; the TabLayout places it when it is set as the tab's custom
        // view.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_text_icon, null);
        TextView txtitle = view.findViewById(R.id.textview);
        txtitle.setText(tabTitles[position]);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the button state is rebuilt from the stored
        // record after the user comes back from login or from WebActivity.
        loadGameDetail();
    }

    private void loadGameDetail() {
        // Without a GameBean no request is made and showGameDetail is never called.
        if (null != gameBean) {
            ((GameDetailPresenter) mPresenter).getGameDetail(gameBean.getGameId(), gameBean.getGameType());
        }
    }

    /**
     * Serves the prebuilt fragments instead of creating them. The count comes from fragments and
     * the titles from tabTitles at the same index, and both have the same length because they are
     * filled in one loop.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Returns the GameBean from the intent extras, or null when none was passed.
     */
    public GameBean getGameBean() {
        return gameBean;
    }

    /**
     * Returns an empty string until showGameDetail stores the response value.
     */
    public String getBtWelfare() {
        return btWelfare;
    }

    @OnClick({R.id.mixTextProgressBar})
    public void onViewClicked(View view) {
        // Three gates, checked in order: the login-before-download gate, the playType "7" web-play
        // path, then a download state switch keyed by the state stored for packageName.
        switch (view.getId()) {
            case R.id.mixTextProgressBar:
                // When BaseApplication.isNeedLoginDownload is set and m.a().c(IS_LOGIN) is false,
                // the handler opens login and saves a record for the package, then returns without
                // touching DownloadManager.
                if (BaseApplication.isNeedLoginDownload
                        && !m.a().c(AppConstants.IS_LOGIN)) {
                    ActivityUtils.startActivity(AccountLoginActivity.class);
                    DownloadRecord downloadRecord = new DownloadRecord();
                    downloadRecord.setPackageName(packageName);     //唯一标识
                    downloadRecord.setGameIcon(gameIcon);    //icon
                    downloadRecord.setGameName(gameName);     //标题
                    downloadRecord.setDownloadUrl(downloadUrl);    //下载url
                    DownloadRecord mDownloadRecord = DownloadDao.queryByPackageName(packageName);
                    // A stored state of 2 is kept. Every other stored state, and a missing record,
                    // is saved as state 1.
                    if (!CommonUtils.isEmpty(mDownloadRecord)) {
                        if (mDownloadRecord.getDownloadState() == 2) {
                            downloadRecord.setDownloadState(2);
                        } else {
                            downloadRecord.setDownloadState(1);
                        }
                    } else {
                        downloadRecord.setDownloadState(1);
                    }
                    DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                    return;
                }
                // playType "7" games skip downloading. Login is required even when
                // isNeedLoginDownload is false, and openGameTag is passed as the "url" extra to
                // WebActivity.
                if (TextUtils.equals(playType, "7")) {
                    if (!m.a().c(AppConstants.IS_LOGIN)) {
                        ActivityUtils.startActivity(AccountLoginActivity.class);
                        return;
                    }
                    CountUtils.getInstance().openCount(gameId);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", openGameTag);
                    bundle.putString("title", gameName);
                    bundle.putInt("id", gameId);
                    ActivityUtils.startActivity(bundle, WebActivity.class);
                } else {
                    // These fields start as empty strings and stay empty if the detail request
                    // failed, so this check rejects empty values as well as null.
                    if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(downloadUrl)) {
                        t.a("下载链接有误");
                        return;
                    }
                    Log.d("下载测试", "packageName:" + packageName + "| downloadUrl:" + downloadUrl);
                    DownloadRecord dr = DownloadDao.queryByPackageName(packageName);
                    // A missing record counts as state 0, so it falls through to the default
                    // branch.
                    int DownloadStates = 0;
                    if (null != dr) {
                        DownloadStates = dr.getDownloadState();
                    }
                    // A new record that carries only the identifying fields. Each branch adds the
                    // states it needs before saveOrUpdate writes it under packageName and gameId.
                    DownloadRecord downloadRecord = new DownloadRecord();
                    downloadRecord.setPackageName(packageName);     //唯一标识
                    downloadRecord.setGameIcon(gameIcon);    //icon
                    downloadRecord.setGameName(gameName);     //标题
                    downloadRecord.setDownloadUrl(downloadUrl);    //下载url
                    //点击操作或切换wifi状态变化，下载操作停止时，将下载状态携带wifi基站状态，分为等待与暂停下载
                    switch (DownloadStates) {
                        case 1:
                            // State 1, j.e() true: pauses with network state 2 and the label 继续.
                            // showGameDetail's case 3 keeps such a record paused on the next load.
                            if (j.e()) {
                                progressBar.setText("继续");
                                downloadRecord.setNetworkState(2);
                                downloadRecord.setDownloadState(3);
                                DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                                DownloadManager.getInstance().pause(packageName);
                            } else {
                                // State 1, j.e() false: pauses first, then asks. The positive
                                // choice stores network state 1 and the label 等WiFi; the negative
                                // choice stores state 1 and starts again.
                                downloadRecord.setDownloadState(3);
                                downloadRecord.setNetworkState(2);
                                DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                                progressBar.setText("继续");
                                DownloadManager.getInstance().pause(packageName);
                                new MaterialDialog.Builder(this)
                                        .title(R.string.warm_tip)
                                        .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                        .positiveText("仅在WIFI下载")
                                        .negativeText("继续下载")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            @SuppressLint("SetTextI18n")
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // Network state 1 on a paused record makes
                                                // showGameDetail resume it automatically on a later
                                                // load where j.e() is true.
                                                downloadRecord.setDownloadState(3);
                                                downloadRecord.setNetworkState(1);
                                                DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                                                progressBar.setText("等WiFi");
                                                DownloadManager.getInstance().pause(packageName);
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                downloadRecord.setDownloadState(1);
                                                downloadRecord.setNetworkState(2);
                                                DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                                                progressBar.setText("准备中...");
                                                DownloadManager.getInstance().start(packageName);
                                            }
                                        })
                                        .show();
                            }
                            break;
                        case 2://已下载状态
                            // State 2: when g.a(packageName) returns null, the handler counts an
                            // install and passes the APK path from DownloadManager to b_2.a;
                            // otherwise it counts an open and passes the package name to b_2.a.
                            Intent intent = g.a(packageName);
                        /* 如果已经安装可以打开的话，则直接打开，否则进行安装 */
                            if (packageName == null || intent == null) {
                                CountUtils.getInstance().installCount(gameId);
                                b_2.a(DownloadManager.getInstance().getApkPath(packageName));
                            } else {
                                CountUtils.getInstance().openCount(gameId);
                                b_2.a(packageName);
                            }
                            break;
                        case 3://求等状态，暂停方式可能为运营商暂停或手动暂停
                            // State 3 with j.e() false shows the same choice dialog and returns,
                            // leaving the stored record unchanged until a button is pressed.
                            if (!j.e()){
                                new MaterialDialog.Builder(this)
                                        .title(R.string.warm_tip)
                                        .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                        .positiveText("仅在WIFI下载")
                                        .negativeText("继续下载")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            @SuppressLint("SetTextI18n")
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                downloadRecord.setDownloadState(3);
                                                downloadRecord.setNetworkState(1);
                                                DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                                                progressBar.setText("等WiFi");
                                                DownloadManager.getInstance().pause(packageName);
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                downloadRecord.setDownloadState(1);
                                                downloadRecord.setNetworkState(2);
                                                DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                                                progressBar.setText("准备中...");
                                                DownloadManager.getInstance().start(packageName);
                                            }
                                        })
                                        .show();
                                return;
                            }else {
                                // State 3 with j.e() true resumes at once and stores network state
                                // 2.
                                downloadRecord.setNetworkState(2);//1:为运营商网络，2为WiFi
                                downloadRecord.setDownloadState(1);//1:正在下载到等待下载  2:安装 ，3:暂停，4:安装失败
                                DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                                progressBar.setText("准备中...");
                                DownloadManager.getInstance().start(packageName);
                            }
                            break;
                        // Any other state, such as 0 or 4: when g.a(packageName) returns non-null,
                        // the handler counts an open and calls b_2.a with the package, whatever
                        // j.e() returns.
                        default:
                            Intent aIntent = g.a(packageName);
                            // With j.e() true and no result from g.a, the download starts directly
                            // with state 1 and network state 2.
                            if (j.e()) {
                                if (packageName == null || aIntent == null) {
                                    if (packageName == null || downloadUrl == null) {
                                        t.a("下载链接有误");
                                        return;
                                    } else {
                                        progressBar.setText("准备中...");
                                        downloadRecord.setDownloadState(1);
                                        downloadRecord.setNetworkState(2);
                                        DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                                        DownloadManager.getInstance().start(packageName);
                                    }
                                } else {
                                    CountUtils.getInstance().openCount(gameId);
                                    b_2.a(packageName);
                                }
                            } else {
                                // With j.e() false nothing is paused or saved before the dialog.
                                // Only the button the user presses writes a record.
                                if (packageName == null || aIntent == null) {
                                    if (packageName == null || downloadUrl == null) {
                                        t.a("下载链接有误");
                                    } else {
                                        new MaterialDialog.Builder(this)
                                                .title(R.string.warm_tip)
                                                .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                                .positiveText("仅在WIFI下载")
                                                .negativeText("继续下载")
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    @SuppressLint("SetTextI18n")
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        downloadRecord.setDownloadState(3);
                                                        downloadRecord.setNetworkState(1);
                                                        DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                                                        progressBar.setText("等WiFi");
                                                        DownloadManager.getInstance().pause(packageName);
                                                    }
                                                })
                                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        downloadRecord.setDownloadState(1);
                                                        downloadRecord.setNetworkState(2);
                                                        DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                                                        progressBar.setText("准备中...");
                                                        DownloadManager.getInstance().start(packageName);
                                                    }
                                                })
                                                .show();
                                    }
                                } else {
                                    CountUtils.getInstance().openCount(gameId);
                                    b_2.a(packageName);
                                }
                            }
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void showCommonFields(CommonThreeFieldBean bean) {

    }


    @Override
    public void showGameDetail(GameDetailTopBean gameDetailTopBean) {
        loadDialog.dismiss();

        // The icon is loaded with rounded corners whose radius comes from p.a(10f).
        Glide
                .with(this)
                .load(gameDetailTopBean.getData().getGameIcon())
                .apply(RoundedCornersUtils.roundingRadius(p.a(10f)))
                .into(iv_imgicon);
        tv_txtgamename.setText(gameDetailTopBean.getData().getGameName());
        List<String> labelList = gameDetailTopBean.getData().getGameLableName();
        // At most three labels are used, in order blue, red, yellow. An empty label leaves its
        // view as laid out, so ["A", "", "C", "D"] shows A in blue and C in yellow.
        if (labelList.size() > 3) {
            labelList = labelList.subList(0, 3);
        }
        for (int i = 0; i < labelList.size(); i++) {
            if (i == 0) {
                if (!TextUtils.isEmpty(labelList.get(i))) {
                    tv_blue_label.setVisibility(View.VISIBLE);
                    tv_blue_label.setText(labelList.get(i));
                }
            } else if (i == 1) {
                if (!TextUtils.isEmpty(labelList.get(i))) {
                    tv_red_label.setVisibility(View.VISIBLE);
                    tv_red_label.setText(labelList.get(i));
                }
            } else if (i == 2) {
                if (!TextUtils.isEmpty(labelList.get(i))) {
                    tv_yellow_label.setVisibility(View.VISIBLE);
                    tv_yellow_label.setText(labelList.get(i));
                }
            }
        }
        GameDetailTopBean.DataBean game = gameDetailTopBean.getData();
        // These fields replace the empty defaults that onViewClicked checks, and gameId is
        // overwritten with the id from the response.
        gameName = game.getGameName();
        packageName = game.getGamePack();
        downloadUrl = game.getGameDownUrl();
        gameIcon = game.getGameIcon();
        openGameTag = game.getOpenGameTag();
        gameId = game.getGameId();
        btWelfare = game.getBtWelfare();
        // 初始化页卡
        ((IntroduceFragment) fragments.get(0)).setGameParams(gameId + "", gameType);
        // The welfare text goes only to the playType "6" tab, whose title is 变态福利.
        if (TextUtils.equals(playType, "6")){
            ((DetailDiscountFragment) fragments.get(1)).showDiscountBtText(btWelfare);
        }
        if (TextUtils.equals(playType, "7")) {//开始玩
            // Web-play games show a full bar labelled 开始玩; no download task is created.
            progressBar.setText("开始玩");
            progressBar.setProgress(progressBar.getMax());
        } else {
            LogUtils.d("下载数据" + ":" + "GameName:" + gameName + "|  pkgName:" + packageName + "|   downloadUrl:" + downloadUrl);
            // The task is registered and the bar bound only when both strings are non-null. Empty
            // strings still pass this check.
            downloadTask = new DownloadTask(gameName, downloadUrl, packageName, gameIcon, 0,gameId,gameBean.getGameType());
            if (packageName != null && downloadUrl != null) {
                DownloadManager.getInstance().addTask(this, downloadTask);
                DownloadManager.getInstance().bindProgressView(packageName, progressBar, null, null, null, null);
            }
            // Appending "" turns a null packageName into the string "null" for the lookup.
            DownloadRecord storedRecord = DownloadDao.queryByPackageName(packageName + "");
            // Without a stored record the state is 0 and the network state is 2.
            int DownloadStates = 0, reDownloadStates = 2;       // 2为默认wifi状态下开始下载的状态，当前下载状态为1时，将要进行的下载状态
            if (null != storedRecord) {
                DownloadStates = storedRecord.getDownloadState();      //1:正在下载，2:安装，   3:暂停下载 ，４：安装失败
                reDownloadStates = storedRecord.getNetworkState();      //1:开始下载到等待下载，２：暂停下载
            }
            DownloadRecord downloadRecord = new DownloadRecord();
            switch (DownloadStates) {
                case 1:
                    // A record left at state 1 resumes when j.e() is true; otherwise it is paused
                    // and marked with network state 1 so a later load can resume it.
                    if (j.e()) {
                        progressBar.setText("连接中");
                        downloadRecord.setDownloadState(1);
                        DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                        DownloadManager.getInstance().start(packageName);
                    } else {
                        progressBar.setText("等Wi-Fi");
                        downloadRecord.setDownloadState(3);
                        downloadRecord.setNetworkState(1);
                        DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                        DownloadManager.getInstance().pause(packageName);
                    }
                    break;
                case 2://已下载状态
                    Intent intent = g.a(packageName);
                    progressBar.setProgress(100);
                    // A finished download shows 安装 when g.a(packageName) returns null and 打开游戏
                    // when it returns an intent.
                    if (packageName == null || intent == null) {
                        progressBar.setText("安装");
                    } else {
                        progressBar.setText("打开游戏");
                    }
                    break;
                case 3://暂停状态,２：手动暂停，１：运营商暂停
                    // State 3 resumes only when the network state is 1 and j.e() is true. Network
                    // state 2 stays paused with the label 继续 whatever j.e() returns.
                    if (j.e()) {
                        if (reDownloadStates == 1) {
                            progressBar.setText("连接中");
                            downloadRecord.setDownloadState(1);
                            DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                            DownloadManager.getInstance().start(packageName);
                        } else {
                            progressBar.setText("继续");
                            downloadRecord.setDownloadState(3);
                            downloadRecord.setNetworkState(2);
                            DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                        }
                    } else {
                        if (reDownloadStates == 1) {
                            progressBar.setText("等Wi-Fi");
                            downloadRecord.setDownloadState(3);
                            downloadRecord.setNetworkState(1);
                            DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                        } else {
                            progressBar.setText("继续");
                            downloadRecord.setDownloadState(3);
                            downloadRecord.setNetworkState(2);
                            DownloadDao.saveOrUpdate(downloadRecord, packageName, gameId);
                        }
                    }
                    break;
                default :
                    Intent aintent = g.a(packageName);
                    // With no stored state, the button shows 下载, or a full bar labelled 打开游戏 when
                    // g.a returns an intent.
                    if (packageName == null || aintent == null) {
                        progressBar.setText("下载");
                    } else {
                        progressBar.setProgress(100);
                        progressBar.setText("打开游戏");
                    }
                    break;
            }
            // Runs after the switch, so with the login gate active every task is paused, including
            // one that case 1 or 3 has just started.
            if (BaseApplication.isNeedLoginDownload
                    && !m.a().c(AppConstants.IS_LOGIN)) {
                DownloadManager.getInstance().pauseAll();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Error paths only close the dialog. The next onResume sends the request again.
        loadDialog.dismiss();
    }

    @Override
    public void onFailure(Throwable e) {
        loadDialog.dismiss();
    }

    @Override
    public void dismissLoading() {
        // Lets the presenter close the loading dialog without delivering data.
        loadDialog.dismiss();
    }

    @Override
    public void pageStatusManager(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 102 downloads downloadTask's URL with empty listeners.
        // downloadTask is set only by showGameDetail for playTypes other than "7".
        if (requestCode == this.requestCode) {
            DownloadManager.getInstance().download(this, downloadTask.getDownloadUrl(), new DownloadManager.OnDownloadListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure() {
                }
            });
        }
    }
}
