/*
 * Binds each game in the starting-game list to a row showing its icon, description, tag labels,
 * gift badge and discount, and opens the game's detail page when the row is tapped. The row's
 * button depends on play type. For play type "7" it reads 进入 (enter) and opens the game in an H5
 * web view. For every other game, updateDownloadButton registers a download task and picks the
 * button label from the stored DownloadRecord's status and WiFi flag. It also installs a click
 * handler that moves the record between statuses 1, 2 and 3 and calls into DownloadManager. The
 * record is read through DownloadRecordDao on every bind and every click, and written back with
 * the package name and game id.
 */
package com.hf.gameApp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.aj;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.StartingGameBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.game.latest_game.LatestGameActivity;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.utils.InstalledAppUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.ShowDiscountUtil;
import com.hf.gameApp.widget.MyMixTextProgressBar;

/**
 * Rows use the item_starting_game layout. bindItem runs for every bound row, so each label list,
 * listener and visibility it sets is reset whenever a row is recycled.
 */
public class StartingGameAdapter extends BaseQuickAdapter<StartingGameBean.DataBean, BaseViewHolder> {
    public StartingGameAdapter() {
        super(R.layout.item_starting_game);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartingGameBean.DataBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, StartingGameBean.DataBean data) {
        GlideUtil.showImage(data.getGameIcon(), (ImageView) holder.getView(R.id.iv_app_icon), 10);

        TextView tv_game_name = holder.getView(R.id.tv_game_name);

        holder.setText(R.id.tv_game_desc, data.getGameDesc());

        FlexboxLayout mFlexBoxFlow = holder.getView(R.id.flex_box_label);

        // Rows are recycled, so the old labels are removed first; without this, a reused row would
        // show the previous game's labels followed by the new ones.
        mFlexBoxFlow.removeAllViews();
        // Label views are added only when aj.a returns false for the label name list, one view per
        // name in list order.
        if (!aj.a(data.getGameLableNameList())) {
            for (int j = 0; j < data.getGameLableNameList().size(); j++) {
                mFlexBoxFlow.addView(getLabelView(data.getGameLableNameList().get(j)));
            }
        }

        // Tapping anywhere on the row opens the detail page with this row's game id, game type and
        // play type.
        holder.getView(R.id.rl_layout).setOnClickListener(v -> {
            openGameDetail(data.getGameId(), data.getGameType(), data.getPlayType());
        });

        MyMixTextProgressBar pb_download = holder.getView(R.id.pb_download);

        // Play type is compared as a string, and TextUtils.equals returns false for a null play
        // type, so such games take the download path. Both branches leave a click listener on the
        // button, so a recycled button never keeps the other kind's handler.
        if (TextUtils.equals(data.getPlayType(), "7")) {
            pb_download.setText("进入");
            pb_download.setOnClickListener(v -> {
                // Here openGameTag is sent as the H5 play URL, while the download path uses the
                // same field as the package name.
                openH5Game(data.getOpenGameTag(), data.getGameName(), data.getGameId());
            });
        } else {
            //下载按钮
            updateDownloadButton(pb_download, data.getOpenGameTag(), data.getGameDownUrl(), data.getGameName(), data.getGameIcon(), data.getGameId(), data.getGameType());
        }

        ImageView mIvHaveGift = holder.getView(R.id.iv_have_gift);
        // Only the value 1 shows the gift icon; any other value hides it with GONE so it takes no
        // space in the row.
        mIvHaveGift.setVisibility(data.getIsGift() == 1 ? View.VISIBLE : View.GONE);

        // The game name TextView is never filled in this method; it and the name are handed to
        // ShowDiscountUtil.discount together with the discount views.
        ShowDiscountUtil.discount(data.getPlayType(), data.isIsFirst(), data.getFirstDiscount(), data.getNextDiscount(), data.getEnoughVip(), holder.getView(R.id.ll_discount_layout), holder.getView(R.id.tv_discount), tv_game_name, data.getGameName());
    }


    /**
     * 打开H5游戏页面
     */
    private void openH5Game(String play_url, String h5_game_name, int game_id) {
        // game_id is put as an int here but as a String in openGameDetail, so each target activity
        // must read the key with the matching type.
        Bundle bundle = new Bundle();
        bundle.putString("play_url", play_url);
        bundle.putString("h5_game_name", h5_game_name);
        bundle.putInt("game_id", game_id);
        ActivityUtils.a(bundle, H5GameWebViewActivity.class);
    }

    private View getLabelView(String content) {
        // The cast requires the adapter's context to be a LatestGameActivity; under any other
        // context it throws ClassCastException. Inflating with a null parent means the root layout
        // parameters from the label layout are not applied.
        View view = ((LatestGameActivity) mContext).getLayoutInflater().inflate(R.layout.search_result_game_label, null, false);

        TextView label_tv = view.findViewById(R.id.tv_label);
        label_tv.setText(content);
        return view;
    }

