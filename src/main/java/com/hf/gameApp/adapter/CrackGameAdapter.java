/*
 * Binds each game row of the list into item_bt_game: icon, description, label chips, gift marker
 * and discount views, plus a row click that opens the game detail screen. The action button takes
 * one of two paths. Rows with playType "7" get a fixed button that opens the H5 web view. Other
 * rows go through setupDownloadButton, which registers the task with the DownloadManager
 * singleton, reads the stored DownloadRecord for the package tag to choose a label, and on click
 * moves that record between status codes 1, 2 and 3 before calling delete or cancel2. The record
 * keyed by openGameTag is the state shared by binding, clicking and the download manager, and each
 * user action is reported through reportClickEvent with a numeric code.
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
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.BtH5NormalGameBean;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.ui.game.crack_game.CrackGameActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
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
 * Label inflation casts mContext to CrackGameActivity, so this adapter only works in a list hosted
 * by that activity.
 */
public class CrackGameAdapter extends BaseQuickAdapter<BtH5NormalGameBean.DataBean,BaseViewHolder> {


    public CrackGameAdapter() {
        // Every row uses this one layout; convert fills it for each item.
        super(R.layout.item_bt_game);
    }

    @Override
    protected void convert(BaseViewHolder helper, BtH5NormalGameBean.DataBean item) {
        // The binding is a protected method, so subclasses can call or override it apart from
        // convert.
        bindGameView(helper,item);
    }

    /**
     * Rows are recycled, so each bind resets what it touches: the label box is cleared first, and
     * the row and button listeners are replaced.
     */
    protected void bindGameView(BaseViewHolder helper, final BtH5NormalGameBean.DataBean gameBean){
        // 游戏icon
        GlideUtil.showImage(gameBean.getGameIcon(), ((ImageView)helper.getView(R.id.iv_app_icon)),10);
        // 游戏描述
        helper.setText(R.id.tv_game_desc,gameBean.getGameIntr());
        // 折扣
        TextView tvGameName = helper.getView(R.id.tv_game_name);
        FlexboxLayout flexLabel = helper.getView(R.id.flex_box_label);
        // 标签
        flexLabel.removeAllViews();
        // When ObjectUtils.a reports false for the label list, one chip per label is added in list
        // order; otherwise the box stays empty after the clear above.
        if(!ObjectUtils.a(gameBean.getGameLableNameList())){
            for(int i = 0;i<gameBean.getGameLableNameList().size();i++){
                flexLabel.addView(createLabelView(gameBean.getGameLableNameList().get(i)));
            }
        }
        // A click anywhere on the row opens the detail screen and reports action code 1.
        RelativeLayout rlLayout = helper.getView(R.id.rl_layout);
        // bt点击
        rlLayout.setOnClickListener((v)->{
            openGameDetail(gameBean.getGameId(),gameBean.getGameType(),gameBean.getPlayType());
            reportClickEvent(gameBean.getGameName(),String.valueOf(gameBean.getGameId()),1);
        });

        MyMixTextProgressBar pb_download = helper.getView(R.id.pb_download);
        // These rows skip the download machinery entirely: the text is fixed, and a click passes
        // openGameTag to the web view as its play URL and reports code 5.
        if (TextUtils.equals(gameBean.getPlayType(),"7")){// h5游戏
            pb_download.setText("进入");
            pb_download.setOnClickListener((v)->{
                openH5Game(gameBean.getOpenGameTag(),gameBean.getGameName(),gameBean.getGameId());
                reportClickEvent(gameBean.getGameName(),String.valueOf(gameBean.getGameId()),5);
            });
        }else{
            // The button both shows and changes the stored download state keyed by openGameTag.
            setupDownloadButton(pb_download,
                    gameBean.getOpenGameTag(),
                    gameBean.getGameDownUrl(),
                    gameBean.getGameName(),
                    gameBean.getGameIcon(),
                    gameBean.getGameId(),
                    gameBean.getGameType());
        }
        ImageView ivHaveGift = helper.getView(R.id.iv_have_gift);
        // Any isGift value other than 1 hides the marker with GONE, so it takes no space in the
        // row.
        ivHaveGift.setVisibility(gameBean.getIsGift()==1?View.VISIBLE:View.GONE);
        // The name view is not filled directly in this method; it is handed to ShowDiscountUtil
        // together with the game name and the discount fields.
        ShowDiscountUtil.discount(gameBean.getPlayType(), gameBean.isIsFirst(), gameBean.getFirstDiscount(),gameBean.getNextDiscount(),gameBean.getEnoughVip(),
                helper.getView(R.id.ll_discount_layout), helper.getView(R.id.tv_discount),tvGameName,gameBean.getGameName());
    }

