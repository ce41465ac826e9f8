/*
 * Binds one search-result game row: icon, name, description, a discount badge, up to three tag
 * labels and a download progress bar whose text and click action follow the saved download state.
 * For play type "7" the bar shows "开始玩" and a tap hands a GameBean and
 * HomeGameDetailActivity.class to a_2.a. For other play types, binding registers a DownloadTask
 * with DownloadManager and reads the package's DownloadRecord through GameRecordDao. It then sets
 * the bar text and may save a new record and start or pause the task, depending on status,
 * wifiType and j.e(). The click listener re-reads the record on every tap, so binding and clicks
 * both act on the stored record rather than on adapter fields.
 */
package com.hf.gameApp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.g;
import com.blankj.utilcode.util.j;
import com.blankj.utilcode.util.m;
import com.blankj.utilcode.util.t;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.SearchBean;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.GameRecordDao;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.download.DownloadTask;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.ui.mine.login.AccountLoginActivity;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.hf.gameApp.widget.MyMixTextProgressBar;

import java.util.List;

/**
 * Uses the raw BaseQuickAdapter type, so items arrive as Object and convert casts each one to
 * SearchBean.DataBean.GameBean.
 */
public class SearchGameAdapter extends BaseQuickAdapter {

    /**
     * Kept for Glide loads and for building the MaterialDialogs shown from click handlers, so it
     * must be a context that can host a dialog.
     */
    private Context context;


    /**
     * The list element type is enforced only by this signature; convert casts each item back to
     * the same type.
     */
    public SearchGameAdapter(Context context, int layoutResId, @Nullable List<SearchBean.DataBean.GameBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Throws ClassCastException if the list holds anything other than
        // SearchBean.DataBean.GameBean.
        SearchBean.DataBean.GameBean game = (SearchBean.DataBean.GameBean) item;
        bindGame(helper, game);
    }

