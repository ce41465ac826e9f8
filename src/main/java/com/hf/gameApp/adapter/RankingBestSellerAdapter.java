/*
 * Binds each row of a game ranking list: the rank badge, star rating, icon, discount, gift mark,
 * and one action button. Rows whose play type marks them as instant-play get an enter button that
 * opens an H5 page. Every other row runs the download flow. In that flow, convert hands the row's
 * views to bindDownloadState. That method registers the task with the DownloadManager singleton,
 * restores the button from the DownloadRecord stored under the game's tag, and installs a click
 * handler. The click handler and the dialog helpers move that record between states and report
 * each action through reportRankingClick. Rows share state only through DownloadRecordDao and
 * DownloadManager, both keyed by the tag.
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
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.RankingAppointmentBean;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.DownloadRecordDao;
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

/**
 * BaseQuickAdapter calls convert once per bound row with that row's DataBean and inflates the
 * single layout given to the constructor.
 */
public class RankingBestSellerAdapter extends BaseQuickAdapter<RankingAppointmentBean.DataBean, BaseViewHolder> {

    private static final int defaultType = 1;
    private static final String newGameType = "5";
    private static final String bestSellerType = "6";
    /**
     * Play-type value compared in convert: a row whose play type equals it gets the enter button
     * instead of the download flow.
     */
    private static final String instantPlayType = "7";
    /**
     * Used only for the Glide icon load; the dialogs and addTask use the mContext inherited from
     * BaseQuickAdapter.
     */
    private Context context;


