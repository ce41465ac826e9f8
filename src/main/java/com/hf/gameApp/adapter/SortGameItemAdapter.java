/*
 * Binds each game row of a category listing and drives its download button through a small
 * persisted state machine. bindItem fills the row and sends row taps to the game detail screen. It
 * gives H5 games (playType 7) an enter button and hands every other button to bindDownloadButton.
 * That method registers the download task, picks the button text from the package's DownloadRecord
 * and sometimes rewrites the record at bind time. On click it reads the record again and moves it
 * between status 1, 2 and 3 with a wifi flag of 1 or 2. User actions are reported through
 * reportSearchClick.
 */
package com.hf.gameApp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ac;
import com.blankj.utilcode.util.ah;
import com.blankj.utilcode.util.aj;
import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.bd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.SortGameItemBean;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.game.sort_game.SortGameActivity;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.utils.InstalledAppUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.ShowDiscountUtil;
import com.hf.gameApp.widget.MyMixTextProgressBar;
import com.umeng.analytics.MobclickAgent;

/**
 * desc 游戏分类二级适配器
 */
public class SortGameItemAdapter extends BaseQuickAdapter<SortGameItemBean.DataBean, BaseViewHolder> {

    /**
     * Rows inflate item_sort_game_item_layout, which must hold every view id that bindItem and
     * bindDownloadButton read.
     */
    public SortGameItemAdapter() {
        super(R.layout.item_sort_game_item_layout);

    }


    @Override
    protected void convert(BaseViewHolder helper, SortGameItemBean.DataBean item) {
        bindItem(helper, item);
    }

    /**
     * 填充布局
     *
     * @param helper 控件
     * @param item   游戏信息
     */
    protected void bindItem(BaseViewHolder helper, SortGameItemBean.DataBean item) {
        GlideUtil.showImage(item.getGameIcon(), (ImageView) helper.getView(R.id.iv_app_icon), 10);
        TextView tvGameName = helper.getView(R.id.tv_game_name);
        helper.setText(R.id.tv_game_desc, item.getGameDesc());
        FlexboxLayout mFlexboxLayout = helper.getView(R.id.flex_box_label);
        // Labels are cleared on every bind, so a recycled row keeps no stale labels.
        mFlexboxLayout.removeAllViews();
        if (!aj.a(item.getGameLableNameList())) {
            for (int i = 0; i < item.getGameLableNameList().size(); i++) {
                mFlexboxLayout.addView(createLabelView(item.getGameLableNameList().get(i)));
            }
        }
        RelativeLayout relativeLayout = helper.getView(R.id.rl_layout);
        // Only the rl_layout container is the tap target, not the whole item view. Each tap opens
        // the detail screen and then reports action type 1.
        relativeLayout.setOnClickListener(v -> {
            openGameDetail(item.getGameId(), item.getGameType(), item.getPlayType());
            ///上报游戏点击事件
            reportSearchClick(item.getGameName(), String.valueOf(item.getGameId()), 1);

        });
        MyMixTextProgressBar mSmallDownloadPb = helper.getView(R.id.pb_download);
        // TextUtils.equals accepts a null playType, which falls through to the download branch. H5
        // rows never touch DownloadManager or DownloadRecordDao.
        if (TextUtils.equals(item.getPlayType(), "7")) { //H5小游戏
            mSmallDownloadPb.setText("进入");
            mSmallDownloadPb.setOnClickListener(v -> {
                openH5Game(item.getOpenGameTag(), item.getGameName(), item.getGameId());
                // Entering an H5 game reports action 5, the same code used when an installed
                // package is opened.
                reportSearchClick(item.getGameName(), String.valueOf(item.getGameId()), 5);
            });
        } else {
            // The item's openGameTag is passed as the package name, so it keys both the download
            // task and the DownloadRecord.
            bindDownloadButton(mSmallDownloadPb, item.getOpenGameTag(), item.getGameDownUrl(), item.getGameName(),
                    item.getGameIcon(), item.getGameId(), item.getGameType());
        }
        ImageView ivHaveGift = helper.getView(R.id.iv_have_gift);
        // bindItem never sets tvGameName itself. The TextView and the name go to
        // ShowDiscountUtil.discount below, along with the discount fields and the badge views.
        ivHaveGift.setVisibility(item.getIsGift() == 1 ? View.VISIBLE : View.GONE);
        /// 折扣标签
        ShowDiscountUtil.discount(item.getPlayType(), item.isIsFirst(), item.getFirstDiscount()
                , item.getNextDiscount(), item.getEnoughVip(), helper.getView(R.id.ll_discount_layout)
                , (TextView) helper.getView(R.id.tv_discount), tvGameName, item.getGameName());
    }

