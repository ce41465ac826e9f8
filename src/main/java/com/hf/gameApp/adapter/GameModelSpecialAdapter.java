/*
 * Binds each game of a special-topic list into a row with icon, gift badge, name, download count
 * and one action button. Tapping the row opens the game detail screen, while the button either
 * opens an H5 game (play type "7") or drives a download state machine kept in DownloadRecordDao
 * under the package name. updateDownloadButton reads the stored record to choose the button text,
 * and in some cases rewrites the record and calls DownloadManager at bind time. Its click listener
 * reads the record again and moves it between status 1 (waiting or downloading), 2 (finished) and
 * 3 (paused). Each user action is reported to both HfUploader and MobclickAgent with the same page
 * labels and the row position.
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
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ac;
import com.blankj.utilcode.util.at;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.GameBean;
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
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.utils.InstalledAppUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.widget.MyMixTextProgressBar;
import com.umeng.analytics.MobclickAgent;

/**
 * 游戏专题列表
 */

public class GameModelSpecialAdapter extends BaseQuickAdapter<GameBean.SpecialBean.GameInfosBean, BaseViewHolder> {



    /**
     * No data list is passed, so the base adapter starts empty until data is supplied through it;
     * every row uses the one special-item layout.
     */
    public GameModelSpecialAdapter() {
        super(R.layout.item_game_special_item_layout);

    }


    @Override
    protected void convert(BaseViewHolder holder, GameBean.SpecialBean.GameInfosBean item) {
        bindGameInfo(holder, item);
    }




