/*
 * Binds the rows of a new-games ranking list. Each row gets a rank badge, discount and gift
 * markers, a star rating, an icon and one action button. Rows with play type "7" get an "进入"
 * button that opens a web view. All other rows go through handleDownload, which reads the stored
 * DownloadRecord for the package and uses its status to pick the button text and the visible
 * layout block: 1 shows as downloading, 2 as open or install, 3 as paused or waiting for WiFi,
 * anything else as open or download. It then attaches a click listener that moves the record
 * between those statuses. Each status change is saved through DownloadRecordDao before
 * DownloadManager is called, and each user action is reported through reportRankingClick.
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
import com.blankj.utilcode.util.ac;
import com.blankj.utilcode.util.ah;
import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.bd;
import com.blankj.utilcode.util.d;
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
 * Binds RankingAppointmentBean.DataBean items; convert delegates all work to bindItem.
 */
public class RankingNewGameAdapter extends BaseQuickAdapter<RankingAppointmentBean.DataBean, BaseViewHolder> {
    private static final int viewType = 1;
    /**
     * Used only to load icons with Glide. The download code and the dialogs use the base adapter's
     * mContext instead.
     */
    private Context context;

    public RankingNewGameAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, final RankingAppointmentBean.DataBean item) {

        bindItem(helper, item);
    }

    /**
     * Rank display depends on holder.getAdapterPosition(), so the rank shown is the row's position
     * plus one and not a value carried by the bean.
     */
    protected void bindItem(BaseViewHolder holder, final RankingAppointmentBean.DataBean bean) {

        ImageView ivGameIcon = holder.getView(R.id.iv_game_icon);
        holder.setText(R.id.tv_size, bean.getSizeStr());
        holder.setText(R.id.tv_desc_one, bean.getGameDesc());
        TextView tvGameTitleTwo= holder.getView(R.id.tv_game_title_two);
        ImageView ivHaveGift = holder.getView(R.id.iv_have_gift);

        //折扣 文本工具类
        ShowDiscountUtil.discount(bean.getPlayType(), bean.isIsFirst(), bean.getFirstDiscount(),
                bean.getNextDiscount(), bean.getEnoughVip(),
                holder.getView(R.id.ll_discount_layout),
                holder.getView(R.id.tv_discount), tvGameTitleTwo, bean.getGameName());

        // The gift icon shows only when isGift is exactly 1; any other value hides it.
        ivHaveGift.setVisibility(bean.getIsGift()==1?View.VISIBLE: View.GONE);

        TextView tvNo = holder.getView(R.id.tv_no);
        TextView tvNo10 = holder.getView(R.id.tv_no10);
        TextView tvNo100 = holder.getView(R.id.tv_no100);
        ImageView ivNo1 = holder.getView(R.id.iv_down_No);
        // Hides the divider on the last row, where the size equals the position plus one.
        if (getData().size() == (holder.getAdapterPosition() + 1)){
            holder.setVisible(R.id.line, false);
        }
        LinearLayout llAll = holder.getView(R.id.ll_all);
        // Rank badges by position: 0 to 2 use the three medal images. Positions 3 to 8 (ranks 4 to
        // 9) use tvNo, and 9 to 98 (ranks 10 to 99) use tvNo10. Everything else uses tvNo100. For
        // example, position 9 shows "10" in tvNo10. Every branch sets all four views, so a
        // recycled holder never keeps a stale badge.
        if (holder.getAdapterPosition() == 0) {
            ivNo1.setImageResource(R.mipmap.no1icon);
            ivNo1.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            tvNo10.setVisibility(View.GONE);
            tvNo100.setVisibility(View.GONE);
        } else if (holder.getAdapterPosition() == 1) {
            ivNo1.setImageResource(R.mipmap.no2icon);
            ivNo1.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            tvNo10.setVisibility(View.GONE);
            tvNo100.setVisibility(View.GONE);
        } else if (holder.getAdapterPosition() == 2) {
            ivNo1.setImageResource(R.mipmap.no3icon);
            ivNo1.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            tvNo10.setVisibility(View.GONE);
            tvNo100.setVisibility(View.GONE);
        } else if (holder.getAdapterPosition() < 9 && holder.getAdapterPosition() > 2) {
            ivNo1.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
            tvNo10.setVisibility(View.GONE);
            tvNo100.setVisibility(View.GONE);
            tvNo.setText(String.valueOf(holder.getAdapterPosition() + 1));
        } else if (holder.getAdapterPosition() < 99 && holder.getAdapterPosition() >= 9) {
            tvNo10.setVisibility(View.VISIBLE);
            ivNo1.setVisibility(View.GONE);
            tvNo.setVisibility(View.GONE);
            tvNo100.setVisibility(View.GONE);
            tvNo10.setText(String.valueOf(holder.getAdapterPosition() + 1));
        } else{
            tvNo10.setVisibility(View.GONE);
            ivNo1.setVisibility(View.GONE);
            tvNo.setVisibility(View.GONE);
            tvNo100.setVisibility(View.VISIBLE);
            tvNo100.setText(String.valueOf(holder.getAdapterPosition() + 1));
        }
        BaseRatingBar ratingBarOne = holder.getView(R.id.rating_bar_one);
        MyMixTextProgressBar btnProgressOne = holder.getView(R.id.btn_progress_one);
        // The score string is divided by 20 to get stars, so "90" gives 4.5. When the score is
        // null, the rating bar keeps whatever value it already had.
        if (bean.getScore() != null) {
            ratingBarOne.setRating(Float.parseFloat(bean.getScore()) / 20);
        }

        // Loads the icon with corners rounded by a radius of 10.
        Glide.with(context).load(bean.getGameIcon()).apply(RoundedCornersUtils.roundingRadius(10)).into(ivGameIcon);
        RelativeLayout rlTypeOne = holder.getView(R.id.rl_game_content_type_one);
        ProgressBar progressOne = holder.getView(R.id.download_progress_one);
        TextView tvSizer = holder.getView(R.id.tv_download_size);
        TextView tvSpeed = holder.getView(R.id.tv_download_speed);
        RelativeLayout rlTypeTwo = holder.getView(R.id.rl_game_content_type_two);

        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row click reports action code 1 to the uploader first, then opens the detail
                // screen, then sends the same fields as an analytics event.
                HfUploader.addUplaodInfo(new UploadInfo(7, "排行榜", 5, "新游榜列表", 1, bean.getGameName(), String.valueOf(bean.getGameId())));
                openGameDetail(bean.getGameId(), bean.getGameType(), bean.getPlayType());
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "ranking_list_item",
                        AppAnalysis.getMap("7", "排行榜", "5", "新游榜列表", "1", bean.getGameName(), String.valueOf(bean.getGameId())));
            }
        });
        // Play type "7" marks an H5 game. It gets no download handling; its button just opens the
        // web view, with openGameTag as the play URL.
        if (bean.getPlayType().equals("7")) {//h5游戏
            btnProgressOne.setText("进入");
            btnProgressOne.setOnClickListener(v -> {
                openH5Game(bean.getOpenGameTag(), bean.getGameName(), bean.getGameId());
            });
        } else {
            btnProgressOne.setText("下载");
            // Native games pass openGameTag as the package name and an empty platform game id to
            // the full handleDownload overload.
            handleDownload(btnProgressOne, progressOne, tvSizer, tvSpeed, rlTypeOne,
                    rlTypeTwo,
                    bean.getOpenGameTag(),
                    bean.getGameDownUrl(),
                    bean.getGameName(),
                    bean.getGameIcon(),
                    bean.getGameId(),
                    bean.getGameType(),
                    "");
        }
    }

    /**
     * game_id goes into the Bundle as a String here, while openH5Game stores it as an int.
     */
    private void openGameDetail(int gameId, String gameType, String gamePlayType) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", String.valueOf(gameId));
        bundle.putString("game_type", gameType);
        bundle.putString("game_play_type", gamePlayType);
        ActivityUtils.startActivity(bundle, GameDetailActivity.class);
    }

    private void handleDownload(MyMixTextProgressBar btnProgress, String pkgName, String url,
                                String appName, String logoUrl, int gameId, String gameType,
                                String platformGameId) {
        handleDownload(btnProgress, null, null, null, null, null, pkgName,
                url, appName, logoUrl, gameId, gameType, platformGameId);
    }


    /**
     * Runs at bind time and works in two stages. First it sets the button text and layout from the
     * stored record. Then it installs a click listener that re-reads the record, so a click acts
     * on the current status rather than the one seen at bind time. Every DownloadRecord it writes
     * is saved keyed by pkgName and gameId.
     */
    private void handleDownload(MyMixTextProgressBar btnProgress, ProgressBar progress,
                                TextView tvSizer, TextView tvSpeed, View rlTypeOne, View rlTypeTwo,
                                String pkgName, String url, String appName, String logoUrl,
                                int gameId, String gameType, String platformGameId) {

        // A download task is registered only when both the package and the URL are present. With a
        // progress bar, the bar and the size and speed text views are bound to it; otherwise the
        // button itself is bound as the progress view.
        if (pkgName != null && url != null) {
            DownloadManager.getInstance().addTask(mContext,
                    new DownloadInfo(
                            appName,
                            url,
                            pkgName,
                            logoUrl, 0,
                            gameId, gameType));
            if (progress != null) {
                DownloadManager.getInstance().bindViews(pkgName,
                        progress, tvSizer, tvSpeed, null, null);
            } else {
                DownloadManager.getInstance().bindViews(pkgName,
                        btnProgress, null, null, null, null);
            }
        }
        // With no stored record, status stays 0 and the WiFi flag stays 2 (no hold), which leads
        // to the default branch.
        DownloadRecord downloadRecord = DownloadRecordDao.queryFormKeyBySingle(pkgName);
        int status = 0;
        int waitWifiDownload = 2;
        if (downloadRecord != null) {
            status = downloadRecord.getStatus();
            waitWifiDownload = downloadRecord.getNeedWifiDownload();
        }
        // This record carries only status and WiFi flag values; the save call supplies the package
        // and game id.
        DownloadRecord record = new DownloadRecord();

        switch (status) {
            case 1:
                // While a download is running, the condition checked by ah.h(), when no login is
                // still required, saves the state again and calls cancel2, the same call the click
                // handlers below use to resume a download. Otherwise a download marked for WiFi is
                // shown as waiting, stored as status 3 and paused.
                if (ah.h() && BaseApplication.loginAllowsDownload()) {
                    // 更新数据库的状态
                    record.setStatus(1);
                    // 2 clears any WiFi hold now that the download is resumed.
                    record.setNeedWifiDownload(2);
                    DownloadRecordDao.save(record, pkgName, gameId);
                    DownloadManager.getInstance().cancel2(pkgName);
                } else {
                    if (waitWifiDownload == 1) {
                        btnProgress.setText("等WiFi");
                        record.setStatus(3);
                        record.setNeedWifiDownload(1);
                        DownloadRecordDao.save(record, pkgName, gameId);
                        // The task is removed from DownloadManager while it waits for WiFi; the
                        // saved status 3 with flag 1 marks it for later.
                        DownloadManager.getInstance().delete(pkgName);
                        if (progress != null) {
                            rlTypeOne.setVisibility(View.VISIBLE);
                            rlTypeTwo.setVisibility(View.GONE);
                        }
                        // Leaves the switch early, so the row keeps "等WiFi" instead of being reset
                        // to "暂停" below.
                        break;
                    }
                }
                // Reached when the download was just resumed or has no WiFi hold. Either way the
                // button shows "暂停" as a pause action.
                if (progress != null) {
                    rlTypeOne.setVisibility(View.VISIBLE);
                    rlTypeTwo.setVisibility(View.GONE);
                    btnProgress.setText("暂停");
                    tvSpeed.setVisibility(View.VISIBLE);
                } else {
                    btnProgress.setText("暂停");
                    tvSpeed.setVisibility(View.VISIBLE);
                }
                break;
            case 2:

                // Status 2: a non-null Intent from ac.c(pkgName) selects "打开", otherwise "安装". The
                // finished block rlTypeTwo replaces the progress block.
                Intent intent = ac.c(pkgName);
                if (pkgName != null && intent != null) {
                    btnProgress.setText("打开");
                } else {
                    btnProgress.setText("安装");
                }
                if (progress != null) {
                    rlTypeOne.setVisibility(View.GONE);
                    rlTypeTwo.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // For a paused record, the ah.h() condition together with the WiFi hold restarts
                // the download and clears the hold, unless a login is still required. Without the
                // hold the row stays paused. Otherwise the hold decides between "wait for WiFi" and
                // a plain pause.
                if (ah.h() && BaseApplication.loginAllowsDownload()) {
                    // 更新数据库的状态
                    if (waitWifiDownload == 1) {
                        if (progress != null) {
                            btnProgress.setText("暂停");
                            tvSpeed.setVisibility(View.VISIBLE);
                        } else {
                            // Without a progress bar, the button reads "连接中" until the bound task
                            // updates it.
                            btnProgress.setText("连接中");
                        }
                        record.setStatus(1);
                        record.setNeedWifiDownload(2);
                        DownloadRecordDao.save(record, pkgName, gameId);
                        DownloadManager.getInstance().cancel2(pkgName);

                    } else {
                        btnProgress.setText("继续");
                        record.setStatus(3);
                        // The speed text is reused to show the paused label.
                        tvSpeed.setText("已暂停");
                        record.setNeedWifiDownload(2);
                        DownloadRecordDao.save(record, pkgName, gameId);
                    }
                } else {
                    if (waitWifiDownload == 1) {//等待
                        btnProgress.setText("等WiFi");
                        record.setStatus(3);
                        record.setNeedWifiDownload(1);
                        DownloadRecordDao.save(record, pkgName, gameId);
                    } else {//非wifi下暂停
                        btnProgress.setText("继续");
                        tvSpeed.setText("已暂停");
                        record.setStatus(3);
                        record.setNeedWifiDownload(2);
                        DownloadRecordDao.save(record, pkgName, gameId);
                    }
                }
                // Every status 3 outcome keeps the progress block visible.
                if (progress != null) {
                    rlTypeOne.setVisibility(View.VISIBLE);
                    rlTypeTwo.setVisibility(View.GONE);

                }
                break;
            // No record, or a status other than 1 to 3. The button offers "打开" when ac.c(pkgName)
            // returns an Intent, otherwise "下载". Both cases show the rlTypeTwo block.
            default:
                Intent intent1 = ac.c(pkgName);
                if (pkgName != null && intent1 != null) {
                    btnProgress.setText("打开");
                    rlTypeOne.setVisibility(View.GONE);
                    rlTypeTwo.setVisibility(View.VISIBLE);
                } else {
                    btnProgress.setText("下载");
                    rlTypeOne.setVisibility(View.GONE);
                    rlTypeTwo.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Without a package or URL the listener only shows the "下载链接有误" message through bd.a.
        btnProgress.setOnClickListener(v -> {
            if (pkgName != null && url != null) {
                // 登陆才能下载
                boolean isLogin = at.a().f(PrefKeys.LOGIN_SUCCESS);
                // When a login is required and the LOGIN_SUCCESS preference is false, only a
                // record is stored and nothing is started. A finished record keeps status 2; any
                // other case is stored as status 1. The listener then returns early.
                if (BaseApplication.isNeedLoginDownload && !isLogin) {
                    DownloadRecord record1 = new DownloadRecord();
                    record1.setPkgName(pkgName);
                    record1.setAppIcon(logoUrl);
                    record1.setAppName(appName);
                    record1.setUrl(url);
                    DownloadRecord queryRecord = DownloadRecordDao.queryFormKeyBySingle(pkgName);
                    if (!CommonUtils.isEmpty(queryRecord)) {
                        if (queryRecord.getStatus() == 2) {
                            record1.setStatus(queryRecord.getStatus());
                        } else {
                            record1.setStatus(1);
                        }
                    } else {
                        record1.setStatus(1);
                    }
                    DownloadRecordDao.save(record1, pkgName, gameId);
                    return;
                }

                // The status is read again at click time, because downloads, dialogs and other
                // rows may have changed it since the bind.
                DownloadRecord downloadRecord1 = DownloadRecordDao.queryFormKeyBySingle(pkgName);
                int status1;
                if (downloadRecord1 != null) {
                    status1 = downloadRecord1.getStatus();
                } else {
                    status1 = 0;
                }
                // Unlike the bind-time record, this one also carries the package, icon, name and
                // URL.
                DownloadRecord record2 = new DownloadRecord();
                record2.setPkgName(pkgName);
                record2.setAppIcon(logoUrl);
                record2.setAppName(appName);
                record2.setUrl(url);
                switch (status1) {
                    case 1:
                        // Clicking a running download always pauses it: status 3, no WiFi hold,
                        // task deleted. When ah.h() holds, the pause is reported with code 3 and
                        // the list is refreshed.
                        if (ah.h()) {
                            btnProgress.setText("继续");
                            tvSpeed.setText("已暂停");
                            record2.setNeedWifiDownload(2);
                            record2.setStatus(3);
                            DownloadRecordDao.save(record2, pkgName, gameId);
                            DownloadManager.getInstance().delete(pkgName);
                            reportRankingClick(appName, gameId, 3);
                            //重新刷新一次列表，刷新UI
                            notifyDataSetChanged();
                        } else {
                            record2.setStatus(3);
                            record2.setNeedWifiDownload(2);
                            DownloadRecordDao.save(record2, pkgName, gameId);
                            btnProgress.setText("继续");
                            // The refresh rebinds the rows, so this row now reads status 3 from
                            // the database. The dialog below then lets the user hold for WiFi or
                            // resume at once.
                            notifyDataSetChanged();
                            tvSpeed.setText("已暂停");
                            DownloadManager.getInstance().delete(pkgName);
                            new MaterialDialog.Builder(mContext)
                                    .title(R.string.warm_tip)
                                    .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                    .positiveText("仅在WIFI下载")
                                    .negativeText("继续下载")
                                    .onPositive(new WifiDialogCancelListener(this, record2, pkgName, gameId,
                                            btnProgress, appName))
                                    .onNegative((dialog, which) -> {
                                        // 继续下载
                                        record2.setStatus(1);
                                        record2.setNeedWifiDownload(2);
                                        DownloadRecordDao.save(record2, pkgName, gameId);
                                        //更新下载状态
                                        if (progress != null) {
                                            btnProgress.setText("暂停");
                                            tvSpeed.setVisibility(View.VISIBLE);
                                            rlTypeOne.setVisibility(View.VISIBLE);
                                            rlTypeTwo.setVisibility(View.GONE);
                                        } else {
                                            btnProgress.setText("准备中");
                                        }
                                        DownloadManager.getInstance().cancel2(pkgName);
                                        reportRankingClick(appName, gameId, 2);
                                    })
                                    .show();
                        }
                        break;
                    case 2:
                        // A finished download is opened when ac.c(pkgName) returns an Intent: the
                        // open is counted, d.i(pkgName) is called and code 5 is reported.
                        // Otherwise code 4 is reported and InstalledAppUtils.installed runs,
                        // refreshing the list through its callback.
                        if (ac.c(pkgName) != null) {
                            CountUtils.getInstance().openCount(gameId);
                            d.i(pkgName);
                            reportRankingClick(appName, gameId, 5);
                        } else {
                            reportRankingClick(appName, gameId, 4);
                            InstalledAppUtils.installed(mContext, btnProgress, pkgName,gameId, () -> {
                                notifyDataSetChanged();
                            });
                        }
                        break;
                    case 3:
                        // Resuming a paused download asks first when ah.h() is false. Otherwise it
                        // resumes directly with status 1 and code 2.
                        if (!ah.h()) {
                            new MaterialDialog.Builder(mContext)
                                    .title(R.string.warm_tip)
                                    .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                    .positiveText("仅在WIFI下载")
                                    .negativeText("继续下载")
                                    .onPositive(new WifiDialogResumeListener(this, record2, pkgName, gameId, btnProgress, appName))
                                    .onNegative(new RankingNewGameDownloadClickListener(this, record2, pkgName, gameId,
                                            progress, btnProgress, tvSpeed, rlTypeOne, rlTypeTwo, appName))
                                    .show();
                        } else {
                            record2.setNeedWifiDownload(2);
                            record2.setStatus(1);
                            DownloadRecordDao.save(record2, pkgName, gameId);
                            DownloadManager.getInstance().cancel2(pkgName);
                            reportRankingClick(appName, gameId, 2);
                        }

                        // This runs after either branch. With a progress bar the row switches to
                        // "暂停" even while the dialog is still open.
                        if (progress != null) {
                            btnProgress.setText("暂停");
                            rlTypeOne.setVisibility(View.VISIBLE);
                            rlTypeTwo.setVisibility(View.GONE);
                            tvSpeed.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        // The Intent is looked up once and used in both network branches. An
                        // installed app is always opened, whatever ah.h() returns.
                        Intent intent2 = ac.c(pkgName);
                        if (!ah.h()) {
                            if (intent2 != null) {
                                CountUtils.getInstance().openCount(gameId);
                                d.i(pkgName);
                                reportRankingClick(appName, gameId, 5);
                            } else {
                                new MaterialDialog.Builder(mContext)
                                        .title(R.string.warm_tip)
                                        .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                        .positiveText("仅在WIFI下载")
                                        .negativeText("继续下载")
                                        .onPositive(new WifiDialogContinueListener(this, record2, pkgName, gameId, btnProgress, appName))
                                        .onNegative((dialog, which) -> {
                                                    // Same steps as resumeDownload: status 1, no WiFi
                                                    // hold, save, cancel2, then the UI update and code
                                                    // 2.
                                                    record2.setStatus(1);
                                                    record2.setNeedWifiDownload(2);
                                                    DownloadRecordDao.save(record2, pkgName, gameId);
                                                    DownloadManager.getInstance().cancel2(pkgName);
                                                    if (progress != null) {
                                                        btnProgress.setText("暂停");
                                                        rlTypeOne.setVisibility(View.VISIBLE);
                                                        rlTypeTwo.setVisibility(View.GONE);
                                                        tvSpeed.setVisibility(View.VISIBLE);
                                                    } else {
                                                        btnProgress.setText("准备中");
                                                    }
                                                    reportRankingClick(appName, gameId, 2);
                                                }
                                        )
                                        .show();
                            }
                        } else {
                            if (intent2 != null) {
                                CountUtils.getInstance().openCount(gameId);
                                d.i(pkgName);
                                reportRankingClick(appName, gameId, 5);
                            } else {
                                //下载
                                if (progress != null) {
                                    // The UI switches to the downloading state before the record
                                    // is saved and cancel2 starts the task.
                                    btnProgress.setText("暂停");
                                    tvSpeed.setVisibility(View.VISIBLE);
                                    rlTypeOne.setVisibility(View.VISIBLE);
                                    rlTypeTwo.setVisibility(View.GONE);

                                } else {
                                    btnProgress.setText("准备中");
                                }
                                record2.setStatus(1);
                                record2.setNeedWifiDownload(2);
                                DownloadRecordDao.save(record2, pkgName, gameId);
                                DownloadManager.getInstance().cancel2(pkgName);
                                reportRankingClick(appName, gameId, 2);
                            }
                        }
                        break;
                }
            } else {
                bd.a("下载链接有误");
            }
        });


    }

    /**
     * openGameTag arrives here as play_url; game_id is stored as an int.
     */
    private void openH5Game(String playUrl, String h5GameName, int h5GameId) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", playUrl);
        bundle.putString("h5_game_name", h5GameName);
        bundle.putInt("game_id", h5GameId);
        ActivityUtils.startActivity(bundle, H5GameWebViewActivity.class);
    }

    /* 排行榜上报使用 */
    private void reportRankingClick(String appName, int gameId, int status) {
        // Sends the same fields to the uploader and to the "ranking_list_item" analytics event.
        // The status codes used in this adapter are 1 for a row click, 2 for a download start or
        // resume, 3 for a pause or WiFi hold, 4 for install and 5 for open.
        HfUploader.addUplaodInfo(new UploadInfo(7, "排行榜", 5, "新游榜列表", status,
                appName, String.valueOf(gameId)));
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "ranking_list_item",
                AppAnalysis.getMap("7",
                        "排行榜", "5", "新游榜列表",
                        String.valueOf(status),
                        appName, String.valueOf(gameId)));
    }


    //三种情况的监听器
    final void resumeDownload(DownloadRecord record, String pkgName, int gameId, ProgressBar progress, MyMixTextProgressBar btnProgress, TextView tvSpeed, View rlTypeOne, View rlTypeTwo, String appName, MaterialDialog dialog, DialogAction which) {
        // Resumes with status 1 and no WiFi hold, saving before cancel2 as the inline dialog
        // handlers do. The dialog and which arguments are not read.
        record.setStatus(1);
        record.setNeedWifiDownload(2);
        DownloadRecordDao.save(record, pkgName, gameId);
        //更新下载状态
        if (progress != null) {
            btnProgress.setText("暂停");
            tvSpeed.setVisibility(View.VISIBLE);
            rlTypeOne.setVisibility(View.VISIBLE);
            rlTypeTwo.setVisibility(View.GONE);
        } else {
            btnProgress.setText("准备中");
        }
        DownloadManager.getInstance().cancel2(pkgName);
        reportRankingClick(appName, gameId, 2);
    }

    /**
     * Holds the download for WiFi: status 3 with flag 1 is saved, the button shows "等WiFi", the
     * task is deleted and code 3 is reported.
     */
    final void setWaitingWifi(DownloadRecord record, String pkgName, int gameId, MyMixTextProgressBar btnProgress, String appName, MaterialDialog dialog, DialogAction which) {
        record.setStatus(3);
        record.setNeedWifiDownload(1);
        DownloadRecordDao.save(record, pkgName, gameId);
        btnProgress.setText("等WiFi");
        DownloadManager.getInstance().delete(pkgName);
        reportRankingClick(appName, gameId, 3);
    }

    /**
     * Same steps as setWaitingWifi.
     */
    final void waitForWifi(DownloadRecord record, String pkgName, int gameId, MyMixTextProgressBar btnProgress, String appName, MaterialDialog dialog, DialogAction which) {
        record.setStatus(3);
        record.setNeedWifiDownload(1);
        DownloadRecordDao.save(record, pkgName, gameId);
        btnProgress.setText("等WiFi");
        DownloadManager.getInstance().delete(pkgName);
        reportRankingClick(appName, gameId, 3);
    }

    /**
     * Same steps as setWaitingWifi.
     */
    final void waitForWifiAgain(DownloadRecord record, String pkgName, int gameId, MyMixTextProgressBar btnProgress, String appName, MaterialDialog dialog, DialogAction which) {
        record.setStatus(3);
        record.setNeedWifiDownload(1);
        DownloadRecordDao.save(record, pkgName, gameId);
        btnProgress.setText("等WiFi");
        DownloadManager.getInstance().delete(pkgName);
        reportRankingClick(appName, gameId, 3);
    }
}
