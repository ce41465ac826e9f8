/*
 * Binds each game in a topic list to a row that shows its icon, star rating, size, intro, gift
 * badge and discount, and drives the row's action button. For play type "7" the button opens the
 * game in H5GameWebViewActivity. For other play types, updateDownloadButton registers a
 * DownloadManager task, labels the button from the stored DownloadRecord status (1 downloading, 2
 * install, 3 paused or waiting for WiFi, anything else download or open), and sets a click handler
 * that moves between those states. That state lives in DownloadRecordDao, keyed by package name.
 * Binding and clicking each read it fresh and save new records instead of keeping it in the
 * adapter. User actions are reported through reportSpecialEvent with a type code.
 */
package com.hf.gameApp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ac;
import com.blankj.utilcode.util.ah;
import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.bd;
import com.blankj.utilcode.util.d;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.SpecialBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.InstalledAppUtils;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.hf.gameApp.utils.ShowDiscountUtil;
import com.hf.gameApp.widget.MyMixTextProgressBar;
import com.willy.ratingbar.BaseRatingBar;

/**
 * Every row inflates R.layout.item_special. The constructor takes no data, so the list is supplied
 * through BaseQuickAdapter's own methods.
 */
public class GameSpecialAdapter extends BaseQuickAdapter<SpecialBean.DataBean.GameListBean, BaseViewHolder> {
    public GameSpecialAdapter() {
        super(R.layout.item_special);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialBean.DataBean.GameListBean item) {
        // convert only forwards, and convertGame is protected, so a subclass can replace the row
        // binding while convert stays the adapter's entry point.
        convertGame(helper, item);
    }


    protected void convertGame(BaseViewHolder helper, SpecialBean.DataBean.GameListBean item) {

        bindGameView(helper, item);
    }


    /**
     * 专题的游戏信息
     */
    private void bindGameView(BaseViewHolder helper, SpecialBean.DataBean.GameListBean item) {
        MyMixTextProgressBar btnProgress = helper.getView(R.id.btn_progress);
        ImageView gameIcon = helper.getView(R.id.iv_game_icon);
        // Glide is started with the application context, so the load is not tied to an activity's
        // lifecycle. The icon corners are rounded with radius 10.
        Glide.with(BaseApplication.application)
                .load(item.getGameIcon())
                .apply(RoundedCornersUtils.roundingRadius(10))
                .into(gameIcon);

        RelativeLayout content1 = helper.getView(R.id.rl_game_content_type_one);
        TextView tvGameTitle = helper.getView(R.id.tv_game_title);
        ProgressBar progressBar = helper.getView(R.id.download_progress_one);
        TextView tvLeftTime = helper.getView(R.id.tv_download_size);
        TextView tvProgress = helper.getView(R.id.tv_download_speed);
        RelativeLayout content2 = helper.getView(R.id.rl_game_content_type_two);

        BaseRatingBar ratingBar = helper.getView(R.id.rating_bar_one);
        // Dividing by 20f keeps the fraction: a score of 90 gives a rating of 4.5 rather than 4.
        ratingBar.setRating(item.getScore() / 20f);
        helper.setText(R.id.tv_size, item.getGameSize());

        helper.setText(R.id.tv_desc_one, item.getGameIntr());

        // TextUtils.equals accepts null, so a game with no play type takes the download branch
        // instead of failing here.
        if (TextUtils.equals(item.getPlayType(), "7")) {
            btnProgress.setText("进入");
            btnProgress.setOnClickListener(v -> {
                openH5Game(item.getOpenGameTag(), item.getGameName(), item.getGameId());
                // The position is read when the button is clicked, not when the row is bound, so
                // the report carries the row's current place in the list.
                reportSpecialEvent(item.getGameName(), item.getGameId(), 1, helper.getAdapterPosition());
            });
        } else {

            // Here the adapter position is captured once at bind time and used for every report
            // this button sends later.
            updateDownloadButton(btnProgress, progressBar, tvLeftTime, tvProgress,
                    content1, content2, item.getOpenGameTag(), item.getGameDownUrl(), item.getGameName(),
                    item.getGameIcon(), item.getGameId(), item.getGameType(), helper.getAdapterPosition());

        }
        ImageView ivHaveGift = helper.getView(R.id.iv_have_gift);
        // The badge is set to GONE in the else branch rather than left alone, so a recycled row
        // does not keep the previous game's badge.
        if (item.getIsGift() == 1) {
            ivHaveGift.setVisibility(View.VISIBLE);
        } else {
            ivHaveGift.setVisibility(View.GONE);
        }
        // The title view and game name are handed to ShowDiscountUtil.discount along with the
        // discount fields, and this method sets no text on tvGameTitle itself.
        ShowDiscountUtil.discount(item.getPlayType(), item.isIsFirst(), item.getFirstDiscount(),
                item.getNextDiscount(), item.getEnoughVip(), helper.getView(R.id.ll_discount_layout), helper.getView(R.id.tv_discount), tvGameTitle, item.getGameName());
    }