    /**
     * Fills one row and sets its click listeners; all state needed by the listeners is captured
     * from contentBean and holder at bind time.
     */
    protected void bindGameInfo(BaseViewHolder holder, GameBean.SpecialBean.GameInfosBean contentBean) {
        ImageView ivShowGift =holder.getView(R.id.iv_have_gift);
        // The gift badge shows only when getIsGift() is exactly 1; any other value hides it, so a
        // recycled row never keeps a stale badge.
        ivShowGift.setVisibility(contentBean.getIsGift()==1? View.VISIBLE:View.GONE);
        ImageView ivIcon =holder.getView(R.id.iv_game_icon);
        GlideUtil.showImage(contentBean.getGameIcon(),ivIcon, 10);
        holder.setText(R.id.tv_game_title,contentBean.getGameName())
                .setText(R.id.tv_game_down_count,contentBean.getDownNUm());
        LinearLayout llLayout =holder.getView(R.id.ll_layout);


        // The position is read when the tap happens, not when the row was bound, so it follows
        // moves in the list; RecyclerView reports -1 if the row is no longer bound.
        llLayout.setOnClickListener(v ->{
            openGameDetail(contentBean.getGameId(),contentBean.getGameType(), contentBean.getPlayType());
            // Event status 1 marks a plain row tap; the download button reports 2 to 5 for its
            // actions through reportDownloadEvent.
            HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 28, "专题栏-游戏列表", 1, contentBean.getGameName(), String.valueOf(contentBean.getGameId()), "",String.valueOf(holder.getAdapterPosition())));
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "special_list_item",
                    AppAnalysis.getMap("3", "首页", 28 + "", "专题栏-游戏列表", 1 + "", contentBean.getGameName(), contentBean.getGameId() + "", "",holder.getAdapterPosition()+"")
            );
        });
        MyMixTextProgressBar mMyMixTextProgressBar = holder.getView(R.id.pb_download);
        // TextUtils.equals treats a null play type as unequal, so such games fall into the
        // download branch.
        if(TextUtils.equals(contentBean.getPlayType(),"7")){
            //  H5 游戏
            mMyMixTextProgressBar.setText("进入");
            mMyMixTextProgressBar.setOnClickListener(view -> {
                // The open-game tag serves as the H5 play URL here, while the download branch
                // passes the same field as the package name.
                launchH5Game(contentBean.getOpenGameTag(),contentBean.getGameName(),contentBean.getGameId());
                HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 28, "专题栏-游戏列表", 1, contentBean.getGameName(), String.valueOf(contentBean.getGameId()), "",String.valueOf(holder.getAdapterPosition())));
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "special_list_item",
                        AppAnalysis.getMap("3", "首页", 28 + "", "专题栏-游戏列表", 1 + "", contentBean.getGameName(), contentBean.getGameId() + "", "",holder.getAdapterPosition()+"")
                );
            });

        }else{
            // Unlike the tap listeners, this position is captured once at bind time, so download
            // events report where the row was when it was last bound.
            updateDownloadButton(mMyMixTextProgressBar, contentBean.getOpenGameTag(), contentBean.getGameDownUrl(), contentBean.getGameName(), contentBean.getGameIcon(), contentBean.getGameId(),contentBean.getGameType(),holder.getAdapterPosition());
        }
    }


    /**
     * The detail screen receives game_id as a String while this screen receives it as an int, so
     * each receiving screen must read the matching type.
     */
    private void launchH5Game(String h5GamePlayUrl, String h5GameName, int game_id) {
        Bundle bundle=new Bundle();
        bundle.putString("play_url",h5GamePlayUrl);
        bundle.putString("h5_game_name",h5GameName);
        bundle.putInt("game_id",game_id);
        ActivityUtils.a(bundle, H5GameWebViewActivity.class);
    }


    private void openGameDetail(int game_id, String game_type, String game_play_type) {
        Bundle bundle1=new Bundle();
        bundle1.putString("game_id",game_id+"");
        bundle1.putString("game_type",game_type);
        bundle1.putString("game_play_type",game_play_type);
        ActivityUtils.a(bundle1, GameDetailActivity.class);
    }



    private static final int VIEW_TYPE_ITEM = 1;


    /**
     * pkg_name is the key for both the DownloadManager task and the DownloadRecord; every branch
     * below reads or writes the record under that key.
     */
    private void updateDownloadButton(final MyMixTextProgressBar mMyMixTextProgressBar, String pkg_name,
                                      final String url, final String name, final String icon, final int game_id,String game_type,int position) {
        // The task is registered and the bar bound to the package only when both package and URL
        // exist; otherwise the button still gets a label, but a tap only shows the bad-link toast.
        if (pkg_name != null && url != null) {
            DownloadManager.getInstance().addTask(mContext, new DownloadInfo(name, url, pkg_name, icon, 0, game_id,game_type));
            DownloadManager.getInstance().bindViews(pkg_name, mMyMixTextProgressBar, null, null, null, null);
        }
        // Defaults for a package with no record: status 0 reaches the default branch, and
        // needWifiDownload 2 means no WiFi wait, per the comment below.
        int status = 0;
        int needWifiDownload = 2;
        //需要wifi下载 1  不需要wifi  2

        DownloadRecord downloadRecord=DownloadRecordDao.queryFormKeyBySingle(pkg_name);

        if (downloadRecord != null) {
            status = downloadRecord.getStatus();
            needWifiDownload = downloadRecord.getNeedWifiDownload();
        }
        // A fresh record that carries only status and the WiFi flag; the save calls below also
        // pass the package name and game id as keys.
        DownloadRecord downloadRecord1 = new DownloadRecord();
        switch (status) {
            case 1:
                //如果当前wifi网络正常
                if(NetworkUtils.h() && BaseApplication.loginAllowsDownload()){
                    mMyMixTextProgressBar.setText("连接中");
                    downloadRecord1.setStatus(1);
                    downloadRecord1.setNeedWifiDownload(2);
                    DownloadRecordDao.save(downloadRecord1,pkg_name,game_id);
                    DownloadManager.getInstance().cancel2(pkg_name);
                }else{
                    if (needWifiDownload == 1) {
                        mMyMixTextProgressBar.setText("等WiFi");
                        downloadRecord1.setStatus(3);
                        downloadRecord1.setNeedWifiDownload(1);
                        DownloadRecordDao.save(downloadRecord1, pkg_name, game_id);
                        DownloadManager.getInstance().delete(pkg_name);
                    }

                }
                break;
            // Status 3 at bind time has four outcomes. For example, status 3 with needWifiDownload
            // 1 and both checks true becomes status 1 showing "连接中"; with a check false it stays 3
            // showing "等WiFi". A flag of 2 always stays paused showing "继续".
            case 3://
                //如果当前wifi正常
                if(NetworkUtils.h() && BaseApplication.loginAllowsDownload()){
                    if (needWifiDownload == 1) {//当前是等wifi 状态
                        mMyMixTextProgressBar.setText("连接中");
                        downloadRecord1.setStatus(1);
                        downloadRecord1.setNeedWifiDownload(2);
                        DownloadRecordDao.save(downloadRecord1, pkg_name, game_id);
                        DownloadManager.getInstance().cancel2(pkg_name);
                    }else{
                        mMyMixTextProgressBar.setText("继续");
                        downloadRecord1.setStatus(3);
                        downloadRecord1.setNeedWifiDownload(2);
                        DownloadRecordDao.save(downloadRecord1, pkg_name, game_id);
                    }

                }else {
                    if (needWifiDownload == 1) {
                        mMyMixTextProgressBar.setText("等WiFi");
                        downloadRecord1.setStatus(3);
                        downloadRecord1.setNeedWifiDownload(1);
                        DownloadRecordDao.save(downloadRecord1, pkg_name, game_id);
                    }else{
                        mMyMixTextProgressBar.setText("继续");
                        downloadRecord1.setStatus(3);
                        downloadRecord1.setNeedWifiDownload(2);
                        DownloadRecordDao.save(downloadRecord1, pkg_name, game_id);
                    }
                }
                break;
            // A finished download shows "打开" when ac.c returns non-null for a non-null package,
            // otherwise "安装"; the record is not changed.
            case 2: {
                //下载完成：已安装则打开，否则安装
                Intent launchIntent = ac.c(pkg_name);
                if (pkg_name != null && launchIntent != null) {
                    mMyMixTextProgressBar.setText("打开");
                } else {
                    mMyMixTextProgressBar.setText("安装");
                }
                break;
            }
            // Status 0 (no record) and any unknown status show "打开" when ac.c returns non-null for
            // the package, otherwise "下载".
            default:
                Intent intent = ac.c(pkg_name);
                if (pkg_name != null && intent != null) {
                    mMyMixTextProgressBar.setText("打开");
                } else {
                    mMyMixTextProgressBar.setText("下载");
                }
                break;

        }
        // The listener holds no status from binding; every tap works from the record stored at
        // that moment.
        mMyMixTextProgressBar.setOnClickListener(v -> {
            if (pkg_name != null && url != null) {
                boolean loginSuccess = at.a().f(PrefKeys.LOGIN_SUCCESS);
                // When download needs login and the user is not logged in, a record is saved, with
                // status 2 if the stored one was finished and status 1 otherwise, and the tap
                // returns without touching DownloadManager, the button or analytics.
                if (BaseApplication.isNeedLoginDownload) {//如果需要登录才能下载，直接添加到数据库
                    if (!loginSuccess) {//需要登录；
                        DownloadRecord r5 = new DownloadRecord();
                        r5.setPkgName(pkg_name);
                        r5.setAppIcon(icon);
                        r5.setAppName(name);
                        r5.setUrl(url);
                        DownloadRecord downloadRecord2 = DownloadRecordDao.queryFormKeyBySingle(pkg_name);
                        //如果下载记录不为空
                        if (!CommonUtils.isEmpty(downloadRecord2)) {
                            int download_status = downloadRecord2.getStatus();
                            if (download_status == 2) {
                                //设置这个为已安装状态。
                                r5.setStatus(2);
                            } else {
                                r5.setStatus(1);
                            }
                        } else {
                            r5.setStatus(1);
                        }
                        DownloadRecordDao.save(r5, pkg_name,game_id);
                        return;
                    }
                }

                // Read again because the login branch above may have returned, and because the
                // state may have changed since the row was bound.
                DownloadRecord downloadRecord2 = DownloadRecordDao.queryFormKeyBySingle(pkg_name);
                int status2 = 0;
                if (downloadRecord2 != null) {
                    status2 = downloadRecord2.getStatus();
                }
                // r1 is shared by the dialog callbacks below and carries the package, icon, name
                // and URL into each save.
                final DownloadRecord r1 = new DownloadRecord();
                r1.setPkgName(pkg_name);
                r1.setAppIcon(icon);
                r1.setAppName(name);
                r1.setUrl(url);
                LogUtils.i("talronix: 点击状态 status: " + status2);
                switch (status2) {
                    // A tap on a waiting or downloading item pauses it: both branches first save
                    // status 3 without WiFi wait, show "继续" and delete the task. Only when
                    // NetworkUtils.h() is true is the pause event (3) reported here.
                    case 1://等待下载转  (准备--》继续（暂停）)
                        if(NetworkUtils.h()){
                            mMyMixTextProgressBar.setText("继续");
                            r1.setNeedWifiDownload(2);
                            r1.setStatus(3);
                            DownloadRecordDao.save(r1, pkg_name,game_id);
                            DownloadManager.getInstance().delete(pkg_name);
                            reportDownloadEvent(name, game_id, 3,position);

                        }else{
                            r1.setStatus(3);
                            r1.setNeedWifiDownload(2);
                            DownloadRecordDao.save(r1, pkg_name, game_id);
                            mMyMixTextProgressBar.setText("继续");
                            DownloadManager.getInstance().delete(pkg_name);

                            // The record is already saved as paused before this dialog, so closing
                            // it without a choice leaves the download paused with no WiFi wait.
                            // The positive choice marks it as waiting for WiFi, and the negative
                            // choice resumes it as status 1 via cancel2 and reports event 2.
                            new MaterialDialog.Builder(mContext)
                                    .title(R.string.warm_tip)
                                    .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                    .positiveText("仅在WIFI下载")
                                    .negativeText("继续下载")
                                    .onPositive((dialog, which) -> {
                                        r1.setStatus(3);
                                        r1.setNeedWifiDownload(1);
                                        DownloadRecordDao.save(r1, pkg_name, game_id);
                                        mMyMixTextProgressBar.setText("等WiFi");
                                        DownloadManager.getInstance().delete(pkg_name);
                                        reportDownloadEvent(name, game_id, 3,position);

                                    })
                                    .onNegative((dialog, which) -> {

                                        r1.setStatus(1);
                                        r1.setNeedWifiDownload(2);
                                        DownloadRecordDao.save(r1, pkg_name, game_id);
                                        mMyMixTextProgressBar.setText("准备中");
                                        DownloadManager.getInstance().cancel2(pkg_name);
                                        reportDownloadEvent(name, game_id, 2,position);
                                    })
                                    .show();


                        }


                        break;
                    // For a finished item, a non-null ac.c result counts an open, opens the
                    // package and reports event 5; otherwise event 4 is reported and the install
                    // helper runs, refreshing every row through notifyDataSetChanged when it calls
                    // back.
                    case 2://下载完成  打开或安装
                        if (ac.c(pkg_name) != null) {
                            CountUtils.getInstance().openCount(game_id);
                            AppUtils.i(pkg_name);//打开游戏
                            reportDownloadEvent(name, game_id, 5,position);
                        } else {
                            reportDownloadEvent(name, game_id, 4,position);
                            InstalledAppUtils.installed(mContext, mMyMixTextProgressBar, pkg_name, game_id, () -> notifyDataSetChanged());
                        }
                        break;
                    // A paused item resumes directly (status 1, no WiFi wait, cancel2, event 2)
                    // when NetworkUtils.h() is true; otherwise a dialog asks first, and its
                    // negative choice does the same resume while showing "准备中".
                    case 3://暂停中    继续
                        //只要运营商网络就弹框
                        if (!NetworkUtils.h()) {
                            new MaterialDialog.Builder(mContext)
                                    .title(R.string.warm_tip)
                                    .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                    .positiveText("仅在WIFI下载")
                                    .negativeText("继续下载")
                                    .onPositive(new GameModelSpecialDownloadClickListener(this,r1,pkg_name,game_id,mMyMixTextProgressBar,name,position))
                                    .onNegative((dialog, which) -> {
                                        r1.setStatus(1);
                                        r1.setNeedWifiDownload(2);
                                        DownloadRecordDao.save(r1, pkg_name, game_id);
                                        mMyMixTextProgressBar.setText("准备中");
                                        DownloadManager.getInstance().cancel2(pkg_name);
                                        reportDownloadEvent(name, game_id, 2,position);

                                    })
                                    .show();

                        }else{

                            //如果是wifi
                            r1.setNeedWifiDownload(2);
                            r1.setStatus(1);
                            DownloadRecordDao.save(r1, pkg_name, game_id);
                            DownloadManager.getInstance().cancel2(pkg_name);

                            reportDownloadEvent(name, game_id, 2,position);
                        }


                        break;
                    // For status 0 or unknown, a non-null ac.c result opens the game with event 5
                    // whatever NetworkUtils.h() returns. A null result starts the download
                    // directly when NetworkUtils.h() is true, and through the dialog when it is
                    // false.
                    default:
                        Intent intent = ac.c(pkg_name);
                        //有网络
                        if(NetworkUtils.h()){
                            if (intent != null) {//已安装
                                CountUtils.getInstance().openCount(game_id);
                                AppUtils.i(pkg_name);//打开游戏
                                reportDownloadEvent(name, game_id, 5,position);

                                // This break leaves the switch, so the download start in the else
                                // part never runs for an item that can be opened.
                                break;
                            }else{
                                mMyMixTextProgressBar.setText("准备中");
                                r1.setStatus(1);
                                r1.setNeedWifiDownload(2);
                                DownloadRecordDao.save(r1, pkg_name, game_id);
                                DownloadManager.getInstance().cancel2(pkg_name);
                                reportDownloadEvent(name, game_id, 2,position);

                            }
                        }else{
                            //运营商网络下：未安装则弹框，已安装则打开
                            if (intent == null) {
                                new MaterialDialog.Builder(mContext)
                                        .title(R.string.warm_tip)
                                        .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                        .positiveText("仅在WIFI下载")
                                        .negativeText("继续下载")
                                        .onPositive(new GameModelSpecialPauseListener(this,r1,pkg_name,game_id,mMyMixTextProgressBar,name,position))
                                        .onNegative((dialog, which) -> {
                                            r1.setStatus(1);
                                            r1.setNeedWifiDownload(2);
                                            DownloadRecordDao.save(r1, pkg_name, game_id);
                                            mMyMixTextProgressBar.setText("准备中");
                                            DownloadManager.getInstance().cancel2(pkg_name);
                                            reportDownloadEvent(name, game_id, 2,position);

                                        })
                                        .show();
                            } else {
                                CountUtils.getInstance().openCount(game_id);
                                AppUtils.i(pkg_name);//打开游戏
                                reportDownloadEvent(name, game_id, 5,position);
                            }

                        }
                        break;

                }

            } else {
                // Shown when the package name or the URL is null, whatever the stored status.
                ToastUtils.a("下载链接有误");
            }
        });

    }




    /**
     * Marks the download as paused and waiting for WiFi: status 3, flag 1, label "等WiFi", the task
     * deleted and pause event 3 reported. It is not private, so other classes in this package can
     * call it.
     */
    final void pauseForWifi(DownloadRecord r1,String pkg_name,int game_id,MyMixTextProgressBar mMyMixTextProgressBar,String name,int position,final MaterialDialog dialog, final DialogAction which){
        r1.setStatus(3);
        r1.setNeedWifiDownload(1);
        DownloadRecordDao.save(r1, pkg_name, game_id);
        mMyMixTextProgressBar.setText("等WiFi");
        DownloadManager.getInstance().delete(pkg_name);
        reportDownloadEvent(name, game_id, 3,position);
    }

    /**
     * Performs the same four steps as pauseForWifi: the record is saved as status 3 with flag 1,
     * the label becomes "等WiFi", the task is deleted and event 3 is reported.
     */
    final void queueForWifi(DownloadRecord r1,String pkg_name,int game_id,MyMixTextProgressBar mMyMixTextProgressBar,String name,int position,final MaterialDialog dialog, final DialogAction which){
        r1.setStatus(3);
        r1.setNeedWifiDownload(1);
        DownloadRecordDao.save(r1, pkg_name, game_id);
        mMyMixTextProgressBar.setText("等WiFi");
        DownloadManager.getInstance().delete(pkg_name);
        reportDownloadEvent(name, game_id, 3,position);
    }
    /**
     * Sends one event to both HfUploader and MobclickAgent; status fills the slot that row taps
     * fill with 1, and position is the bind-time position captured for the button.
     */
    private void reportDownloadEvent(String name,int game_id,int status,int position){
        HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 28, "专题栏-游戏列表", status, name, String.valueOf(game_id), "",String.valueOf(position)));
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "special_list_item",
                AppAnalysis.getMap("3", "首页", 28 + "", "专题栏-游戏列表", status + "", name, game_id + "", "",position+"")
        );
    }
}
