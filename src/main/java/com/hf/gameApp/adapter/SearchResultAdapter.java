/*
 * Binds each game row of the search results: icon, score, labels, gift marker, discount and one
 * action button. Rows whose play type is "7" get an 进入 button that opens H5GameWebViewActivity;
 * all others are tied to DownloadManager and to a DownloadRecord stored through DownloadRecordDao,
 * keyed by the game's open-game tag used as package name. At bind time the stored status and WiFi
 * flag pick the button text and can rewrite the record and call cancel2 or delete. At click time
 * the record is read again and its status decides whether to pause, resume, install or open, with
 * each outcome reported through reportSearchEvent.
 */
package com.hf.gameApp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.hf.gameApp.bean.SearchResultBean;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.ui.search.SearchActivity;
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

public class SearchResultAdapter extends BaseQuickAdapter<SearchResultBean.DataBean.GameBean, BaseViewHolder> {
    /**
     * The item_search_game_result layout must contain every view id that bindGame looks up.
     */
    public SearchResultAdapter() {
        super(R.layout.item_search_game_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResultBean.DataBean.GameBean bean) {
        bindGame(holder, bean);
    }

    /**
     * Each view that depends on the bean is set on every bind, both ways where there is a choice,
     * because BaseQuickAdapter reuses holders and values from an earlier game would otherwise stay
     * visible.
     */
    protected void bindGame(BaseViewHolder helper, SearchResultBean.DataBean.GameBean bean) {
        GlideUtil.showImage(bean.getGameIcon(), (ImageView) helper.getView(R.id.iv_app_icon), 10);
        TextView gameNameTextView = helper.getView(R.id.tv_game_name);
        TextView gameScore = helper.getView(R.id.tv_score);
        // The score is stored scaled by ten and divided as a float, so a stored 85 shows as 8.5
        // and 90 as 9.0.
        gameScore.setText(String.valueOf(bean.getScore() / 10f));


        FlexboxLayout labelView = helper.getView(R.id.flex_box_label);
        MyMixTextProgressBar downloadButton = helper.getView(R.id.pb_download);
        // Label views from the game previously bound to this holder are removed first; without
        // this, labels would pile up each time the row is reused.
        labelView.removeAllViews();

        // Each name from getGameLableNameList gets its own inflated label view, in list order; the
        // list must be non-null, and an empty list leaves the box empty.
        for (int i = 0; i < bean.getGameLableNameList().size(); i++) {
            labelView.addView(createLabelView(bean.getGameLableNameList().get(i)));
        }

        // TextUtils.equals accepts null, so a null play type falls to the download branch. A View
        // holds one OnClickListener, so the listener set by either branch replaces the other when
        // a holder moves between H5 and download games.
        if (TextUtils.equals(bean.getPlayType(), "7")) {
            downloadButton.setText("进入");
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The open-game tag is passed as the play URL, the same field the download
                    // branch uses as the package name.
                    startH5Game(bean.getOpenGameTag(),bean.getGameName(),bean.getGameId());
                }
            });
        } else {
            downloadButton.setText("下载");
            // The open-game tag serves as the package name that keys both the DownloadManager task
            // and the DownloadRecord.
            bindDownloadButton(downloadButton, bean.getOpenGameTag(), bean.getGameDownUrl(), bean.getGameName(), bean.getGameIcon(), bean.getGameId(),bean.getGameType());
        }

        ImageView giftIcon = helper.getView(R.id.iv_have_gift);
        // Only a gift value of exactly 1 shows the icon; any other value hides it.
        giftIcon.setVisibility(bean.getIsGift() == 1 ? View.VISIBLE : View.GONE);
        // The name text view is never set directly in bindGame; ShowDiscountUtil receives it
        // together with the name and the discount fields.
        ShowDiscountUtil.discount(bean.getPlayType(), bean.isIsFirst(), bean.getFirstDiscount(),
                bean.getNextDiscount(), bean.getEnoughVip(), helper.getView(R.id.ll_discount_layout),
                (TextView) helper.getView(R.id.tv_discount), gameNameTextView, bean.getGameName());
    }



    /**
     * Packs the play URL, game name and id under the keys play_url, h5_game_name and game_id and
     * hands the bundle with H5GameWebViewActivity to ActivityUtils.a; the receiving screen must
     * read those same keys.
     */
    private void startH5Game(String url, String gameName, int gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", url);
        bundle.putString("h5_game_name", gameName);
        bundle.putInt("game_id", gameId);
        ActivityUtils.a(bundle, H5GameWebViewActivity.class);
    }

    /**
     * Inflates one search_result_game_label view with no parent, so the label root's layout
     * attributes are not applied until FlexboxLayout adds it. The cast of mContext means this
     * adapter only works while its context is a SearchActivity.
     */
    private View createLabelView(String label) {
        LayoutInflater inflater = ((SearchActivity) mContext).getLayoutInflater();
        View v = inflater.inflate(R.layout.search_result_game_label, null, false);
        TextView tvlabel = (TextView) v.findViewById(R.id.tv_label);
        tvlabel.setText(label);
        return v;
    }

    /**
     * Works in two phases. At bind time it registers the task and the button with DownloadManager,
     * then reconciles the stored record with current conditions and sets the button text. At click
     * time it re-reads the record and acts on that status. Registration happens only when both
     * package name and URL are present, but the record lookup and the status switch run either
     * way.
     */
    private void bindDownloadButton(MyMixTextProgressBar downloadButton, String packageName, String downloadUrl, String appName, String appIcon, int appId,String downloadGameType) {
        if (packageName != null && downloadUrl != null) {
            DownloadManager.getInstance().addTask(mContext, new DownloadInfo(appName, downloadUrl, packageName, appIcon,0, appId, downloadGameType));
            DownloadManager.getInstance().bindViews(packageName, downloadButton, null, null,null,null);
        }

        // With no stored record, status stays 0 and the WiFi flag stays 2, so the default branch
        // decides between 下载 and 打开 from IntentUtils.c alone. In the branches below, flag 1 marks
        // a row waiting for WiFi, and 2 clears that mark.
        DownloadRecord tempGameInfo = DownloadRecordDao.queryFormKeyBySingle(packageName);
        int status = 0;
        int wifi_type = 2;
        if (tempGameInfo != null) {
            status = tempGameInfo.getStatus();
            wifi_type = tempGameInfo.getNeedWifiDownload();
        }

        // A fresh record with only status and WiFi flag set is saved at bind time; the package
        // name and app id are passed to save separately.
        DownloadRecord entryBean = new DownloadRecord();
        Intent intent;
        // status: 1 downloading, 2 finished, 3 paused
        switch (status) {
            case 1:
                // While a download is recorded as running, this check passes and no login is still
                // required, the record is saved as running again and cancel2 is called for the
                // package; otherwise, with WiFi-only set, the row is paused and waiting for WiFi.
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    downloadButton.setText("连接中");
                    entryBean.setStatus(1);
                    entryBean.setNeedWifiDownload(2);
                    DownloadRecordDao.save(entryBean,packageName,appId);
                    DownloadManager.getInstance().cancel2(packageName);
                } else {
                    // When the condition fails and the flag is not 1, nothing is saved, no task
                    // call is made and no text is set in this case.
                    if (wifi_type == 1) {
                        downloadButton.setText("等WiFi");
                        entryBean.setStatus(3);
                        entryBean.setNeedWifiDownload(1);
                        DownloadRecordDao.save(entryBean,packageName,appId);
                        DownloadManager.getInstance().delete(packageName);
                    }
                }
                break;
            // A finished download shows 安装 when IntentUtils.c gives no intent for the package and
            // 打开 when it does; nothing is saved in this case.
            case 2:
                intent = IntentUtils.c(packageName);
                if (packageName == null || intent == null) {
                    downloadButton.setText("安装");
                } else {
                    downloadButton.setText("打开");
                }
                break;
            case 3:
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    // A paused record that was waiting for WiFi is started again once the check
                    // passes and no login is still required; other paused records stay paused
                    // until clicked.
                    if (wifi_type != 1) {
                        downloadButton.setText("继续");
                        entryBean.setStatus(3);
                        entryBean.setNeedWifiDownload(2);
                        DownloadRecordDao.save(entryBean,packageName,appId);
                    } else {
                        downloadButton.setText("连接中");
                        entryBean.setStatus(1);
                        entryBean.setNeedWifiDownload(2);
                        DownloadRecordDao.save(entryBean,packageName,appId);
                        DownloadManager.getInstance().cancel2(packageName);
                    }
                } else {
                    // With the condition failing, the stored flag only picks the label: flag 1
                    // saves the 等WiFi state again, while any other value saves a plain paused 继续
                    // record with flag 2.
                    if (wifi_type == 1) {
                        downloadButton.setText("等WiFi");
                        entryBean.setStatus(3);
                        entryBean.setNeedWifiDownload(1);
                        DownloadRecordDao.save(entryBean,packageName,appId);
                    } else {
                        downloadButton.setText("继续");
                        entryBean.setStatus(3);
                        entryBean.setNeedWifiDownload(2);
                        DownloadRecordDao.save(entryBean,packageName,appId);
                    }

                }
                break;
            // Covers status 0 (no record) and any unknown value: 下载 unless the package resolves to
            // an intent, which shows 打开.
            default:
                intent = IntentUtils.c(packageName);
                if (packageName == null || intent == null) {
                    downloadButton.setText("下载");
                } else {
                    downloadButton.setText("打开");
                }
                break;

        }

        // The listener reads the status from DownloadRecordDao again instead of using the
        // bind-time status, because the record may have changed since this row was bound,
        // including by the bind-time switch above. A missing package name or URL only shows a
        // toast.
        downloadButton.setOnClickListener(v -> {
            if (packageName == null || downloadUrl == null) {
                ToastUtils.a("下载链接有误");
            } else {
                // Downloads go ahead when BaseApplication.isNeedLoginDownload is false or the
                // LOGIN_SUCCESS preference is true; otherwise the else branch below only saves a
                // record.
                boolean isLogin = SPUtils.a().f(PrefKeys.LOGIN_SUCCESS);
                if (!BaseApplication.isNeedLoginDownload || isLogin) {
                    DownloadRecord tempGameInfo2 = DownloadRecordDao.queryFormKeyBySingle(packageName);
                    int status2 = 0;
                    if (tempGameInfo2 != null) {
                        status2 = tempGameInfo2.getStatus();
                    }
                    // Unlike the bind-time record, this one carries package, icon, name and URL;
                    // the dialog callbacks below capture it and save it later.
                    DownloadRecord entryBean1 = new DownloadRecord();
                    entryBean1.setPkgName(packageName);
                    entryBean1.setAppIcon(appIcon);
                    entryBean1.setAppName(appName);
                    entryBean1.setUrl(downloadUrl);

                    LogUtils.i("talronix: 点击状态 status: " + status2);
                    Intent intent1;
                    switch (status2) {
                        // Clicking a running download pauses it first: the record is saved as
                        // status 3 with flag 2 and the task is deleted. When NetworkUtils.h() is
                        // true that ends the click. Otherwise a dialog follows, offering WiFi-only
                        // (status 3, flag 1, 等WiFi) or carrying on (status 1, cancel2, 准备中).
                        case 1:
                            if (NetworkUtils.h()) {
                                downloadButton.setText("继续");
                                entryBean1.setNeedWifiDownload(2);
                                entryBean1.setStatus(3);
                                DownloadRecordDao.save(entryBean1,packageName,appId);
                                DownloadManager.getInstance().delete(packageName);
                                reportSearchEvent(appName, appId, 3);
                            } else {
                                entryBean1.setStatus(3);
                                entryBean1.setNeedWifiDownload(2);
                                DownloadRecordDao.save(entryBean1,packageName,appId);

                                downloadButton.setText("继续");
                                DownloadManager.getInstance().delete(packageName);
                                // The dialog opens only after the pause has been saved, so closing
                                // it without either button leaves the download paused with the 继续
                                // label.
                                new MaterialDialog.Builder(mContext)
                                        .title(R.string.warm_tip)
                                        .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                        .positiveText("仅在WIFI下载")
                                        .negativeText("继续下载")
                                        .onPositive((dialog, which) -> {
                                            entryBean1.setStatus(3);
                                            entryBean1.setNeedWifiDownload(1);
                                            DownloadRecordDao.save(entryBean1,packageName,appId);

                                            downloadButton.setText("等WiFi");
                                            DownloadManager.getInstance().delete(packageName);
                                            reportSearchEvent(appName, appId, 3);
                                        }).onNegative((dialog, which) -> {
                                            entryBean1.setStatus(1);
                                            entryBean1.setNeedWifiDownload(2);
                                            DownloadRecordDao.save(entryBean1,packageName,appId);
                                            downloadButton.setText("准备中");
                                            DownloadManager.getInstance().cancel2(packageName);
                                            reportSearchEvent(appName, appId, 2);
                                        })
                                        .show();

                            }
                            break;
                        // For a finished download with no intent for the package, event 4 is
                        // reported and InstalledAppUtils.installed gets a callback that refreshes
                        // the whole list. With an intent, the open count is recorded, AppUtils.i
                        // is called with the package and event 5 is reported.
                        case 2:
                            intent1 = IntentUtils.c(packageName);
                            if (intent1 == null) {
                                reportSearchEvent(appName, appId, 4);
                                InstalledAppUtils.installed(mContext, downloadButton, packageName,appId, () -> SearchResultAdapter.this.notifyDataSetChanged());
                            } else {
                                CountUtils.getInstance().openCount(appId);
                                AppUtils.i(packageName);
                                reportSearchEvent(appName, appId, 5);
                            }
                            break;
                        // Resuming a paused download: when NetworkUtils.h() is true, the record
                        // becomes status 1 with flag 2 and cancel2 runs. Otherwise the
                        // WiFi-or-continue dialog is shown, and nothing is saved until a button is
                        // chosen.
                        case 3:
                            if (!NetworkUtils.h()) {
                                new MaterialDialog.Builder(mContext)
                                        .title(R.string.warm_tip)
                                        .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                        .positiveText("仅在WIFI下载")
                                        .negativeText("继续下载")
                                        .onPositive((dialog, which) -> {
                                            entryBean1.setStatus(3);
                                            entryBean1.setNeedWifiDownload(1);
                                            DownloadRecordDao.save(entryBean1,packageName,appId);
                                            downloadButton.setText("等WiFi");
                                            DownloadManager.getInstance().delete(packageName);
                                            reportSearchEvent(appName, appId, 3);
                                        }).onNegative((dialog, which) -> {
                                            entryBean1.setStatus(1);
                                            entryBean1.setNeedWifiDownload(2);
                                            DownloadRecordDao.save(entryBean1,packageName,appId);
                                            downloadButton.setText("准备中");
                                            DownloadManager.getInstance().cancel2(packageName);
                                            reportSearchEvent(appName, appId, 2);
                                        })
                                        .show();
                            } else {
                                entryBean1.setNeedWifiDownload(2);
                                entryBean1.setStatus(1);
                                DownloadRecordDao.save(entryBean1,packageName,appId);
                                DownloadManager.getInstance().cancel2(packageName);
                                reportSearchEvent(appName, appId, 2);
                            }
                            break;

                        // For no record or an unknown status, an intent for the package means the
                        // app is opened. With no intent, a download starts directly when
                        // NetworkUtils.h() is true, or behind the dialog when it is false.
                        default:
                            intent1 = IntentUtils.c(packageName);
                            if (!NetworkUtils.h()) {
                                if (intent1 != null) {
                                    CountUtils.getInstance().openCount(appId);
                                    AppUtils.i(packageName);
                                } else {
                                    new MaterialDialog.Builder(mContext)
                                            .title(R.string.warm_tip)
                                            .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                            .positiveText("仅在WIFI下载")
                                            .negativeText("继续下载")
                                            .onPositive((dialog, which) -> {
                                                entryBean1.setStatus(3);
                                                entryBean1.setNeedWifiDownload(1);
                                                DownloadRecordDao.save(entryBean1,packageName,appId);
                                                downloadButton.setText("等WiFi");
                                                DownloadManager.getInstance().delete(packageName);
                                                reportSearchEvent(appName, appId, 3);
                                            }).onNegative((dialog, which) -> {
                                                entryBean1.setStatus(1);
                                                entryBean1.setNeedWifiDownload(2);
                                                DownloadRecordDao.save(entryBean1,packageName,appId);
                                                downloadButton.setText("准备中");
                                                DownloadManager.getInstance().cancel2(packageName);
                                                reportSearchEvent(appName, appId, 2);
                                            })
                                            .show();
                                }
                            } else {
                                if (intent1 != null) {
                                    CountUtils.getInstance().openCount(appId);
                                    AppUtils.i(packageName);
                                    reportSearchEvent(appName, appId, 5);
                                } else {
                                    downloadButton.setText("准备中");
                                    entryBean1.setStatus(1);
                                    entryBean1.setNeedWifiDownload(2);
                                    DownloadRecordDao.save(entryBean1,packageName,appId);
                                    DownloadManager.getInstance().cancel2(packageName);
                                    reportSearchEvent(appName, appId, 2);
                                }
                            }

                            break;
                    }
                } else {
                    // When login is required and absent, no download starts and the button text is
                    // left as it is. The record is saved with status 2 if the stored one is
                    // already finished, and 1 otherwise; for example, a stored status of 3 is
                    // saved as 1 here.
                    DownloadRecord entryBean1 = new DownloadRecord();
                    entryBean1.setPkgName(packageName);
                    entryBean1.setAppIcon(appIcon);
                    entryBean1.setAppName(appName);
                    entryBean1.setUrl(downloadUrl);

                    DownloadRecord tempGameInfo2 = DownloadRecordDao.queryFormKeyBySingle(packageName);
                    if (!CommonUtils.isEmpty(tempGameInfo2) && tempGameInfo2.getStatus() == 2) {
                        entryBean1.setStatus(2);
                    } else {
                        entryBean1.setStatus(1);
                    }
                    DownloadRecordDao.save(entryBean1,packageName,appId);
                }
            }

        });
    }

    /**
     * Sends one event to two sinks: HfUploader as an UploadInfo and MobclickAgent under
     * search_result, both with the fixed keyword-search fields. Callers pass 2 when a download is
     * started, 3 when it is paused or set to WiFi-only, 4 before installing and 5 when opening.
     */
    private void reportSearchEvent(String appName, int appId, int downloadStatus) {
        HfUploader.addUplaodInfo(new UploadInfo(4, "关键字搜索", 5, "关键字搜索结果", downloadStatus, appName, String.valueOf(appId)));
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "search_result", AppAnalysis.getMap("4", "关键字搜索", "5", "关键字搜索结果", String.valueOf(downloadStatus), appName, String.valueOf(appId)));
    }



}
