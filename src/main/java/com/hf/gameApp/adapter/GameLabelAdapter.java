/*
 * Binds each game row of a label list: icon, score, label chips, gift badge, discount display and
 * one action button. When the play type is "7" the button opens the game in H5GameWebViewActivity.
 * Otherwise the row registers a task with DownloadManager, sets the button text from the
 * DownloadRecord stored under the game's openGameTag, and installs a click handler. At click time
 * the handler reads that record again and saves a new status and WiFi flag. It then calls
 * DownloadManager.delete or cancel2, or launches or installs the app.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.SortLabelGameBean;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.ui.search.game_label.GameLabelActivity;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.utils.InstalledAppUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.ShowDiscountUtil;
import com.hf.gameApp.widget.MyMixTextProgressBar;

/**
 * Each row is a SortLabelGameBean.DataBean. The adapter must run inside a GameLabelActivity,
 * because createLabelView casts mContext to that type.
 */
public class GameLabelAdapter extends BaseQuickAdapter<SortLabelGameBean.DataBean, BaseViewHolder> {


    /**
     * Delegates to bindGameItem, which is protected so a subclass can reuse the same binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, SortLabelGameBean.DataBean item) {
        bindGameItem(helper, item);
    }

    /**
     * BaseQuickAdapter inflates item_game_label for every row.
     */
    public GameLabelAdapter() {
        super(R.layout.item_game_label);
    }

    protected void bindGameItem(BaseViewHolder helper, SortLabelGameBean.DataBean item) {
        GlideUtil.showImage(item.getGameIcon(), helper.<ImageView>getView(R.id.iv_app_icon), 10);
        TextView tvGameName = helper.<TextView>getView(R.id.tv_game_name);
        TextView tvScore = helper.<TextView>getView(R.id.tv_score);
        // The score arrives as an integer string in tenths, so "85" shows as 8.5. A null or
        // non-integer score makes Integer.parseInt throw NumberFormatException.
        tvScore.setText(String.valueOf(Integer.parseInt(item.getScore()) / 10f));
        FlexboxLayout flexboxLayout = helper.getView(R.id.flex_box_label);
        MyMixTextProgressBar pb_Download = helper.<MyMixTextProgressBar>getView(R.id.pb_download);
        // Recycled holders still hold the previous item's chips. Without this clear, chips from
        // earlier rows would pile up.
        flexboxLayout.removeAllViews();

        // The label list must not be null; an empty list leaves the FlexboxLayout empty.
        for (int i = 0; i < item.getGameLableNameList().size(); i++) {
            View labelView = createLabelView(item.getGameLableNameList().get(i));
            flexboxLayout.addView(labelView);
        }


        // TextUtils.equals accepts null, so a missing play type falls through to the download
        // branch.
        if (TextUtils.equals(item.getPlayType(), "7")) {
            pb_Download.setText("进入");
            pb_Download.setOnClickListener(view -> openH5Game(item.getOpenGameTag(), item.getGameName(), item.getGameId()));
        } else {
            pb_Download.setText("下载");
            // "下载" is set first because some paths in bindDownloadButton leave the text untouched.
            bindDownloadButton(pb_Download, item.getOpenGameTag(), item.getGameDownUrl(), item.getGameName(), item.getGameIcon(), item.getGameId(), item.getGameType());
        }

        // Any value other than 1 hides the gift badge.
        helper.getView(R.id.iv_have_gift).setVisibility(item.getIsGift() == 1 ? View.VISIBLE : View.GONE);


        // The name view and the game name are passed in, so ShowDiscountUtil sets the name text,
        // not this method.
        ShowDiscountUtil.discount(item.getPlayType(), item.isIsFirst(), item.getFirstDiscount(), item.getNextDiscount(), item.getEnoughVip(), helper.getView(R.id.ll_discount_layout), helper.<TextView>getView(R.id.tv_discount), tvGameName, item.getGameName());

    }


    /**
     * Puts the game's open tag under "play_url" and the name and id under their own keys. The
     * bundle and H5GameWebViewActivity are then handed to ActivityUtils.a.
     */
    private void openH5Game(String playUrl, String h5GameName, int gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", playUrl);
        bundle.putString("h5_game_name", h5GameName);
        bundle.putInt("game_id", gameId);
        ActivityUtils.a(bundle, H5GameWebViewActivity.class);
    }


