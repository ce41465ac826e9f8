/*
 * Binds rows of the download ranking list, each a RankingAppointmentBean.DataBean, and drives each
 * row's button from the DownloadRecord stored for the game's package. Binding runs from convert to
 * bindRankingItem, which fills in the text, rank badge, rating and icon. It then either wires an
 * H5 entry (play type "7") or hands the row's views to handleDownloadButton. That method registers
 * the task with DownloadManager, reads the stored status to pick a label and may rewrite the
 * record, then installs a click handler that starts, pauses, resumes, opens or reinstalls. Status
 * 1 is downloading, 2 install, 3 paused and anything else idle; a needWifiDownload of FLAG_ONE
 * marks a download held until NetworkUtils.h() is true. Actions are reported to HfUploader and
 * MobclickAgent with an operation-source code: 1 item click, 2 download start, 3 pause, 4
 * reinstall, 5 open.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.RankingAppointmentBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.InstalledAppUtils;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.hf.gameApp.utils.ShowDiscountUtil;
import com.hf.gameApp.widget.MyMixTextProgressBar;
import com.umeng.analytics.MobclickAgent;
import com.willy.ratingbar.BaseRatingBar;

public class RankingDownAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Used only to load icons through Glide; dialogs and DownloadManager use the adapter's
     * mContext instead.
     */
    private Context context;
    private static final String PLAY_TYPE_FIVE = "5";
    private static final String PLAY_TYPE_SIX = "6";
    private static final String PLAY_TYPE_SEVEN = "7";
    /**
     * Value of needWifiDownload that marks a download held until NetworkUtils.h() is true; 2 is
     * written wherever there is no such hold.
     */
    private static final int FLAG_ONE = 1;

    /**
     * layoutResId is the row layout, and it must contain every view id that bindRankingItem looks
     * up, such as R.id.ll_all, R.id.btn_progress_one and R.id.download_progress_one.
     */
    public RankingDownAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * Items arrive as Object and are cast without a check, so every entry in the data list must be
     * a RankingAppointmentBean.DataBean or binding throws ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RankingAppointmentBean.DataBean data = (RankingAppointmentBean.DataBean) item;
        bindRankingItem(helper, data);
    }

    /**
     * Fills one row and wires its two click targets: the whole row (R.id.ll_all) opens the game
     * detail page, while the progress button either enters an H5 game or runs the download state
     * handling. The rank shown comes from the adapter position, not from any field of the item.
     */
    protected void bindRankingItem(BaseViewHolder helper, RankingAppointmentBean.DataBean item) {
        // RecyclerView will not reuse this holder for another position while it is marked
        // non-recyclable, so the views passed to DownloadManager for this row's package stay with
        // this row.
        helper.setIsRecyclable(false);
        final ImageView iv_icon = helper.getView(R.id.iv_game_icon);
        helper.setText(R.id.tv_size, item.getSizeStr());
        helper.setText(R.id.tv_desc_one, item.getGameDesc());
        final TextView tv_title_two = helper.getView(R.id.tv_game_title_two);
        ImageView iv_gift = helper.getView(R.id.iv_have_gift);
        //折扣
        String playType = item.getPlayType();
        /////优惠
        ShowDiscountUtil.discount(playType,
                item.isIsFirst(),
                item.getFirstDiscount(),
                item.getNextDiscount(),
                item.getEnoughVip(),
                helper.getView(R.id.ll_discount_layout),
                (TextView) helper.getView(R.id.tv_discount),
                tv_title_two,
                item.getGameName());
        //礼包
        iv_gift.setVisibility(item.getIsGift() == 1 ? View.VISIBLE : View.GONE);
        //-----上面info-----
        final TextView tv_no = helper.getView(R.id.tv_no);
        final TextView tv_no10 = helper.getView(R.id.tv_no10);
        final TextView tv_no100 = helper.getView(R.id.tv_no100);

        final ImageView iv_down_no = helper.getView(R.id.iv_down_No);
        // getAdapterPosition is zero-based, so a list size equal to position + 1 means this is the
        // last row, and its divider (R.id.line) is hidden; with 20 rows that is position 19.
        if (getData().size() == helper.getAdapterPosition() + 1) {
            helper.setVisible(R.id.line, false);
        }
            LinearLayout allbtn = helper.getView(R.id.ll_all);
            // Positions 0 to 2 show the images no1icon to no3icon. Positions 3 to 8 show the
            // one-based rank in tv_no, 9 to 98 in tv_no10, and 99 upward in tv_no100, and each
            // branch hides the other three views. For example, position 9 shows "10" in tv_no10
            // and position 99 shows "100" in tv_no100.
            if (helper.getAdapterPosition() == 0) {
                iv_down_no.setImageResource(R.mipmap.no1icon);
                iv_down_no.setVisibility(View.VISIBLE);
                tv_no.setVisibility(View.GONE);
                tv_no10.setVisibility(View.GONE);
                tv_no100.setVisibility(View.GONE);
            } else if (helper.getAdapterPosition() == 1) {
                iv_down_no.setImageResource(R.mipmap.no2icon);
                iv_down_no.setVisibility(View.VISIBLE);
                tv_no.setVisibility(View.GONE);
                tv_no10.setVisibility(View.GONE);
                tv_no100.setVisibility(View.GONE);
            } else if (helper.getAdapterPosition() == 2) {
                iv_down_no.setImageResource(R.mipmap.no3icon);
                iv_down_no.setVisibility(View.VISIBLE);
                tv_no.setVisibility(View.GONE);
                tv_no10.setVisibility(View.GONE);
                tv_no100.setVisibility(View.GONE);
            } else if (helper.getAdapterPosition() < 9 && helper.getAdapterPosition() > 2) {
                iv_down_no.setVisibility(View.GONE);
                tv_no.setVisibility(View.VISIBLE);
                tv_no10.setVisibility(View.GONE);
                tv_no100.setVisibility(View.GONE);
                tv_no.setText(String.valueOf(helper.getAdapterPosition() + 1));
            } else if (helper.getAdapterPosition() < 99 && helper.getAdapterPosition() >= 9) {
                tv_no10.setVisibility(View.VISIBLE);
                iv_down_no.setVisibility(View.GONE);
                tv_no.setVisibility(View.GONE);
                tv_no100.setVisibility(View.GONE);
                tv_no10.setText(String.valueOf(helper.getAdapterPosition() + 1));
            } else {
                tv_no10.setVisibility(View.GONE);
                iv_down_no.setVisibility(View.GONE);
                tv_no.setVisibility(View.GONE);
                tv_no100.setVisibility(View.VISIBLE);
                tv_no100.setText(String.valueOf(helper.getAdapterPosition() + 1));
            }
        //-----Two info-----
        final BaseRatingBar ratingBar = (BaseRatingBar) helper.getView(R.id.rating_bar_one);
        final MyMixTextProgressBar btn = (MyMixTextProgressBar) helper.getView(R.id.btn_progress_one);
        // The score string is divided by 20 to fit the rating bar, so "90" becomes 4.5. A null
        // score leaves the bar untouched; any other value must parse as a float.
        if (null != item.getScore()) {
            float score = Float.parseFloat(item.getScore()) / 20;
            ratingBar.setRating(score);
        }
        Glide.with(context).load(item.getGameIcon()).apply( RoundedCornersUtils.roundingRadius(10)).into(iv_icon);
        //下载进度可视化
        final RelativeLayout rl_game_content_type_one = helper.getView(R.id.rl_game_content_type_one);
        final ProgressBar progressBar = helper.getView(R.id.download_progress_one);
        final TextView tvSize = helper.getView(R.id.tv_download_size);
        final TextView tvSpeed = helper.getView(R.id.tv_download_speed);

        final RelativeLayout rl_game_content_type_two = helper.getView(R.id.rl_game_content_type_two);
        allbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the row click with operation source 1 before opening the detail page;
                // the same fields go to MobclickAgent right after.
                HfUploader.addUplaodInfo(new UploadInfo(7, "排行榜", 7, "下载榜列表", 1, item.getGameName(), String.valueOf(item.getGameId())));
                openGameDetail(item.getGameId(), item.getGameType(), item.getPlayType());
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "ranking_list_item", AppAnalysis.getMap("7", "排行榜", "7", "下载榜列表", "1", item.getGameName(), String.valueOf(item.getGameId())));
            }
        });
        // Play type "7" rows get an "enter" button that opens the H5 page, with getOpenGameTag
        // used as its URL; no download task is registered for them.
        if (item.getPlayType().equals(PLAY_TYPE_SEVEN)) {
            btn.setText("进入");
            btn.setOnClickListener(view -> openH5Game(item.getOpenGameTag(), item.getGameName(), item.getGameId()));
        } else {
            // "Download" is only a default here, because handleDownloadButton overwrites the label
            // from the stored status.
            btn.setText("下载");
            //下载
            handleDownloadButton(btn, progressBar, tvSize, tvSpeed, rl_game_content_type_one, rl_game_content_type_two, item.getOpenGameTag(), item.getGameDownUrl(), item.getGameName(), item.getGameIcon(), item.getGameId(), item.getGameType());
        }
    }

    /**
     * game_id is stored as a String here, whereas openH5Game stores it as an int; the bundle and
     * the target class are handed to ActivityUtils.a.
     */
    private void openGameDetail(int gameId, String gameType, String playType) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", String.valueOf(gameId));
        bundle.putString("game_type", gameType);
        bundle.putString("game_play_type", playType);
        ActivityUtils.a(bundle, GameDetailActivity.class);
    }

    /**
     * packageName is the key for both DownloadManager and DownloadRecordDao. When packageName or
     * apkLoadUrl is null, no task is added and a click only shows a toast. When progressBar is
     * null, the button stands in as the progress view, and fallback labels such as "preparing" and
     * "connecting" are used.
     */
    private void handleDownloadButton(MyMixTextProgressBar btn, ProgressBar progressBar, TextView tvSize, TextView tvSpeed, View layoutOne, View layoutTwo, String packageName, String apkLoadUrl, String title, String iconUrl, int gameId, String gameType) {
        if (packageName != null && apkLoadUrl != null) {
            DownloadManager.getInstance().addTask(mContext, new DownloadInfo(title, apkLoadUrl, packageName, iconUrl, 0, gameId,gameType));
            // With a progress bar, DownloadManager gets the bar plus the size and speed text
            // views; without one, it gets the button in the bar's place.
            if (progressBar != null) {
                DownloadManager.getInstance().bindViews(packageName, progressBar, tvSize, tvSpeed, null, null);
            } else {
                DownloadManager.getInstance().bindViews(packageName, btn, null, null, null, null);
            }
        }
        // Without a stored record, the row is treated as idle (status 0) with no Wi-Fi hold (2).
        int status = 0;
        int needWifiDownload = 2;
        DownloadRecord existingRecord = DownloadRecordDao.queryFormKeyBySingle(packageName);
        if (existingRecord != null) {
            status = existingRecord.getStatus();
            needWifiDownload = existingRecord.getNeedWifiDownload();
        }
        // Only status and needWifiDownload are set on this record before each save; the package
        // name and game id are passed to save as separate arguments.
        final DownloadRecord needUpdateDownloadRecord = new DownloadRecord();
        // This bind-time switch also writes records. A download in status 1 or 3 that was held
        // with FLAG_ONE is restarted through cancel2 when NetworkUtils.h() is true and no login is
        // still required, or otherwise kept paused at status 3.
        switch (status) {
            case 1:
                //下载中
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    needUpdateDownloadRecord.setStatus(1);
                    needUpdateDownloadRecord.setNeedWifiDownload(2);
                    DownloadRecordDao.save(needUpdateDownloadRecord, packageName, gameId);
                    DownloadManager.getInstance().cancel2(packageName);

                } else {
                    // When a check fails, a held download is saved as paused (status 3) with its
                    // hold kept, its task is deleted and the label reads "wait for WiFi"; the
                    // break skips the "pause" label. An unheld download keeps status 1 with no
                    // write and falls through to "pause".
                    if (needWifiDownload == FLAG_ONE) {
                        btn.setText("等WiFi");
                        needUpdateDownloadRecord.setStatus(3);
                        needUpdateDownloadRecord.setNeedWifiDownload(FLAG_ONE);
                        DownloadRecordDao.save(needUpdateDownloadRecord, packageName, gameId);
                        DownloadManager.getInstance().delete(packageName);
                        if (progressBar != null) {
                            layoutOne.setVisibility(View.VISIBLE);
                            layoutTwo.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
                if (progressBar != null) {
                    layoutOne.setVisibility(View.VISIBLE);
                    layoutTwo.setVisibility(View.GONE);
                    btn.setText("暂停");
                } else {
                    btn.setText("暂停");
                }
                break;
            case 2:
                //安装
                Intent intent = IntentUtils.c(packageName);
                // A non-null result from IntentUtils.c for the package picks "open", otherwise
                // "install"; the second content area then replaces the progress area.
                if (packageName != null && intent != null) {
                    btn.setText("打开");
                } else {
                    btn.setText("安装");
                }
                if (progressBar != null) {
                    layoutOne.setVisibility(View.GONE);
                    layoutTwo.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                //暂停
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    if (needWifiDownload == FLAG_ONE) {
                        if (progressBar != null) {
                            btn.setText("暂停");
                        } else {
                            btn.setText("连接中");
                        }
                        needUpdateDownloadRecord.setStatus(1);
                        needUpdateDownloadRecord.setNeedWifiDownload(2);
                        DownloadRecordDao.save(needUpdateDownloadRecord, packageName, gameId);
                        DownloadManager.getInstance().cancel2(packageName);
                    } else {
                        btn.setText("继续");
                        needUpdateDownloadRecord.setStatus(3);
                        needUpdateDownloadRecord.setNeedWifiDownload(2);
                        DownloadRecordDao.save(needUpdateDownloadRecord, packageName, gameId);
                    }
                } else {
                    if (needWifiDownload == FLAG_ONE) {
                        btn.setText("等WiFi");
                        needUpdateDownloadRecord.setStatus(3);
                        needUpdateDownloadRecord.setNeedWifiDownload(FLAG_ONE);
                        DownloadRecordDao.save(needUpdateDownloadRecord, packageName, gameId);
                    } else {
                        btn.setText("继续");
                        needUpdateDownloadRecord.setStatus(3);
                        needUpdateDownloadRecord.setNeedWifiDownload(2);
                        DownloadRecordDao.save(needUpdateDownloadRecord, packageName, gameId);
                    }
                }
                // These run after every branch above, so even a record just restarted through
                // cancel2 is shown with the progress area and the speed text "paused".
                if (progressBar != null) {
                    layoutOne.setVisibility(View.VISIBLE);
                    layoutTwo.setVisibility(View.GONE);
                }
                tvSpeed.setText("已暂停");
                break;
            default:
                //空闲
                Intent intentByNun = IntentUtils.c(packageName);
                if (packageName != null && intentByNun != null) {
                    btn.setText("打开");
                } else {
                    btn.setText("下载");
                }
                break;
        }
        // The handler reads the record again instead of using the status from binding, so it acts
        // on whatever state the download has reached since the row was bound.
        btn.setOnClickListener(view -> {
            if (null != packageName && null != apkLoadUrl) {

                boolean isLogin = SPUtils.a().f(PrefKeys.LOGIN_SUCCESS);
                // When login is required for downloads and isLogin is false, the click only saves
                // a full record and returns, without touching DownloadManager or reporting. That
                // record keeps status 2 if it is already 2, and gets 1 otherwise.
                if (BaseApplication.isNeedLoginDownload && !isLogin) {
                    DownloadRecord downloadRecord2 = new DownloadRecord();
                    downloadRecord2.setPkgName(packageName);
                    downloadRecord2.setAppIcon(iconUrl);
                    downloadRecord2.setAppName(title);
                    downloadRecord2.setUrl(apkLoadUrl);
                    DownloadRecord record = DownloadRecordDao.queryFormKeyBySingle(packageName);
                    if (!CommonUtils.isEmpty(record)) {
                        if (record.getStatus() == 2) {
                            downloadRecord2.setStatus(2);
                        } else {
                            downloadRecord2.setStatus(1);
                        }
                    } else {
                        downloadRecord2.setStatus(1);
                    }
                    DownloadRecordDao.save(downloadRecord2, packageName, gameId);
                    return;
                }

                int tmpStatus = 0;
                DownloadRecord record2 = DownloadRecordDao.queryFormKeyBySingle(packageName);
                if (record2 != null) {
                    tmpStatus = record2.getStatus();
                }
                // Unlike the bind-time record, this one carries the package, icon, name and URL,
                // and each branch below sets the status and hold flag before saving.
                final DownloadRecord downloadRecord = new DownloadRecord();
                downloadRecord.setPkgName(packageName);
                downloadRecord.setAppIcon(iconUrl);
                downloadRecord.setAppName(title);
                downloadRecord.setUrl(apkLoadUrl);
                switch (tmpStatus) {
                    // Idle: a non-null IntentUtils.c result opens the app whatever the network
                    // state, counting the open, calling AppUtils.i and reporting source 5.
                    // Otherwise a true NetworkUtils.h() starts at once, and a false one asks
                    // first: "only on WiFi" holds the record through restartWaitingForWifi, while
                    // "continue download" starts it.
                    default:
                        //空闲
                        Intent intent2 = IntentUtils.c(packageName);
                        if (NetworkUtils.h()) {
                            if (intent2 != null) {
                                CountUtils.getInstance().openCount(gameId);
                                AppUtils.i(packageName);
                                reportDownloadEvent(title, gameId, 5);
                                return;
                            } else {
                                if (progressBar != null) {
                                    btn.setText("暂停");
                                    layoutOne.setVisibility(View.VISIBLE);
                                    layoutTwo.setVisibility(View.GONE);
                                } else {
                                    btn.setText("准备中");
                                }
                                // Every start path here saves status 1 with no hold and then calls
                                // cancel2 for the package.
                                downloadRecord.setStatus(1);
                                downloadRecord.setNeedWifiDownload(2);
                                DownloadRecordDao.save(downloadRecord, packageName, gameId);
                                DownloadManager.getInstance().cancel2(packageName);
                                //dlpa手动下载开始
                                reportDownloadEvent(title, gameId, 2);
                            }
                        } else {
                            if (intent2 != null) {
                                CountUtils.getInstance().openCount(gameId);
                                AppUtils.i(packageName);
                                reportDownloadEvent(title, gameId, 5);
                                return;
                            } else {
                                new MaterialDialog.Builder(mContext).title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载").negativeText("继续下载").onPositive((dialog1, which) -> restartWaitingForWifi(downloadRecord, packageName, gameId, btn, title, dialog1, which)).onNegative((dialog1, which) -> {
                                    downloadRecord.setStatus(1);
                                    downloadRecord.setNeedWifiDownload(2);
                                    DownloadRecordDao.save(downloadRecord, packageName, gameId);
                                    DownloadManager.getInstance().cancel2(packageName);
                                    if (progressBar != null) {
                                        btn.setText("暂停");
                                        layoutOne.setVisibility(View.VISIBLE);
                                        layoutTwo.setVisibility(View.GONE);
                                    } else {
                                        btn.setText("准备中");
                                    }
                                    //dlpa手动下载开始
                                    reportDownloadEvent(title, gameId, 2);
                                }).show();
                            }
                        }
                        break;
                    // Downloading: the click pauses at once by deleting the task and saving status
                    // 3 with no hold. If NetworkUtils.h() is false, a dialog follows: "only on
                    // WiFi" re-saves the record with the hold through pauseWaitingForWifi, and
                    // "continue download" restarts it.
                    case 1:
                        //下载中
                        if (NetworkUtils.h()) {
                            btn.setText("继续");
                            downloadRecord.setNeedWifiDownload(2);
                            downloadRecord.setStatus(3);
                            DownloadRecordDao.save(downloadRecord, packageName, gameId);
                            DownloadManager.getInstance().delete(packageName);
                            reportDownloadEvent(title, gameId, 3);
                        } else {
                            downloadRecord.setStatus(3);
                            downloadRecord.setNeedWifiDownload(2);
                            DownloadRecordDao.save(downloadRecord, packageName, gameId);
                            btn.setText("继续");
                            DownloadManager.getInstance().delete(packageName);
                            new MaterialDialog.Builder(mContext).title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载").negativeText("继续下载").onPositive((dialog1, which) -> pauseWaitingForWifi(downloadRecord, packageName, gameId, btn, title, dialog1, which)).onNegative((dialog1, which) -> {
                                        downloadRecord.setStatus(1);
                                        downloadRecord.setNeedWifiDownload(2);
                                        DownloadRecordDao.save(downloadRecord, packageName, gameId);
                                        if (progressBar != null) {
                                            btn.setText("暂停");
                                            layoutOne.setVisibility(View.VISIBLE);
                                            layoutTwo.setVisibility(View.GONE);
                                        } else {
                                            btn.setText("准备中");
                                        }
                                        DownloadManager.getInstance().cancel2(packageName);
                                        //dlpa手动下载开始
                                        reportDownloadEvent(title, gameId, 2);
                                    }
                            ).show();
                        }
                        break;
                    // Status 2 launches the app when an intent exists (source 5). Otherwise it
                    // reports source 4 and calls InstalledAppUtils.installed with a callback that
                    // refreshes the whole list through notifyDataSetChanged.
                    case 2:
                        //安装
                        if (IntentUtils.c(packageName) != null) {
                            //打开app，统计app启动个数
                            CountUtils.getInstance().openCount(gameId);
                            AppUtils.i(packageName);
                            //dlpa app打开
                            reportDownloadEvent(title, gameId, 5);
                        } else {
                            //dlpa重新安装（卸了慢慢装）
                            reportDownloadEvent(title, gameId, 4);
                            InstalledAppUtils.installed(mContext, btn, packageName, gameId, ()->notifyDataSetChanged());
                        }
                        break;
                    // Paused: a true NetworkUtils.h() resumes directly (status 1, cancel2, source
                    // 2); otherwise the dialog offers holding through resumeWaitingForWifi or
                    // resuming now.
                    case 3:
                        //暂停
                        if (NetworkUtils.h()) {
                            downloadRecord.setNeedWifiDownload(2);
                            downloadRecord.setStatus(1);
                            DownloadRecordDao.save(downloadRecord, packageName, gameId);
                            DownloadManager.getInstance().cancel2(packageName);
                            reportDownloadEvent(title, gameId, 2);
                        } else {
                            new MaterialDialog.Builder(mContext).title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载").negativeText("继续下载").onPositive((dialog1, which) -> resumeWaitingForWifi(downloadRecord, packageName, gameId, btn, title, dialog1, which)).onNegative((dialog1, which) -> {


                                        downloadRecord.setStatus(1);
                                        downloadRecord.setNeedWifiDownload(2);
                                        DownloadRecordDao.save(downloadRecord, packageName, gameId);
                                        if (progressBar != null) {
                                            btn.setText("暂停");
                                            layoutOne.setVisibility(View.VISIBLE);
                                            layoutTwo.setVisibility(View.GONE);
                                        } else {
                                            btn.setText("准备中");
                                        }
                                        DownloadManager.getInstance().cancel2(packageName);
                                        reportDownloadEvent(title, gameId, 2);
                                    }
                            ).show();
                        }
                        // With a progress bar, the "pause" label and the progress area are applied
                        // after either branch, so they show while the dialog is still open; a
                        // later dialog choice sets its own label.
                        if (progressBar != null) {
                            btn.setText("暂停");
                            layoutOne.setVisibility(View.VISIBLE);
                            layoutTwo.setVisibility(View.GONE);
                        }
                        break;
                }

            } else {
                // Reached when packageName or apkLoadUrl is null; ToastUtils.a is given a message
                // saying the download link is wrong.
                ToastUtils.a("下载链接有误");
            }
        });
    }

    /**
     * Sends the same event to both sinks under the download-ranking labels; the numeric ids go to
     * HfUploader as ints and to MobclickAgent as strings.
     */
    private void reportDownloadEvent(String gameName, int gameId, int operationSource) {
        HfUploader.addUplaodInfo(new UploadInfo(7, "排行榜", 7, "下载榜列表", operationSource, gameName, String.valueOf(gameId)));
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "ranking_list_item", AppAnalysis.getMap("7", "排行榜", "7", "下载榜列表", operationSource + "", gameName, gameId + ""));
    }

    /**
     * The H5 page gets the open-game tag as play_url and gets game_id as an int; the bundle and
     * the activity class are handed to ActivityUtils.a.
     */
    private void openH5Game(String url, String gameName, int gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", url);
        bundle.putString("h5_game_name", gameName);
        bundle.putInt("game_id", gameId);
        ActivityUtils.a(bundle, H5GameWebViewActivity.class);
    }

    /**
     * Dialog callback for a download just paused while NetworkUtils.h() was false. It saves status
     * 3 with FLAG_ONE, deletes the task, labels the button "wait for WiFi" and reports source 3.
     * The bind-time switch later restarts such a record once NetworkUtils.h() and the login check
     * both pass.
     */
    final void pauseWaitingForWifi(DownloadRecord downloadRecord,
                                   String packageName,
                                   int gameId,
                                   MyMixTextProgressBar btn,
                                   String title,
                                   MaterialDialog dialog, DialogAction which) {
        downloadRecord.setStatus(3);
        downloadRecord.setNeedWifiDownload(FLAG_ONE);
        DownloadRecordDao.save(downloadRecord, packageName, gameId);
        btn.setText("等WiFi");
        DownloadManager.getInstance().delete(packageName);
        reportDownloadEvent(title, gameId, 3);
    }

    /**
     * Makes the same writes as pauseWaitingForWifi, for a paused download whose dialog got "only
     * on WiFi". The status was already 3, so in effect only the hold flag changes.
     */
    final void resumeWaitingForWifi(DownloadRecord downloadRecord,
                                    String packageName,
                                    int gameId,
                                    MyMixTextProgressBar btn,
                                    String title,
                                    MaterialDialog dialog,
                                    DialogAction which) {
        downloadRecord.setStatus(3);
        downloadRecord.setNeedWifiDownload(FLAG_ONE);
        DownloadRecordDao.save(downloadRecord, packageName, gameId);
        btn.setText("等WiFi");
        DownloadManager.getInstance().delete(packageName);
        reportDownloadEvent(title, gameId, 3);
    }

    /**
     * Makes the same writes for an idle download that never started: it is saved as paused with
     * the hold, so a later bind with both checks passing starts it through cancel2.
     */
    final void restartWaitingForWifi(DownloadRecord downloadRecord,
                                     String packageName,
                                     int gameId,
                                     MyMixTextProgressBar btn,
                                     String title,
                                     MaterialDialog dialog,
                                     DialogAction which) {

        downloadRecord.setStatus(3);
        downloadRecord.setNeedWifiDownload(FLAG_ONE);
        DownloadRecordDao.save(downloadRecord, packageName, gameId);
        btn.setText("等WiFi");
        DownloadManager.getInstance().delete(packageName);
        reportDownloadEvent(title, gameId, 3);
    }
}
