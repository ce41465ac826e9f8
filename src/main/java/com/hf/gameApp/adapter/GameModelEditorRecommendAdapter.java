/*
 * Binds each editor-recommended game to a list row that shows a gift badge, icon, name and
 * download count, plus one action button. Tapping the row opens the game detail screen. The button
 * either launches an H5 game (play type "7") or drives a download state kept in DownloadRecordDao,
 * keyed by package name and run through the DownloadManager singleton. At bind time the stored
 * status and WiFi flag choose the label and may start or pause the task; on click the record is
 * read again, so the button acts on the latest stored state. Each user action is reported twice
 * with the same fields, to HfUploader and to MobclickAgent.
 */
package com.hf.gameApp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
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
import com.hf.gameApp.bean.GameBean;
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
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.utils.InstalledAppUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.widget.MyMixTextProgressBar;
import com.umeng.analytics.MobclickAgent;

public class GameModelEditorRecommendAdapter extends BaseQuickAdapter<GameBean.EditorChoiceBean, BaseViewHolder> {
    private static final int MODEL_TYPE = 1;

    /**
     * Every item uses this one row layout; there are no item view types.
     */
    public GameModelEditorRecommendAdapter() {
        super(R.layout.item_game_editor_recommend);
    }

    /**
     * Delegates to bindItem, which is protected so a subclass can change binding while the adapter
     * keeps the same convert entry point.
     */
    @Override
    protected void convert(BaseViewHolder helper, GameBean.EditorChoiceBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, final GameBean.EditorChoiceBean bean) {
        ImageView mIvHaveGift = helper.getView(R.id.iv_have_gift);
        // Only a gift flag of exactly 1 shows the badge. INVISIBLE, unlike GONE, keeps the badge's
        // space, so rows with and without gifts keep the same layout.
        mIvHaveGift.setVisibility(bean.getIsGift() == 1 ? View.VISIBLE : View.INVISIBLE);

        //显示游戏图标
        GlideUtil.showImage(bean.getGameIcon(), (ImageView) helper.getView(R.id.iv_game_icon), 10);

        //显示游戏名称以及游戏下载量
        helper.setText(R.id.tv_game_title, bean.getGameName());
        helper.setText(R.id.tv_game_down_count, bean.getDownNUm());
        LinearLayout linearLayout = helper.getView(R.id.ll_layout);
        // A new listener is set on every bind, so it captures this row's bean.
        // getAdapterPosition() is called inside the lambda, so the position reported is the one at
        // click time.
        linearLayout.setOnClickListener(v -> {
            // Action code 1 marks a row tap. The same nine values go to MobclickAgent below as
            // strings.
            HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 22, "编辑推荐-游戏列表", 1,bean.getGameName(),String.valueOf(bean.getGameId()),"",String.valueOf(helper.getAdapterPosition())));

            openGameDetail(bean.getGameId(), bean.getGameType(), bean.getPlayType());
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(),"editor_recommend_game_list", AppAnalysis.getMap("3", "首页", "22", "编辑推荐-游戏列表", "1",bean.getGameName(),String.valueOf(bean.getGameId()),"",String.valueOf(helper.getAdapterPosition())));

        });

        MyMixTextProgressBar pb_download = helper.getView(R.id.pb_download);

        // TextUtils.equals accepts null, so a null play type is treated like any other non-"7"
        // value and gets the download button.
        if (TextUtils.equals(bean.getPlayType(), "7")) {
            //h5
            pb_download.setText("进入");
            // The H5 button never touches DownloadManager or DownloadRecordDao. It reports action
            // code 5 after launching the game.
            pb_download.setOnClickListener(v -> {

                openH5Game(bean.getOpenGameTag(), bean.getGameName(), bean.getGameId());

                HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 22, "编辑推荐-游戏列表", 5,bean.getGameName(),String.valueOf(bean.getGameId()),"",String.valueOf(helper.getAdapterPosition())));
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(),"editor_recommend_game_list", AppAnalysis.getMap("3", "首页", "22", "编辑推荐-游戏列表", "5",bean.getGameName(),String.valueOf(bean.getGameId()),"",String.valueOf(helper.getAdapterPosition())));

            });
        } else {
            // Here the position is read at bind time, so download-button events carry the position
            // from the last bind, unlike the row tap above.
            updateDownloadButton(pb_download, bean.getOpenGameTag(), bean.getGameDownUrl(), bean.getGameName(), bean.getGameIcon(), bean.getGameId(), bean.getGameType(), helper.getAdapterPosition());
        }

    }

    /**
     * The caller passes the bean's open tag as the URL. The game id goes in as an int here, but
     * openGameDetail stores it as a String under the same "game_id" key, so each receiver must
     * read the matching type.
     */
    private void openH5Game(String url, String h5GameName, int gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", url);
        bundle.putString("h5_game_name", h5GameName);
        bundle.putInt("game_id", gameId);
        ActivityUtils.a(bundle, H5GameWebViewActivity.class);
    }

    private void openGameDetail(int gameId, String gameType, String playType) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", String.valueOf(gameId));
        bundle.putString("game_type", gameType);
        bundle.putString("game_play_type", playType);
        ActivityUtils.a(bundle, GameDetailActivity.class);
    }

    /**
     * The package name is the single key for the stored record, the DownloadManager task and the
     * bound button. The method has two phases: it syncs the label and stored state now, then
     * installs a click listener that reruns the state logic against the record as it is at click
     * time.
     */
    private void updateDownloadButton(MyMixTextProgressBar downloadButton, final String pkgName, final String url,
                                      final String gameName, final String iconUrl, final int gameId, final String gameType, final int adapterPosition) {

        //将当前地址加入下载队列
        if (pkgName != null && url != null) {
            // A task is registered and the button bound only when both package and URL are
            // present. The four nulls leave bindViews' other view arguments unset.
            DownloadManager.getInstance().addTask(mContext, new DownloadInfo(gameName, url, pkgName, iconUrl, 0, gameId, gameType));
            DownloadManager.getInstance().bindViews(pkgName, downloadButton, null, null, null, null);
        }

        //更具当前pkgName查询数据库中是否有对应的数据
        DownloadRecord existRecord = DownloadRecordDao.queryFormKeyBySingle(pkgName);
        int needWifiDownload = 2;
        int status = 0;
        if (existRecord != null) {
            status = existRecord.getStatus();
            needWifiDownload = existRecord.getNeedWifiDownload();
        }

        // This record holds only a status and the WiFi flag. The package name and game id are
        // passed to save as separate arguments.
        final DownloadRecord downloadRecord = new DownloadRecord();
        switch (status) {//当前下载进行到某种中间状态
            // Status 1: when NetworkUtils.h() is true and no login is still required, the download
            // is restarted during the bind itself. Otherwise the state changes only if the record
            // was waiting for WiFi. In that case it is stored as paused (3) with the WiFi flag 1
            // and the task is paused, and in every other case the label is left as it was.
            case 1:
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    downloadButton.setText("连接中");
                    downloadRecord.setStatus(1);
                    downloadRecord.setNeedWifiDownload(2);
                    DownloadRecordDao.save(downloadRecord, pkgName, gameId);
                    DownloadManager.getInstance().start(pkgName);
                } else {
                    if (needWifiDownload == 1) {
                        //设置成等wifi状态
                        downloadButton.setText("等WiFi");
                        downloadRecord.setStatus(3);
                        downloadRecord.setNeedWifiDownload(1);
                        DownloadRecordDao.save(downloadRecord, pkgName, gameId);
                        DownloadManager.getInstance().delete(pkgName);
                    }
                }
                break;
            // Status 2 only sets a label and changes nothing stored. The label is "打开" when
            // IntentUtils.c returns an intent, otherwise "安装". apkName is just an alias of
            // pkgName.
            case 2:

                Intent intent = IntentUtils.c(pkgName);
                String apkName = pkgName;
                if (apkName != null && intent != null) {
                    downloadButton.setText("打开");
                } else {
                    downloadButton.setText("安装");
                }
                break;
            // Status 3 (paused): when NetworkUtils.h() is true, no login is still required and the
            // record was waiting for WiFi, the download restarts. In every other case it stays
            // paused, and the flag is rewritten unchanged.
            case 3:
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    if (needWifiDownload == 1) {
                        downloadButton.setText("连接中");
                        downloadRecord.setStatus(1);
                        downloadRecord.setNeedWifiDownload(2);
                        DownloadRecordDao.save(downloadRecord, pkgName, gameId);
                        DownloadManager.getInstance().start(pkgName);
                    } else {
                        downloadButton.setText("继续");
                        downloadRecord.setStatus(3);
                        downloadRecord.setNeedWifiDownload(2);
                        DownloadRecordDao.save(downloadRecord, pkgName, gameId);
                    }
                } else {
                    if (needWifiDownload == 1) {
                        downloadButton.setText("等WiFi");
                        downloadRecord.setStatus(3);
                        downloadRecord.setNeedWifiDownload(1);
                        DownloadRecordDao.save(downloadRecord, pkgName, gameId);
                    } else {
                        downloadButton.setText("继续");
                        downloadRecord.setStatus(3);
                        downloadRecord.setNeedWifiDownload(2);
                        DownloadRecordDao.save(downloadRecord, pkgName, gameId);
                    }
                }

                break;
            // Covers status 0 (no record) and any status other than 1, 2 or 3. The label is "打开"
            // when IntentUtils.c returns an intent, otherwise "下载".
            default://默认当前状态是未下载

                Intent defIntent = IntentUtils.c(pkgName);
                String defAPKName = pkgName;
                if (defAPKName != null && defIntent != null) {
                    downloadButton.setText("打开");
                } else {
                    downloadButton.setText("下载");
                }
                break;
        }

        // The guard below shows a toast and does nothing else when the package or URL is missing,
        // which matches the case where no task was registered at bind time.
        downloadButton.setOnClickListener(v -> {
            if (pkgName == null || url == null) {
                ToastUtils.a("下载链接有误");
                return;
            }

            boolean isLoginSuccess = SPUtils.a().f(PrefKeys.LOGIN_SUCCESS);
            // When login is required and the LOGIN_SUCCESS preference is false, the click only
            // records the request. A stored status of 2 is kept, and anything else, including no
            // record, is saved as 1. No task is started. A later bind with status 1 starts the
            // task once NetworkUtils.h() and loginAllowsDownload() are both true.
            if (BaseApplication.isNeedLoginDownload && !isLoginSuccess) {

                DownloadRecord needLoginWifiDownRecord = new DownloadRecord();
                needLoginWifiDownRecord.setPkgName(pkgName);
                needLoginWifiDownRecord.setAppIcon(iconUrl);
                needLoginWifiDownRecord.setAppName(gameName);
                needLoginWifiDownRecord.setUrl(url);
                DownloadRecord downloadRecord1 = DownloadRecordDao.queryFormKeyBySingle(pkgName);
                if (!CommonUtils.isEmpty(downloadRecord1)) {
                    if (downloadRecord1.getStatus() == 2) {
                        needLoginWifiDownRecord.setStatus(2);
                    } else {
                        needLoginWifiDownRecord.setStatus(1);
                    }
                } else {
                    needLoginWifiDownRecord.setStatus(1);
                }
                DownloadRecordDao.save(needLoginWifiDownRecord, pkgName, gameId);
                return;
            }

            DownloadRecord downloadRecord1 = DownloadRecordDao.queryFormKeyBySingle(pkgName);

            int status1 = 0;
            if (downloadRecord1 != null) {
                status1 = downloadRecord1.getStatus();
            }

            // The dialog callbacks below reuse this same object. It carries the package, icon,
            // name and URL, so these saves store the full row details, unlike the bare bind-time
            // record.
            DownloadRecord downInfo = new DownloadRecord();
            downInfo.setPkgName(pkgName);
            downInfo.setAppIcon(iconUrl);
            downInfo.setAppName(gameName);
            downInfo.setUrl(url);


            LogUtils.i("jdoe: 点击状态 status: " + status1);
            switch (status1) {
                // A click on status 1 always stores paused status 3 with flag 2, shows "继续" and
                // deletes the task. Only when NetworkUtils.h() is false does a dialog follow: the
                // positive button switches the flag to 1 and shows "等WiFi", and the negative
                // button restarts the task with status 1. Event code 3 is reported immediately,
                // before any dialog answer.
                case 1:
                    //初始化
                    if (NetworkUtils.h()) {
                        downloadButton.setText("继续");
                        downInfo.setNeedWifiDownload(2);
                        downInfo.setStatus(3);
                        DownloadRecordDao.save(downInfo, pkgName, gameId);
                        DownloadManager.getInstance().delete(pkgName);
                    } else {
                        downInfo.setStatus(3);
                        downInfo.setNeedWifiDownload(2);
                        DownloadRecordDao.save(downInfo, pkgName, gameId);
                        downloadButton.setText("继续");
                        DownloadManager.getInstance().delete(pkgName);
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.warm_tip)
                                .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                .positiveText("仅在WIFI下载")
                                .negativeText("继续下载")
                                .onPositive((dialog, which) -> {
                                    downInfo.setStatus(3);
                                    downInfo.setNeedWifiDownload(1);
                                    DownloadRecordDao.save(downInfo, pkgName, gameId);
                                    downloadButton.setText("等WiFi");
                                    DownloadManager.getInstance().delete(pkgName);
                                })
                                .onNegative((dialog, which) -> {
                                    downInfo.setStatus(1);
                                    downInfo.setNeedWifiDownload(2);
                                    DownloadRecordDao.save(downInfo, pkgName, gameId);
                                    downloadButton.setText("准备中");
                                    DownloadManager.getInstance().start(pkgName);
                                }).show();
                    }

                    reportDownloadEvent(gameName, gameId, 3, adapterPosition);

                    break;
                // If IntentUtils.c gives an intent, the open is counted and AppUtils.i is called
                // with event code 5. Otherwise code 4 is reported and InstalledAppUtils handles
                // the package, with a callback that redraws the whole list through
                // notifyDataSetChanged.
                case 2:
                    Intent intent = IntentUtils.c(pkgName);
                    if (intent != null) {
                        CountUtils.getInstance().openCount(gameId);
                        AppUtils.i(pkgName);
                        reportDownloadEvent(gameName, gameId, 5, adapterPosition);
                    } else {
                        reportDownloadEvent(gameName, gameId, 4, adapterPosition);
                        InstalledAppUtils.installed(mContext, downloadButton, pkgName, gameId, () -> {
                            notifyDataSetChanged();
                        });

                    }
                    break;
                // On status 3, when NetworkUtils.h() is true the download restarts with status 1
                // and flag 2, reporting code 2. Otherwise nothing is reported until the user
                // answers the dialog. Its positive button is handled by a listener object that
                // gets this adapter and the same values, and its negative button restarts with
                // code 2.
                case 3:
                    //暂停状态
                    if (NetworkUtils.h()) {
                        downInfo.setNeedWifiDownload(2);
                        downInfo.setStatus(1);
                        DownloadRecordDao.save(downInfo, pkgName, gameId);
                        DownloadManager.getInstance().start(pkgName);
                        reportDownloadEvent(gameName, gameId, 2, adapterPosition);
                    } else {
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.warm_tip)
                                .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                .positiveText("仅在WIFI下载")
                                .negativeText("继续下载")
                                .onPositive(new EditorRecommendModelDownloadClickListener(this, downInfo, pkgName, gameId, downloadButton, gameName, adapterPosition))
                                .onNegative((dialog, which) -> {
                                    downInfo.setStatus(1);
                                    downInfo.setNeedWifiDownload(2);
                                    DownloadRecordDao.save(downInfo, pkgName, gameId);
                                    downloadButton.setText("准备中");
                                    DownloadManager.getInstance().start(pkgName);
                                    reportDownloadEvent(gameName, gameId, 2, adapterPosition);
                                }).show();
                    }
                    break;
                // When IntentUtils.c gives an intent, the app path runs in both network cases, but
                // only the NetworkUtils.h() true branch reports code 5. Without an intent, a true
                // check starts the download with code 2. A false check asks first: the positive
                // button stores status 3 with flag 1 and deletes the task (code 3), and the
                // negative button starts it (code 2).
                default:
                    Intent defIntent = IntentUtils.c(pkgName);
                    if (NetworkUtils.h()) {
                        if (defIntent != null) {
                            CountUtils.getInstance().openCount(gameId);
                            AppUtils.i(pkgName);
                            reportDownloadEvent(gameName, gameId, 5, adapterPosition);
                        } else {
                            downloadButton.setText("准备中");
                            downInfo.setStatus(1);
                            downInfo.setNeedWifiDownload(2);
                            DownloadRecordDao.save(downInfo, pkgName, gameId);
                            DownloadManager.getInstance().start(pkgName);
                            reportDownloadEvent(gameName, gameId, 2, adapterPosition);
                        }
                    } else {
                        if (defIntent != null) {
                            CountUtils.getInstance().openCount(gameId);
                            AppUtils.i(pkgName);
                        } else {
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext)
                                    .title(R.string.warm_tip)
                                    .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                    .positiveText("仅在WIFI下载")
                                    .negativeText("继续下载");
                            builder.onPositive((dialog, which) -> {
                                downInfo.setStatus(3);
                                downInfo.setNeedWifiDownload(1);
                                DownloadRecordDao.save(downInfo, pkgName, gameId);
                                downloadButton.setText("等WiFi");
                                DownloadManager.getInstance().delete(pkgName);
                                reportDownloadEvent(gameName, gameId, 3, adapterPosition);

                            }).onNegative((dialog, which) -> {
                                downInfo.setStatus(1);
                                downInfo.setNeedWifiDownload(2);
                                DownloadRecordDao.save(downInfo, pkgName, gameId);
                                downloadButton.setText("准备中");
                                DownloadManager.getInstance().start(pkgName);
                                reportDownloadEvent(gameName, gameId, 2, adapterPosition);

                            }).show();
                        }
                    }
                    break;
            }

        });
    }

    /**
     * Stores status 3 with WiFi flag 1, shows "等WiFi", deletes the task and reports code 3. These
     * are the same steps as the positive callbacks in the status-1 and default dialogs. Its last
     * two parameters match a dialog button callback, so a callback object can forward straight to
     * it.
     */
    final void resumeWifiDownload(DownloadRecord downInfo, String pkgName, int gameId, MyMixTextProgressBar downloadButton, String gameName, int position, MaterialDialog dialog, DialogAction which) {
        downInfo.setStatus(3);
        downInfo.setNeedWifiDownload(1);
        DownloadRecordDao.save(downInfo, pkgName, gameId);
        downloadButton.setText("等WiFi");
        DownloadManager.getInstance().delete(pkgName);

        reportDownloadEvent(gameName, gameId, 3, position);
    }

    /**
     * The i argument is the action code; the other leading values are fixed for this list, and the
     * eighth field is always empty. HfUploader receives the numbers as ints, while MobclickAgent
     * receives them as strings under the "editor_recommend_game_list" event id.
     */
    private void reportDownloadEvent(String gameName, int gameId, int i, int adapterPosition) {
        HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 22, "编辑推荐-游戏列表", i,gameName,String.valueOf(gameId),"",String.valueOf(adapterPosition)));
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(),"editor_recommend_game_list", AppAnalysis.getMap("3", "首页", "22", "编辑推荐-游戏列表", String.valueOf(i),gameName,String.valueOf(gameId),"",String.valueOf(adapterPosition)));

    }
}
