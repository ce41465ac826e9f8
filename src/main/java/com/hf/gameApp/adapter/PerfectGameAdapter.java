/*
 * Binds the rows of a filtered game list. Each row shows an icon, name, description, a discount
 * badge and up to three tags, plus a progress bar that also acts as the row's action button. Rows
 * with platform type 3 get a fixed 开始玩 button that opens the game detail screen. Other rows
 * register a task with the DownloadManager singleton, read the package's DownloadRecord through
 * DownloadDao, and set the button from its status (1 downloading, 2 done, 3 paused) and network
 * type. Branches that move a download first save the new status and network type with
 * DownloadDao.saveRecord, then call resume or pause on the manager.
 */
package com.hf.gameApp.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.g;
import com.blankj.utilcode.util.j;
import com.blankj.utilcode.util.m;
import com.blankj.utilcode.util.t;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.FilterGameBean;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.dao.DownloadDao;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.download.DownloadTask;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.ui.mine.login.AccountLoginActivity;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.ShowDiscountUtil;
import com.hf.gameApp.widget.MyMixTextProgressBar;

import java.util.List;

/**
 * Adapter for FilterGameBean.DataBean rows built on BaseQuickAdapter; it declares no fields of its
 * own, so all row behaviour comes from bindGameItem plus the inherited list and mContext.
 */
public class PerfectGameAdapter extends BaseQuickAdapter<FilterGameBean.DataBean, BaseViewHolder> {