    /**
     * 下载按钮状态
     */
    private void updateDownloadButton(MyMixTextProgressBar btnProgress, ProgressBar progressBar, TextView tvLeftTime,
                                      TextView tvProgress, View view11, View view2, String packageName
            , String downloadUrl, String appName, String appIcon,
                                      int gameId, String ContentType, int pos) {
        // A task is registered and views are bound only when both package name and URL exist.
        // Otherwise the row still gets a label, and the click handler below shows 下载链接有误.
        if (packageName != null && downloadUrl != null) {
            DownloadManager manager = DownloadManager.getInstance();
            manager.addTask(mContext, new DownloadInfo(appName, downloadUrl, packageName, appIcon, 0, gameId, ContentType));
            if (progressBar != null) { //样式一  显示下载进度条
                manager.bindViews(packageName, progressBar, tvLeftTime, tvProgress, null, null);
            } else {
                // In the second style there is no separate progress bar, so btnProgress itself is
                // bound as the progress view.
                manager.bindViews(packageName, btnProgress, null, null, null, null);
            }
        }
        // With no stored record, status stays 0 and the WiFi flag stays 2, so the game falls to
        // the default branch and shows 下载 or 打开.
        int status = 0;
        int isNeedWifiDownload = 2;
        DownloadRecord downloadRecord = DownloadRecordDao.queryFormKeyBySingle(packageName);
        if (downloadRecord != null) {
            status = downloadRecord.getStatus();
            isNeedWifiDownload = downloadRecord.getNeedWifiDownload();
        }
        // The new record carries only the status and WiFi flag set in each branch below, and is
        // saved under the package name and game id.
        DownloadRecord downloadRecord2 = new DownloadRecord();
        switch (status) {
            //下载
            case 1: {
                // Binding also resumes a download when ah.h() is true and no login is still
                // required. On the other branch, a record flagged for WiFi is moved to status 3.
                if (ah.h() && BaseApplication.loginAllowsDownload()) {
                    downloadRecord2.setStatus(1);
                    downloadRecord2.setNeedWifiDownload(2);
                    DownloadRecordDao.save(downloadRecord2, packageName, gameId);
                    DownloadManager.getInstance().start(packageName);
                } else {
                    if (isNeedWifiDownload == 1) {
                        btnProgress.setText("等WiFi");
                        downloadRecord2.setStatus(3);
                        downloadRecord2.setNeedWifiDownload(1);
                        DownloadRecordDao.save(downloadRecord2, packageName, gameId);
                        // The task is paused so it matches the record just saved as waiting for
                        // WiFi.
                        DownloadManager.getInstance().pause(packageName);
                        if (progressBar != null) {
                            view11.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.GONE);
                        }
                        // Leaving here skips the 暂停 label set below, so the button keeps showing
                        // 等WiFi.
                        break;
                    }
                }
                // Unless the record was held for WiFi above, the button shows "暂停" for status 1.
                if (progressBar != null) {
                    view11.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.GONE);
                    btnProgress.setText("暂停");
                } else {
                    btnProgress.setText("暂停");
                }
                break;
            }