    // 打开h5游戏页面
    private void openH5Game(String playUrl, String gameName,int id) {
        // The bundle keys must match what the target screen reads; the id goes in as an int here,
        // while openGameDetail passes it as a string.
        Bundle bundle = new Bundle();
        bundle.putString("play_url",playUrl);
        bundle.putString("h5_game_name",gameName);
        bundle.putInt("game_id",id);
        ActivityUtils.a(bundle, H5GameWebViewActivity.class);
    }

    // 构造标签
    private View createLabelView(String s) {
        // The cast throws ClassCastException under any other host. Inflating with a null parent
        // and false leaves the chip unattached until bindGameView adds it to the FlexboxLayout.
        View view = ((CrackGameActivity)mContext).getLayoutInflater().inflate(R.layout.search_result_game_label,null,false);
        TextView tvLabel = view.findViewById(R.id.tv_label);
        tvLabel.setText(s);
        return view;
    }

    // 打开游戏详情页
    private void openGameDetail(int gameId,String gameType,String gamePlayType) {
        Bundle bundle = new Bundle();
        // game_id is stored as a String here, so the detail screen must read it with getString,
        // not getInt.
        bundle.putString("game_id", String.valueOf(gameId));
        bundle.putString("game_type", gameType);
        bundle.putString("game_play_type",gamePlayType);
        ActivityUtils.a(bundle, GameDetailActivity.class);
    }


    // 配置下载按钮
    private void setupDownloadButton(final MyMixTextProgressBar pb_download,
                                     String openGameTag,
                                     final String gameDownUrl,
                                     final String gameName,
                                     final String gameIcon,
                                     final int id,
                                     String gameType) {
        // Registration only happens when both tag and URL exist; with either null the row still
        // gets a label and a listener, and a click shows the bad-link toast.
        if (openGameTag != null && gameDownUrl != null) {
            DownloadInfo downloadInfo = new DownloadInfo(gameName, gameDownUrl, openGameTag,gameIcon , 0,id,gameType);
            // addTask runs before bindViews, which binds the progress bar by the same openGameTag
            // key.
            DownloadManager.getInstance().addTask(mContext, downloadInfo);
            DownloadManager.getInstance().bindViews(openGameTag, pb_download, null, null, null, null);
        }

        // With no stored record, status stays 0 and needWifi stays 2, which matches no case and
        // falls to default.
        final DownloadRecord downloadRecord = DownloadRecordDao.queryFormKeyBySingle(openGameTag);

        int status = 0;//2打开1准备，3等wifi
        // needWifiDownload 1 pairs with the 等WiFi label below, and 2 with every other state.
        int needWifi = 2;
        if (downloadRecord != null) {
            status = downloadRecord.getStatus();
            needWifi = downloadRecord.getNeedWifiDownload();
        }
        // One fresh record serves all the branches; only status and needWifi are set on it before
        // each save, keyed by openGameTag and id.
        final DownloadRecord record = new DownloadRecord();

        switch (status) {
            case 3://等wifi
                // A paused task that asked for Wi-Fi and is now on Wi-Fi, with no login still
                // required, is moved back to preparing (status 1) and restarted through cancel2.
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    // Example: status 3 with needWifi 1 and the check above true shows 连接中, saves
                    // status 1 with needWifi 2 and calls cancel2; with needWifi 2 the task stays
                    // paused with 继续.
                    if (needWifi == 1) {
                        pb_download.setText("连接中");
                        record.setStatus(1);
                        record.setNeedWifiDownload(2);
                        DownloadRecordDao.save(record, openGameTag, id);

                        DownloadManager.getInstance().cancel2(openGameTag);
                    } else {
                        pb_download.setText("继续");
                        record.setStatus(3);
                        record.setNeedWifiDownload(2);
                        DownloadRecordDao.save(record, openGameTag, id);
                    }
                } else {
                    // With the check false, status 3 and the same needWifi value are saved again,
                    // so only the label is refreshed.
                    if (needWifi == 1) {
                        pb_download.setText("等WiFi");
                        record.setStatus(3);
                        record.setNeedWifiDownload(1);
                        DownloadRecordDao.save(record, openGameTag, id);
                    } else {
                        pb_download.setText("继续");
                        record.setStatus(3);
                        record.setNeedWifiDownload(2);
                        DownloadRecordDao.save(record, openGameTag, id);
                    }
                }
                break;
            case 1://准备中
                // A task in preparing on Wi-Fi with no login still required is restarted through
                // cancel2 when the row is bound. Otherwise it is only parked, and paused, when it
                // asked for Wi-Fi; else the stored state and the label set by bindViews are kept.
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    pb_download.setText("连接中");
                    record.setStatus(1);
                    record.setNeedWifiDownload(2);
                    DownloadRecordDao.save(record, openGameTag, id);
                    DownloadManager.getInstance().cancel2(openGameTag);
                } else {

                    if (needWifi == 1) {
                        pb_download.setText("等WiFi");
                        record.setStatus(3);
                        record.setNeedWifiDownload(1);
                        DownloadRecordDao.save(record, openGameTag, id);
                        DownloadManager.getInstance().delete(openGameTag);
                    }

                }
                break;