    /**
     * Passes the row layout and the starting list straight to BaseQuickAdapter; the list may be
     * null, as the annotation allows.
     */
    public PerfectGameAdapter(int layoutResId, @Nullable List<FilterGameBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Fills one row. The download part runs only when platform type is not 3; the icon, text,
     * discount and tag part runs afterwards for every row. The DownloadRecord is read twice: once
     * here to draw the current state, and again inside the click listener, so a click acts on the
     * status stored at click time rather than at bind time.
     */
    protected void bindGameItem(BaseViewHolder helper, final FilterGameBean.DataBean data) {
        LogUtils.d("下载数据:GameName:" + data.getGameName() + "|  pkgName:" + data.getPackageName() + "|   downloadUrl:" + data.getGameDownUrl());

        // 禁止复用
        helper.setIsRecyclable(false);

        // The holder was just marked non-recyclable, so the labels and click listener set on this
        // bar stay with this row; both branches below give it a listener.
        final MyMixTextProgressBar downloadProgressBar = helper.getView(R.id.downloadProgressBar);

        int playType = data.getPlatformType();
        // Platform type 3 rows never create a download task: the bar is filled to its max and
        // labelled so it reads as a full button.
        if (playType == 3) {
            downloadProgressBar.setText("开始玩");
            downloadProgressBar.setProgress(downloadProgressBar.getMax());
            downloadProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click builds a GameBean with play type "7" and the game id turned into
                    // text (id 42 becomes "42"), and passes it to HomeGameDetailActivity under the
                    // "intent_tag" key.
                    Bundle bundle = new Bundle();
                    GameBean gameBean = new GameBean();
                    gameBean.setPlayType("7");
                    gameBean.setGameId(data.getGameId() + "");
                    gameBean.setGameType(data.getGameType());
                    bundle.putParcelable("intent_tag", gameBean);
                    ActivityUtils.startActivity(bundle, HomeGameDetailActivity.class);
                }
            });
        } else {
            // 下载管理
            if (data.getPackageName() != null && data.getGameDownUrl() != null) {
                // A task is added on every bind, but only when both package name and download URL
                // exist; the task carries name, URL, package, icon, the literal 0, game id and
                // game type. The package name is the key used below for the DB lookup,
                // bindProgress, resume and pause.
                DownloadManager.getInstance().addTask(mContext, new DownloadTask(data.getGameName(), data.getGameDownUrl(), data.getPackageName(), data.getGameIcon(), 0,data.getGameId(),data.getGameType()));
                LogUtils.d("GameName:" + data.getGameName() + "   GameDownUrl:" + data.getGameDownUrl() + "   PackageName:" + data.getPackageName() + "     GameIcon:" + data.getGameIcon() + "     GameId:" + data.getGameId() + "   GameType:" + data.getGameType());
                // Attaches this row's bar to the task keyed by package name; the four remaining
                // arguments are passed as null.
                DownloadManager.getInstance().bindProgress(data.getPackageName(), downloadProgressBar, null, null, null, null);
            }

            // Defaults used when no record exists: status 0 falls to the default case, and network
            // type 2 is the value paired with 连接中 and 继续 rather than 等Wi-Fi. So a game with no
            // record shows 打开 or 下载.
            int downloadStatus = 0;  // 状态初始值
            int networkType = 2;
            String key = data.getPackageName();
            Log.d("下载测试", "" + key);
            // A null record keeps the defaults above.
            DownloadRecord record = DownloadDao.findByPackage(key);
            if (record != null) {
                downloadStatus = record.getStatus();
                networkType = record.getNetworkType();
            }

            // This record carries only status and network type; the package name and game id go to
            // saveRecord as separate arguments. Every branch of the switch reuses it.
            DownloadRecord downloadRecord = new DownloadRecord();
            switch (downloadStatus) {
                // Stored as downloading. When j.e() is true, the record is rewritten as status 1,
                // network 2 and the task is resumed. Otherwise, a record with network type 1 moves
                // to paused (3) and its task is paused. Any other network type is left unchanged
                // and gets no label here.
                case 1:  // 下载中

                    /** 切网后的状态改变 */
                    if (j.e()) { // 切换 wifi更新状态
                        // 设置文本显示 “连接中”
                        downloadProgressBar.setText("连接中");
                        downloadRecord.setStatus(1);
                        downloadRecord.setNetworkType(2);
                        DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                        DownloadManager.getInstance().resume(data.getPackageName());
                    } else {
                        if (networkType == 1) {
                            downloadProgressBar.setText("等Wi-Fi");
                            downloadRecord.setStatus(3);
                            downloadRecord.setNetworkType(1);
                            DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                            DownloadManager.getInstance().pause(data.getPackageName());

                        }
                    }
                    break;
                // Finished download: a non-null g.a(package) selects 打开 and a null one selects 安装;
                // either way the bar is drawn full at 100.
                case 2: // 下载完成
                    Intent intent1 = g.a(data.getPackageName());
                    if (data.getPackageName() != null && intent1 != null) {
                        downloadProgressBar.setProgress(100);
                        downloadProgressBar.setText("打开");
                    } else {
                        downloadProgressBar.setProgress(100);
                        downloadProgressBar.setText("安装");
                    }
                    break;
                // Stored as paused. With j.e() true and network 1, the task resumes as status 1,
                // network 2 with 连接中. With j.e() true and another network type, it stays paused as
                // status 3, network 2 with 继续. With j.e() false, it stays status 3: network 1
                // shows 等Wi-Fi, anything else becomes network 2 with 继续. Only the first case
                // resumes, and no case here calls pause.
                case 3: // 暂停
                    if (j.e()) { // 切换 wifi更新状态
                        if (networkType == 1) {
                            downloadProgressBar.setText("连接中");
                            downloadRecord.setStatus(1);
                            downloadRecord.setNetworkType(2);
                            DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                            DownloadManager.getInstance().resume(data.getPackageName());
                        } else {
                            downloadProgressBar.setText("继续");
                            downloadRecord.setStatus(3);
                            downloadRecord.setNetworkType(2);
                            DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                        }
                    } else {
                        if (networkType == 1) {
                            downloadProgressBar.setText("等Wi-Fi");
                            downloadRecord.setStatus(3);
                            downloadRecord.setNetworkType(1);
                            DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                        } else {
                            downloadProgressBar.setText("继续");
                            downloadRecord.setStatus(3);
                            downloadRecord.setNetworkType(2);
                            DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                        }
                    }
                    break;
                // Status 0 or any unknown value: a non-null g.a(package) means 打开 with a full bar;
                // otherwise the text is 下载 and the progress is not touched here.
                default:
                    Intent intent = g.a(data.getPackageName());
                    if (data.getPackageName() != null && intent != null) {
                        downloadProgressBar.setProgress(100);
                        downloadProgressBar.setText("打开");
                    } else {
                        downloadProgressBar.setText("下载");
                    }
                    break;
            }

            // This runs after the switch. So when login is required and m.a().c(LOGIN_KEY) is
            // false, every task is paused, including one resumed just above, and this happens on
            // each bind of a non-type-3 row.
            if (BaseApplication.isNeedLoginDownload && !m.a().c(AppConstants.LOGIN_KEY)) {
                DownloadManager.getInstance().pauseAll();
            }
            /** 为下载进度添加点击事件*/
            downloadProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Click flow: package name and URL must both be present, else t.a is called
                    // with 下载链接有误. Next comes the login gate, then a fresh DB read whose status
                    // picks the action.
                    if (data.getPackageName() != null && data.getGameDownUrl() != null) {
                        boolean loginKey = m.a().c(AppConstants.LOGIN_KEY);

                        //如果是登录才可以下载并且用户未登录  跳转到登录界面
                        if (BaseApplication.isNeedLoginDownload && !loginKey) {
                            // Login gate: opens the login screen and saves a record with package,
                            // icon, name and URL. It is marked 2 only when a stored record passes
                            // the CommonUtils.isEmpty check and has status 2, otherwise 1. The
                            // return then skips the download action for this click.
                            ActivityUtils.startActivity(AccountLoginActivity.class);
                            DownloadRecord downloadRecord = new DownloadRecord();
                            downloadRecord.setPackageName(data.getPackageName());
                            downloadRecord.setGameIcon(data.getGameIcon());
                            downloadRecord.setGameName(data.getGameName());
                            downloadRecord.setDownloadUrl(data.getGameDownUrl());
                            //获取本地数据库的 游戏状态
                            DownloadRecord downloadRecordFormDb = DownloadDao.findByPackage(data.getPackageName());

                            if (!CommonUtils.isEmpty(downloadRecordFormDb)) {
                                if (downloadRecordFormDb.getStatus() == 2) { //下载完成
                                    downloadRecord.setStatus(2);
                                } else {
                                    downloadRecord.setStatus(1);
                                }
                            } else {
                                downloadRecord.setStatus(1);
                            }

                            DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                            return;
                        }

                        Log.d("下载测试", "gameName:" + data.getGameName() + "| packageName:" + data.getPackageName() + "| downloadUrl:" + data.getGameDownUrl() + "| iconUrl:" + data.getGameIcon());
                        // Status is re-read here instead of reusing the bind-time value, since
                        // bind-time code and earlier clicks may have rewritten the record since
                        // this row was drawn.
                        int downloadStatus = 0;
                        DownloadRecord record = DownloadDao.findByPackage(data.getPackageName());
                        if (record != null) {
                            downloadStatus = record.getStatus();
                        }

                        // Final so the dialog callbacks below can capture it. It carries package,
                        // icon, name and URL, and each branch sets status and network type before
                        // saving.
                        final DownloadRecord downloadRecord = new DownloadRecord();
                        downloadRecord.setPackageName(data.getPackageName());
                        downloadRecord.setGameIcon(data.getGameIcon());
                        downloadRecord.setGameName(data.getGameName());
                        downloadRecord.setDownloadUrl(data.getGameDownUrl());
                        switch (downloadStatus) {
                            // Click while downloading: whatever j.e() returns, the task is paused
                            // and stored as status 3, network 2 with 继续. When j.e() is false, a
                            // dialog then offers two choices: 仅在WIFI下载 makes it status 3, network
                            // 1 (等WiFi), and 继续下载 resumes it as status 1, network 2 (准备中).
                            case 1:
                                /** 切网后的状态改变 */
                                if (j.e()) { // 切换 wifi更新状态
                                    // 设置文本显示 “继续” 并暂停下载
                                    downloadProgressBar.setText("继续");
                                    downloadRecord.setNetworkType(2);
                                    downloadRecord.setStatus(3);
                                    DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                                    DownloadManager.getInstance().pause(data.getPackageName());
                                } else {
                                    downloadRecord.setStatus(3);
                                    downloadRecord.setNetworkType(2);
                                    DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                                    downloadProgressBar.setText("继续"); // 提示下载被暂停
                                    DownloadManager.getInstance().pause(data.getPackageName());
                                    //给让用户去选择下载
                                    new MaterialDialog.Builder(mContext)
                                            .title(R.string.warm_tip)
                                            .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                            .positiveText("仅在WIFI下载")
                                            .negativeText("继续下载")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                // Positive choice: waits for Wi-Fi using the status
                                                // 3, network 1 pair, which the bind-time paused case
                                                // maps to 连接中 and resume when j.e() is true.
                                                @SuppressLint("SetTextI18n")
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    downloadRecord.setStatus(3); //下载暂停
                                                    downloadRecord.setNetworkType(1);
                                                    DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                                                    downloadProgressBar.setText("等WiFi");
                                                    DownloadManager.getInstance().pause(data.getPackageName());
                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                // Negative choice: resumes now and stores status 1,
                                                // network 2, so a later bind with j.e() false leaves
                                                // it running without relabelling.
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    downloadRecord.setStatus(1);
                                                    downloadRecord.setNetworkType(2);
                                                    DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                                                    downloadProgressBar.setText("准备中");
                                                    DownloadManager.getInstance().resume(data.getPackageName());
                                                }
                                            })
                                            .show();
                                }
                                break;
                            // Click on a finished download: if g.a(package) is non-null, the open
                            // count is recorded and b_2.a gets the package name. Otherwise the
                            // install count is recorded and b_2.a gets the APK path from the
                            // manager. Nothing is saved to the DB in this case.
                            case 2: // 下载完成
                                Intent intent = g.a(data.getPackageName());
                                if (data.getPackageName() != null && intent != null) {
                                    CountUtils.getInstance().openCount(data.getGameId());
                                    com.blankj.utilcode.util.b_2.a(data.getPackageName());
                                } else {
                                    CountUtils.getInstance().installCount(data.getGameId());
                                    com.blankj.utilcode.util.b_2.a(DownloadManager.getInstance().getApkPath(data.getPackageName()));
                                }
                                break;
                            // Click on a paused download: when j.e() is true it resumes directly
                            // as status 1, network 2. Otherwise the same two-choice dialog is
                            // shown, and the stored record stays as it was until a button is
                            // pressed.
                            case 3: // 暂停
                                if (j.e()) { // 切换 wifi更新状态
                                    downloadRecord.setNetworkType(2);
                                    downloadRecord.setStatus(1);
                                    DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                                    downloadProgressBar.setText("准备中");
                                    DownloadManager.getInstance().resume(data.getPackageName());
                                } else {
                                    new MaterialDialog.Builder(mContext)
                                            .title(R.string.warm_tip)
                                            .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                            .positiveText("仅在WIFI下载")
                                            .negativeText("继续下载")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @SuppressLint("SetTextI18n")
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    downloadRecord.setStatus(3); //下载暂停
                                                    downloadRecord.setNetworkType(1);
                                                    DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                                                    downloadProgressBar.setText("等WiFi");
                                                    DownloadManager.getInstance().pause(data.getPackageName());
                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    downloadRecord.setStatus(1);
                                                    downloadRecord.setNetworkType(2);
                                                    DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                                                    downloadProgressBar.setText("准备中");
                                                    DownloadManager.getInstance().resume(data.getPackageName());
                                                }
                                            })
                                            .show();
                                }
                                break;


                            // No record or unknown status: if g.a(package) is non-null, the app is
                            // opened with an open count whatever j.e() returns, and the listener
                            // returns early. Otherwise j.e() true starts the download at once as
                            // status 1, network 2, while j.e() false shows the two-choice dialog
                            // first.
                            default:
                                Intent intent2 = g.a(data.getPackageName());
                                if (j.e()) { //WIFI
                                    if (data.getPackageName() != null && intent2 != null) {  //已安装则直接打开
                                        CountUtils.getInstance().openCount(data.getGameId());
                                        com.blankj.utilcode.util.b_2.a(data.getPackageName());
                                        return;
                                    }
                                    if (data.getPackageName() != null && data.getGameDownUrl() != null) {
                                        downloadProgressBar.setText("准备中");
                                        downloadRecord.setStatus(1);
                                        downloadRecord.setNetworkType(2);
                                        DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                                        DownloadManager.getInstance().resume(data.getPackageName());
                                    } else {
                                        t.a("下载链接有误");
                                    }
                                }
                                else {
                                    if (data.getPackageName() != null && intent2 != null) {  //已安装则直接打开
                                        CountUtils.getInstance().openCount(data.getGameId());
                                        com.blankj.utilcode.util.b_2.a(data.getPackageName());
                                        return;
                                    }
                                    if (data.getPackageName() != null && data.getGameDownUrl() != null) {
                                        //给让用户去选择下载
                                        new MaterialDialog.Builder(mContext)
                                                .title(R.string.warm_tip)
                                                .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                                .positiveText("仅在WIFI下载")
                                                .negativeText("继续下载")
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @SuppressLint("SetTextI18n")
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        downloadRecord.setStatus(3); //下载暂停
                                                        downloadRecord.setNetworkType(1);
                                                        DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                                                        downloadProgressBar.setText("等WiFi");
                                                        DownloadManager.getInstance().pause(data.getPackageName());
                                                    }
                                                })
                                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        downloadRecord.setStatus(1);
                                                        downloadRecord.setNetworkType(2);
                                                        DownloadDao.saveRecord(downloadRecord, data.getPackageName(), data.getGameId());
                                                        downloadProgressBar.setText("准备中");
                                                        DownloadManager.getInstance().resume(data.getPackageName());
                                                    }
                                                })
                                                .show();
                                    } else {
                                        t.a("下载链接有误");
                                    }
                                }
                                break;
                        }
                    } else {
                        t.a("下载链接有误");
                    }
                }
            });

        }


        // Icon, title and description are bound for every row, type 3 included; Glide loads the
        // icon through the adapter's mContext.
        Glide.with(mContext).load(data.getGameIcon()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_title, data.getGameName());
        helper.setText(R.id.desc_tv, data.getGameDesc());


        /**---------------------------  后台 数据  第一次折扣 和 续充折扣  -------------- */
        String firstFlag = data.isIsFirst();   // 是否第一次 true 是   false 不是
        // isIsFirst returns text, so only the exact string "true" selects the first-purchase
        // discount; null or any other text selects the renewal discount.
        String firstDiscount = data.getFirstDiscount();  // 第一次折扣
        String nextDiscount = data.getNextDiscount();  // 续充折扣
        // A discount shows only when its parsed value lies strictly between 0 and 100, and the
        // badge shows that value divided by 10 followed by 折. For example, a parsed 85 gives 8.5折,
        // while 100 or 0 hides the badge.
        if (firstDiscount != null && "true".equals(firstFlag) && ShowDiscountUtil.parseDiscount(firstDiscount) < 100F && ShowDiscountUtil.parseDiscount(firstDiscount) > 0f) {
            helper.setText(R.id.tv_short_label, (ShowDiscountUtil.parseDiscount(firstDiscount) / 10f) + "折");
        } else if (nextDiscount != null && !"true".equals(firstFlag) && ShowDiscountUtil.parseDiscount(nextDiscount) < 100F && ShowDiscountUtil.parseDiscount(nextDiscount) > 0f) {
            helper.setText(R.id.tv_short_label, (ShowDiscountUtil.parseDiscount(nextDiscount) / 10f) + "折");
        } else {
            // Hides the badge when the chosen discount is null or out of range; the other discount
            // is not tried in its place.
            helper.setVisible(R.id.tv_short_label, false);
        }

        /** ------------------------------后台 游戏标签--------------------------------------*/
        List<String> gameLableNameList = data.getGameLableNameList();

        // A null list leaves all three tag views as the layout defines them; this code only ever
        // makes tags visible, never hides them.
        if (gameLableNameList != null) {
            TextView blueTextView = helper.getView(R.id.blue_label);
            TextView redTextView = helper.getView(R.id.red_label);
            TextView yellowTextView = helper.getView(R.id.yellow_label);

            // 最多显示三个标签
            int lable_count = 3;
            // Caps the count at three: a list of 5 shows 3, a list of 2 shows 2, and an empty list
            // shows none.
            if (gameLableNameList.size() <= 2) {
                lable_count = gameLableNameList.size();
            }
            // Position picks the colour: index 0 blue, 1 red, 2 yellow. A null or empty string at
            // a position leaves that view untouched.
            for (int i = 0; i < lable_count; i++) {
                if (i == 0) {  //显示蓝色
                    if (!TextUtils.isEmpty(gameLableNameList.get(i))) {
                        blueTextView.setVisibility(View.VISIBLE);
                        blueTextView.setText(gameLableNameList.get(i));
                    }
                } else if (i == 1) { //显示红色
                    if (!TextUtils.isEmpty(gameLableNameList.get(i))) {
                        redTextView.setVisibility(View.VISIBLE);
                        redTextView.setText(gameLableNameList.get(i));
                    }

                } else if (i == 2) { //显示黄色
                    if (!TextUtils.isEmpty(gameLableNameList.get(i))) {
                        yellowTextView.setVisibility(View.VISIBLE);
                        yellowTextView.setText(gameLableNameList.get(i));

                    }
                }
            }
        }
    }


    /**
     * BaseQuickAdapter calls convert for each row it binds; all work is handed to bindGameItem.
     */
    @Override
    protected void convert(BaseViewHolder helper, FilterGameBean.DataBean item) {
        bindGameItem(helper,item);

    }
}
