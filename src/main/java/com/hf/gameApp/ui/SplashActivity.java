/*
 * Shows the launch screen. On each start it requests storage and phone permissions, stores a
 * device identifier and channel in GlobalConfig, and runs app initialisation. After a successful
 * init it restores saved download tasks on a background executor and may ask the user once to
 * enable notifications. It then opens the guide page on first launch, or asks SplashPresenter for
 * a launch ad. The presenter answers through showSplashAd, which starts a countdown ending on the
 * main screen, or through showLoading, which goes there at once; tapping the ad opens its target
 * above the main screen.
 */
package com.hf.gameApp.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Trace;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.al;
import com.blankj.utilcode.util.ba;
import com.blankj.utilcode.util.e;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.SplashAdBean;
import com.hf.gameApp.constant.AppInitApi;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.presenter.SplashPresenter;
import com.hf.gameApp.view.SplashAdView;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.game.special.SpecialActivity;
import com.hf.gameApp.ui.guide_page.GuidePageActivity;
import com.hf.gameApp.ui.webview.AdWebActivity;
import com.hf.gameApp.ui.webview.GameEvaluationWebActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.ChannelUtils;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.widget.dialog.TurnOnNotificationsDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.talronix.android.permission.PermissionCallback;
import com.talronix.android.permission.PermissionHelper;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements SplashAdView {
    /**
     * Cleared only in onDenied; onKeyDown swallows back while this is true.
     */
    private boolean keyHomeBlocked = true;// 为 true 时屏蔽返回键
    private SplashAdBean.DataBean.WellComeadvBean adBean;
    private int gameId = 0;// 广告对应的游戏id

    // 倒计时参数
    private static long splashDurationMs = 5 * 1000L;
    private static final long countdownIntervalMs = 1000L;
    /**
     * Static like the duration, so values set by showSplashAd stay for any later instance in the
     * same process; the defaults give 5 s with the skip label from 3 s left.
     */
    private static int skipThresholdSeconds = 3;

    /**
     * Cancelled in onDestroy, on ad tap and on skip, so its onFinish cannot open the main screen a
     * second time.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.iv_ad_img)
    ImageView ivAdImg;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.ll_skip)
    LinearLayout mLlSkip;
    private BasePopupView notificationPopup;
    /**
     * Read from preferences on each onStart; it defaults to true, so a fresh install sees the
     * guide page.
     */
    private boolean isToGuidePage;

    @Override
    protected BasePresenterImpl createPresenter() {
        return createAdPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        // 检查 Intent 中是否附加了 FLAG_ACTIVITY_BROUGHT_TO_FRONT 标志
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 已有实例在前台，结束当前实例
            finish();

            // Returning here skips setContentView for an instance that is finishing anyway.
            return;
        }
        // 设置透明状态栏
        e.a(this, ContextCompat.getColor(this, R.color.transparent));
        // 设置布局文件
        setContentView(R.layout.activity_splash);
    }

    /**
     * Runs on every start, not just creation, so returning from the background repeats the
     * permission request and the init flow.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // 是否需要进入引导页
        isToGuidePage = SPUtils.getInstance().getBoolean("is_to_guide_page", true);

        // 申请存储和电话权限
        PermissionHelper.request(new WeakReference<>(this), new PermissionCallback() {
            @SuppressLint("MissingPermission")
            @Override
            public void onGranted() {
                // 获取设备标识
                TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(TELEPHONY_SERVICE);
                // getDeviceId is called twice; an empty first result selects al.d() instead.
                if (TextUtils.isEmpty(tm.getDeviceId())) {
                    GlobalConfig.imei = al.d();
                } else {
                    GlobalConfig.imei = tm.getDeviceId();
                }
                GlobalConfig.channel = ChannelUtils.getChannelFromFileNameSplit(getApplicationContext(), GlobalConfig.CHANNEL_NAME, GlobalConfig.channel);

                // Navigation waits for init: nothing below opens a screen until onSuccess or
                // onError runs.
                AppInitApi.initApp(SplashActivity.this, new AppInitApi.InitCallback() {
                    @Override
                    public void onSuccess() {
                        // 异步去恢复下载
                        ba.b().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Runs off the main thread; it reads the whole download table and
                                // hands every record to DownloadManager.
                                syncDownloadTasks(SplashActivity.this);
                            }
                        });

                        // 判断通知状态权限是否开启
                        if (!NotificationManagerCompat.from(BaseApplication.application).areNotificationsEnabled()) {
                            // 如果通知状态权限没开启，就去判断是否需要去开唤起权限
                            if (!SPUtils.getInstance().getBoolean("is_need_notification", true)) {
                                // 不再提示时，直接判断是否要进入引导页
                                if (isToGuidePage) {
                                    // Reached once the dialog has been confirmed, since only its
                                    // callback stores false for this key.
                                    gotoGuidePage();
                                } else {
                                    ((SplashPresenter) mPresenter).loadSplashAd();
                                }
                            } else {
                                // 展示开启通知权限弹框
                                notificationPopup = new XPopup.Builder(SplashActivity.this)
                                        .a(false)
                                        .b(false)
                                        .asCustom(new TurnOnNotificationsDialog(SplashActivity.this, () -> {
                                            // Stored before navigating, so the dialog appears at
                                            // most once across launches.
                                            SPUtils.getInstance().put("is_need_notification", false);

                                            if (isToGuidePage) {
                                                gotoGuidePage();
                                            } else {
                                                ((SplashPresenter) mPresenter).loadSplashAd();
                                            }
                                        }))
                                        .show();
                            }
                        } else {
                            // Notifications may have been turned on while a dialog from an earlier
                            // onStart was still showing; it is closed before moving on.
                            if (notificationPopup != null && !notificationPopup.isDismiss()) {
                                notificationPopup.dismiss();
                            }

                            if (isToGuidePage) {
                                gotoGuidePage();
                            } else {
                                ((SplashPresenter) mPresenter).loadSplashAd();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        // Init failure skips the guide, the notification prompt and the ad, and
                        // goes straight to the main screen.
                        ActivityUtils.startActivity(MainActivity.class);
                        finish();
                    }
                });
            }

            @Override
            public void onDenied(String[] permissions) {
                // Lets back send the user to the launcher instead of being swallowed.
                keyHomeBlocked = false;
            }

            @Override
            public void onRefused() {
                // Refusal closes the splash without opening another screen.
                finish();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Trace.endSection();
    }

    private void gotoGuidePage() {
        // The flag is written false before leaving, so the guide page opens only on the first
        // launch; this guard repeats the callers' check.
        if (isToGuidePage) {
            SPUtils.getInstance().put("is_to_guide_page", false);

            ActivityUtils.startActivity(GuidePageActivity.class);
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Shows the length in whole seconds before any ad arrives: 5 with the defaults, or the
        // last ad's length, since the field is static.
        tvTime.setText(String.valueOf(splashDurationMs / 1000));
        // Built here, rebuilt with the ad's length and started only in showSplashAd. Without an ad,
        // the timer never runs and no countdown navigation happens.
        countDownTimer = newCountDownTimer();
    }

    /**
     * Reads the static duration and threshold when called, so showSplashAd must set them before
     * creating the timer.
     */
    private CountDownTimer newCountDownTimer() {
        return new CountDownTimer(splashDurationMs, countdownIntervalMs) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors and the +1 rounds up. With 5000 ms, a first tick near
                // 4990 ms gives 4+1=5, and a tick near 2990 ms gives 3, which with a threshold of
                // 3 switches to the skip label.
                int secondsRemaining = (int) Math.abs(millisUntilFinished / 1000) + 1;
                if (secondsRemaining <= skipThresholdSeconds) {
                    tvTime.setText("跳过");
                    tvTime.setTextSize(12);

                    // Attached only once the threshold is reached and reassigned on each later
                    // tick; it cancels the timer so onFinish does not start the main screen again.
                    mLlSkip.setOnClickListener(view -> {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        ActivityUtils.startActivity(MainActivity.class);
                        finish();
                    });
                } else {
                    tvTime.setText(String.valueOf(secondsRemaining));
                }
            }

            @Override
            public void onFinish() {
                // 跳转到主页面
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }
        };
    }

    // 从数据库加载所有下载任务
    private List<DownloadInfo> loadDownloadTasks() {
        // An empty table gives an empty list; the argument order must match the DownloadInfo
        // constructor.
        List<DownloadInfo> tasks = new ArrayList<>();
        List<DownloadRecord> downloadRecords = DownloadRecordDao.queryAll();
        for (DownloadRecord record : downloadRecords) {
            DownloadInfo downloadInfo = new DownloadInfo(
                    record.getAppName(),
                    record.getUrl(),
                    record.getPkgName(),
                    record.getAppIcon(),
                    record.getStatus(),
                    record.getGameId(),
                    record.getGameType()
            );
            tasks.add(downloadInfo);
        }
        return tasks;
    }

    // 恢复所有下载任务到 DownloadManager
    private void syncDownloadTasks(Context context) {
        List<DownloadInfo> diskTasks = loadDownloadTasks();
        // Called from the executor started in onSuccess, so this path must not touch views.
        DownloadManager.getInstance().queueDownloads(context, diskTasks);
    }

    @Override
    protected void initEngines() {
        super.initEngines();
        // 初始化数据统计引擎
        HfUploader.init(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. While blocked it does nothing; once unblocked it opens the
        // launcher and finishes instead of returning to a previous screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!keyHomeBlocked) {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a running countdown so its onFinish cannot open the main screen after this screen
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Returned by createPresenter; the casts to SplashPresenter in onStart rely on it.
     */
    protected SplashPresenter createAdPresenter() {
        return new SplashPresenter();
    }

    @OnClick(R.id.iv_ad_img)
    public void clickAdImage() {
        // No ad has been shown yet, so a tap on the image is ignored.
        if (adBean == null) {
            return;
        }

        Bundle bundle = new Bundle();
        Intent[] intents = new Intent[2];
        // Stops the countdown before navigating so onFinish cannot open a second main screen.
        countDownTimer.cancel();

        // Types not listed here open the main screen.
        switch (adBean.getAppAdvType()) {
            // Each target case launches MainActivity and the target together, so going back from
            // the target lands on the main screen. All four cases then log the same launch-ad
            // click event, with the ad type as the only value that varies.
            case 1: // 跳转游戏详情页
                // The game id travels as a String here but as an int in case 5, so the two
                // receivers read different types.
                bundle.putString("game_id", String.valueOf(adBean.getGameId()));
                intents[0] = new Intent(getApplicationContext(), MainActivity.class);
                intents[1] = new Intent(getApplicationContext(), GameDetailActivity.class);
                intents[1].putExtras(bundle);
                ActivityUtils.startActivities(intents);

                HfUploader.addUplaodInfo(new UploadInfo(2, "开机广告", 1, "开机广告", 1, "", "", String.valueOf(adBean.getAppAdvType()), "1"));
                MobclickAgent.onEvent(SplashActivity.this, "boot_ads", AppAnalysis.getMap("2", "开机广告", "1", "开机广告", "1", "", "", String.valueOf(adBean.getAppAdvType()), "1"));
                break;

            case 2: // 跳转专题页
                bundle.putString("id", String.valueOf(adBean.getTopicId()));
                bundle.putString("special_title", adBean.getAdvTitle());
                intents[0] = new Intent(getApplicationContext(), MainActivity.class);
                intents[1] = new Intent(getApplicationContext(), SpecialActivity.class);
                intents[1].putExtras(bundle);
                ActivityUtils.startActivities(intents);

                HfUploader.addUplaodInfo(new UploadInfo(2, "开机广告", 1, "开机广告", 1, "", "", String.valueOf(adBean.getAppAdvType()), "1"));
                MobclickAgent.onEvent(SplashActivity.this, "boot_ads", AppAnalysis.getMap("2", "开机广告", "1", "开机广告", "1", "", "", String.valueOf(adBean.getAppAdvType()), "1"));
                break;

            // 跳转广告网页，带资讯id和类型
            case 4:
            case 6:
            case 7:
                // Types 4, 6 and 7 share AdWebActivity and differ only in the newsType extra.
                bundle.putString("id", String.valueOf(adBean.getNewsId()));
                bundle.putString("newsType", String.valueOf(adBean.getAppAdvType()));
                intents[0] = new Intent(getApplicationContext(), MainActivity.class);
                intents[1] = new Intent(getApplicationContext(), AdWebActivity.class);
                intents[1].putExtras(bundle);
                ActivityUtils.startActivities(intents);

                HfUploader.addUplaodInfo(new UploadInfo(2, "开机广告", 1, "开机广告", 1, "", "", String.valueOf(adBean.getAppAdvType()), "1"));
                MobclickAgent.onEvent(SplashActivity.this, "boot_ads", AppAnalysis.getMap("2", "开机广告", "1", "开机广告", "1", "", "", String.valueOf(adBean.getAppAdvType()), "1"));
                break;

            case 5: // 跳转游戏评测 h5 页
                bundle.putInt("game_id", adBean.getGameId());
                intents[0] = new Intent(getApplicationContext(), MainActivity.class);
                intents[1] = new Intent(getApplicationContext(), GameEvaluationWebActivity.class);
                intents[1].putExtras(bundle);
                ActivityUtils.startActivities(intents);

                HfUploader.addUplaodInfo(new UploadInfo(2, "开机广告", 1, "开机广告", 1, "", "", String.valueOf(adBean.getAppAdvType()), "1"));
                MobclickAgent.onEvent(SplashActivity.this, "boot_ads", AppAnalysis.getMap("2", "开机广告", "1", "开机广告", "1", "", "", String.valueOf(adBean.getAppAdvType()), "1"));
                break;

            // Any other type, for example 3, opens the main screen without logging a click.
            default:
                ActivityUtils.startActivity(MainActivity.class);
                break;
        }
        // Finishes in every case, including the default.
        finish();
    }

    /**
     * 显示闪屏广告
     */
    @Override
    public void showSplashAd(SplashAdBean.DataBean.WellComeadvBean adBean) {
        // Stored so clickAdImage can act; until this runs, a tap is ignored.
        this.adBean = adBean;
        mLlSkip.setVisibility(View.VISIBLE);

        GlideUtil.showImage(adBean.getAdvPic(), ivAdImg);

        // A non-numeric skip value throws NumberFormatException here, before the timer starts. For
        // example, a time of 6 and a skip of "3" give a 6000 ms countdown showing 6, 5 and 4, then
        // the skip label.
        skipThresholdSeconds = Integer.parseInt(adBean.getBootUpAdvSkip());// 跳过秒数
        splashDurationMs = adBean.getBootUpAdvTime() * 1000;// 开屏倒计时时长，毫秒
        gameId = adBean.getGameId();

        // 启动倒计时
        if (countDownTimer != null) {
            // A new timer is built because a CountDownTimer's length is fixed when it is
            // constructed.
            countDownTimer.cancel();
        }
        countDownTimer = newCountDownTimer();
        countDownTimer.start();
    }

    /**
     * 不展示广告，直接进入首页
     */
    @Override
    public void showLoading() {
        // Goes to the main screen without any countdown.
        ActivityUtils.startActivity(MainActivity.class);
        finish();
    }
}