    /**
     * 打开h5游戏
     *
     * @param playUrl    游戏地址
     * @param gamName    游戏名
     * @param gameId  游戏ID
     */
    private void openH5Game(String playUrl, String gamName, int gameId) {
        // The H5 game's openGameTag arrives here as playUrl and is passed on under play_url;
        // game_id goes in as an int extra.
        Bundle bundle = new Bundle();
        bundle.putString("play_url", playUrl);
        bundle.putString("h5_game_name", gamName);
        bundle.putInt("game_id", gameId);
        ActivityUtils.startActivity(bundle, H5GameWebViewActivity.class);
    }

    /**
     * 创建标签
     *
     * @param name 标签名字
     * @return View 标签View
     */
    private View createLabelView(String name) {
        // Requires mContext to be a SortGameActivity; the cast throws ClassCastException in any
        // other host.
        View rootView = ((SortGameActivity) mContext).getLayoutInflater().inflate(R.layout.search_result_game_label, null, false);
        TextView tv_label = rootView.findViewById(R.id.tv_label);
        tv_label.setText(name);
        return rootView;
    }

    /**
     * 打开游戏详情页面
     *
     * @param gameId   游戏Id
     * @param gameType 游戏类型
     * @param playType 玩法类型
     */
    private void openGameDetail(int gameId, String gameType, String playType) {
        // Here game_id goes in as a String, while openH5Game stores it as an int, so each target
        // screen must read the type its caller writes.
        Bundle bundle = new Bundle();
        bundle.putString("game_id", String.valueOf(gameId));
        bundle.putString("game_type", gameType);
        bundle.putString("game_play_type", playType);
        ActivityUtils.startActivity(bundle, GameDetailActivity.class);
    }