    //此方法绑定游戏图标、游戏名称、游戏类型标签
    protected void bindGame(BaseViewHolder helper, SearchBean.DataBean.GameBean game) {
        //获取游戏图标
        ImageView ivADIcon = helper.getView(R.id.iv);
        // Loads the icon URL with corners rounded by radius 10 into the row's image view.
        Glide.with(context).load(game.getGameIcon())
                .apply(RoundedCornersUtils.roundingRadius(10))
                .into(ivADIcon);
        //显示游戏名称
        helper.setText(R.id.tv_title, game.getGameName());
        //显示游戏描述
        helper.setText(R.id.desc_tv, game.getGameDesc());
        // Which discount applies depends on the isFirst flag: first_discount when set,
        // next_discount otherwise.
        boolean isFirst = game.isIsFirst();
        int first_discount = game.getFirstDiscount();
        int next_discount = game.getNextDiscount();
        // Only values from 1 to 99 count as a discount; for example 85 gives 85 / 10f = 8.5, shown
        // as "8.5折起", while 0 or 100 hides the badge.
        if (isFirst && first_discount > 0 && first_discount < 100) {
            helper.setText(R.id.tv_short_label, first_discount / 10f + "折起");
        } else if (!isFirst && next_discount > 0 && next_discount < 100) {
            helper.setText(R.id.tv_short_label, next_discount / 10f + "折起");
        } else {
            // Setting the label invisible here is never undone on this holder, which is one reason
            // rows are kept out of recycling below.
            helper.setVisible(R.id.tv_short_label, false);
        }
        // A null list leaves all three labels untouched; their visibility is only ever switched to
        // VISIBLE in this loop.
        List<String> gameLableNameList = game.getGameLableNameList();
        if (gameLableNameList != null) {
            TextView blue_label = helper.getView(R.id.blue_label);
            TextView red_label = helper.getView(R.id.red_label);
            TextView yellow_label = helper.getView(R.id.yellow_label);

            int len = gameLableNameList.size();
            // Caps the loop at three entries; with five labels only the first three are shown, in
            // blue, red and yellow in list order.
            if (len > 2) {
                len = 3;
            }
            for (int i = 0; i < len; i++) {
                if (i == 0) {
                    // An empty or null label string skips that slot and leaves its view as the
                    // layout defined it.
                    if (!TextUtils.isEmpty(gameLableNameList.get(i))) {
                        blue_label.setVisibility(View.VISIBLE);
                        blue_label.setText(gameLableNameList.get(i));
                    }
                } else if (i == 1) {
                    if (!TextUtils.isEmpty(gameLableNameList.get(i))) {
                        red_label.setVisibility(View.VISIBLE);
                        red_label.setText(gameLableNameList.get(i));
                    }
                } else if (i == 2) {
                    if (!TextUtils.isEmpty(gameLableNameList.get(i))) {
                        yellow_label.setVisibility(View.VISIBLE);
                        yellow_label.setText(gameLableNameList.get(i));
                    }
                }
            }


        }
        LogUtils.d("下载数据:" + "GameName:" + game.getGameName() + "|" + "  pkgName:" + game.getPackageName() + "|" + "   downloadUrl:" + game.getGameDownUrl());

        // Keeps this holder out of RecyclerView's recycle pool, so the progress bar handed to
        // DownloadManager below stays with this game's row.
        helper.setIsRecyclable(false);
        MyMixTextProgressBar downloadProgressBar = helper.getView(R.id.downloadProgressBar);

        // Play type "7" skips all download handling; the bar is filled to its maximum and a tap
        // opens the detail screen instead.
        if (game.getPlayType().equals("7")) {
            downloadProgressBar.setText("开始玩");
            downloadProgressBar.setProgress(downloadProgressBar.getMax());
            downloadProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Only play type, game type and game id are set; the id is converted to a
                    // String by concatenation with "".
                    GameBean gameBean = new GameBean();
                    gameBean.setPlayType("7");
                    gameBean.setGameType(game.getGameType());
                    gameBean.setGameId(game.getGameId() + "");
                    bundle.putParcelable("intent_tag", gameBean);
                    a_2.a(bundle, HomeGameDetailActivity.class);
                }
            });
        } else {
            // A DownloadTask with initial progress 0 is registered and the bar bound to it only
            // when both package name and download URL are present; otherwise the record lookup
            // below still runs.
            if (game.getPackageName() != null && game.getGameDownUrl() != null) {
                DownloadManager.getInstance().addTask(context,
                        new DownloadTask(game.getGameName(),
                                game.getGameDownUrl(),
                                game.getPackageName(),
                                game.getGameIcon(),
                                0,
                                game.getGameId(),
                                game.getGameType()
                        ));
                LogUtils.d("GameName:" + game.getGameName() + "   GameDownUrl:" + game.getGameDownUrl() + "   PackageName:" + game.getPackageName() + "     GameIcon:" + game.getGameIcon() + "     GameId:" + game.getGameId() + "   GameType:" + game.getGameType());

                // Binds this row's progress bar to the package's task, passing null for the four
                // other view arguments.
                DownloadManager.getInstance().bindDownloadView(game.getPackageName(), downloadProgressBar, null, null, null, null);
            }


            String pkgName = game.getPackageName();

            Log.d("下载测试", pkgName + "");

            DownloadRecord unfinishedGame = GameRecordDao.DownloadDao.findByPackageName(pkgName);
            // With no stored record, status stays 0 (the default branch) and wifiType stays 2.
            int GameTaskStatus = 0;
            int wifiType = 2;
            if (unfinishedGame != null) {
                GameTaskStatus = unfinishedGame.getStatus();
                wifiType = unfinishedGame.getWifiType();
            }
            // A fresh record without package, name or icon; save receives the package name and
            // game id as separate arguments.
            DownloadRecord downloadRecord = new DownloadRecord();
            //状态 1: 下载中, 2: 已下载, 3: 已暂停; wifiType 1: 仅在WiFi下载
            switch (GameTaskStatus) {
                case 1:
                    // A running download (status 1) is restarted when j.e() is true, or saved as
                    // paused (status 3) and paused when wifiType is 1; with j.e() false and
                    // wifiType 2 the bar text and record are left unchanged.
                    if (j.e()) {
                        downloadProgressBar.setText("连接中");
                        downloadRecord.setStatus(1);
                        downloadRecord.setWifiType(2);

                        GameRecordDao.DownloadDao.save(downloadRecord, game.getPackageName(), game.getGameId());
                        DownloadManager.getInstance().startDownload(game.getPackageName());
                    } else {
                        if (wifiType == 1) {
                            downloadProgressBar.setText("等Wi-Fi");
                            downloadRecord.setStatus(3);
                            downloadRecord.setWifiType(1);
                            GameRecordDao.DownloadDao.save(downloadRecord, game.getPackageName(), game.getGameId());
                            DownloadManager.getInstance().pauseDownload(game.getPackageName());
                        }
                    }
                    break;
                case 2:
                    // For a finished download the bar is full either way; a non-null result from
                    // g.a for the package picks "打开", otherwise "安装".
                    Intent intent = g.a(game.getPackageName());
                    if (game.getPackageName() != null && intent != null) {
                        downloadProgressBar.setText("打开");
                        downloadProgressBar.setProgress(100);
                    } else {
                        downloadProgressBar.setProgress(100);
                        downloadProgressBar.setText("安装");
                    }
                    break;
                case 3:
                    // A paused download (status 3) restarts only when j.e() is true and wifiType
                    // was 1, then saved with wifiType 2; every other case saves status 3 again and
                    // shows "继续" or "等Wi-Fi".
                    if (j.e()) {
                        if (wifiType == 1) {
                            downloadProgressBar.setText("连接中");
                            downloadRecord.setStatus(1);
                            downloadRecord.setWifiType(2);
                            GameRecordDao.DownloadDao.save(downloadRecord, game.getPackageName(), game.getGameId());
                            DownloadManager.getInstance().startDownload(game.getPackageName());
                        } else {
                            downloadProgressBar.setText("继续");
                            downloadRecord.setStatus(3);
                            downloadRecord.setWifiType(2);
                            GameRecordDao.DownloadDao.save(downloadRecord, game.getPackageName(), game.getGameId());
                        }
                    } else {
                        if (wifiType == 1) {
                            downloadProgressBar.setText("等Wi-Fi");
                            downloadRecord.setStatus(3);
                            downloadRecord.setWifiType(1);
                            GameRecordDao.DownloadDao.save(downloadRecord, game.getPackageName(), game.getGameId());
                        } else {
                            downloadProgressBar.setText("继续");
                            downloadRecord.setStatus(3);
                            downloadRecord.setWifiType(2);
                            GameRecordDao.DownloadDao.save(downloadRecord, game.getPackageName(), game.getGameId());
                        }

                    }
                    break;
                default:
                    // With no record, a non-null g.a result shows a full bar with "打开"; otherwise
                    // the bar shows "下载" with whatever progress it already has.
                    Intent intent1 = g.a(game.getPackageName());
                    if (game.getPackageName() != null && intent1 != null) {
                        downloadProgressBar.setProgress(100);
                        downloadProgressBar.setText("打开");
                    } else {
                        downloadProgressBar.setText("下载");
                    }
                    break;
            }
            // Reads the IS_LOGIN flag through m.a().c and calls refreshTasks only when that flag
            // is false.
            if (!m.a().c(AppConstants.IS_LOGIN)) {
                DownloadManager.getInstance().refreshTasks();
            }

            //监听下载点击事件
            downloadProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every tap handled here needs both package name and download URL; otherwise
                    // only the "下载链接有误" message is passed to t.a.
                    if (game.getPackageName() != null && game.getGameDownUrl() != null) {
                        boolean isLogin = m.a().c(AppConstants.IS_LOGIN);
                        // When downloads need login and the user is not logged in, the tap passes
                        // AccountLoginActivity.class to a_2.a, stores a record and returns without
                        // starting anything.
                        if (BaseApplication.isNeedLoginDownload && !isLogin) {
                            a_2.a(AccountLoginActivity.class);

                            DownloadRecord downRecord = new DownloadRecord();
                            downRecord.setPackageName(game.getPackageName());
                            downRecord.setGameIcon(game.getGameIcon());
                            downRecord.setGameName(game.getGameName());
                            downRecord.setDownloadUrl(game.getGameDownUrl());
                            DownloadRecord record = GameRecordDao.DownloadDao.findByPackageName(game.getPackageName());
                            // Keeps a finished status (2) if the stored record has it; any other
                            // stored status, or no record, is saved as 1.
                            if (!CommonUtils.isEmpty(record)) {
                                if (record.getStatus() == 2) {
                                    downRecord.setStatus(2);
                                } else {
                                    downRecord.setStatus(1);
                                }
                            } else {
                                downRecord.setStatus(1);
                            }
                            GameRecordDao.DownloadDao.save(downRecord, game.getPackageName(), game.getGameId());
                            return;
                        }

                        // Assigned exactly once below, which keeps it effectively final so the
                        // dialog callbacks can capture it.
                        DownloadRecord downloadRecord;
                        Log.d("下载测试", "gameName:" + game.getGameName() + "| packageName:" + game.getPackageName() + "| downloadUrl:" + game.getGameDownUrl() + "| iconUrl:" + game.getGameIcon());

                        // Re-reads the stored status on each tap instead of using the value read
                        // during binding, which may be stale by now.
                        DownloadRecord unfinishedGame = GameRecordDao.DownloadDao.findByPackageName(game.getPackageName());//取出状态
                        int GameTaskStatus = 0;
                        if (unfinishedGame != null) {
                            GameTaskStatus = unfinishedGame.getStatus();
                        }

                        // Unlike the record built during binding, this one carries package name,
                        // icon, name and download URL.
                        downloadRecord = new DownloadRecord();
                        downloadRecord.setPackageName(game.getPackageName());
                        downloadRecord.setGameIcon(game.getGameIcon());
                        downloadRecord.setGameName(game.getGameName());
                        downloadRecord.setDownloadUrl(game.getGameDownUrl());

                        switch (GameTaskStatus) {
                            case 1:
                                // Tapping a running download pauses it; when j.e() is true it
                                // saves status 3 with wifiType 2, shows "继续" and returns with no
                                // dialog.
                                if (j.e()) {
                                    downloadProgressBar.setText("继续");
                                    downloadRecord.setWifiType(2);
                                    downloadRecord.setStatus(3);
                                    GameRecordDao.DownloadDao.save(downloadRecord, game.getPackageName(), game.getGameId());
                                    DownloadManager.getInstance().pauseDownload(game.getPackageName());
                                    return;
                                }

                                // When j.e() is false the download is first paused and saved as
                                // status 3 with wifiType 2, then the dialog lets the user pick the
                                // final state.
                                downloadRecord.setStatus(3);

                                downloadRecord.setWifiType(2);


                                GameRecordDao.DownloadDao.save(downloadRecord, game.getPackageName(), game.getGameId());

                                downloadProgressBar.setText("继续");

                                DownloadManager.getInstance().pauseDownload(game.getPackageName());

                                // Positive button saves status 3 with wifiType 1 and stays paused
                                // showing "等WiFi"; negative button saves status 1 with wifiType 2
                                // and restarts showing "准备中".
                                new MaterialDialog.Builder(SearchGameAdapter.this.context).title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载").negativeText("继续下载").onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        downloadRecord.setStatus(3);
                                        downloadRecord.setWifiType(1);
                                        GameRecordDao.DownloadDao.save(downloadRecord, game.getPackageName(), game.getGameId());
                                        downloadProgressBar.setText("等WiFi");
                                        DownloadManager.getInstance().pauseDownload(game.getPackageName());
                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        downloadRecord.setStatus(1);
                                        downloadRecord.setWifiType(2);
                                        GameRecordDao.DownloadDao.save(downloadRecord, game.getPackageName(), game.getGameId());
                                        downloadProgressBar.setText("准备中");
                                        DownloadManager.getInstance().startDownload(game.getPackageName());
                                    }
                                }).show();
                                break;
                            case 2:
                                // A non-null g.a result records an open count and passes the
                                // package name to b_2.a; otherwise it records an install count and
                                // passes the APK path from DownloadManager.
                                Intent intent = g.a(game.getPackageName());
                                if (game.getPackageName() != null && intent != null) {
                                    CountUtils.getInstance().openCount(game.getGameId());
                                    com.blankj.utilcode.util.b_2.a(game.getPackageName());
                                } else {
                                    CountUtils.getInstance().installCount(game.getGameId());
                                    com.blankj.utilcode.util.b_2.a(DownloadManager.getInstance().getApkPath(game.getPackageName()));
                                }
                                break;
                            case 3:
                                // Resuming a paused download starts at once when j.e() is true;
                                // otherwise the same two-choice dialog decides between staying
                                // paused with wifiType 1 or starting.
                                if (j.e()) {
                                    downloadRecord.setWifiType(2);
                                    downloadRecord.setStatus(1);
                                    GameRecordDao.DownloadDao.save(downloadRecord, game.getPackageName(), game.getGameId());
                                    downloadProgressBar.setText("准备中...");
                                    DownloadManager.getInstance().startDownload(game.getPackageName());
                                } else {
                                    new MaterialDialog.Builder(SearchGameAdapter.this.context).title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载").negativeText("继续下载").onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @SuppressLint("SetTextI18n")
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            downloadRecord.setStatus(3);
                                            downloadRecord.setWifiType(1);
                                            GameRecordDao.DownloadDao.save(downloadRecord, game.getPackageName(), game.getGameId());
                                            downloadProgressBar.setText("等WiFi");
                                            DownloadManager.getInstance().pauseDownload(game.getPackageName());
                                        }
                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            downloadRecord.setStatus(1);
                                            downloadRecord.setWifiType(2);
                                            GameRecordDao.DownloadDao.save(downloadRecord, game.getPackageName(), game.getGameId());
                                            downloadProgressBar.setText("准备中...");
                                            DownloadManager.getInstance().startDownload(game.getPackageName());
                                        }
                                    }).show();
                                }
                                break;
                            default:
                                // With no stored status, the g.a result is computed once and used
                                // by both the j.e() false and true paths below.
                                Intent intent1 = g.a(game.getPackageName());
                                // When j.e() is false, a non-null g.a result opens the game;
                                // otherwise the dialog is shown if a URL exists, and the handler
                                // returns in every case.
                                if (!j.e()) {
                                    if (game.getPackageName() != null && intent1 != null) {
                                        CountUtils.getInstance().openCount(game.getGameId());
                                        com.blankj.utilcode.util.b_2.a(game.getPackageName());
                                    } else if (game.getPackageName() != null && game.getGameDownUrl() != null) {
                                        new MaterialDialog.Builder(SearchGameAdapter.this.context).title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载").negativeText("继续下载").onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @SuppressLint("SetTextI18n")
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                downloadRecord.setStatus(3);
                                                downloadRecord.setWifiType(1);
                                                GameRecordDao.DownloadDao.save(downloadRecord, game.getPackageName(), game.getGameId());
                                                downloadProgressBar.setText("等WiFi");
                                                DownloadManager.getInstance().pauseDownload(game.getPackageName());
                                            }
                                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                downloadRecord.setStatus(1);
                                                downloadRecord.setWifiType(2);
                                                GameRecordDao.DownloadDao.save(downloadRecord, game.getPackageName(), game.getGameId());
                                                downloadProgressBar.setText("准备中...");
                                                DownloadManager.getInstance().startDownload(game.getPackageName());
                                            }
                                        }).show();
                                    } else {
                                        t.a("下载链接有误");
                                    }
                                    return;
                                }

                                // When j.e() is true, a non-null g.a result opens the game;
                                // otherwise a present URL saves status 1 with wifiType 2 and
                                // starts the download at once.
                                if (game.getPackageName() != null && intent1 != null) {
                                    CountUtils.getInstance().openCount(game.getGameId());
                                    com.blankj.utilcode.util.b_2.a(game.getPackageName());
                                } else if (game.getPackageName() != null && game.getGameDownUrl() != null) {
                                    downloadProgressBar.setText("准备中...");
                                    downloadRecord.setStatus(1);
                                    downloadRecord.setWifiType(2);


                                    GameRecordDao.DownloadDao.save(downloadRecord, game.getPackageName(), game.getGameId());
                                    DownloadManager.getInstance().startDownload(game.getPackageName());
                                } else {
                                    t.a("下载链接有误");
                                    return;
                                }
                                break;
                        }
                    } else {
                        t.a("下载链接有误");
                    }
                }
            });
        }
    }
}