    private View createLabelView(String labelName) {
        // Inflates with a null parent, so the FlexboxLayout applies its own layout params in
        // addView. Any other context type throws ClassCastException.
        View view = ((GameLabelActivity) mContext).getLayoutInflater().inflate(R.layout.item_game_label_sort_label, null, false);
        TextView tvLabelTv = view.findViewById(R.id.tv_label);
        tvLabelTv.setText(labelName);
        return view;
    }

    /**
     * 绑定下载按钮
     */
    private void bindDownloadButton(final MyMixTextProgressBar pb_Download, final String openGameTag, final String downloadUrl, final String gameName, final String gameIcon, final int mGameID, final String game_type) {
        // These defaults are used when no record exists. Status 0 lands in the default branch, and
        // flag 2 is the non-WiFi-wait value.
        int status = 0;
        int needWiFiDownload = 2;
        final int mAdapterId = mGameID;
        // A task is registered and the bar bound only when both the tag and the URL are non-null.
        // If either is null, the click handler shows a toast instead.
        if (openGameTag != null && downloadUrl != null) {
            DownloadManager.getInstance().addTask(mContext, new DownloadInfo(gameName, downloadUrl, openGameTag, gameIcon, 0, mGameID, game_type));
            DownloadManager.getInstance().bindViews(openGameTag, pb_Download, null, null, null, null);
        }
        // The openGameTag is the key for this lookup and for every save below.
        DownloadRecord downloadRecord = DownloadRecordDao.queryFormKeyBySingle(openGameTag);
        if (downloadRecord != null) {
            status = downloadRecord.getStatus();
            needWiFiDownload = downloadRecord.getNeedWifiDownload();

        }

        // This record carries only status and WiFi flag; DownloadRecordDao.save receives the tag
        // and game id separately.
        DownloadRecord insert_download = new DownloadRecord();

        // Bind-time reconciliation. Example: a record with status 3 and flag 1, with
        // NetworkUtils.h() and loginAllowsDownload() both true, shows "连接中". It is saved as status
        // 1 with flag 2, and cancel2 is called.
        switch (status) {
            case 1:
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    pb_Download.setText("连接中");
                    insert_download.setStatus(1);
                    insert_download.setNeedWifiDownload(2);
                    DownloadRecordDao.save(insert_download, openGameTag, mAdapterId);
                    DownloadManager.getInstance().cancel2(openGameTag);
                } else {
                    // In status 1, when the NetworkUtils.h() check fails or a login is still
                    // required and no WiFi wait is flagged, nothing is saved and the button keeps
                    // its earlier "下载" text. A flagged WiFi wait also pauses the task.
                    if (needWiFiDownload == 1) {
                        pb_Download.setText("等WiFi");
                        insert_download.setStatus(3);
                        insert_download.setNeedWifiDownload(1);
                        DownloadRecordDao.save(insert_download, openGameTag, mAdapterId);
                        DownloadManager.getInstance().delete(openGameTag);
                    }
                }
                break;
            // Every path here saves a record. Only flag 1 with both checks passing moves to status
            // 1 and calls cancel2. Otherwise status stays 3, flag 1 is kept, and any other flag is
            // rewritten as 2.
            case 3:

                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    if (needWiFiDownload == 1) {
                        pb_Download.setText("连接中");
                        insert_download.setStatus(1);
                        insert_download.setNeedWifiDownload(2);
                        DownloadRecordDao.save(insert_download, openGameTag, mAdapterId);
                        DownloadManager.getInstance().cancel2(openGameTag);
                    } else {
                        pb_Download.setText("继续");
                        insert_download.setStatus(3);
                        insert_download.setNeedWifiDownload(2);
                        DownloadRecordDao.save(insert_download, openGameTag, mAdapterId);
                    }
                } else {
                    if (needWiFiDownload == 1) {
                        pb_Download.setText("等WiFi");
                        insert_download.setStatus(3);
                        insert_download.setNeedWifiDownload(1);
                        DownloadRecordDao.save(insert_download, openGameTag, mAdapterId);
                    } else {
                        pb_Download.setText("继续");
                        insert_download.setStatus(3);
                        insert_download.setNeedWifiDownload(2);
                        DownloadRecordDao.save(insert_download, openGameTag, mAdapterId);
                    }
                }
                break;
            // This case only sets text: "打开" when IntentUtils.c returns an intent for the tag,
            // else "安装". Nothing is saved.
            case 2:
                Intent intent = IntentUtils.c(openGameTag);
                if (openGameTag != null && intent != null) {
                    pb_Download.setText("打开");
                } else {
                    pb_Download.setText("安装");
                }
                break;
            // Covers status 0 (no record) and any other unlisted value. It uses the same launch
            // check as status 2, with "下载" as the fallback text.
            default:
                Intent intent1 = IntentUtils.c(openGameTag);
                if (openGameTag != null && intent1 != null) {
                    pb_Download.setText("打开");
                } else {
                    pb_Download.setText("下载");
                }
                break;
        }
        // setOnClickListener replaces the listener a recycled view held, so each closure captures
        // the current row's values.
        pb_Download.setOnClickListener(view -> {
            if (openGameTag != null && downloadUrl != null) {
                // Login gate. When BaseApplication.isNeedLoginDownload is set and the
                // LOGIN_SUCCESS preference is false, the handler only records the game and
                // returns.
                boolean isLogin = SPUtils.a().f(PrefKeys.LOGIN_SUCCESS);
                if (BaseApplication.isNeedLoginDownload && !isLogin) {
                    DownloadRecord downloadRecordtmp = new DownloadRecord();
                    downloadRecordtmp.setPkgName(openGameTag);
                    downloadRecordtmp.setAppIcon(gameIcon);
                    downloadRecordtmp.setAppName(gameName);
                    downloadRecordtmp.setUrl(downloadUrl);
                    DownloadRecord downloadRecordOld = DownloadRecordDao.queryFormKeyBySingle(openGameTag);
                    // An old status of 2 is kept; anything else, including no record, becomes 1.
                    // DownloadManager is not called before the return.
                    if (!CommonUtils.isEmpty(downloadRecordOld)) {
                        if (downloadRecordOld.getStatus() == 2) {
                            downloadRecordtmp.setStatus(2);
                        } else {
                            downloadRecordtmp.setStatus(1);
                        }
                    } else {
                        downloadRecordtmp.setStatus(1);
                    }
                    DownloadRecordDao.save(downloadRecordtmp, openGameTag, mAdapterId);
                    return;
                }

                final int mAdapterId2 = mGameID;
                // The record is read again on click, so saves made since binding (from dialogs or
                // other rows with the same tag) decide the transition.
                DownloadRecord downloadRecord2 = DownloadRecordDao.queryFormKeyBySingle(openGameTag);
                int status2 = 0;
                if (downloadRecord2 != null) {
                    status2 = downloadRecord2.getStatus();
                }
                // Unlike the bind-time record, this one also carries package, icon, name and URL.
                // The dialog callbacks capture it and save it later.
                final DownloadRecord insert_download2 = new DownloadRecord();
                insert_download2.setPkgName(openGameTag);
                insert_download2.setAppIcon(gameIcon);
                insert_download2.setAppName(gameName);
                insert_download2.setUrl(downloadUrl);
                LogUtils.i("devuser: 点击状态 status: " + status2);
                // Click transitions by stored status. Example: status 3 with NetworkUtils.h() true
                // saves status 1 with flag 2 and calls cancel2, without changing the text here.
                switch (status2) {
                    case 1:
                        // Both branches first save status 3 with flag 2, show "继续" and call
                        // delete. In the false branch a dialog then lets the user choose between
                        // WiFi-only and continuing.
                        if (NetworkUtils.h()) {
                            pb_Download.setText("继续");
                            insert_download2.setNeedWifiDownload(2);
                            insert_download2.setStatus(3);
                            DownloadRecordDao.save(insert_download2, openGameTag, mAdapterId2);
                            DownloadManager.getInstance().delete(openGameTag);
                        } else {
                            insert_download2.setStatus(3);
                            insert_download2.setNeedWifiDownload(2);
                            DownloadRecordDao.save(insert_download2, openGameTag, mAdapterId2);
                            pb_Download.setText("继续");
                            DownloadManager.getInstance().delete(openGameTag);


                            // The positive choice saves status 3 with flag 1, shows "等WiFi" and
                            // calls delete. The negative choice saves status 1 with flag 2, shows
                            // "准备中" and calls cancel2.
                            new MaterialDialog.Builder(mContext)
                                    .title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载")
                                    .negativeText("继续下载")
                                    .onPositive((dialog, which) -> {
                                        insert_download2.setStatus(3);
                                        insert_download2.setNeedWifiDownload(1);
                                        DownloadRecordDao.save(insert_download2, openGameTag, mAdapterId2);
                                        pb_Download.setText("等WiFi");
                                        DownloadManager.getInstance().delete(openGameTag);
                                    })
                                    .onNegative((dialog, which) -> {
                                        insert_download2.setStatus(1);
                                        insert_download2.setNeedWifiDownload(2);
                                        DownloadRecordDao.save(insert_download2, openGameTag, mAdapterId2);
                                        pb_Download.setText("准备中");
                                        DownloadManager.getInstance().cancel2(openGameTag);
                                    }).show();
                        }
                        break;
                    // If IntentUtils.c returns an intent, the open is counted by game id and
                    // AppUtils.i is called. Otherwise InstalledAppUtils handles the tag.
                    case 2:
                        Intent intent1 = IntentUtils.c(openGameTag);
                        if (intent1 != null) {
                            CountUtils.getInstance().openCount(mAdapterId2);
                            AppUtils.i(openGameTag);
                        } else {
                            // The callback rebinds every row, so each button text is recomputed
                            // from the saved records.
                            InstalledAppUtils.installed(mContext, pb_Download, openGameTag, mGameID, () -> notifyDataSetChanged());
                        }
                        break;
                    case 3:
                        // The same two-choice dialog as status 1 follows. Nothing is saved until
                        // the user picks an option.
                        if (!NetworkUtils.h()) {


                            new MaterialDialog.Builder(mContext)
                                    .title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载")
                                    .negativeText("继续下载")
                                    .onPositive((dialog, which) -> {
                                        insert_download2.setStatus(3);
                                        insert_download2.setNeedWifiDownload(1);
                                        DownloadRecordDao.save(insert_download2, openGameTag, mAdapterId2);
                                        pb_Download.setText("等WiFi");
                                        DownloadManager.getInstance().delete(openGameTag);
                                    })
                                    .onNegative((dialog, which) -> {
                                        insert_download2.setStatus(1);
                                        insert_download2.setNeedWifiDownload(2);
                                        DownloadRecordDao.save(insert_download2, openGameTag, mAdapterId2);
                                        pb_Download.setText("准备中");
                                        DownloadManager.getInstance().cancel2(openGameTag);
                                    }).show();
                        } else {
                            // This path saves status 1 with flag 2 and calls cancel2. It sets no
                            // text; the text changes only on a later update or rebind.
                            insert_download2.setNeedWifiDownload(2);
                            insert_download2.setStatus(1);
                            DownloadRecordDao.save(insert_download2, openGameTag, mAdapterId2);
                            DownloadManager.getInstance().cancel2(openGameTag);
                        }
                        break;
                    // Status 0 or any unlisted value. If IntentUtils.c returns an intent, the app
                    // is counted and opened whatever NetworkUtils.h() returns.
                    default:
                        final Intent intent11 = IntentUtils.c(openGameTag);
                        boolean networkConnected = NetworkUtils.h();
                        if (!networkConnected) {
                            if (intent11 != null) {
                                CountUtils.getInstance().openCount(mAdapterId2);
                                AppUtils.i(openGameTag);
                            } else {
                                // With no launch intent and NetworkUtils.h() false, the same
                                // dialog decides between waiting for WiFi and starting now.
                                new MaterialDialog.Builder(mContext)
                                        .title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载")
                                        .negativeText("继续下载")
                                        .onPositive((dialog, which) -> {
                                            insert_download2.setStatus(3);
                                            insert_download2.setNeedWifiDownload(1);
                                            DownloadRecordDao.save(insert_download2, openGameTag, mAdapterId2);
                                            pb_Download.setText("等WiFi");
                                            DownloadManager.getInstance().delete(openGameTag);
                                        })
                                        .onNegative((dialog, which) -> {
                                            insert_download2.setStatus(1);
                                            insert_download2.setNeedWifiDownload(2);
                                            DownloadRecordDao.save(insert_download2, openGameTag, mAdapterId2);
                                            pb_Download.setText("准备中");
                                            DownloadManager.getInstance().cancel2(openGameTag);
                                        }).show();
                            }
                        } else {
                            if (intent11 != null) {
                                CountUtils.getInstance().openCount(mAdapterId2);
                                AppUtils.i(openGameTag);
                            } else {
                                // With no launch intent and NetworkUtils.h() true, the download
                                // starts directly: "准备中", status 1 with flag 2, then cancel2.
                                pb_Download.setText("准备中");
                                insert_download2.setStatus(1);
                                insert_download2.setNeedWifiDownload(2);
                                DownloadRecordDao.save(insert_download2, openGameTag, mAdapterId2);
                                DownloadManager.getInstance().cancel2(openGameTag);
                            }
                        }
                        break;
                }
            } else {
                // Reached when the tag or the URL is null. No record is read or saved.
                ToastUtils.a("下载链接有误");
            }
        });

    }

}
