/*
 * Shows the games the user has played. Rows whose play type is "7" (H5, per the code's comment)
 * open a web view activity; all others get a download button. That button's label and click action
 * follow the record DownloadRecordDao holds for the package. Binding registers the task with
 * DownloadManager and may itself start or pause the download, based on stored status, the
 * need-WiFi flag and the current network. Clicks move the record between status 1 (running), 3
 * (paused) and 2 (install or open), saving before calling DownloadManager. Launches report to
 * CountUtils and set the PlayedFragment's item-clicked flag.
 */
package com.hf.gameApp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.MyGameInstealledBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.ui.my_game.GameFragment.PlayedFragment;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.utils.InstalledAppUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.widget.MyMixTextProgressBar;

import java.util.List;

/**
 * 已玩游戏适配器
 */
public class MyGamePlayedAdapter extends BaseQuickAdapter {

    /**
     * Owner fragment; its item-clicked flag is set whenever this adapter launches an installed
     * game or opens an H5 game.
     */
    private PlayedFragment fragment;

    public MyGamePlayedAdapter(int layoutResId, @Nullable List<MyGameInstealledBean.DataBean.GamesBean> data, PlayedFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillItem(helper, (MyGameInstealledBean.DataBean.GamesBean) item);
    }


    /**
     * 填充数据
     */
    protected void fillItem(final BaseViewHolder holder, final MyGameInstealledBean.DataBean.GamesBean bean) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_instealled);
        holder.setText(R.id.tv_game, bean.getGameName());//游戏名称
        GlideUtil.showImage(bean.getGameIcon(), imageView, 10);//游戏图标

        final MyMixTextProgressBar btOpen = (MyMixTextProgressBar) holder.getView(R.id.tv_open);//打开

        // The bean's play type is the receiver of equals, so it must be non-null; only the exact
        // string "7" takes the H5 path.
        if (bean.getPlayType().equals("7")) {//H5游戏
            btOpen.setText("进入");
            btOpen.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For H5 rows the open tag is passed on as the page URL, not as a
                            // package name.
                            String gameTag = bean.getOpenGameTag();
                            String gameName = bean.getGameName();
                            int gameId = bean.getGameId();
                            openH5Game(gameTag, gameName, gameId);//H5游戏

                            fragment.setItemClicked(true);
                        }
                    }
            );
        } else {
            // Every non-H5 play type, including unknown ones, gets the download button.
            bindDownloadButton(btOpen, bean.getOpenGameTag(), bean.getGameDownUrl(),
                    bean.getGameName(), bean.getGameIcon(), bean.getGameId(), bean.getGameType());//下载按钮
        }
    }

    private void bindDownloadButton(MyMixTextProgressBar progressBar, final String pkgName,
                                    final String url, final String appName, final String appIcon, final int gameId,
                                    final String gameType) {

        // The task is registered and the bar bound only when both package and URL exist; otherwise
        // the label still comes from the stored record below, but a click just shows a toast.
        if (pkgName != null && url != null) {
            DownloadInfo bean = new DownloadInfo(appName, url, pkgName, appIcon, 0, gameId, gameType);
            // addTask runs on every bind, so the package is handed to DownloadManager again each
            // time the row is bound.
            DownloadManager.getInstance().addTask(mContext, bean);
            DownloadManager.getInstance().bindProgressBar(pkgName, progressBar, null, null, null, null);
        }


        DownloadRecord tempInfo = DownloadRecordDao.queryFormKeyBySingle(pkgName);
        // Without a stored record, status 0 falls to the default branch, and needWifi 2 skips
        // every WiFi-only branch.
        int status = 0, needWifi = 2;
        if (tempInfo != null) {
            status = tempInfo.getStatus();
            needWifi = tempInfo.getNeedWifiDownload();
        }

        // A fresh record carrying only status and the WiFi flag; the package and game id go to
        // save as separate arguments.
        DownloadRecord info = new DownloadRecord();

        // Binding changes state: the status 1 and 3 branches save records and may start or pause
        // the download, so every rebind can act on the download.
        switch (status) {
            default:
                // Status 0 or any unknown value: "打开" if a launch intent exists for the package,
                // else "下载".
                Intent intent = IntentUtils.getLaunchAppIntent(pkgName);

                if (pkgName != null && intent != null) {//已安装则打开
                    progressBar.setText("打开");
                } else {
                    progressBar.setText("下载");
                }
                break;
            case 1:
                // Status 1 on WiFi restarts the download on every bind. Off WiFi with needWifi 1,
                // it is switched to paused (3) with "等WiFi". Off WiFi with needWifi 2, nothing is
                // saved and the label stays as the bound progress bar left it.
                if (NetworkUtils.isWifiConnected()) {
                    progressBar.setText("连接中");

                    info.setStatus(1);
                    info.setNeedWifiDownload(2);
                    DownloadRecordDao.save(info, pkgName, gameId);

                    DownloadManager.getInstance().startDownload(pkgName);
                } else {
                    if (needWifi == 1) {
                        progressBar.setText("等WiFi");
                        info.setStatus(3);
                        info.setNeedWifiDownload(1);

                        DownloadRecordDao.save(info, pkgName, gameId);
                        DownloadManager.getInstance().pauseDownload(pkgName);
                    }
                }
                break;
            case 3:
                // Status 3 on WiFi with needWifi 1 resumes on its own: it is saved as 1/2, then
                // startDownload runs. On WiFi with needWifi 2 it stays paused with "继续". Off WiFi
                // it stays paused, showing "等WiFi" or "继续" according to the flag.
                if (NetworkUtils.isWifiConnected()) {
                    if (needWifi == 1) {
                        progressBar.setText("连接中");

                        info.setStatus(1);
                        info.setNeedWifiDownload(2);
                        DownloadRecordDao.save(info, pkgName, gameId);

                        DownloadManager.getInstance().startDownload(pkgName);
                    } else {
                        progressBar.setText("继续");

                        info.setStatus(3);
                        info.setNeedWifiDownload(2);
                        DownloadRecordDao.save(info, pkgName, gameId);
                    }
                } else {
                    if (needWifi == 1) {
                        progressBar.setText("等WiFi");
                        info.setStatus(3);
                        info.setNeedWifiDownload(1);

                        DownloadRecordDao.save(info, pkgName, gameId);
                    } else {
                        progressBar.setText("继续");
                        info.setStatus(3);
                        info.setNeedWifiDownload(2);
                        DownloadRecordDao.save(info, pkgName, gameId);
                    }
                }
                break;
            case 2:
                // Status 2: "打开" if the package has a launch intent, else "安装".
                Intent installIntent = IntentUtils.getLaunchAppIntent(pkgName);

                if (pkgName != null && installIntent != null) {//已安装则打开
                    progressBar.setText("打开");
                } else {
                    progressBar.setText("安装");
                }
                break;
        }

        // The record is queried again at click time, so the action follows the status stored then,
        // which may differ from the one used for the label.
        progressBar.setOnClickListener((v) -> {
            if (pkgName == null || url == null) {
                ToastUtils.showShort("下载链接有误");
                return;
            }
            boolean isLogin = SPUtils.getInstance().getBoolean(PrefKeys.LOGIN_SUCCESS);
            // When downloads need login and the user is not logged in, the click only saves a
            // record (status 2 if it was already 2, else 1) and starts nothing.
            if (BaseApplication.isNeedLoginDownload && !isLogin) {
                DownloadRecord info1 = new DownloadRecord();
                info1.setPkgName(pkgName);
                info1.setAppIcon(appIcon);
                info1.setAppName(appName);
                info1.setUrl(url);

                DownloadRecord downloadRecord = DownloadRecordDao.queryFormKeyBySingle(pkgName);
                if (!CommonUtils.isEmpty(downloadRecord)) {
                    if (downloadRecord.getStatus() == 2) {
                        info1.setStatus(2);
                    } else {
                        info1.setStatus(1);
                    }
                } else {
                    info1.setStatus(1);
                }

                DownloadRecordDao.save(info1, pkgName, gameId);
                return;
            }

            DownloadRecord downloadRecord = DownloadRecordDao.queryFormKeyBySingle(pkgName);
            int tempStatus = 0;
            if (downloadRecord != null) {
                tempStatus = downloadRecord.getStatus();
            }
            // info2 is shared by the dialog callbacks below; each callback overwrites the status
            // and flag it carries before saving.
            DownloadRecord info2 = new DownloadRecord();
            info2.setPkgName(pkgName);
            info2.setAppIcon(appIcon);
            info2.setAppName(appName);
            info2.setUrl(url);
            LogUtils.i("tracker: 点击状态 status: " + tempStatus);
            switch (tempStatus) {//目前所处于的状态
                case 1:

                    // Tapping a running download pauses it on either network; off WiFi it also
                    // asks whether to keep downloading over the mobile network.
                    if (NetworkUtils.isWifiConnected()) {
                        progressBar.setText("继续");

                        info2.setNeedWifiDownload(2);
                        info2.setStatus(3);
                        DownloadRecordDao.save(info2, pkgName, gameId);

                        DownloadManager.getInstance().pauseDownload(pkgName);
                    } else {//非WiFi
                        info2.setStatus(3);
                        info2.setNeedWifiDownload(2);
                        DownloadRecordDao.save(info2, pkgName, gameId);

                        progressBar.setText("继续");//提示可以继续下载
                        DownloadManager.getInstance().pauseDownload(pkgName);
                        //再次提示 下载已经暂停 要不要继续下载（此时可设置流量下载）
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.warm_tip)
                                .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                .positiveText("仅在WIFI下载").negativeText("继续下载")
                                .onPositive((dialog, which) -> {//运营商网络 wifi下继续下载
                                    // Positive choice "仅在WIFI下载": saved as paused with needWifi 1,
                                    // which the bind logic resumes once WiFi is connected.
                                    info2.setStatus(3);
                                    info2.setNeedWifiDownload(1);
                                    DownloadRecordDao.save(info2, pkgName, gameId);

                                    progressBar.setText("等WiFi");//提示等wifi下载

                                    DownloadManager.getInstance().pauseDownload(pkgName);
                                })
                                .onNegative((dialog, which) -> {//运营商网络下继续下载
                                    // Negative choice "继续下载": saved as status 1 with needWifi 2,
                                    // and the download restarts on the current network.
                                    info2.setStatus(1);
                                    info2.setNeedWifiDownload(2);
                                    progressBar.setText("准备中");
                                    DownloadRecordDao.save(info2, pkgName, gameId);

                                    DownloadManager.getInstance().startDownload(pkgName);
                                })
                                .show();
                    }
                    break;
                case 3://暂停状态 继续下载 提示用户是否要继续下载
                    // Paused and off WiFi: the dialog decides and this branch returns at once; on
                    // WiFi the download resumes directly below.
                    if (!NetworkUtils.isWifiConnected()) {//非WiFi，询问用户是否继续下载
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.warm_tip)
                                .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                .positiveText("仅在WIFI下载").negativeText("继续下载")
                                .onPositive((dialog, which) -> {//运营商网络 wifi下继续下载
                                    info2.setStatus(3);
                                    info2.setNeedWifiDownload(1);
                                    DownloadRecordDao.save(info2, pkgName, gameId);

                                    progressBar.setText("等WiFi");//提示等wifi下载
                                    DownloadManager.getInstance().pauseDownload(pkgName);
                                })
                                .onNegative((dialog, which) -> {//运营商网络下继续下载
                                    info2.setStatus(1);
                                    info2.setNeedWifiDownload(2);
                                    progressBar.setText("准备中");
                                    DownloadRecordDao.save(info2, pkgName, gameId);

                                    DownloadManager.getInstance().startDownload(pkgName);
                                })
                                .show();
                        return;
                    }

                    // The record is saved as running before startDownload is called.
                    info2.setNeedWifiDownload(2);
                    info2.setStatus(1);
                    DownloadRecordDao.save(info2, pkgName, gameId);

                    DownloadManager.getInstance().startDownload(pkgName);
                    break;
                case 2:
                    // Status 2: launch if installed, otherwise hand off to InstalledAppUtils,
                    // whose callback refreshes the whole list.
                    Intent openIntent = IntentUtils.getLaunchAppIntent(pkgName);
                    if (openIntent != null) {
                        CountUtils.getInstance().openCount(gameId);//打开游戏记录接口
                        AppUtils.launchApp(pkgName);

                        fragment.setItemClicked(true);
                    } else {
                        InstalledAppUtils.installed(mContext, progressBar, pkgName, gameId, () -> {
                            notifyDataSetChanged();
                        });//安装游戏
                    }
                    break;
                default://完成  取消 失败等时 均为开始下载
                    // Any other status: an installed game is launched on either network. If it is
                    // not installed, off WiFi asks first, and on WiFi the download starts at once
                    // with "准备中".
                    Intent openIntent2 = IntentUtils.getLaunchAppIntent(pkgName);
                    if (!NetworkUtils.isWifiConnected()) {
                        if (openIntent2 != null) {
                            CountUtils.getInstance().openCount(gameId);//打开游戏记录接口
                            AppUtils.launchApp(pkgName);

                            fragment.setItemClicked(true);
                        } else {
                            new MaterialDialog.Builder(mContext)
                                    .title(R.string.warm_tip)
                                    .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                    .positiveText("仅在WIFI下载").negativeText("继续下载")
                                    .onPositive((dialog, which) -> {//运营商网络 wifi下继续下载
                                        info2.setStatus(3);
                                        info2.setNeedWifiDownload(1);
                                        DownloadRecordDao.save(info2, pkgName, gameId);

                                        progressBar.setText("等WiFi");//提示等wifi下载
                                        DownloadManager.getInstance().pauseDownload(pkgName);
                                    })
                                    .onNegative((dialog, which) -> {//运营商网络下继续下载
                                        info2.setStatus(1);
                                        info2.setNeedWifiDownload(2);
                                        progressBar.setText("准备中");
                                        DownloadRecordDao.save(info2, pkgName, gameId);

                                        DownloadManager.getInstance().startDownload(pkgName);
                                    })
                                    .show();
                        }
                    } else {
                        if (openIntent2 != null) {
                            CountUtils.getInstance().openCount(gameId);//打开游戏记录接口
                            AppUtils.launchApp(pkgName);

                            fragment.setItemClicked(true);
                        } else {
                            progressBar.setText("准备中");
                            info2.setStatus(1);
                            info2.setNeedWifiDownload(2);
                            DownloadRecordDao.save(info2, pkgName, gameId);

                            DownloadManager.getInstance().startDownload(pkgName);
                        }
                    }

                    break;
            }
        });
    }

    /**
     * URL, name and id are put in the bundle under play_url, h5_game_name and game_id, and
     * H5GameWebViewActivity is started with it.
     */
    private void openH5Game(String url, String gameName, int gameId) {
        //启动H5游戏
        Bundle bundle = new Bundle();
        bundle.putString("play_url", url);
        bundle.putString("h5_game_name", gameName);
        bundle.putInt("game_id", gameId);
        ActivityUtils.startActivity(bundle, H5GameWebViewActivity.class);
    }
}
