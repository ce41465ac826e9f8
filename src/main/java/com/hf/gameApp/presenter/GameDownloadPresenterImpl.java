/*
 * Presenter for a game detail screen. It sends load, collect, uncollect and collection-status
 * requests to a GameDetailRepositoryImpl built with this object, and the repository calls the
 * matching show* method with the result. Each show* method compares the response status with a
 * fixed code, then either passes the data to mView or shows the response message through
 * ToastUtils.a. It also drives the download button (a MixTextProgressBar). showGameDetailInfo sets
 * the button's first label from the stored DownloadRecord, and showGameDownloadProgress handles a
 * press by switching on the same record status, saving a new record and calling DownloadManager,
 * sometimes through a confirmation dialog. Most press outcomes are also reported to HfUploader and
 * MobclickAgent.
 */
package com.hf.gameApp.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameDetailBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.bean.JudgeGameCollectionBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.contract.GameDetailPresenter;
import com.hf.gameApp.data.remote.GameDetailRepositoryImpl;
import com.hf.gameApp.view.GameDetailInfoView;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.InstalledAppUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.widget.MixTextProgressBar;
import com.umeng.analytics.MobclickAgent;

public class GameDownloadPresenterImpl extends BasePresenterImpl<GameDetailInfoView> implements
        GameDetailPresenter {

    /**
     * Status codes are compared with TextUtils.equals. A detail response is accepted when its
     * status matches either of the first two codes.
     */
    private static final String detailOkStatusCode = "YHGGIT_00";
    private static final String detailSuccessStatusCode = "YHGGIS_00";
    /**
     * Both the collect result and the uncollect result are checked against this single code.
     */
    private static final String collectOkStatusCode = "YHYZQM_000";
    /**
     * Used only by showGameCollection.
     */
    private static final String okStatusCode = "YHYZXX_000";

    /**
     * Built in the constructor with this presenter, so repository results arrive through the show*
     * callbacks below.
     */
    private GameDetailRepositoryImpl model;
    /**
     * Used to add download tasks, build the MaterialDialog prompts and call
     * InstalledAppUtils.installed, so it must be a context that can host a dialog.
     */
    private Context context;

    public GameDownloadPresenterImpl(Context context) {
        this.context = context;
        model = new GameDetailRepositoryImpl(this);
    }

    @Override
    public void loadGameDetail(int gameId) {
        // The second argument is always an empty string here.
        model.onCodedInt(gameId, "");
    }

    @Override
    public void showGameDetail(GameDetailBean gameDetailBean) {
        // TextUtils.equals returns false for a null status, so a response without a status goes to
        // the toast branch.
        if (TextUtils.equals(gameDetailBean.getStatus(), detailOkStatusCode) ||
                TextUtils.equals(gameDetailBean.getStatus(), detailSuccessStatusCode)) {
            mView.showGameDetail(gameDetailBean.getData());
        } else {
            ToastUtils.a(gameDetailBean.getMsg());
        }
    }

    @Override
    public void collectGame(int gameId) {
        model.onInt(gameId);
    }


    @Override
    public void showGameDetailParam(GeneralThreeParamBean bean) {
        if (TextUtils.equals(collectOkStatusCode, bean.getStatus())) {
            // On success the response's msg field, not its data, is handed to mView.showGameName.
            mView.showGameName(bean.getMsg());
        } else {
            ToastUtils.a(bean.getMsg());
        }
    }

    @Override
    public void uncollectGame(int gameId) {
        model.onAltInt(gameId);
    }

    @Override
    public void showGameDetailResult(GeneralThreeParamBean bean) {
        if (TextUtils.equals(collectOkStatusCode, bean.getStatus())) {
            // On success the view gets a fixed text rather than the server message.
            mView.showDescription("取消游戏收藏成功");
        } else {
            ToastUtils.a(bean.getMsg());
        }
    }

    @Override
    public void loadGameDetailStatus(int contentId) {
        model.onOtherInt(contentId);
    }


    @Override
    public void showGameCollection(JudgeGameCollectionBean bean) {
        if (TextUtils.equals(bean.getStatus(), okStatusCode)) {
            // isData() is the boolean that mView.setFavorite receives.
            mView.setFavorite(bean.isData());
        } else {
            ToastUtils.a(bean.getMsg());
        }
    }

    @Override
    public void showGameDetailInfo(int gameId, String appName, String gameStatus, String url, String gameName,
                                   String iconPath, String gameBaseId, MixTextProgressBar textWithProgressBar) {
        //此单机状态为在线游戏
        if (TextUtils.equals("7", gameStatus)) {
            textWithProgressBar.setText("在线玩");
            textWithProgressBar.setProgress(100);
        } else {
            //开始下载
            DownloadInfo downloadInfo = new DownloadInfo(url, gameName, gameBaseId, iconPath, 0, gameId, appName);
            // The DownloadInfo is always built with progress 0, but it is registered and bound to
            // the bar only when both gameBaseId and gameName are non-null.
            if (gameBaseId != null && gameName != null) {
                DownloadManager.getInstance().addTask(context, downloadInfo);
                DownloadManager.getInstance().bindViews(gameBaseId, textWithProgressBar, null, null, null, null);
            }
            // The + "" concatenation turns a null gameBaseId into the text "null", so the lookup
            // still runs with that key.
            DownloadRecord downloadRecord = DownloadRecordDao.queryFormKeyBySingle(gameBaseId + "");
            // These defaults apply when no record exists: status 0 falls to the default branch,
            // and type2 = 2 means the wifi flag never equals 1.
            int status = 0;
            int type2 = 2;
            if (downloadRecord != null) {
                status = downloadRecord.getStatus();
                type2 = downloadRecord.getNeedWifiDownload();
            }
            // The new record carries only the fields set in each branch. It is saved with
            // gameBaseId and gameId passed separately.
            DownloadRecord downloadRecordNew = new DownloadRecord();
            switch (status) {
                // Status 1: when NetworkUtils.h() is false and the stored flag is 1, the record
                // becomes status 3 with flag 1 and the task is deleted. When h() is false with any
                // other flag, nothing is saved and the label is left as it was.
                case 1:
                    if (!NetworkUtils.h()) {
                        if (type2 == 1) {
                            textWithProgressBar.setText("等WiFi");
                            downloadRecordNew.setStatus(3);
                            downloadRecordNew.setNeedWifiDownload(1);
                            DownloadRecordDao.save(downloadRecordNew, gameBaseId, gameId);
                            DownloadManager.getInstance().delete(gameBaseId);
                        }

                    } else {
                        // When h() is true, status 1 is saved again and cancel2 is called for the
                        // task.
                        textWithProgressBar.setText("连接中");
                        downloadRecordNew.setStatus(1);
                        DownloadRecordDao.save(downloadRecordNew, gameBaseId, gameId);
                        DownloadManager.getInstance().cancel2(gameBaseId);
                    }
                    break;
                case 2:
                    // Status 2 always shows full progress. The label depends only on whether
                    // IntentUtils.c returns an intent for gameBaseId.
                    Intent intent2 = IntentUtils.c(gameBaseId);
                    textWithProgressBar.setProgress(100);
                    if (gameBaseId != null && intent2 != null) {
                        textWithProgressBar.setText("打开");
                    } else {
                        textWithProgressBar.setText("安装");
                    }
                    break;
                case 3:
                    // Status 3 has four outcomes. With h() true and flag 1: saved as status 1,
                    // label "连接中", cancel2 called. With h() true and flag 2: stays status 3, flag
                    // 2, label "继续". With h() false and flag 1: status 3, flag 1, label "等WiFi".
                    // With h() false and flag 2: status 3, flag 2, label "继续".
                    if (NetworkUtils.h()) {
                        if (type2 == 1) {
                            textWithProgressBar.setText("连接中");
                            downloadRecordNew.setStatus(1);
                            DownloadRecordDao.save(downloadRecordNew, gameBaseId, gameId);
                            DownloadManager.getInstance().cancel2(gameBaseId);
                        } else {
                            textWithProgressBar.setText("继续");
                            downloadRecordNew.setStatus(3);
                            downloadRecordNew.setNeedWifiDownload(2);
                            DownloadRecordDao.save(downloadRecordNew, gameBaseId, gameId);
                        }
                    } else {
                        if (type2 == 1) {
                            textWithProgressBar.setText("等WiFi");
                            downloadRecordNew.setStatus(3);
                            downloadRecordNew.setNeedWifiDownload(1);
                            DownloadRecordDao.save(downloadRecordNew, gameBaseId, gameId);
                        } else {
                            textWithProgressBar.setText("继续");
                            downloadRecordNew.setStatus(3);
                            downloadRecordNew.setNeedWifiDownload(2);
                            DownloadRecordDao.save(downloadRecordNew, gameBaseId, gameId);
                        }
                    }
                    break;
                default:
                    // Any other status lands here, including 0 when no record was found. The label
                    // is "打开" when a launch intent exists and "下载" otherwise.
                    Intent intent = IntentUtils.c(gameBaseId);
                    textWithProgressBar.setProgress(100);
                    if (gameBaseId != null && intent != null) {
                        textWithProgressBar.setText("打开");
                    } else {
                        textWithProgressBar.setText("下载");
                    }
                    break;
            }
            // Runs after every non-"7" path. When login is required and
            // SPUtils.a().f(PrefKeys.LOGIN_SUCCESS) is false, all tasks are paused, including the
            // one just added above.
            if (BaseApplication.isNeedLoginDownload && !SPUtils.a().f(PrefKeys.LOGIN_SUCCESS)) {
                DownloadManager.getInstance().pauseAll();
            }
        }
    }

    @Override
    public void showGameDownloadProgress(MixTextProgressBar textWithProgressBar, String gameBaseId,
                                         String gameUrl, String gameIcon, String gameName, int gameId) {

        // Without a key or URL no record is read or written. Only a toast is shown.
        if (gameBaseId == null || gameUrl == null) {
            ToastUtils.a("下载链接有误");
            return;
        }

        // gameBaseId is non-null here, so no "null" key can appear, unlike the lookup in
        // showGameDetailInfo.
        DownloadRecord downloadRecord = DownloadRecordDao.queryFormKeyBySingle(gameBaseId);
        // With no stored record, status2 stays 0 and the press is handled by the default branch.
        int status2 = 0;
        if (downloadRecord != null) {
            status2 = downloadRecord.getStatus();
        }
        // final so the dialog callbacks can capture it. Unlike showGameDetailInfo, this record
        // also carries the package key, icon, name and URL before it is saved.
        final DownloadRecord downloadRecordNew = new DownloadRecord();
        downloadRecordNew.setPkgName(gameBaseId);
        downloadRecordNew.setAppIcon(gameIcon);
        downloadRecordNew.setAppName(gameName);
        downloadRecordNew.setUrl(gameUrl);
        switch (status2) {
            // Status 1: both network branches first save status 3 with flag 2, set "继续" and delete
            // the task. Only when NetworkUtils.h() is true does the press end there, with a pause
            // event (code 20).
            case 1:
                if (NetworkUtils.h()) {
                    downloadRecordNew.setStatus(3);
                    downloadRecordNew.setNeedWifiDownload(2);
                    DownloadRecordDao.save(downloadRecordNew, gameBaseId, gameId);
                    textWithProgressBar.setText("继续");
                    DownloadManager.getInstance().delete(gameBaseId);
                    // Upload and Umeng events use the same numeric codes paired with the same
                    // labels: 19 "下载", 20 "暂停", 21 "安装", 22 "打开".
                    HfUploader.addUplaodInfo(new UploadInfo
                            (11, "游戏详情", 20, "暂停", 1, gameName, gameId + ""));
                    MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_down", AppAnalysis.getMap("11", "游戏详情", "20", "暂停", "1"));
                } else {
                    downloadRecordNew.setStatus(3);
                    downloadRecordNew.setNeedWifiDownload(2);
                    DownloadRecordDao.save(downloadRecordNew, gameBaseId, gameId);
                    textWithProgressBar.setText("继续");
                    DownloadManager.getInstance().delete(gameBaseId);
                    // When h() is false, the dialog lets the user override the pause that was just
                    // saved. The positive button keeps status 3 and sets flag 1. The negative
                    // button saves status 1 and calls cancel2.
                    new MaterialDialog.Builder(
                            context).title(R.string.warm_tip)
                            .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                            .positiveText(
                                    "仅在WIFI下载")
                            .negativeText(
                                    "继续下载")
                            .onPositive((dialog, which) -> {
                                // Positive choice: deletes the task again, even though it was
                                // already deleted before the dialog, and logs another pause event.
                                downloadRecordNew.setStatus(3);
                                downloadRecordNew.setNeedWifiDownload(1);
                                DownloadRecordDao.save(downloadRecordNew, gameBaseId, gameId);
                                textWithProgressBar.setText("等WiFi");
                                DownloadManager.getInstance().delete(gameBaseId);
                                HfUploader.addUplaodInfo(new UploadInfo
                                        (11, "游戏详情", 20, "暂停", 1, gameName, gameId + ""));
                                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_down", AppAnalysis.getMap("11", "游戏详情", "20", "暂停", "1"));
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Negative choice: sets status 1 with flag 2, shows "准备中...",
                                    // calls cancel2 and logs a download event (code 19).
                                    downloadRecordNew.setStatus(1);
                                    downloadRecordNew.setNeedWifiDownload(2);
                                    DownloadRecordDao.save(downloadRecordNew, gameBaseId, gameId);
                                    textWithProgressBar.setText("准备中...");
                                    DownloadManager.getInstance().cancel2(gameBaseId);
                                    HfUploader.addUplaodInfo(new UploadInfo
                                            (11, "游戏详情", 19, "下载", 1, gameName, gameId + ""));
                                    MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_down", AppAnalysis.getMap("11", "游戏详情", "19", "下载", "1"));
                                }
                            })
                            .show();
                }
                break;
            case 2:
                // Status 2: when a launch intent exists, it counts the open and calls AppUtils.i.
                // Otherwise it logs code 21 and hands the bar to InstalledAppUtils.installed.
                Intent intent = IntentUtils.c(gameBaseId);
                textWithProgressBar.setProgress(100);
                if (intent != null) {
                    CountUtils.getInstance().openCount(gameId);
                    AppUtils.i(gameBaseId);
                    HfUploader.addUplaodInfo(new UploadInfo
                            (11, "游戏详情", 22, "打开", 1, gameName, gameId + ""));
                } else {
                    HfUploader.addUplaodInfo(new UploadInfo
                            (11, "游戏详情", 21, "安装", 1, gameName, gameId + ""));
                    MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_down", AppAnalysis.getMap("11", "游戏详情", "21", "安装", "1"));
                    ////安装
                    InstalledAppUtils.installed(context,
                            textWithProgressBar, gameBaseId, gameId, new InstalledAppUtils.CallBack() {
                                // The refresh callback has no body, so nothing runs when
                                // InstalledAppUtils calls it.
                                @Override
                                public void refresh() {
                                }
                            });
                }
                break;
            case 3:
                // Status 3: when NetworkUtils.h() is false, the record is not changed until the
                // user picks a dialog button. When h() is true, the download restarts directly, as
                // if the negative button had been chosen.
                if (!NetworkUtils.h()) {
                    new MaterialDialog.Builder(
                            context).title(R.string.warm_tip)
                            .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                            .positiveText(
                                    "仅在WIFI下载")
                            .negativeText(
                                    "继续下载")
                            .onPositive((dialog, which) -> {
                                // Positive: status 3, flag 1, label "等WiFi", task deleted, pause
                                // event.
                                downloadRecordNew.setStatus(3);
                                downloadRecordNew.setNeedWifiDownload(1);
                                DownloadRecordDao.save(downloadRecordNew, gameBaseId, gameId);
                                textWithProgressBar.setText("等WiFi");
                                DownloadManager.getInstance().delete(gameBaseId);
                                HfUploader.addUplaodInfo(new UploadInfo
                                        (11, "游戏详情", 20, "暂停", 1, gameName, gameId + ""));
                                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_down", AppAnalysis.getMap("11", "游戏详情", "20", "暂停", "1"));
                            })
                            .onNegative((dialog, which) -> {
                                // Negative: status 1, flag 2, label "准备中...", cancel2, download
                                // event.
                                downloadRecordNew.setStatus(1);
                                downloadRecordNew.setNeedWifiDownload(2);
                                DownloadRecordDao.save(downloadRecordNew, gameBaseId, gameId);
                                textWithProgressBar.setText("准备中...");
                                DownloadManager.getInstance().cancel2(gameBaseId);
                                HfUploader.addUplaodInfo(new UploadInfo
                                        (11, "游戏详情", 19, "下载", 1, gameName, gameId + ""));
                                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_down", AppAnalysis.getMap("11", "游戏详情", "19", "下载", "1"));
                            })
                            .show();
                } else {
                    // Same record values and calls as the dialog's negative choice, applied
                    // without asking.
                    downloadRecordNew.setNeedWifiDownload(2);
                    downloadRecordNew.setStatus(1);
                    DownloadRecordDao.save(downloadRecordNew, gameBaseId, gameId);
                    textWithProgressBar.setText("准备中...");
                    DownloadManager.getInstance().cancel2(gameBaseId);
                    HfUploader.addUplaodInfo(new UploadInfo
                            (11, "游戏详情", 19, "下载", 1, gameName, gameId + ""));
                    MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_down", AppAnalysis.getMap("11", "游戏详情", "19", "下载", "1"));
                }
                break;
            default: {
                // Default, covering status 0 or any unknown status. The launch intent is checked
                // first, so an app that can already be launched is opened whatever
                // NetworkUtils.h() returns.
                Intent launchIntent = IntentUtils.c(gameBaseId);
                if (!NetworkUtils.h()) {
                    if (launchIntent != null) {
                        CountUtils.getInstance().openCount(gameId);
                        HfUploader.addUplaodInfo(new UploadInfo
                                (11, "游戏详情", 22, "打开", 1, gameName, gameId + ""));
                        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_down", AppAnalysis.getMap("11", "游戏详情", "22", "打开", "1"));
                        LogUtils.d("---------------", "-----------打开App");
                        AppUtils.i(gameBaseId);
                    } else {
                        // The app can't be launched and h() is false, so the user is asked before
                        // anything is saved. The choices match those in the status-3 dialog.
                        new MaterialDialog.Builder(
                                context)
                                .title(R.string.warm_tip)
                                .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                .positiveText(
                                        "仅在WIFI下载")
                                .negativeText(
                                        "继续下载")
                                .onPositive((dialog, which) -> {
                                    // Positive: saves status 3 with flag 1 and deletes the task,
                                    // so nothing downloads.
                                    downloadRecordNew.setStatus(3);
                                    downloadRecordNew.setNeedWifiDownload(1);
                                    DownloadRecordDao.save(downloadRecordNew, gameBaseId, gameId);
                                    textWithProgressBar.setText("等WiFi");
                                    DownloadManager.getInstance().delete(gameBaseId);
                                    HfUploader.addUplaodInfo(new UploadInfo
                                            (11, "游戏详情", 20, "暂停", 1, gameName, gameId + ""));
                                    MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_down", AppAnalysis.getMap("11", "游戏详情", "20", "暂停", "1"));
                                }).onNegative((dialog, which) -> {
                                    // Negative: saves status 1 with flag 2 and calls cancel2.
                                    downloadRecordNew.setStatus(1);
                                    downloadRecordNew.setNeedWifiDownload(2);
                                    DownloadRecordDao.save(downloadRecordNew, gameBaseId, gameId);
                                    textWithProgressBar.setText("准备中...");
                                    DownloadManager.getInstance().cancel2(gameBaseId);
                                    HfUploader.addUplaodInfo(new UploadInfo
                                            (11, "游戏详情", 19, "下载", 1, gameName, gameId + ""));
                                    MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_down", AppAnalysis.getMap("11", "游戏详情", "19", "下载", "1"));
                                })
                                .show();
                    }
                } else {
                    if (launchIntent != null) {
                        CountUtils.getInstance().openCount(gameId);
                        HfUploader.addUplaodInfo(new UploadInfo
                                (11, "游戏详情", 22, "打开", 1, gameName, gameId + ""));
                        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_down", AppAnalysis.getMap("11", "游戏详情", "22", "打开", "1"));
                        AppUtils.i(gameBaseId);
                    } else {
                        // h() is true and nothing can be launched, so the download starts at once
                        // with status 1 and flag 2.
                        downloadRecordNew.setStatus(1);
                        downloadRecordNew.setNeedWifiDownload(2);
                        DownloadRecordDao.save(downloadRecordNew, gameBaseId, gameId);
                        textWithProgressBar.setText("准备中...");
                        DownloadManager.getInstance().cancel2(gameBaseId);
                        HfUploader.addUplaodInfo(new UploadInfo
                                (11, "游戏详情", 19, "下载", 1, gameName, gameId + ""));
                        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_down", AppAnalysis.getMap("11", "游戏详情", "19", "下载", "1"));
                    }
                }
                break;
            }
        }
    }


    /**
     * Repository error callbacks required by the contract. None of these three does anything here,
     * so the view gets no error feedback from this presenter.
     */
    @Override
    public void onResponseError() {

    }

    @Override

    public void netWorkError(Throwable e) {

    }

    @Override
    public void dataError(Throwable e) {

    }

}