            case 2: { //安装

                // A launch intent from ac.c(packageName) decides the label: 打开 when one exists, 安装
                // otherwise. Style one then swaps to the second content layout.
                Intent installedIntent = ac.c(packageName);
                if (packageName != null && installedIntent != null) {
                    btnProgress.setText("打开");
                } else {
                    btnProgress.setText("安装");
                }
                if (progressBar != null) {
                    view11.setVisibility(View.GONE);
                    view2.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3: { //继续
                // A download waiting for WiFi restarts automatically when ah.h() is true and no
                // login is still required. A paused one stays paused, and its record is saved
                // again unchanged.
                if (ah.h() && BaseApplication.loginAllowsDownload()) {
                    // Example: a record at status 3 with flag 1 is saved as status 1 with flag 2
                    // and started. Style one labels the button 暂停, style two 连接中.
                    if (isNeedWifiDownload == 1) {
                        if (progressBar != null) {
                            btnProgress.setText("暂停");
                        } else {
                            btnProgress.setText("连接中");
                        }
                        downloadRecord2.setStatus(1);
                        downloadRecord2.setNeedWifiDownload(2);
                        DownloadRecordDao.save(downloadRecord2, packageName, gameId);
                        DownloadManager.getInstance().start(packageName);
                    } else {
                        btnProgress.setText("继续");
                        downloadRecord2.setStatus(3);
                        downloadRecord2.setNeedWifiDownload(2);
                        DownloadRecordDao.save(downloadRecord2, packageName, gameId);
                    }
                } else {
                    if (isNeedWifiDownload == 1) {
                        btnProgress.setText("等WiFi");
                        downloadRecord2.setStatus(3);
                        downloadRecord2.setNeedWifiDownload(1);
                        DownloadRecordDao.save(downloadRecord2, packageName, gameId);
                    } else {
                        btnProgress.setText("继续");
                        downloadRecord2.setStatus(3);
                        downloadRecord2.setNeedWifiDownload(2);
                        DownloadRecordDao.save(downloadRecord2, packageName, gameId);
                    }
                }
                if (progressBar != null) {
                    view11.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.GONE);
                }
                // Every branch of this case ends with the speed text showing 已暂停, including the
                // branch that just restarted the task.
                tvProgress.setText("已暂停");
                break;
            }
            // Covers status 0 (no record) and any value other than 1, 2 or 3.
            default: { // 打开
                Intent installedIntent = ac.c(packageName);
                if (packageName != null && installedIntent != null) {
                    btnProgress.setText("打开");
                } else {
                    btnProgress.setText("下载");
                }
                break;
            }
        }
        // The handler queries the record again instead of using the status read at bind time,
        // because a download may have changed state since the row was bound.
        btnProgress.setOnClickListener(v -> {
            if (packageName == null || downloadUrl == null) {
                bd.a("下载链接有误");
                return;
            }
            boolean loginFlag = at.a().f(PrefKeys.LOGIN_SUCCESS);
            // When downloads require login and the flag read through
            // at.a().f(PrefKeys.LOGIN_SUCCESS) is false, the click only stores a record and
            // returns without starting anything.
            if (BaseApplication.isNeedLoginDownload && !loginFlag) {

                DownloadRecord downloadRecord3 = new DownloadRecord();
                downloadRecord3.setPkgName(packageName);
                downloadRecord3.setAppIcon(appIcon);
                downloadRecord3.setAppName(appName);
                downloadRecord3.setUrl(downloadUrl);
                DownloadRecord downloadRecord1 = DownloadRecordDao.queryFormKeyBySingle(packageName);
                // An existing status of 2 is kept, and anything else becomes 1. For example, a
                // record paused at 3 is saved as 1, with no call to start.
                if (!CommonUtils.isEmpty(downloadRecord1)) {
                    if (downloadRecord1.getStatus() == 2) {
                        downloadRecord3.setStatus(2);
                    } else {
                        downloadRecord3.setStatus(1);
                    }
                } else {
                    downloadRecord3.setStatus(1);
                }
                DownloadRecordDao.save(downloadRecord3, packageName, gameId);
                return;
            }
            DownloadRecord downloadRecord1 = DownloadRecordDao.queryFormKeyBySingle(packageName);
            int status1 = 0;
            if (downloadRecord1 != null) {
                status1 = downloadRecord1.getStatus();
            }
            // This record carries package, icon, name and URL. Each branch below adds a status and
            // WiFi flag before saving it.
            DownloadRecord downloadRecord3 = new DownloadRecord();
            downloadRecord3.setPkgName(packageName);
            downloadRecord3.setAppIcon(appIcon);
            downloadRecord3.setAppName(appName);
            downloadRecord3.setUrl(downloadUrl);
            switch (status1) {
                default: {
                    Intent intent = ac.c(packageName);
                    // When ah.h() is false, an installed app still opens directly, and only a
                    // missing launch intent leads to the data-usage dialog.
                    if (!ah.h()) {
                        boolean isAccessToPage = false;
                        if (intent != null) {
                            isAccessToPage = true;
                        }
                        if (!isAccessToPage) {
                            // The positive choice is handed to GameSpecialDownloadStartListener
                            // with this adapter, the record, the button, the name and the bound
                            // position.
                            new MaterialDialog.Builder(mContext)
                                    .title(R.string.warm_tip)
                                    .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                    .positiveText("仅在WIFI下载")
                                    .negativeText("继续下载")
                                    .onPositive(new GameSpecialDownloadStartListener(this, downloadRecord3, packageName, gameId, btnProgress,
                                            appName, pos))
                                    .onNegative((dialog, which) ->
                                    {

                                        // Choosing 继续下载 starts at once with flag 2, so the
                                        // download is not held for WiFi.
                                        downloadRecord3.setStatus(1);
                                        downloadRecord3.setNeedWifiDownload(2);
                                        DownloadRecordDao.save(downloadRecord3, packageName, gameId);
                                        DownloadManager.getInstance().start(packageName);
                                        if (progressBar != null) {
                                            btnProgress.setText("暂停");
                                            view11.setVisibility(View.VISIBLE);
                                            view2.setVisibility(View.GONE);
                                        } else {
                                            btnProgress.setText("准备中");
                                        }
                                        reportSpecialEvent(appName, gameId, 2, pos);

                                    })
                                    .show();
                        } else {
                            // Opening counts the game through CountUtils, calls d.i(packageName)
                            // and reports type 5.
                            CountUtils.getInstance().openCount(gameId);
                            d.i(packageName);
                            reportSpecialEvent(appName, gameId, 5, pos);
                        }

                    } else {
                        if (intent != null) {
                            CountUtils.getInstance().openCount(gameId);
                            d.i(packageName);
                            reportSpecialEvent(appName, gameId, 5, pos);
                        } else {
                            // When ah.h() is true and the app is not installed, the download
                            // starts with no dialog. Style one shows 暂停 and style two 准备中.
                            if (progressBar != null) {
                                btnProgress.setText("暂停");
                                view11.setVisibility(View.VISIBLE);
                                view2.setVisibility(View.GONE);
                            } else {
                                btnProgress.setText("准备中");
                            }
                            downloadRecord3.setStatus(1);
                            downloadRecord3.setNeedWifiDownload(2);
                            DownloadRecordDao.save(downloadRecord3, packageName, gameId);
                            DownloadManager.getInstance().start(packageName);
                            reportSpecialEvent(appName, gameId, 2, pos);
                        }
                    }
                    break;
                }
                //等待wifi
                case 3: {
                    // When ah.h() is true, a waiting or paused download restarts straight away
                    // with flag 2 and is reported as type 2. Otherwise the user is asked first.
                    if (ah.h()) {
                        downloadRecord3.setNeedWifiDownload(2);
                        downloadRecord3.setStatus(1);
                        DownloadRecordDao.save(downloadRecord3, packageName, gameId);
                        DownloadManager.getInstance().start(packageName);
                        reportSpecialEvent(appName, gameId, 2, pos);
                    } else {
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.warm_tip)
                                .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                .positiveText("仅在WIFI下载")
                                .negativeText("继续下载")
                                .onPositive(new GameSpecialDownloadPauseListener(this, downloadRecord3,
                                        packageName, gameId, btnProgress, appName, pos))
                                .onNegative((dialog, which) ->
                                {
                                    downloadRecord3.setStatus(1);
                                    downloadRecord3.setNeedWifiDownload(2);
                                    DownloadRecordDao.save(downloadRecord3, packageName, gameId);
                                    if (progressBar != null) {
                                        btnProgress.setText("暂停");
                                        view11.setVisibility(View.VISIBLE);
                                        view2.setVisibility(View.GONE);
                                    } else {
                                        btnProgress.setText("准备中");

                                    }
                                    DownloadManager.getInstance().start(packageName);
                                    reportSpecialEvent(appName, gameId, 2, pos);
                                })
                                .show();
                    }
                    // Style one shows 暂停 after either branch, including while the dialog is still
                    // open and unanswered.
                    if (progressBar != null) {
                        btnProgress.setText("暂停");
                        view11.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                    }
                    break;
                }
                //下载中
                case 1: {
                    // A click on a running download pauses it as status 3 with flag 2, labelled
                    // 继续, and reports type 3. When ah.h() is false it also pauses first, then
                    // offers the dialog whose negative choice resumes it.
                    if (ah.h()) {
                        btnProgress.setText("继续");
                        downloadRecord3.setNeedWifiDownload(2);
                        downloadRecord3.setStatus(3);
                        DownloadRecordDao.save(downloadRecord3, packageName, gameId);
                        DownloadManager.getInstance().pause(packageName);
                        reportSpecialEvent(appName, gameId, 3, pos);
                    } else {
                        downloadRecord3.setStatus(3);
                        downloadRecord3.setNeedWifiDownload(2);
                        DownloadRecordDao.save(downloadRecord3, packageName, gameId);
                        btnProgress.setText("继续");
                        DownloadManager.getInstance().pause(packageName);
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.warm_tip)
                                .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                .positiveText("仅在WIFI下载")
                                .negativeText("继续下载")
                                .onPositive(new GameSpecialDownloadCancelListener(this, downloadRecord3,
                                        packageName, gameId, btnProgress, appName, pos))
                                .onNegative((dialog, which) ->
                                {
                                    downloadRecord3.setStatus(1);
                                    downloadRecord3.setNeedWifiDownload(2);
                                    DownloadRecordDao.save(downloadRecord3, packageName, gameId);
                                    if (progressBar != null) {
                                        btnProgress.setText("暂停");
                                        view11.setVisibility(View.VISIBLE);
                                        view2.setVisibility(View.GONE);
                                    } else {
                                        btnProgress.setText("准备中");
                                    }
                                    DownloadManager.getInstance().start(packageName);
                                    reportSpecialEvent(appName, gameId, 2, pos);
                                })
                                .show();
                    }
                    break;
                }
                //安装
                case 2: {
                    // An installed app opens and reports type 5. Otherwise the click reports type
                    // 4 and passes through InstalledAppUtils.installed.
                    Intent intent = ac.c(packageName);
                    boolean isAccessToPage = false;
                    if (intent != null) {
                        isAccessToPage = true;
                    }
                    if (isAccessToPage) {
                        CountUtils.getInstance().openCount(gameId);
                        d.i(packageName);
                        reportSpecialEvent(appName, gameId, 5, pos);
                    } else {
                        reportSpecialEvent(appName, gameId, 4, pos);
                        //刷新列表
                        InstalledAppUtils.installed(mContext, btnProgress, packageName, gameId, () -> notifyDataSetChanged());
                    }

                    break;
                }
            }
        });
    }

    /**
     * 下载中选择仅在WIFI下载：暂停并等待WiFi
     */
    final void waitWifiFromDownloading(DownloadRecord downloadRecord, String packageName, int gameId,
                                       MyMixTextProgressBar btnProgress, String appName, int pos,
                                       MaterialDialog dialog, DialogAction which) {
        // Status 3 with flag 1 is the waiting state that binding's case 3 restarts on its own once
        // ah.h() is true and login allows downloads. The record is saved, labelled 等WiFi, paused
        // and reported as type 3.
        downloadRecord.setStatus(3);
        downloadRecord.setNeedWifiDownload(1);
        DownloadRecordDao.save(downloadRecord, packageName, gameId);
        btnProgress.setText("等WiFi");
        DownloadManager.getInstance().pause(packageName);
        reportSpecialEvent(appName, gameId, 3, pos);
    }

    /**
     * 已暂停时选择仅在WIFI下载：等待WiFi
     */
    final void waitWifiFromPaused(DownloadRecord downloadRecord, String packageName, int gameId,
                                  MyMixTextProgressBar btnProgress, String appName, int pos,
                                  MaterialDialog dialog, DialogAction which) {
        // Performs the same steps and saves the same values as waitWifiFromDownloading, for the
        // paused case.
        downloadRecord.setStatus(3);
        downloadRecord.setNeedWifiDownload(1);
        DownloadRecordDao.save(downloadRecord, packageName, gameId);
        btnProgress.setText("等WiFi");
        DownloadManager.getInstance().pause(packageName);
        reportSpecialEvent(appName, gameId, 3, pos);
    }

    /**
     * 开始下载时选择仅在WIFI下载：等待WiFi
     */
    final void waitWifiFromStart(DownloadRecord downloadRecord, String packageName, int gameId,
                                 MyMixTextProgressBar btnProgress, String appName, int pos,
                                 MaterialDialog dialog, DialogAction which) {
        // Also identical in effect to the other two waitWifiFrom methods: status 3, flag 1, 等WiFi,
        // pause, report type 3.
        downloadRecord.setStatus(3);
        downloadRecord.setNeedWifiDownload(1);
        DownloadRecordDao.save(downloadRecord, packageName, gameId);
        btnProgress.setText("等WiFi");
        DownloadManager.getInstance().pause(packageName);
        reportSpecialEvent(appName, gameId, 3, pos);
    }


    private void openH5Game(String playUrl, String h5GameName, int game_id) {
        // The game's open tag is passed as play_url. These three keys must match the ones
        // H5GameWebViewActivity reads from its extras.
        Bundle bundle = new Bundle();
        bundle.putString("play_url", playUrl);
        bundle.putString("h5_game_name", h5GameName);
        bundle.putInt("game_id", game_id);
        ActivityUtils.startActivity(bundle, H5GameWebViewActivity.class);
    }

    /**
     * 专题详情页埋点
     */
    private void reportSpecialEvent(String gameName, int gameId, int type, int position) {
        // Only the action type, game name, game id and position vary between reports. The id and
        // position are sent as strings.
        HfUploader.addUplaodInfo(new UploadInfo(10, "专题详情", 1, "专题游戏列表",
                type, gameName, String.valueOf(gameId), String.valueOf(position)));
    }
}