            case 2://已下载完
                // A non-null Intent from IntentUtils.c and a non-null tag show 打开; otherwise the
                // finished file is offered with 安装.
                Intent intent = IntentUtils.c(openGameTag);
                if (openGameTag != null && intent != null) {//如果已安装直接打开
                    pb_download.setText("打开");
                } else {
                    pb_download.setText("安装");
                }
                break;
            default:
                // Same test for rows with no record or an unknown status: 打开 when the Intent
                // exists, else 下载.
                Intent intent2 = IntentUtils.c(openGameTag);
                if (openGameTag != null && intent2 != null) {//如果已安装直接打开
                    pb_download.setText("打开");
                } else {
                    pb_download.setText("下载");
                }
                break;
        }
        // The listener reads the record again on each click rather than using the bind-time
        // status, since downloads and the dialogs below change it after the row was bound.
        pb_download.setOnClickListener((View v) -> {
            // The check is repeated because the listener is attached even when registration above
            // was skipped.
            if (openGameTag == null || gameDownUrl == null) {
                ToastUtils.a("下载链接有误");
                return;
            }

            // When BaseApplication.isNeedLoginDownload is set and the stored LOGIN_SUCCESS flag is
            // false, the click only saves a record and returns without starting anything.
            boolean isSuccess = SPUtils.a().f(PrefKeys.LOGIN_SUCCESS);
            if (BaseApplication.isNeedLoginDownload && !isSuccess) {//需要登录
                DownloadRecord tempRecord = new DownloadRecord();
                tempRecord.setPkgName(openGameTag);
                tempRecord.setAppIcon(gameIcon);
                tempRecord.setAppName(gameName);
                tempRecord.setUrl(gameDownUrl);
                DownloadRecord downloadRecord1 = DownloadRecordDao.queryFormKeyBySingle(openGameTag);
                if (!CommonUtils.isEmpty(downloadRecord1)) {
                    // A finished record keeps status 2; anything else is saved as 1. Example: a
                    // record in status 3 becomes 1, queued as preparing.
                    if (downloadRecord1.getStatus() == 2) {
                        tempRecord.setStatus(2);
                    } else {
                        tempRecord.setStatus(1);
                    }
                } else {
                    tempRecord.setStatus(1);
                }
                DownloadRecordDao.save(tempRecord, openGameTag, id);
                return;
            }

            //先查询状态
            int status2 = 0;//2打开1准备，3等wifi
            DownloadRecord tempRecord2 = DownloadRecordDao.queryFormKeyBySingle(openGameTag);
            if (tempRecord2 != null) {
                status2 = tempRecord2.getStatus();
            }
            // Unlike the bind-time record, tempRecord3 carries tag, icon, name and URL; the dialog
            // callbacks capture it and set status and needWifi again before each save.
            DownloadRecord tempRecord3 = new DownloadRecord();
            tempRecord3.setPkgName(openGameTag);
            tempRecord3.setAppIcon(gameIcon);
            tempRecord3.setAppName(gameName);
            tempRecord3.setUrl(gameDownUrl);
            LogUtils.i("talronix: 点击状态 status: "+status2);
            //根据状态去下载
            switch (status2) {
                case 1://准备中

                    // A click while preparing pauses the task. When NetworkUtils.h() is true it
                    // saves status 3 with needWifi 2, deletes the task and reports code 3; when
                    // false it does the same and then shows the dialog.
                    if (NetworkUtils.h()) {
                        pb_download.setText("继续");
                        tempRecord3.setNeedWifiDownload(2);
                        tempRecord3.setStatus(3);
                        DownloadRecordDao.save(tempRecord3, openGameTag, id);
                        DownloadManager.getInstance().delete(openGameTag);//取消准备中状态
                        reportClickEvent(gameName,String.valueOf(id),3);
                    } else {
                        tempRecord3.setStatus(3);
                        tempRecord3.setNeedWifiDownload(2);
                        DownloadRecordDao.save(tempRecord3, openGameTag, id);

                        pb_download.setText("继续");

                        DownloadManager.getInstance().delete(openGameTag);//取消准备中状态

                        // The task is already paused and saved before this dialog opens, so
                        // dismissing it without a choice leaves status 3 and 继续.
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext).title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载")
                                .negativeText("继续下载");

                        // The positive choice keeps the task paused but stores needWifi 1, giving
                        // the 等WiFi label, so a later bind can restart it once the case 3 check
                        // passes.
                        builder.onPositive((materialDialog, dialogAction) -> {

                            tempRecord3.setStatus(3);
                            tempRecord3.setNeedWifiDownload(1);
                            DownloadRecordDao.save(tempRecord3, openGameTag, id);

                            pb_download.setText("等WiFi");
                            DownloadManager.getInstance().delete(openGameTag);//取消准备中状态
                            reportClickEvent(gameName,String.valueOf(id),3);
                        }).onNegative((materialDialog, dialogAction) -> {

                            // The negative choice resumes at once: status 1, needWifi 2 and
                            // cancel2 on the tag, reported as code 2.
                            tempRecord3.setStatus(1);
                            tempRecord3.setNeedWifiDownload(2);
                            DownloadRecordDao.save(tempRecord3, openGameTag, id);
                            pb_download.setText("准备中");
                            DownloadManager.getInstance().cancel2(openGameTag);
                            reportClickEvent(gameName,String.valueOf(id),2);
                        }).show();

                    }

                    break;
                case 2://已下载完
                    // With an Intent, the open is counted, AppUtils.i is called with the tag and
                    // code 5 is reported; otherwise code 4 is reported before the install.
                    Intent intent1 = IntentUtils.c(openGameTag);
                    if (intent1 != null) {//如果已安装直接打开
                        CountUtils.getInstance().openCount(id);
                        AppUtils.i(openGameTag);
                        reportClickEvent(gameName,String.valueOf(id),5);
                    } else {//去安装
                        reportClickEvent(gameName,String.valueOf(id),4);
                        // After the install, notifyDataSetChanged rebinds every row, so all labels
                        // are recomputed from the stored records.
                        InstalledAppUtils.installed(mContext, pb_download, openGameTag, id, () ->{
                            notifyDataSetChanged();
                        });
                    }
                    break;
                case 3://等wifi
                    // A paused row resumes directly when NetworkUtils.h() is true; otherwise the
                    // same two-choice dialog decides between waiting and resuming.
                    if (!NetworkUtils.h()) {

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext).title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载")
                                .negativeText("继续下载");

                        builder.onPositive((materialDialog, dialogAction) -> {
                            tempRecord3.setStatus(3);
                            tempRecord3.setNeedWifiDownload(1);
                            DownloadRecordDao.save(tempRecord3, openGameTag, id);
                            pb_download.setText("等WiFi");
                            DownloadManager.getInstance().delete(openGameTag);//取消准备中状态
                            reportClickEvent(gameName,String.valueOf(id),3);
                        }).onNegative((materialDialog, dialogAction) -> {

                            tempRecord3.setStatus(1);
                            tempRecord3.setNeedWifiDownload(2);
                            DownloadRecordDao.save(tempRecord3, openGameTag, id);
                            pb_download.setText("准备中");
                            DownloadManager.getInstance().cancel2(openGameTag);
                            reportClickEvent(gameName,String.valueOf(id),2);
                        }).show();
                    } else {
                        // This path sets no button text itself, unlike the dialog's negative
                        // branch.
                        tempRecord3.setNeedWifiDownload(2);
                        tempRecord3.setStatus(1);
                        DownloadRecordDao.save(tempRecord3, openGameTag, id);

                        DownloadManager.getInstance().cancel2(openGameTag);
                        reportClickEvent(gameName,String.valueOf(id),2);
                    }

                    break;
                default:

                    // An installed app is opened on either branch, but only the branch where
                    // NetworkUtils.h() is true counts the open and reports code 5.
                    Intent intent2 = IntentUtils.c(openGameTag);//如果已安装直接打开
                    if (!NetworkUtils.h()) {//非wifi
                        if (intent2 != null) {
                            CountUtils.getInstance().openCount(id);
                            AppUtils.i(openGameTag);
                        } else {
                            // Nothing is saved on this path until the user picks a choice in the
                            // dialog.
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext).title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载")
                                    .negativeText("继续下载");

                            builder.onPositive((materialDialog, dialogAction) -> {


                                tempRecord3.setStatus(3);
                                tempRecord3.setNeedWifiDownload(1);
                                DownloadRecordDao.save(tempRecord3, openGameTag, id);
                                pb_download.setText("等WiFi");
                                DownloadManager.getInstance().delete(openGameTag);//取消准备中状态
                                reportClickEvent(gameName,String.valueOf(id),3);
                            }).onNegative((materialDialog, dialogAction) -> {

                                tempRecord3.setStatus(1);
                                tempRecord3.setNeedWifiDownload(2);
                                DownloadRecordDao.save(tempRecord3, openGameTag, id);
                                pb_download.setText("准备中");
                                DownloadManager.getInstance().cancel2(openGameTag);
                                reportClickEvent(gameName,String.valueOf(id),2);
                            }).show();
                        }

                    } else {

                        if (intent2 != null) {
                            CountUtils.getInstance().openCount(id);
                            AppUtils.i(openGameTag);
                            reportClickEvent(gameName,String.valueOf(id),5);
                        } else {

                            // Fresh download: label 准备中, status 1 with needWifi 2 saved, then
                            // cancel2 on the tag and code 2 reported.
                            pb_download.setText("准备中");

                            tempRecord3.setStatus(1);
                            tempRecord3.setNeedWifiDownload(2);
                            DownloadRecordDao.save(tempRecord3, openGameTag, id);

                            DownloadManager.getInstance().cancel2(openGameTag);
                            reportClickEvent(gameName,String.valueOf(id),2);
                        }
                    }
                    break;
            }
        });
    }

    /**
     * Every call site passes the game id as text for packageName. Codes used in this file: 1 for
     * the row click, 2 where the record is set to status 1 with cancel2, 3 where it is parked at
     * status 3, 4 before install, and 5 on open or H5 entry.
     */
    private void reportClickEvent(String gameName, String packageName, int click) {
        // The same seven values go to HfUploader and to MobclickAgent under event bt_bt; the
        // analytics map takes strings, so numbers are written as literals or converted with
        // String.valueOf.
        HfUploader.addUplaodInfo(new UploadInfo(9,"BT/H5",3,"BT游戏列表",click,gameName, packageName));
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "bt_bt", AppAnalysis.getMap("9", "BT/H5", "3", "BT游戏列表", String.valueOf(click), gameName, packageName));
    }
}