    /**
     * 打开游戏详情页面
     */
    private void openGameDetail(int game_id, String game_type, String playType) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", String.valueOf(game_id));
        bundle.putString("game_type", game_type);
        bundle.putString("game_play_type", playType);

        ActivityUtils.a(bundle, GameDetailActivity.class);

    }

    /**
     * 更新下载按钮状态
     */
    private void updateDownloadButton(MyMixTextProgressBar pb, String pkgName, String url, String name, String iconUrl, int game_id, String game_type) {

        // A task is added and bound to the button only when both package name and URL exist.
        // Without either, the button is still labelled from the record, but a click only shows a
        // toast.
        if (pkgName != null && url != null) {
            DownloadManager.getInstance().addTask(mContext, new DownloadInfo(name, url, pkgName, iconUrl, 0, game_id, game_type));
            DownloadManager.getInstance().bindViews(pkgName, pb, null, null, null, null);
        }

        // The record is read once here to choose the label; the click handler below reads it
        // again.
        DownloadRecord downloadRecord = DownloadRecordDao.queryFormKeyBySingle(pkgName);
        int status = 0;
        int wifiNetWorkSwitch = 0;
        if (downloadRecord != null) {
            status = downloadRecord.getStatus();
            wifiNetWorkSwitch = downloadRecord.getNeedWifiDownload();
        } else {
            // With no record, status stays 0 and the WiFi flag becomes 2, the value this code
            // saves for tasks not waiting for WiFi. For example, a game never downloaded reaches
            // the default branch and shows 打开 (open) or 下载 (download).
            wifiNetWorkSwitch = 2;
        }


        // This fresh record carries only a status and a WiFi flag; the package name and game id go
        // to save as separate arguments.
        DownloadRecord downloadRecord2 = new DownloadRecord();

        // Only statuses 1, 2 and 3 have their own cases; 0 and any other value fall to default.
        // Labels used are 连接中 (connecting), 等WiFi (wait for WiFi), 打开, 安装 (install), 继续 (continue)
        // and 下载.
        switch (status) {
            // When NetworkUtils.h() is true and no login is still required, the task restarts
            // through cancel2 and is stored as status 1. Otherwise a task that is waiting for WiFi
            // is marked paused, status 3, and paused.
            case 1:
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    pb.setText("连接中");
                    downloadRecord2.setStatus(1);
                    downloadRecord2.setNeedWifiDownload(2);
                    DownloadRecordDao.save(downloadRecord2, pkgName, game_id);
                    DownloadManager.getInstance().cancel2(pkgName);
                } else {
                    // If the check above fails and the flag is not 1, nothing is saved and the
                    // button keeps whatever text it already had.
                    if (wifiNetWorkSwitch == 1) {
                        pb.setText("等WiFi");
                        downloadRecord2.setStatus(3);
                        downloadRecord2.setNeedWifiDownload(1);
                        DownloadRecordDao.save(downloadRecord2, pkgName, game_id);
                        DownloadManager.getInstance().delete(pkgName);
                    }
                }
                break;
            case 2:
                // Status 2 shows 打开 only when IntentUtils.c returns an intent for the package;
                // otherwise, including a null package name, it shows 安装.
                Intent intent = IntentUtils.c(pkgName);
                if (pkgName != null && intent != null) {
                    pb.setText("打开");
                } else {
                    pb.setText("安装");
                }
                break;
            case 3:
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    // A paused task that was waiting for WiFi resumes, as status 1, once
                    // NetworkUtils.h() is true and no login is still required. Any other paused
                    // task stays paused and shows "继续".
                    if (wifiNetWorkSwitch == 1) {
                        pb.setText("连接中");
                        downloadRecord2.setStatus(1);
                        downloadRecord2.setNeedWifiDownload(2);
                        DownloadRecordDao.save(downloadRecord2, pkgName, game_id);
                        DownloadManager.getInstance().cancel2(pkgName);
                    } else {
                        // A paused task that is not waiting for WiFi stays at status 3 with flag 2
                        // and is saved again, so the label reads 继续.
                        pb.setText("继续");
                        downloadRecord2.setStatus(3);
                        downloadRecord2.setNeedWifiDownload(2);
                        DownloadRecordDao.save(downloadRecord2, pkgName, game_id);

                    }
                } else {
                    // When the check fails, status stays 3 and the stored flag is written back
                    // unchanged: flag 1 shows 等WiFi, anything else shows 继续 and is saved as 2.
                    if (wifiNetWorkSwitch == 1) {
                        pb.setText("等WiFi");
                        downloadRecord2.setStatus(3);
                        downloadRecord2.setNeedWifiDownload(1);
                        DownloadRecordDao.save(downloadRecord2, pkgName, game_id);
                    } else {
                        pb.setText("继续");
                        downloadRecord2.setStatus(3);
                        downloadRecord2.setNeedWifiDownload(2);
                        DownloadRecordDao.save(downloadRecord2, pkgName, game_id);
                    }
                }
                break;
            default:
                // Same test as status 2, but the fallback label is 下载 because no finished download
                // is recorded.
                Intent intent2 = IntentUtils.c(pkgName);
                if (pkgName != null && intent2 != null) {
                    pb.setText("打开");
                } else {
                    pb.setText("下载");
                }
                break;
        }


        // Each bind replaces this listener. Nothing but a toast happens unless both package name
        // and URL are present.
        pb.setOnClickListener((v) -> {
            if (pkgName != null && url != null) {
                // Clicks go ahead when isNeedLoginDownload is false or the LOGIN_SUCCESS
                // preference is true; otherwise the else branch only writes a record.
                boolean loginSuccess = SPUtils.a().f(PrefKeys.LOGIN_SUCCESS);
                if (!BaseApplication.isNeedLoginDownload || loginSuccess) {
                    // Status is re-read on click instead of using the bind-time value, because
                    // this handler and its dialogs save new statuses. For example, a first click
                    // on a new game saves 1, and a second click must see 1 in order to pause it.
                    DownloadRecord downloadRecord3 = DownloadRecordDao.queryFormKeyBySingle(pkgName);
                    int status2 = 0;
                    if (downloadRecord3 != null) {
                        status2 = downloadRecord3.getStatus();
                    }

                    // Package, icon, name and URL are set so the saved record describes the app;
                    // the dialog callbacks below change and save this same object.
                    DownloadRecord downloadRecord4 = new DownloadRecord();
                    downloadRecord4.setPkgName(pkgName);
                    downloadRecord4.setAppIcon(iconUrl);
                    downloadRecord4.setAppName(name);
                    downloadRecord4.setUrl(url);

                    LogUtils.i("tracer: 点击状态 status: "+ status2);
                    switch (status2) {
                        case 1:
                            // Clicking a running task (status 1) always pauses it first: both
                            // branches save status 3 with flag 2, show 继续 and call delete. When
                            // NetworkUtils.h() is false, a dialog then offers WiFi-only (status 3,
                            // flag 1, 等WiFi) or continue (status 1, flag 2, 准备中 meaning preparing,
                            // then cancel2). Dismissing the dialog keeps the paused state already
                            // saved.
                            if (NetworkUtils.h()) {
                                pb.setText("继续");
                                downloadRecord4.setNeedWifiDownload(2);
                                downloadRecord4.setStatus(3);
                                DownloadRecordDao.save(downloadRecord4, pkgName, game_id);
                                DownloadManager.getInstance().delete(pkgName);
                            } else {
                                downloadRecord4.setStatus(3);
                                downloadRecord4.setNeedWifiDownload(2);
                                DownloadRecordDao.save(downloadRecord4, pkgName, game_id);
                                pb.setText("继续");
                                DownloadManager.getInstance().delete(pkgName);
                                new MaterialDialog.Builder(mContext).title(R.string.warm_tip)
                                        .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                        .positiveText("仅在WIFI下载").negativeText("继续下载").onPositive((dialog, which) -> {
                                    downloadRecord4.setStatus(3);
                                    downloadRecord4.setNeedWifiDownload(1);
                                    DownloadRecordDao.save(downloadRecord4, pkgName, game_id);
                                    pb.setText("等WiFi");
                                    DownloadManager.getInstance().delete(pkgName);
                                }).onNegative((dialog, which) -> {
                                    downloadRecord4.setStatus(1);
                                    downloadRecord4.setNeedWifiDownload(2);
                                    DownloadRecordDao.save(downloadRecord4, pkgName, game_id);
                                    pb.setText("准备中");
                                    DownloadManager.getInstance().cancel2(pkgName);
                                }).show();
                            }
                            break;
                        case 3:
                            // For a paused task, when NetworkUtils.h() is true it is saved as
                            // status 1 with flag 2 and passed to cancel2, and the label is not
                            // changed here. Otherwise the same dialog appears, and nothing is
                            // saved until one of its buttons is chosen.
                            if (NetworkUtils.h()) {
                                downloadRecord4.setNeedWifiDownload(2);
                                downloadRecord4.setStatus(1);
                                DownloadRecordDao.save(downloadRecord4, pkgName, game_id);
                                DownloadManager.getInstance().cancel2(pkgName);
                            } else {

                                new MaterialDialog.Builder(mContext).title(R.string.warm_tip)
                                        .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                        .positiveText("仅在WIFI下载").negativeText("继续下载").onPositive((dialog, which) -> {
                                    downloadRecord4.setStatus(3);
                                    downloadRecord4.setNeedWifiDownload(1);
                                    DownloadRecordDao.save(downloadRecord4, pkgName, game_id);
                                    pb.setText("等WiFi");
                                    DownloadManager.getInstance().delete(pkgName);
                                }).onNegative((dialog, which) -> {
                                    downloadRecord4.setStatus(1);
                                    downloadRecord4.setNeedWifiDownload(2);
                                    DownloadRecordDao.save(downloadRecord4, pkgName, game_id);
                                    pb.setText("准备中");
                                    DownloadManager.getInstance().cancel2(pkgName);
                                }).show();

                            }
                            break;
                        case 2:
                            // For a finished download, an installed package is counted and passed
                            // to AppUtils.i. Otherwise InstalledAppUtils.installed is called with
                            // a callback that runs notifyDataSetChanged, so every row rebinds and
                            // re-reads its record.
                            Intent intent1 = IntentUtils.c(pkgName);

                            if (intent1 != null) {
                                //打开游戏计数
                                CountUtils.getInstance().openCount(game_id);
                                AppUtils.i(pkgName);
                            } else {
                                InstalledAppUtils.installed(mContext, pb, pkgName, game_id, () -> notifyDataSetChanged());
                            }
                            break;
                        default:
                            // With status 0 or any unknown status, an installed package is counted
                            // and passed to AppUtils.i whatever NetworkUtils.h() returns.
                            // Otherwise the task starts directly as status 1 when h() is true, or
                            // goes through the dialog when it is false.
                            Intent intent2 = IntentUtils.c(pkgName);
                            if (NetworkUtils.h()) {
                                if (intent2 != null) {

                                    //打开游戏计数
                                    CountUtils.getInstance().openCount(game_id);
                                    AppUtils.i(pkgName);
                                } else {
                                    pb.setText("准备中");
                                    downloadRecord4.setStatus(1);
                                    downloadRecord4.setNeedWifiDownload(2);

                                    DownloadRecordDao.save(downloadRecord4, pkgName, game_id);
                                    DownloadManager.getInstance().cancel2(pkgName);
                                }
                            } else {
                                if (intent2 != null) {
                                    //打开游戏计数
                                    CountUtils.getInstance().openCount(game_id);
                                    AppUtils.i(pkgName);
                                } else {
                                    new MaterialDialog.Builder(mContext).title(R.string.warm_tip)
                                            .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                            .positiveText("仅在WIFI下载").negativeText("继续下载").onPositive((dialog, which) -> {
                                        downloadRecord4.setStatus(3);
                                        downloadRecord4.setNeedWifiDownload(1);
                                        DownloadRecordDao.save(downloadRecord4, pkgName, game_id);
                                        pb.setText("等WiFi");
                                        DownloadManager.getInstance().delete(pkgName);
                                    }).onNegative((dialog, which) -> {
                                        downloadRecord4.setStatus(1);
                                        downloadRecord4.setNeedWifiDownload(2);
                                        DownloadRecordDao.save(downloadRecord4, pkgName, game_id);
                                        pb.setText("准备中");
                                        DownloadManager.getInstance().cancel2(pkgName);
                                    }).show();
                                }
                            }
                            break;

                    }
                } else {
                    // When a login is required, no DownloadManager call is made and the label is
                    // left unchanged; only a record is saved.
                    DownloadRecord downloadRecord3 = new DownloadRecord();
                    downloadRecord3.setPkgName(pkgName);
                    downloadRecord3.setAppIcon(iconUrl);
                    downloadRecord3.setAppName(name);
                    downloadRecord3.setUrl(url);

                    DownloadRecord downloadRecord4 = DownloadRecordDao.queryFormKeyBySingle(pkgName);
                    // Example: an existing record with status 2 is saved as 2; one with status 3,
                    // or no record at all, is saved as 1.
                    if (!CommonUtils.isEmpty(downloadRecord4)) {
                        if (downloadRecord4.getStatus() == 2) {
                            downloadRecord3.setStatus(2);
                        } else {
                            downloadRecord3.setStatus(1);
                        }
                    } else {
                        downloadRecord3.setStatus(1);
                    }


                    DownloadRecordDao.save(downloadRecord3, pkgName, game_id);

                }
            } else {
                // Reached when the package name or URL is null; the toast means "download link is
                // wrong".
                ToastUtils.a("下载链接有误");
            }
        });
    }
}
