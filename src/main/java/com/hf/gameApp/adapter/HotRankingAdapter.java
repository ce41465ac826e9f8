/*
 * Binds each FilterGameBean.DataBean of a ranked game list to a row with an icon, title,
 * description, discount label, up to three tag labels, and a MyMixTextProgressBar that serves as
 * the row's action button. For games with platformType 3, the button's click hands a Bundle and
 * HomeGameDetailActivity to a_2.a. For other games that have a package name and download URL,
 * binding registers a DownloadTask with the DownloadManager singleton, and the button text comes
 * from the DownloadRecord stored for that package. The record's status (0 when absent, else 1, 2
 * or 3) and network mode (1 or 2) are the state shared between binding and clicking. Binding may
 * already rewrite them and start or pause the task, and each click reads the record again, saves a
 * new pair through DownloadRecordDao, then starts or pauses the task by package name.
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
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.download.DownloadTask;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.ui.mine.login.AccountLoginActivity;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.hf.gameApp.utils.ShowDiscountUtil;
import com.hf.gameApp.widget.MyMixTextProgressBar;

import java.util.List;

/**
 * 热门排行榜游戏列表
 */

public class HotRankingAdapter extends BaseQuickAdapter {

    /**
     * The layout id and list go straight to BaseQuickAdapter; convert casts every item to
     * FilterGameBean.DataBean, so any other element type fails with a ClassCastException at bind
     * time.
     */
    public HotRankingAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * All binding work is delegated to bindGameItem, which is protected so a subclass can replace
     * it.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGameItem(helper, (FilterGameBean.DataBean) item);
    }

    // 绑定item游戏
    protected void bindGameItem(BaseViewHolder helper, final FilterGameBean.DataBean dataBean) {
        // Marking the holder non-recyclable keeps the progress bar bound to this package's
        // download, and the listeners that capture this dataBean, from being handed to a different
        // row when the list scrolls.
        helper.setIsRecyclable(false);// 禁止复用该条目
        final MyMixTextProgressBar progressBar = helper.getView(R.id.downloadProgressBar);
        // Play rows have no download record; the bar is filled to its own maximum so it reads as a
        // full button rather than a progress value.
        if (dataBean.getPlatformType() == 3) {//H5游戏
            progressBar.setText("开始玩");
            progressBar.setProgress(progressBar.getMax());
            progressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen's Bundle holds a GameBean under the key "intent_tag" with
                    // playType "7"; the int gameId becomes a string by appending "", so 42 becomes
                    // "42". h5Count is recorded after the a_2.a call, once per click.
                    Bundle bundle = new Bundle();
                    GameBean gameBean = new GameBean();
                    gameBean.setPlayType("7");
                    gameBean.setGameId(dataBean.getGameId() + "");
                    gameBean.setGameType(dataBean.getGameType());
                    bundle.putParcelable("intent_tag", gameBean);
                    com.blankj.utilcode.util.a_2.a(bundle, HomeGameDetailActivity.class);
                    CountUtils.getInstance().h5Count(dataBean.getGameId());
                }
            });
        } else {
            // The task is registered on every bind where both the package name and the download
            // URL are non-null, so addTask receives a fresh DownloadTask object each time the row
            // is bound. The bar is then attached to that download by package name, with the four
            // optional arguments left null.
            if (dataBean.getPackageName() != null && dataBean.getGameDownUrl() != null) {
                // 下载任务初始化
                final DownloadTask task = new DownloadTask(dataBean.getGameName(), dataBean.getGameDownUrl(), dataBean.getPackageName(), dataBean.getGameIcon(), 0, dataBean.getGameId(), dataBean.getGameType());
                //添加任务
                DownloadManager.getInstance().addTask(mContext, task);
                LogUtils.d("GameName:" + dataBean.getGameName() + "   GameDownUrl:" + dataBean.getGameDownUrl() + "   PackageName:" + dataBean.getPackageName() + "     GameIcon:" + dataBean.getGameIcon()
                        + "     GameId:" + dataBean.getGameId() + "   GameType:" + dataBean.getGameType());
                // 绑定观察者
                DownloadManager.getInstance().bindProgressBar(dataBean.getPackageName(), progressBar, null, null, null, null);
            }

            // This lookup and everything below also run when the package name is null; the log
            // line appends "" so a null name is written as "null".
            String packageName = dataBean.getPackageName();
            Log.d("下载测试", packageName + "");
            final DownloadRecord gameDownLoadRecord = DownloadRecordDao.findByPackageName(packageName);
            int status;// 游戏下载状态
            int downLoadNetConditions;//用户设置获取游戏的方式 流量 WiFi
            // With no stored record the pair is status 0 and network mode 2, which lands in the
            // default case of the switch below.
            if (gameDownLoadRecord != null) {
                status = gameDownLoadRecord.getDownloadStatus();
                downLoadNetConditions = gameDownLoadRecord.getNetworkMode();
            } else {
                status = 0;
                downLoadNetConditions = 2; //默认2,不限于WiFi下载
            }
            // This record carries only a status and a network mode; the package name and gameId
            // are passed to save separately, so each save in this switch writes just those values
            // for this game.
            final DownloadRecord downloadDao = new DownloadRecord();
            // 初始化首页游戏下载按钮状态
            switch (status) {
                case 1: //等待下载
                    // Status 1 with j.e() true is saved as status 1, mode 2, and the task is
                    // started with the text "连接中". With j.e() false and mode 1, it becomes status
                    // 3, mode 1, is paused and shows "等Wi-Fi". With j.e() false and mode 2,
                    // nothing is saved and the text is not set here.
                    if (j.e()) {
                        // 连接Wifi
                        progressBar.setText("连接中");
                        //同时更新状态
                        downloadDao.setDownloadStatus(1);
                        downloadDao.setNetworkMode(2);
                        DownloadRecordDao.save(downloadDao, dataBean.getPackageName(), dataBean.getGameId());
                        // 任务开始下载 网络通
                        DownloadManager.getInstance().startTask(dataBean.getPackageName());
                    } else {
                        if (downLoadNetConditions == 1) { //wifi下载
                            progressBar.setText("等Wi-Fi");
                            //同时更新状态
                            downloadDao.setDownloadStatus(3);
                            downloadDao.setNetworkMode(1);
                            DownloadRecordDao.save(downloadDao, dataBean.getPackageName(), dataBean.getGameId());
                            DownloadManager.getInstance().pauseTask(dataBean.getPackageName());
                        }
                    }
                    break;
                // Status 2 always fills the bar to 100; the text is "打开" only when the package
                // name is non-null and g.a returns an Intent for it, otherwise it is "安装".
                case 2:
                    //已下载完成,游戏已安装就显示   打开
                    Intent intent = g.a(dataBean.getPackageName());
                    if (dataBean.getPackageName() != null && intent != null) {
                        progressBar.setProgress(100);
                        progressBar.setText("打开");
                    } else {
                        progressBar.setProgress(100);
                        progressBar.setText("安装");//已下载完成,但是游戏未安装
                    }
                    break;
                case 3://暂停
                    // Status 3 by case: j.e() true with mode 1 saves 1 and 2, starts the task and
                    // shows "连接中". j.e() true with mode 2 saves 3 and 2 and shows "继续" without
                    // starting. j.e() false with mode 1 saves 3 and 1 and shows "等Wi-Fi". j.e()
                    // false with mode 2 saves 3 and 2 and shows "继续". No pause call is made in
                    // this case.
                    if (j.e()) {
                        if (downLoadNetConditions == 1) {
                            // 连接Wifi
                            progressBar.setText("连接中");
                            //同时更新状态
                            downloadDao.setDownloadStatus(1);
                            downloadDao.setNetworkMode(2);
                            DownloadRecordDao.save(downloadDao, dataBean.getPackageName(), dataBean.getGameId());
                            // 任务开始下载 网络通
                            DownloadManager.getInstance().startTask(dataBean.getPackageName());
                        } else {
                            progressBar.setText("继续");
                            downloadDao.setDownloadStatus(3);
                            downloadDao.setNetworkMode(2);
                            DownloadRecordDao.save(downloadDao, dataBean.getPackageName(), dataBean.getGameId());
                        }
                    } else {
                        if (downLoadNetConditions == 1) { //wifi下载
                            progressBar.setText("等Wi-Fi");
                            //同时更新状态
                            downloadDao.setDownloadStatus(3);
                            downloadDao.setNetworkMode(1);
                            DownloadRecordDao.save(downloadDao, dataBean.getPackageName(), dataBean.getGameId());

                        } else {
                            progressBar.setText("继续");
                            downloadDao.setDownloadStatus(3);
                            downloadDao.setNetworkMode(2);
                            DownloadRecordDao.save(downloadDao, dataBean.getPackageName(), dataBean.getGameId());
                        }
                    }
                    break;
                // Status 0 and any value other than 1, 2 or 3 end here: "打开" with the bar at 100
                // when g.a returns an Intent for a non-null package name, otherwise "下载" with the
                // progress left as it is.
                default:
                    //游戏已安装就显示   打开
                    Intent intent2 = g.a(dataBean.getPackageName());
                    if (dataBean.getPackageName() != null && intent2 != null) {
                        progressBar.setProgress(100);
                        progressBar.setText("打开");
                    } else {
                        progressBar.setText("下载");
                    }
                    break;
            }
            // 需要登录才能下载且用户未登录
            if (BaseApplication.isNeedLoginDownload && !m.a().c(AppConstants.IS_LOGIN)) {
                DownloadManager.getInstance().stopAllTasks(); // 停止所有下载任务
            }
            // The listener re-reads the record at click time instead of reusing the bind-time
            // status, because binding, the dialogs below and earlier clicks may have changed it
            // since.
            progressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both the package name and the download URL must be non-null for any action;
                    // otherwise the only effect is the t.a call at the end with "下载链接有误".
                    if (dataBean.getPackageName() != null && dataBean.getGameDownUrl() != null) {
                        boolean isLogin = m.a().c(AppConstants.IS_LOGIN);
                        // When isNeedLoginDownload is set and m.a().c(AppConstants.IS_LOGIN) is
                        // false, the click passes AccountLoginActivity to a_2.a. It then stores
                        // the game's package name, icon, name and URL, and returns before any task
                        // call, so nothing is started or paused on this path.
                        if (BaseApplication.isNeedLoginDownload && !isLogin) { // 需要登录才能下载且用户未登录
                            com.blankj.utilcode.util.a_2.a(AccountLoginActivity.class);
                            // 保存游戏信息到数据库
                            DownloadRecord dao = new DownloadRecord();
                            dao.setPackageName(dataBean.getPackageName());
                            dao.setGameIcon(dataBean.getGameIcon());
                            dao.setGameName(dataBean.getGameName());
                            dao.setDownloadUrl(dataBean.getGameDownUrl());
                            DownloadRecord gameRecord = DownloadRecordDao.findByPackageName(dataBean.getPackageName());
                            // A stored status of 2 is kept; any other stored status, or no record
                            // at all, is saved as 1, so a row paused at status 3 comes back as 1.
                            // No network mode is set on this record.
                            if (!CommonUtils.isEmpty(gameRecord)) {
                                if (gameRecord.getDownloadStatus() == 2) {//已下载完成,保持下载完成状态
                                    dao.setDownloadStatus(2);
                                } else {// 其他状态,设置为等待下载
                                    dao.setDownloadStatus(1);
                                }
                            } else {// 数据库中不存在该游戏,设置为等待下载
                                dao.setDownloadStatus(1);
                            }
                            DownloadRecordDao.save(dao, dataBean.getPackageName(), dataBean.getGameId());
                            return;
                        }

                        Log.d("下载测试", "gameName:" + dataBean.getGameName() + "| packageName:" + dataBean.getPackageName() + "| downloadUrl:" + dataBean.getGameDownUrl() + "| iconUrl:" + dataBean.getGameIcon());
                        // 点击之前的游戏下载状态
                        DownloadRecord gameRecord = DownloadRecordDao.findByPackageName(dataBean.getPackageName());

                        // Without a record the click falls through to the default case as status
                        // 0.
                        int status = 0;
                        if (gameRecord != null) {
                            status = gameRecord.getDownloadStatus();
                        }
                        // Unlike the bind-time record, this one also carries the package name,
                        // icon, name and URL, and every dialog callback below re-saves this same
                        // object with its own status and mode.
                        final DownloadRecord downloadDao = new DownloadRecord();
                        downloadDao.setPackageName(dataBean.getPackageName());
                        downloadDao.setGameIcon(dataBean.getGameIcon());
                        downloadDao.setGameName(dataBean.getGameName());
                        downloadDao.setDownloadUrl(dataBean.getGameDownUrl());
                        switch (status) {
                            // Pressing a status 1 row always saves status 3, mode 2, pauses the
                            // task and shows "继续". When j.e() is false, a dialog follows: the
                            // positive button saves 3 and 1, pauses again and shows "等WiFi"; the
                            // negative button saves 1 and 2, starts the task and shows "准备中".
                            case 1://已经在下载中
                                if (j.e()) {
                                    progressBar.setText("继续");
                                    downloadDao.setNetworkMode(2);
                                    downloadDao.setDownloadStatus(3);
                                    //执行存储数据库操作
                                    DownloadRecordDao.save(downloadDao, dataBean.getPackageName(), dataBean.getGameId());
                                    // 暂停下载任务
                                    DownloadManager.getInstance().pauseTask(dataBean.getPackageName());
                                } else {
                                    downloadDao.setDownloadStatus(3);
                                    downloadDao.setNetworkMode(2);
                                    //执行存储数据库操作
                                    DownloadRecordDao.save(downloadDao, dataBean.getPackageName(), dataBean.getGameId());
                                    progressBar.setText("继续");
                                    // 暂停下载任务
                                    DownloadManager.getInstance().pauseTask(dataBean.getPackageName());
                                    // 提示用户继续下载会消耗流量
                                    new MaterialDialog.Builder(mContext)
                                            .title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                            .positiveText("仅在WIFI下载")
                                            .negativeText("继续下载")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                // Dialog callbacks run only once the user answers,
                                                // so they overwrite whatever the record holds by
                                                // then and write to the progressBar captured when
                                                // the row was bound.
                                                @SuppressLint("SetTextI18n")
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // 用户选择wifi下载
                                                    downloadDao.setDownloadStatus(3);
                                                    downloadDao.setNetworkMode(1);
                                                    DownloadRecordDao.save(downloadDao, dataBean.getPackageName(), dataBean.getGameId());
                                                    progressBar.setText("等WiFi");
                                                    // 暂停下载任务
                                                    DownloadManager.getInstance().pauseTask(dataBean.getPackageName());
                                                }
                                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // 继续下载
                                                    downloadDao.setDownloadStatus(1);
                                                    downloadDao.setNetworkMode(2);
                                                    DownloadRecordDao.save(downloadDao, dataBean.getPackageName(), dataBean.getGameId());
                                                    progressBar.setText("准备中");
                                                    // 开始下载任务
                                                    DownloadManager.getInstance().startTask(dataBean.getPackageName());
                                                }
                                            })
                                            .show();
                                }
                                break;
                            // Status 2 does not touch the record. When g.a returns an Intent, the
                            // package name goes to b_2.a and openCount is recorded; otherwise the
                            // file from getApkFile goes to b_2.a and installCount is recorded.
                            case 2:// 已下载完成
                                //看看本地有没有匹配的包，有反馈合适的意图
                                final Intent intent = g.a(dataBean.getPackageName());
                                if (dataBean.getPackageName() != null && intent != null) {//游戏已经安装
                                    // 打开游戏
                                    com.blankj.utilcode.util.b_2.a(dataBean.getPackageName());
                                    CountUtils.getInstance().openCount(dataBean.getGameId());
                                } else {
                                    // 安装已下载的游戏
                                    com.blankj.utilcode.util.b_2.a(DownloadManager.getInstance().getApkFile(dataBean.getPackageName()));
                                    CountUtils.getInstance().installCount(dataBean.getGameId());
                                }
                                break;

                            // Status 3 with j.e() true saves 1 and 2, shows "准备中..." and starts
                            // the task at once. With j.e() false, nothing is saved or paused until
                            // the dialog is answered: the positive button saves 3 and 1 and
                            // pauses, the negative button saves 1 and 2 and starts.
                            case 3: // 继续下载
                            {
                                if (j.e()) { //有wifi
                                    downloadDao.setNetworkMode(2);
                                    downloadDao.setDownloadStatus(1);
                                    //执行存储数据库操作
                                    DownloadRecordDao.save(downloadDao, dataBean.getPackageName(), dataBean.getGameId());
                                    progressBar.setText("准备中...");
                                    // 开始下载任务
                                    DownloadManager.getInstance().startTask(dataBean.getPackageName());
                                } else { //wifi无
                                    new MaterialDialog.Builder(mContext)
                                            .title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                            .positiveText("仅在WIFI下载")
                                            .negativeText("继续下载")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @SuppressLint("SetTextI18n")
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // 用户选择wifi下载
                                                    downloadDao.setDownloadStatus(3);
                                                    downloadDao.setNetworkMode(1);
                                                    DownloadRecordDao.save(downloadDao, dataBean.getPackageName(), dataBean.getGameId());
                                                    progressBar.setText("等WiFi");
                                                    // 暂停下载任务
                                                    DownloadManager.getInstance().pauseTask(dataBean.getPackageName());
                                                }
                                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // 继续下载
                                                    downloadDao.setDownloadStatus(1);
                                                    downloadDao.setNetworkMode(2);
                                                    DownloadRecordDao.save(downloadDao, dataBean.getPackageName(), dataBean.getGameId());
                                                    progressBar.setText("准备中...");
                                                    // 开始下载任务
                                                    DownloadManager.getInstance().startTask(dataBean.getPackageName());
                                                }
                                            })
                                            .show();
                                }
                                break;
                            }

                            // The g.a check decides before j.e() matters: a game with an Intent
                            // has openCount recorded and its package name passed to b_2.a, with no
                            // record saved. Otherwise, j.e() true saves 1 and 2 and starts the
                            // task, and j.e() false shows the same two-button dialog as status 3.
                            default:
                                Intent intent1 = g.a(dataBean.getPackageName());
                                if (j.e()) {//有wifi
                                    if (dataBean.getPackageName() != null && intent1 != null) {
                                        CountUtils.getInstance().openCount(dataBean.getGameId());
                                        com.blankj.utilcode.util.b_2.a(dataBean.getPackageName());
                                    } else {
                                        if (dataBean.getPackageName() != null && dataBean.getGameDownUrl() != null) {
                                            progressBar.setText("准备中...");
                                            downloadDao.setDownloadStatus(1);
                                            downloadDao.setNetworkMode(2);
                                            DownloadRecordDao.save(downloadDao, dataBean.getPackageName(), dataBean.getGameId());
                                            DownloadManager.getInstance().startTask(dataBean.getPackageName());
                                        } else {
                                            t.a("下载链接有误");
                                        }
                                    }
                                } else {//wifi无
                                    if (dataBean.getPackageName() != null && intent1 != null) {
                                        CountUtils.getInstance().openCount(dataBean.getGameId());
                                        com.blankj.utilcode.util.b_2.a(dataBean.getPackageName());
                                    } else {
                                        if (dataBean.getPackageName() != null && dataBean.getGameDownUrl() != null) {
                                            new MaterialDialog.Builder(mContext)
                                                    .title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                                    .positiveText("仅在WIFI下载")
                                                    .negativeText("继续下载")
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @SuppressLint("SetTextI18n")
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            // 用户选择wifi下载
                                                            downloadDao.setDownloadStatus(3);
                                                            downloadDao.setNetworkMode(1);
                                                            DownloadRecordDao.save(downloadDao, dataBean.getPackageName(), dataBean.getGameId());

                                                            progressBar.setText("等WiFi");

                                                            // 暂停下载任务
                                                            DownloadManager.getInstance().pauseTask(dataBean.getPackageName());

                                                        }
                                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            // 继续下载
                                                            downloadDao.setDownloadStatus(1);
                                                            downloadDao.setNetworkMode(2);
                                                            DownloadRecordDao.save(downloadDao, dataBean.getPackageName(), dataBean.getGameId());
                                                            progressBar.setText("准备中...");
                                                            // 开始下载任务
                                                            DownloadManager.getInstance().startTask(dataBean.getPackageName());
                                                        }
                                                    })
                                                    .show();
                                        } else {
                                            t.a("下载链接有误");
                                        }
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
        // Icon, title and description are bound for both play rows and download rows, after the
        // button setup, with RoundedCornersUtils.roundingRadius(10) applied to the icon.
        Glide.with(mContext).load(dataBean.getGameIcon()).apply(RoundedCornersUtils.roundingRadius(10)).into(((ImageView) helper.getView(R.id.iv)));
        helper.setText(R.id.tv_title, dataBean.getGameName());
        helper.setText(R.id.desc_tv, dataBean.getGameDesc());

        //多级折扣标签显示
        String is_first = dataBean.isIsFirst();
        String discount_first = dataBean.getFirstDiscount();
        String discount_next = dataBean.getNextDiscount();
        // Discounts are numbers out of 100, and only values strictly between 0 and 100 are shown.
        // For example "85" becomes 8.5折. is_first is compared as the text "true"; null counts as
        // not first. A value that is not a number counts as no discount.
        if (discount_first != null && "true".equals(is_first) && ShowDiscountUtil.parseDiscount(discount_first) < 100f && ShowDiscountUtil.parseDiscount(discount_first) > 0f) {
            // Reached only when is_first is "true". If discount_first is then out of range, the
            // next branch cannot run either, since it needs is_first not to be "true", so the
            // label is hidden even when discount_next would qualify.
            helper.setText(R.id.tv_short_label, ShowDiscountUtil.parseDiscount(discount_first) / 10f + "折");
        } else if (discount_next != null && !"true".equals(is_first) && ShowDiscountUtil.parseDiscount(discount_next) < 100f && ShowDiscountUtil.parseDiscount(discount_next) > 0f) {
            helper.setText(R.id.tv_short_label, ShowDiscountUtil.parseDiscount(discount_next) / 10f + "折");
        } else {
            // For example, is_first "true" with discount_first "100" ends here, as does any row
            // whose chosen discount is missing.
            helper.setVisible(R.id.tv_short_label, false);
        }

        //给游戏标签通过 TextView 的形式加上
        List<String> strings = dataBean.getGameLableNameList();
        // A null tag list leaves all three label views as the layout inflated them.
        if (strings != null) {
            TextView blue_tv = helper.getView(R.id.blue_label);
            TextView red_tv = helper.getView(R.id.red_label);
            TextView yellow_tv = helper.getView(R.id.yellow_label);
            // Caps the loop at three labels: 5 tags give 3, 2 tags give 2, and an empty list skips
            // the loop.
            int size = strings.size() <= 2 ? strings.size() : 3;
            //添加三个标签
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    // An empty or null tag leaves its label untouched, and the other tags keep
                    // their own colour slots, so the second tag still goes to the red label when
                    // the first is empty.
                    if (!TextUtils.isEmpty(strings.get(i))) {
                        blue_tv.setVisibility(View.VISIBLE);
                        blue_tv.setText(strings.get(i));
                    }
                } else if (i == 1) {
                    if (!TextUtils.isEmpty(strings.get(i))) {
                        red_tv.setVisibility(View.VISIBLE);
                        red_tv.setText(strings.get(i));
                    }
                } else if (i == 2) {
                    if (!TextUtils.isEmpty(strings.get(i))) {
                        yellow_tv.setVisibility(View.VISIBLE);
                        yellow_tv.setText(strings.get(i));
                    }
                }
            }
        }
    }
}