    /**
     * The layout must contain every view id that convert and bindDownloadState look up, or getView
     * returns nothing for it.
     */
    public RankingBestSellerAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }


    /**
     * Fills one row from scratch on every bind; rank display, rating, icon and button state all
     * come from the item and the adapter position, not from the holder's previous content.
     */
    @Override
    protected void convert(BaseViewHolder helper, RankingAppointmentBean.DataBean item) {
        // Holders are kept out of RecyclerView's recycling, so the views handed to
        // DownloadManager.bindViews for one game stay with that row.
        helper.setIsRecyclable(false);
        ImageView gameIcon = helper.getView(R.id.iv_game_icon);
        helper.setText(R.id.tv_size, item.getSizeStr());
        helper.setText(R.id.tv_desc_one, item.getGameDesc());
        TextView gameTitleTwo = helper.getView(R.id.tv_game_title_two);
        final ImageView giftIcon = helper.getView(R.id.iv_have_gift);
        final View discountLayout = helper.getView(R.id.ll_discount_layout);
        final TextView tvDiscount = helper.getView(R.id.tv_discount);
        final String gameName = item.getGameName();
        // Discount display is left to ShowDiscountUtil, which receives the discount fields plus
        // the discount layout, discount text and second title views to fill.
        ShowDiscountUtil.discount(
                item.getPlayType(),
                item.isIsFirst(),
                item.getFirstDiscount(),
                item.getNextDiscount(),
                item.getEnoughVip(), discountLayout, tvDiscount, gameTitleTwo, gameName);
        // The gift icon shows only when isGift is exactly 1; any other value hides it.
        giftIcon.setVisibility(item.getIsGift() == 1 ? View.VISIBLE : View.GONE);
        TextView tvNo = helper.getView(R.id.tv_no);
        TextView tvNo10 = helper.getView(R.id.tv_no10);
        TextView tvNo100 = helper.getView(R.id.tv_no100);
        ImageView ivDownNo = helper.getView(R.id.iv_down_No);
        // Only the last row hides its divider line, found by comparing the adapter position plus
        // one with the data size.
        if (getData().size() == helper.getAdapterPosition() + 1) {
            helper.setVisible(R.id.line, false);
        }
        LinearLayout llAll = helper.getView(R.id.ll_all);
        // The rank is chosen by position. Positions 0 to 2 show medal images, 3 to 8 use tvNo, 9
        // to 98 use tvNo10, and the rest use tvNo100. Each branch hides the other three views. For
        // example, position 12 takes the tvNo10 branch and shows "13".
        if (helper.getAdapterPosition() == 0) {
            ivDownNo.setImageResource(R.mipmap.no1icon);
            ivDownNo.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            tvNo10.setVisibility(View.GONE);
            tvNo100.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == 1) {
            ivDownNo.setImageResource(R.mipmap.no2icon);
            ivDownNo.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            tvNo10.setVisibility(View.GONE);
            tvNo100.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == 2) {
            ivDownNo.setImageResource(R.mipmap.no3icon);
            ivDownNo.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            tvNo10.setVisibility(View.GONE);
            tvNo100.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() < 9 && helper.getAdapterPosition() > 2) {
            ivDownNo.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
            tvNo10.setVisibility(View.GONE);
            tvNo100.setVisibility(View.GONE);
            tvNo.setText(String.valueOf(helper.getAdapterPosition() + 1));
        } else if (helper.getAdapterPosition() < 99 && helper.getAdapterPosition() >= 9) {
            tvNo10.setVisibility(View.VISIBLE);
            ivDownNo.setVisibility(View.GONE);
            tvNo.setVisibility(View.GONE);
            tvNo100.setVisibility(View.GONE);
            tvNo10.setText(String.valueOf(helper.getAdapterPosition() + 1));
        } else {
            tvNo10.setVisibility(View.GONE);
            ivDownNo.setVisibility(View.GONE);
            tvNo.setVisibility(View.GONE);
            tvNo100.setVisibility(View.VISIBLE);
            tvNo100.setText(String.valueOf(helper.getAdapterPosition() + 1));
        }
        BaseRatingBar baseRatingBar = helper.getView(R.id.rating_bar_one);
        MyMixTextProgressBar btnProgressOne = helper.getView(R.id.btn_progress_one);
        // The score is a string on a 0–100 scale that must parse as a float; dividing by 20 maps
        // it to the bar's stars, so "90" becomes 4.5. A null score leaves the bar untouched.
        if (item.getScore() != null) {
            baseRatingBar.setRating(Float.parseFloat(item.getScore()) / 20);
        }
        // Loads the icon with a 10-unit corner radius from RoundedCornersUtils.
        Glide.with(context).load(item.getGameIcon()).apply(RoundedCornersUtils.roundingRadius(10)).into(gameIcon);

        RelativeLayout rlGameContentTypeOne = helper.getView(R.id.rl_game_content_type_one);
        final ProgressBar pbDownloadOne = helper.getView(R.id.download_progress_one);
        final TextView tvDownloadSize = helper.getView(R.id.tv_download_size);
        final TextView tvDownloadSpeed = helper.getView(R.id.tv_download_speed);

        RelativeLayout rlGameContentTypeTwo = helper.getView(R.id.rl_game_content_type_two);
        // A tap on the row body logs an upload record, opens the game detail screen with id, type
        // and play type, and sends a Umeng "ranking_list_item" event with event code 1.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HfUploader.addUplaodInfo(new UploadInfo(7, "排行榜", 5, "新游榜列表", 1, item.getGameName(), String.valueOf(item.getGameId())));
                openGameDetail(item.getGameId(), item.getGameType(), item.getPlayType());
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "ranking_list_item",
                        AppAnalysis.getMap("7", "排行榜",
                                "8", "畅销榜",
                                "1", item.getGameName(), String.valueOf(item.getGameId())));
            }
        });
        // Instant-play rows show "进入" (enter) and pass the open tag as the play URL to openH5Game;
        // they never register a download task.
        if (item.getPlayType().equals(instantPlayType)) {
            btnProgressOne.setText("进入");
            btnProgressOne.setOnClickListener((View.OnClickListener) v -> openH5Game(item.getOpenGameTag(), item.getGameName(), item.getGameId()));
        } else {
            // "下载" is only the starting label; bindDownloadState overwrites it when a saved record
            // or an existing intent selects another state.
            btnProgressOne.setText("下载");
            // 绑定下载状态
            bindDownloadState(btnProgressOne, pbDownloadOne, tvDownloadSize, tvDownloadSpeed, rlGameContentTypeOne, rlGameContentTypeTwo,
                    item.getOpenGameTag(), item.getGameDownUrl(), item.getGameName(), item.getGameIcon(),
                    item.getGameId(), item.getGameType(), "");
        }
    }

    /**
     * Packs the id as a string with type and play type into a Bundle and passes it, with
     * GameDetailActivity.class, to ActivityUtils.a.
     */
    private void openGameDetail(int gmaeId, String gameType, String playType) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", String.valueOf(gmaeId));
        bundle.putString("game_type", gameType);
        bundle.putString("game_play_type", playType);
        ActivityUtils.a(bundle, GameDetailActivity.class);
    }


    /**
     * 绑定下载按钮的初始状态
     */
    private void bindDownloadButton(MyMixTextProgressBar btnDownload, String openGameTag, String downUrl, String gameName, String gameLogo, int gameId, String gameType, String
            sourceField) {
        // Delegates with no progress bar, size, speed or layout views, so bindDownloadState takes
        // its button-only paths and binds the task's progress to the button itself.
        bindDownloadState(btnDownload, null, null, null, null, null, openGameTag, downUrl, gameName, gameLogo, gameId, gameType, sourceField);
    }

    /**
     * 绑定下载状态
     */
    private void bindDownloadState(
            MyMixTextProgressBar btnDownload, ProgressBar pbDownload, TextView tvDownloadSize, TextView tvDownloadSpeed,
            View rlGameContentTypeOne, View rlGameContentTypeTwo,
            String openGameTag, String downUrl, String gameName, String gameLogo, int gameId, String gameType, String sourceField) {
        // Registration with DownloadManager needs both the tag and the URL. Without them, the row
        // still shows a state restored from the record, but a click only reaches the error
        // message.
        if (openGameTag != null && downUrl != null) {
            DownloadManager.getInstance().addTask(mContext, new DownloadInfo(gameName, downUrl, openGameTag, gameLogo, 0, gameId, gameType));

            // With a progress bar, progress goes to the bar plus the size and speed texts; without
            // one it goes to the button.
            if (pbDownload != null) {
                DownloadManager.getInstance().bindViews(openGameTag, pbDownload, tvDownloadSize, tvDownloadSpeed, null, null);
            } else {
                DownloadManager.getInstance().bindViews(openGameTag, btnDownload, null, null, null, null);
            }
        }

        DownloadRecord record = DownloadRecordDao.queryFormKeyBySingle(openGameTag);
        // status: 1 downloading, 2 downloaded, 3 paused; needWifiDownload: 1 wait for Wi-Fi, 2 any network
        int mCurrentState = 0;
        int needWifiDownload = 2;
        if (record != null) {
            mCurrentState = record.getStatus();
            needWifiDownload = record.getNeedWifiDownload();
        }
        // Fresh record that carries only the new status and wait flag; the tag and game id go to
        // save as separate arguments.
        DownloadRecord otherRecord = new DownloadRecord();
        // This switch only restores the view from the saved record, except in two places. If
        // NetworkUtils.h() is true, no login is still required and the state is 1, or 3 waiting
        // for Wi-Fi, the record is rewritten to "1, any network" and cancel2 is called, so binding
        // a row can itself change the record.
        switch (mCurrentState) {
            case 1:
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    otherRecord.setStatus(1);
                    otherRecord.setNeedWifiDownload(2);
                    DownloadRecordDao.save(otherRecord, openGameTag, gameId);
                    DownloadManager.getInstance().cancel2(openGameTag);
                } else {
                    // A download that is running and waiting for Wi-Fi is paused and saved as
                    // paused (3) while waiting. This keeps the waiting flag at 1, so the next bind
                    // still shows the Wi-Fi label.
                    if (needWifiDownload == 1) {
                        btnDownload.setText("等WiFi");
                        otherRecord.setStatus(3);
                        otherRecord.setNeedWifiDownload(1);
                        DownloadRecordDao.save(otherRecord, openGameTag, gameId);
                        DownloadManager.getInstance().delete(openGameTag);
                        if (pbDownload != null) {
                            rlGameContentTypeOne.setVisibility(View.VISIBLE);
                            rlGameContentTypeTwo.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
                // Shared tail for a running download not waiting for Wi-Fi: show "暂停" (pause) and
                // the speed text, and with a progress bar, switch to the progress layout.
                if (pbDownload != null) {
                    rlGameContentTypeOne.setVisibility(View.VISIBLE);
                    rlGameContentTypeTwo.setVisibility(View.GONE);
                    btnDownload.setText("暂停");
                    tvDownloadSpeed.setVisibility(View.VISIBLE);
                } else {
                    btnDownload.setText("暂停");
                    tvDownloadSpeed.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // State 2 shows "安装" (install) when the tag is null or IntentUtils.c returns null
                // for it, and "打开" (open) otherwise.
                Intent intent = IntentUtils.c(openGameTag);

                if (openGameTag == null || intent == null) {
                    btnDownload.setText("安装");
                } else {
                    btnDownload.setText("打开");
                }
                if (pbDownload != null) {
                    rlGameContentTypeOne.setVisibility(View.GONE);
                    rlGameContentTypeTwo.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // In state 3, the waiting flag decides the result. If the wait was for Wi-Fi,
                // NetworkUtils.h() is now true and no login is still required, the task restarts.
                // Any other paused task stays paused, showing continue and the paused speed text.
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    if (needWifiDownload == 1) {
                        if (pbDownload != null) {
                            btnDownload.setText("暂停");
                            tvDownloadSpeed.setVisibility(View.VISIBLE);
                        } else {
                            // Without a progress bar the button shows "连接中" (connecting) instead
                            // of "暂停", since it has no separate speed view to reveal.
                            btnDownload.setText("连接中");
                        }
                        otherRecord.setStatus(1);
                        otherRecord.setNeedWifiDownload(2);
                        DownloadRecordDao.save(otherRecord, openGameTag, gameId);
                        DownloadManager.getInstance().cancel2(openGameTag);
                    } else {
                        btnDownload.setText("继续");
                        otherRecord.setStatus(3);
                        tvDownloadSpeed.setText("已暂停");
                        otherRecord.setNeedWifiDownload(2);
                        DownloadRecordDao.save(otherRecord, openGameTag, gameId);
                    }
                } else {
                    if (needWifiDownload == 1) {
                        btnDownload.setText("等WiFi");
                        otherRecord.setStatus(3);
                        otherRecord.setNeedWifiDownload(1);
                        DownloadRecordDao.save(otherRecord, openGameTag, gameId);
                    } else {
                        btnDownload.setText("继续");
                        tvDownloadSpeed.setText("已暂停");
                        otherRecord.setStatus(3);
                        otherRecord.setNeedWifiDownload(2);
                        DownloadRecordDao.save(otherRecord, openGameTag, gameId);
                    }
                }
                if (pbDownload != null) {
                    rlGameContentTypeOne.setVisibility(View.VISIBLE);
                    rlGameContentTypeTwo.setVisibility(View.GONE);
                }
                break;
            default:
                // State 0 or any unknown status shows "下载" or "打开" by the same intent test as
                // state 2, always on the second layout.
                Intent intentOther = IntentUtils.c(openGameTag);
                if (openGameTag == null || intentOther == null) {
                    btnDownload.setText("下载");
                    rlGameContentTypeOne.setVisibility(View.GONE);
                    rlGameContentTypeTwo.setVisibility(View.VISIBLE);
                } else {
                    btnDownload.setText("打开");
                    rlGameContentTypeOne.setVisibility(View.GONE);
                    rlGameContentTypeTwo.setVisibility(View.VISIBLE);
                }
                break;
        }
        // The handler reads the record again at click time instead of using mCurrentState from
        // binding, so changes made since the bind decide the action.
        btnDownload.setOnClickListener(view -> {
            if (openGameTag != null && downUrl != null) {
                // The login flag is read through SPUtils under PrefKeys.LOGIN_SUCCESS.
                boolean isLogin = SPUtils.a().f(PrefKeys.LOGIN_SUCCESS);
                // When downloads need a login and none is recorded, the click only saves a record
                // and returns without touching the task. The record keeps status 2 if an existing
                // record already has it, and otherwise gets 1.
                if (BaseApplication.isNeedLoginDownload && !isLogin) {
                    DownloadRecord downloadFormdb = new DownloadRecord();
                    downloadFormdb.setPkgName(openGameTag);
                    downloadFormdb.setAppIcon(gameLogo);
                    downloadFormdb.setAppName(gameName);
                    downloadFormdb.setUrl(downUrl);
                    DownloadRecord queryFormKeyBySingle = DownloadRecordDao.queryFormKeyBySingle(openGameTag);
                    if (!CommonUtils.isEmpty(queryFormKeyBySingle)) {
                        if (queryFormKeyBySingle.getStatus() == 2) {
                            downloadFormdb.setStatus(2);
                        } else {
                            downloadFormdb.setStatus(1);
                        }
                    } else {
                        downloadFormdb.setStatus(1);
                    }
                    DownloadRecordDao.save(downloadFormdb, openGameTag, gameId);
                    return;
                }
                DownloadRecord downloadRecord = DownloadRecordDao.queryFormKeyBySingle(openGameTag);
                int status = 0;
                if (downloadRecord != null) {
                    status = downloadRecord.getStatus();
                }
                DownloadRecord download = new DownloadRecord();
                download.setPkgName(openGameTag);
                download.setAppIcon(gameLogo);
                download.setAppName(gameName);
                download.setUrl(downUrl);
                // Statuses follow the record codes: 1 running, 2 downloaded, 3 paused, anything
                // else (including no record) is treated as new.
                switch (status) {
                    case 1:
                        // For a running task, if NetworkUtils.h() is false, the task is paused
                        // first. It is saved as (3, any network), deleted from the manager, and
                        // the list is refreshed. The dialog then lets the user choose between
                        // waiting for Wi-Fi and resuming anyway.
                        if (!NetworkUtils.h()) {
                            download.setStatus(3);
                            download.setNeedWifiDownload(2);
                            DownloadRecordDao.save(download, openGameTag, gameId);
                            btnDownload.setText("继续");
                            // Rebinding rows reruns bindDownloadState. It reads the just-saved (3,
                            // 2) record and, with NetworkUtils.h() still false, lands on "继续"
                            // (continue) with "已暂停" (paused).
                            notifyDataSetChanged();
                            tvDownloadSpeed.setText("已暂停");
                            DownloadManager.getInstance().delete(openGameTag);
                            new MaterialDialog.Builder(mContext).title(R.string.warm_tip)
                                    .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                    .positiveText("仅在WIFI下载")
                                    .negativeText("继续下载")
                                    .onPositive((MaterialDialog dialog, DialogAction which) ->
                                            markWaitingForWifi(download, openGameTag, gameId, btnDownload, gameName, dialog, which))
                                    .onNegative((MaterialDialog dialog, DialogAction which) -> {
                                        // Resuming anyway saves (1, any network) before cancel2,
                                        // so the next bind sees a running task rather than one
                                        // waiting for Wi-Fi.
                                        download.setStatus(1);
                                        download.setNeedWifiDownload(2);
                                        DownloadRecordDao.save(download, openGameTag, gameId);
                                        // 修改按钮显示
                                        if (pbDownload != null) {
                                            btnDownload.setText("暂停");
                                            tvDownloadSpeed.setVisibility(View.VISIBLE);
                                            rlGameContentTypeOne.setVisibility(View.VISIBLE);
                                            rlGameContentTypeTwo.setVisibility(View.GONE);
                                        } else {
                                            btnDownload.setText("准备中");
                                        }
                                        // 重新开始下载
                                        DownloadManager.getInstance().cancel2(openGameTag);
                                        reportRankingClick(gameName, gameId, 2);
                                    }).show();
                        } else {
                            // A plain pause: saved as (3, any network), task deleted, event 3
                            // reported, then every row rebinds from the new record.
                            download.setStatus(3);
                            download.setNeedWifiDownload(2);
                            DownloadRecordDao.save(download, openGameTag, gameId);
                            btnDownload.setText("继续");
                            // 修改按钮显示
                            tvDownloadSpeed.setText("已暂停");
                            // 暂停下载
                            DownloadManager.getInstance().delete(openGameTag);
                            reportRankingClick(gameName, gameId, 3);
                            notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        // A finished download opens the game when IntentUtils.c gives an intent,
                        // counting the open and reporting 5. Otherwise it reports 4 and hands the
                        // button to InstalledAppUtils.installed, whose callback refreshes the
                        // list.
                        Intent intentTw = IntentUtils.c(openGameTag);
                        if (intentTw != null) {
                            // 打开游戏
                            CountUtils.getInstance().openCount(gameId);
                            AppUtils.i(openGameTag);
                            reportRankingClick(gameName, gameId, 5);
                        } else {
                            reportRankingClick(gameName, gameId, 4);
                            InstalledAppUtils.installed(mContext, btnDownload, openGameTag, gameId, () -> notifyDataSetChanged());
                        }
                        break;
                    case 3:
                        // 判断有无wifi
                        if (NetworkUtils.h()) {
                            // A paused task resumes at once when NetworkUtils.h() is true: saved
                            // as (1, any network), restarted through cancel2, event 2 reported.
                            download.setNeedWifiDownload(2);
                            download.setStatus(1);
                            DownloadRecordDao.save(download, openGameTag, gameId);
                            // 开始下载
                            DownloadManager.getInstance().cancel2(openGameTag);
                            reportRankingClick(gameName, gameId, 2);
                        } else {
                            new MaterialDialog.Builder(mContext).title(R.string.warm_tip)
                                    .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                    .positiveText("仅在WIFI下载")
                                    .negativeText("继续下载")
                                    .onPositive((MaterialDialog dialog, DialogAction which) ->
                                            markWaitingForWifiAgain(download, openGameTag, gameId, btnDownload, gameName, dialog, which))
                                    .onNegative((MaterialDialog dialog, DialogAction which) ->
                                            markDownloadReady(download, openGameTag, gameId, pbDownload, btnDownload, tvDownloadSpeed,
                                                    rlGameContentTypeOne, rlGameContentTypeTwo, gameName, dialog, which)).show();
                        }
                        // 修改按钮状态
                        if (pbDownload != null) {
                            // This runs as soon as the dialog is shown, before the user picks an
                            // option, so with a progress bar the row shows "暂停" whichever option
                            // is chosen later.
                            btnDownload.setText("暂停");
                            rlGameContentTypeOne.setVisibility(View.VISIBLE);
                            rlGameContentTypeTwo.setVisibility(View.GONE);
                            tvDownloadSpeed.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        // For a game with no usable record, an existing intent always means open,
                        // counted and reported as 5, whatever the network.
                        Intent intentOth = IntentUtils.c(openGameTag);
                        // With no intent and NetworkUtils.h() true, the labels are set, (1, any
                        // network) is saved and cancel2 starts the task.
                        if (NetworkUtils.h()) {
                            if (intentOth != null) {
                                // 打开游戏
                                CountUtils.getInstance().openCount(gameId);
                                AppUtils.i(openGameTag);
                                reportRankingClick(gameName, gameId, 5);
                            } else {
                                if (pbDownload != null) {
                                    btnDownload.setText("暂停");
                                    tvDownloadSpeed.setVisibility(View.VISIBLE);
                                    rlGameContentTypeOne.setVisibility(View.VISIBLE);
                                    rlGameContentTypeTwo.setVisibility(View.GONE);
                                } else {
                                    btnDownload.setText("准备中");
                                }
                                download.setStatus(1);
                                download.setNeedWifiDownload(2);
                                DownloadRecordDao.save(download, openGameTag, gameId);
                                DownloadManager.getInstance().cancel2(openGameTag);
                                reportRankingClick(gameName, gameId, 2);
                            }
                        } else {
                            // With no intent and NetworkUtils.h() false, the dialog decides.
                            // Choosing Wi-Fi marks the record as waiting; choosing to continue
                            // saves (1, any network), starts the task and reports 2.
                            if (intentOth == null) {
                                new MaterialDialog.Builder(mContext).title(R.string.warm_tip)
                                        .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                        .positiveText("仅在WIFI下载")
                                        .negativeText("继续下载")
                                        .onPositive((MaterialDialog dialog, DialogAction which) ->
                                                markWifiWaitConfirmed(download, openGameTag, gameId, btnDownload, gameName, dialog, which))
                                        .onNegative((MaterialDialog dialog, DialogAction which) -> {
                                            download.setStatus(1);
                                            download.setNeedWifiDownload(2);
                                            DownloadRecordDao.save(download, openGameTag, gameId);
                                            DownloadManager.getInstance().cancel2(openGameTag);
                                            if (pbDownload != null) {
                                                btnDownload.setText("暂停");
                                                rlGameContentTypeOne.setVisibility(View.VISIBLE);
                                                rlGameContentTypeTwo.setVisibility(View.GONE);
                                                tvDownloadSpeed.setVisibility(View.VISIBLE);
                                            } else {
                                                btnDownload.setText("准备中");
                                            }
                                            reportRankingClick(gameName, gameId, 2);
                                        }).show();
                            } else {
                                // 打开游戏
                                CountUtils.getInstance().openCount(gameId);
                                AppUtils.i(openGameTag);
                                reportRankingClick(gameName, gameId, 5);
                            }
                        }
                        break;
                }
            } else {
                // Either the tag or the URL is null, so nothing is saved or started; the message
                // "下载链接有误" (download link error) goes to ToastUtils.a.
                ToastUtils.a("下载链接有误");
            }
        });
    }

    /**
     * Pauses the download until Wi-Fi is available.
     */
    void markWaitingForWifi(DownloadRecord download,
                            String openGameTag,
                            int gameId,
                            MyMixTextProgressBar btnDownload,
                            String gameName,
                            MaterialDialog dialog,
                            DialogAction which) {
        // Saves (3, wait for Wi-Fi). On a later bind, state 3 then takes the waiting branch:
        // "等WiFi" while NetworkUtils.h() is false, or an automatic restart once it is true and
        // login allows it.
        download.setStatus(3);
        download.setNeedWifiDownload(1);
        DownloadRecordDao.save(download, openGameTag, gameId);
        btnDownload.setText("等WiFi");
        DownloadManager.getInstance().delete(openGameTag);
        reportRankingClick(gameName, gameId, 3);
    }

    /**
     * Pauses the download until Wi-Fi is available.
     */
    void markWaitingForWifiAgain(DownloadRecord download,
                                 String openGameTag,
                                 int gameId,
                                 MyMixTextProgressBar btnDownload,
                                 String gameName,
                                 MaterialDialog dialog,
                                 DialogAction which) {
        // Same record change, label, task deletion and event 3 as markWaitingForWifi; reached from
        // the paused-state dialog.
        download.setStatus(3);
        download.setNeedWifiDownload(1);
        DownloadRecordDao.save(download, openGameTag, gameId);
        btnDownload.setText("等WiFi");
        DownloadManager.getInstance().delete(openGameTag);
        reportRankingClick(gameName, gameId, 3);
    }

    /**
     * Resumes the download without waiting for Wi-Fi.
     */
    void markDownloadReady(DownloadRecord download,
                           String openGameTag,
                           int gameId,
                           ProgressBar pbDownload,
                           MyMixTextProgressBar btnDownload,
                           TextView tvDownloadSpeed,
                           View rlGameContentTypeOne,
                           View rlGameContentTypeTwo,
                           String gameName,
                           MaterialDialog dialog,
                           DialogAction which) {
        // Saves (1, any network) before cancel2 so a rebind sees a running task. With a progress
        // bar the row shows "暂停" and the progress layout; without one the button shows "准备中"
        // (preparing). Reports event 2.
        download.setStatus(1);
        download.setNeedWifiDownload(2);
        DownloadRecordDao.save(download, openGameTag, gameId);
        if (pbDownload != null) {
            btnDownload.setText("暂停");
            tvDownloadSpeed.setVisibility(View.VISIBLE);
            rlGameContentTypeOne.setVisibility(View.VISIBLE);
            rlGameContentTypeTwo.setVisibility(View.GONE);
        } else {
            btnDownload.setText("准备中");
        }
        DownloadManager.getInstance().cancel2(openGameTag);
        reportRankingClick(gameName, gameId, 2);
    }

    /**
     * Marks the download as waiting for Wi-Fi and pauses the active task.
     */
    void markWifiWaitConfirmed(DownloadRecord download,
                               String openGameTag,
                               int gameId,
                               MyMixTextProgressBar btnDownload,
                               String gameName,
                               MaterialDialog dialog,
                               DialogAction which) {
        // Reached from the dialog for a game with no prior record. It writes (3, wait for Wi-Fi),
        // so the next bind shows "等WiFi" instead of "下载".
        download.setStatus(3);
        download.setNeedWifiDownload(1);
        DownloadRecordDao.save(download, openGameTag, gameId);
        btnDownload.setText("等WiFi");
        DownloadManager.getInstance().delete(openGameTag);
        reportRankingClick(gameName, gameId, 3);
    }

    /**
     * The open tag is passed as the play URL, together with the name and numeric game id, in a
     * Bundle given to ActivityUtils.a with H5GameWebViewActivity.class.
     */
    private void openH5Game(String openGameTow, String gameName, int gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", openGameTow);
        bundle.putString("h5_game_name", gameName);
        bundle.putInt("game_id", gameId);
        ActivityUtils.a(bundle, H5GameWebViewActivity.class);
    }

    /**
     * Callers pass 2 for a start or resume, 3 for a pause or Wi-Fi wait, 4 before install, and 5
     * for an open. The same values go to HfUploader and, as strings, to the Umeng event. For
     * example, eventCode 2 for game 42 yields the map "7", "排行榜", "8", "畅销榜", "2", name, "42".
     */
    private void reportRankingClick(String gameName, int gameId, int eventCode) {
        HfUploader.addUplaodInfo(new UploadInfo(7, "排行榜", 8, "畅销榜列表",
                eventCode, gameName, String.valueOf(gameId)));
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "ranking_list_item",
                AppAnalysis.getMap("7", "排行榜", "8", "畅销榜",
                        String.valueOf(eventCode), gameName, String.valueOf(gameId)));
    }
}