    /**
     * 绑定下载按钮
     *
     * @param downloadBtn 按钮
     * @param url         下载地址
     */
    private void bindDownloadButton(final MyMixTextProgressBar downloadBtn, String packageName, final String url, final String appName, final String appIcon, final int gameId, final String gameType) {
        /* 设置下载按钮的状态和监听 */
        if (packageName != null && url != null) {
            // This runs on every bind, and only when both package name and URL are present.
            // bindViews ties this button to the packageName key and leaves the other four view
            // slots null.
            DownloadManager.getInstance().addTask(mContext, new DownloadInfo(appName, url, packageName, appIcon, 0, gameId, gameType));
            DownloadManager.getInstance().bindViews(packageName, downloadBtn, null, null, null, null);
        }
        // With no record, status stays 0 and the wifi flag stays 2, which sends the switch below
        // to its default branch.
        DownloadRecord record = DownloadRecordDao.queryFormKeyBySingle(packageName);
        int status = 0;
        int needWifiDownload = 2;
        if (record != null) {
            status = record.getStatus();
            needWifiDownload = record.getNeedWifiDownload();
        }
        // Each branch below saves a fresh record with only status and the wifi flag set.
        // Throughout the adapter, a move to status 1 is followed by cancel2 and a move to status 3
        // by delete. The exception is a row that is already waiting and is only relabelled.
        DownloadRecord newRecord = new DownloadRecord();
        switch (status) {
            // A preparing download on wifi with no login still required is saved as preparing with
            // the wifi-only flag cleared and restarted through cancel2; otherwise it becomes
            // waiting, and is paused, only when wifi-only was chosen.
            case 1:
                // This check runs on every bind. A request queued as status 1 by the
                // login-required click path therefore starts the first time the row is bound with
                // ah.h() and loginAllowsDownload() both true.
                if (ah.h() && BaseApplication.loginAllowsDownload()) {
                    downloadBtn.setText("连接中");
                    newRecord.setStatus(1);
                    newRecord.setNeedWifiDownload(2);
                    DownloadRecordDao.save(newRecord, packageName, gameId);
                    DownloadManager.getInstance().cancel2(packageName);
                } else {
                    if (needWifiDownload == 1) {
                        downloadBtn.setText("等WiFi");
                        newRecord.setStatus(3);
                        newRecord.setNeedWifiDownload(1);
                        DownloadRecordDao.save(newRecord, packageName, gameId);
                        DownloadManager.getInstance().delete(packageName);
                    }
                }
                break;
            // Status 2 shows 安装, unless packageName is non-null and ac.c returns an intent for it,
            // in which case the label is 打开.
            case 2:
                Intent intent1 = ac.c(packageName);
                if (packageName == null || intent1 == null) {
                    downloadBtn.setText("安装");
                } else {
                    downloadBtn.setText("打开");
                }
                break;
            case 3:
                // A waiting download on wifi with no login still required resumes only if
                // wifi-only was chosen; otherwise it stays waiting and shows "继续".
                if (ah.h() && BaseApplication.loginAllowsDownload()) {//是否连接上wifi网络
                    if (needWifiDownload == 1) {//如果已经点击仅在WIFI下载,状态为准备中
                        downloadBtn.setText("连接中");
                        newRecord.setStatus(1);
                        newRecord.setNeedWifiDownload(2);
                        DownloadRecordDao.save(newRecord, packageName, gameId);
                        DownloadManager.getInstance().cancel2(packageName);
                    } else {//继续下载, 状态为等待中
                        downloadBtn.setText("继续");
                        newRecord.setStatus(3);
                        newRecord.setNeedWifiDownload(2);
                        DownloadRecordDao.save(newRecord, packageName, gameId);
                    }
                } else {
                    // When ah.h() or the login check is false, status stays 3 and the saved flag
                    // picks the label: 等WiFi for flag 1, 继续 otherwise.
                    if (needWifiDownload == 1) {//如果已经点击仅在WIFI下载,状态为等WiFi
                        downloadBtn.setText("等WiFi");
                        newRecord.setStatus(3);
                        newRecord.setNeedWifiDownload(1);
                        DownloadRecordDao.save(newRecord, packageName, gameId);
                    } else {//继续下载, 状态为等待中
                        downloadBtn.setText("继续");
                        newRecord.setStatus(3);
                        newRecord.setNeedWifiDownload(2);
                        DownloadRecordDao.save(newRecord, packageName, gameId);
                    }
                }
                break;
            // No record, or a status other than 1, 2 or 3, shows 下载. If ac.c returns an intent for
            // a non-null package, it shows 打开.
            default:
                Intent intent = ac.c(packageName);
                if (packageName == null || intent == null) {
                    downloadBtn.setText("下载");
                } else {
                    downloadBtn.setText("打开");
                }
                break;
        }

        // The click reads the record again instead of reusing the status from bind time, so any
        // state saved after this row was bound is honoured.
        downloadBtn.setOnClickListener(v -> {
            // Without both a package name and a URL, the click only calls bd.a with an error text
            // and returns without saving anything.
            if (packageName == null || url == null) {
                bd.a("下载链接有误");
                return;
            }
            boolean loginSuccess = at.a().f(PrefKeys.LOGIN_SUCCESS);
            // 未登录,如果需要先登录才能下载
            if (BaseApplication.isNeedLoginDownload && !loginSuccess) {
                // While login is required and missing, the click only queues the request. Status 2
                // is kept, anything else becomes 1, and no task or button text is touched.
                DownloadRecord downloadRecord = new DownloadRecord();
                downloadRecord.setPkgName(packageName);
                downloadRecord.setAppIcon(appIcon);
                downloadRecord.setAppName(appName);
                downloadRecord.setUrl(url);
                DownloadRecord downloadRecord1 = DownloadRecordDao.queryFormKeyBySingle(packageName);
                if (!CommonUtils.isEmpty(downloadRecord1)) {
                    if (downloadRecord1.getStatus() == 2) {
                        downloadRecord.setStatus(2);
                    } else {
                        downloadRecord.setStatus(1);
                    }
                } else {
                    downloadRecord.setStatus(1);
                }
                DownloadRecordDao.save(downloadRecord, packageName, gameId);
            } else {  // 可直接下载
                DownloadRecord dbRecord = DownloadRecordDao.queryFormKeyBySingle(packageName);
                int currentStatus = 0;
                if (dbRecord != null) {
                    currentStatus = dbRecord.getStatus();//当前状态
                }
                // The dialog callbacks below capture this one record object; they overwrite its
                // status and flag before saving it.
                DownloadRecord downloadRecord = new DownloadRecord();
                downloadRecord.setPkgName(packageName);
                downloadRecord.setAppIcon(appIcon);
                downloadRecord.setAppName(appName);
                downloadRecord.setUrl(url);
                LogUtils.i("tester: 点击状态 status: " + currentStatus);
                switch (currentStatus) {
                    case 1://准备中状态点击之后，改为等待中状态,
                        // From preparing, both branches save waiting with flag 2, delete the task
                        // and show 继续. Without ah.h() the dialog then offers wifi-only (等WiFi,
                        // action 3) or a return to preparing (准备中, cancel2, action 2). Dismissing
                        // the dialog keeps the row waiting.
                        if (ah.h()) {//是否连接上wifi网络
                            downloadBtn.setText("继续");
                            downloadRecord.setNeedWifiDownload(2);
                            downloadRecord.setStatus(3);
                            DownloadRecordDao.save(downloadRecord, packageName, gameId);
                            DownloadManager.getInstance().delete(packageName);
                            reportSearchClick(appName, String.valueOf(gameId), 3);
                        } else {
                            downloadRecord.setStatus(3);
                            downloadRecord.setNeedWifiDownload(2);
                            DownloadRecordDao.save(downloadRecord, packageName, gameId);
                            downloadBtn.setText("继续");
                            DownloadManager.getInstance().delete(packageName);
                            new MaterialDialog.Builder(mContext)
                                    .title(R.string.warm_tip)
                                    .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                    .positiveText("仅在WIFI下载")
                                    .negativeText("继续下载")
                                    .onPositive((dialog, which) -> {
                                        downloadRecord.setStatus(3);
                                        downloadRecord.setNeedWifiDownload(1);
                                        DownloadRecordDao.save(downloadRecord, packageName, gameId);
                                        downloadBtn.setText("等WiFi");
                                        DownloadManager.getInstance().delete(packageName);
                                        reportSearchClick(appName, String.valueOf(gameId), 3);
                                    })
                                    .onNegative((dialog, which) -> {
                                        // Choosing 继续下载 undoes the pause saved just before the
                                        // dialog: status goes back to 1 and cancel2 runs.
                                        downloadRecord.setStatus(1);
                                        downloadRecord.setNeedWifiDownload(2);
                                        DownloadRecordDao.save(downloadRecord, packageName, gameId);
                                        downloadBtn.setText("准备中");
                                        DownloadManager.getInstance().cancel2(packageName);
                                        reportSearchClick(appName, String.valueOf(gameId), 2);
                                    }).show();
                        }
                        break;

                    //安装状态
                    case 2:
                        // ac.c is checked again at click time. A non-null intent counts an open
                        // through CountUtils, calls d.i with the package and reports action 5. A
                        // null intent reports action 4 and calls InstalledAppUtils.installed with
                        // a callback that rebinds every row through notifyDataSetChanged.
                        Intent intent = ac.c(packageName);
                        if (intent != null) {
                            CountUtils.getInstance().openCount(gameId);
                            com.blankj.utilcode.util.d.i(packageName);
                            reportSearchClick(appName, String.valueOf(gameId), 5);
                        } else {
                            reportSearchClick(appName, String.valueOf(gameId), 4);
                            InstalledAppUtils.installed(mContext, downloadBtn, packageName, gameId, () -> notifyDataSetChanged());// 安装
                        }
                        break;

                    case 3://等待中点击，改为准备中状态

                        // With ah.h() true, a waiting row goes straight to preparing with flag 2.
                        // Otherwise the same choice dialog shows, but nothing is saved first, so
                        // dismissing it leaves status 3 and its old flag.
                        if (ah.h()) {//是否连接上wifi网络
                            downloadRecord.setNeedWifiDownload(2);
                            downloadRecord.setStatus(1);
                            DownloadRecordDao.save(downloadRecord, packageName, gameId);
                            DownloadManager.getInstance().cancel2(packageName);
                            reportSearchClick(appName, String.valueOf(gameId), 2);
                        } else {
                            new MaterialDialog.Builder(mContext)
                                    .title(R.string.warm_tip)
                                    .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                    .positiveText("仅在WIFI下载")
                                    .negativeText("继续下载")
                                    .onPositive((dialog, which) -> {
                                        downloadRecord.setStatus(3);
                                        downloadRecord.setNeedWifiDownload(1);
                                        DownloadRecordDao.save(downloadRecord, packageName, gameId);
                                        downloadBtn.setText("等WiFi");
                                        DownloadManager.getInstance().delete(packageName);
                                        reportSearchClick(appName, String.valueOf(gameId), 3);
                                    })
                                    .onNegative((dialog, which) -> {
                                        downloadRecord.setStatus(1);
                                        downloadRecord.setNeedWifiDownload(2);
                                        DownloadRecordDao.save(downloadRecord, packageName, gameId);
                                        downloadBtn.setText("准备中");
                                        DownloadManager.getInstance().cancel2(packageName);
                                        reportSearchClick(appName, String.valueOf(gameId), 2);
                                    }).show();
                        }
                        break;

                    default:
                        // With no usable record, ah.h() false and no ac.c intent, nothing starts
                        // until the dialog is answered. With ah.h() true, the download starts at
                        // once as preparing and reports action 2.
                        Intent intent2 = ac.c(packageName);
                        if (!ah.h()) {
                            // Where ac.c returns an intent, the row is opened through openCount
                            // and d.i instead of being downloaded.
                            if (intent2 != null) {
                                CountUtils.getInstance().openCount(gameId);
                                com.blankj.utilcode.util.d.i(packageName);
                            } else {
                                new MaterialDialog.Builder(mContext)
                                        .title(R.string.warm_tip)
                                        .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                        .positiveText("仅在WIFI下载")
                                        .negativeText("继续下载")
                                        .onPositive((dialog, which) -> {
                                            downloadRecord.setStatus(3);
                                            downloadRecord.setNeedWifiDownload(1);
                                            DownloadRecordDao.save(downloadRecord, packageName, gameId);
                                            downloadBtn.setText("等WiFi");
                                            DownloadManager.getInstance().delete(packageName);
                                            reportSearchClick(appName, String.valueOf(gameId), 3);
                                        })
                                        .onNegative((dialog, which) -> {
                                            downloadRecord.setStatus(1);
                                            downloadRecord.setNeedWifiDownload(2);
                                            DownloadRecordDao.save(downloadRecord, packageName, gameId);
                                            downloadBtn.setText("准备中");
                                            DownloadManager.getInstance().cancel2(packageName);
                                            reportSearchClick(appName, String.valueOf(gameId), 2);
                                        }).show();
                            }
                        } else {
                            if (intent2 != null) {
                                CountUtils.getInstance().openCount(gameId);
                                com.blankj.utilcode.util.d.i(packageName);
                                reportSearchClick(appName, String.valueOf(gameId), 5);
                            } else {
                                // A fresh start sets the label to 准备中 here. On a later bind with
                                // ah.h() and loginAllowsDownload() both true, the status 1 branch
                                // shows 连接中 instead.
                                downloadBtn.setText("准备中");
                                downloadRecord.setStatus(1);
                                downloadRecord.setNeedWifiDownload(2);
                                DownloadRecordDao.save(downloadRecord, packageName, gameId);
                                DownloadManager.getInstance().cancel2(packageName);
                                reportSearchClick(appName, String.valueOf(gameId), 2);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * 上报游戏点击动作（搜索结果点击，准备下载，等WiFi，安装，打开）
     *
     * @param actionType 事件类型
     */
    private void reportSearchClick(String gameName, String gameId, int actionType) {
        // Each action is sent twice with the same fields: once as an UploadInfo through
        // HfUploader.addUplaodInfo, and once as a Umeng MobclickAgent event named 分类搜索 whose map
        // repeats the numbers as strings. A field change must be made in both calls. actionType is
        // 1 for a row tap, 2 for a move to preparing, 3 for waiting or wifi-only, 4 for install,
        // and 5 for open or enter.
        HfUploader.addUplaodInfo(new UploadInfo(5,
                "分类搜索", 12, "游戏分类搜索", actionType, gameName, gameId));
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "分类搜索", AppAnalysis.getMap("5",
                "分类搜索", "12", "游戏分类搜索", String.valueOf(actionType), gameName, gameId));
    }
}
