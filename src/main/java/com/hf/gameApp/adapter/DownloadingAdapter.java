/*
 * Renders the rows of a download list and turns each row's action text into download, pause,
 * resume or install steps. Each row's state comes from a DownloadRecord looked up by the item's
 * save path. Its status drives both the labels shown in bindItem and the action taken in
 * handleStatus: 1 for preparing, 2 for finished, 3 for paused, and anything else for not started.
 * Changes are written back through DownloadRecordDao.save and then passed on to DownloadManager by
 * cancel2 or delete. On a mobile network, a confirm dialog decides the change and also stores a
 * Wi-Fi preference.
 */
package com.hf.gameApp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.my_game.MyDownloadCenterActivity;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.hf.gameApp.widget.dialog.DeletePackageDialog;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.List;

public class DownloadingAdapter extends BaseQuickAdapter<DownloadInfo, BaseViewHolder> {
    private Context context;
    /**
     * The same list object is handed to the base adapter, so removing an item from it and calling
     * notifyDataSetChanged updates the rows on screen.
     */
    private List<DownloadInfo> mDataList;
    private MyDownloadCenterActivity myDownloadCenterActivity;

    public DownloadingAdapter(int layoutResId, @Nullable List<DownloadInfo> data, MyDownloadCenterActivity myDownloadCenterActivity, Context context) {
        super(layoutResId, data);
        this.mDataList = data;
        this.context = context;
        this.myDownloadCenterActivity = myDownloadCenterActivity;
    }

    /**
     * Builds from a fragment. The wildcard list is cast unchecked, the activity reference is left
     * null, and the context is the fragment's activity, so the fragment must be attached when this
     * runs.
     */
    @SuppressWarnings("unchecked")
    public DownloadingAdapter(int layoutResId, @Nullable List<? extends DownloadInfo> data, Fragment fragment) {
        this(layoutResId, (List<DownloadInfo>) data, null, fragment.getActivity());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, DownloadInfo item) {
        // BaseQuickAdapter calls this for each row it binds; all the work is in bindItem.
        bindItem(helper, item);
    }

    @SuppressLint("SetTextI18n")
    protected void bindItem(BaseViewHolder holder, DownloadInfo msg) {

        // Keeps the row out of recycling, so the views handed to DownloadManager.bindViews for one
        // save path are not reused for another item.
        holder.setIsRecyclable(false);
        ImageView logoIv = holder.getView(R.id.iv_download_game);
        TextView name = holder.getView(R.id.textView6);
        TextView tv_gamename=holder.getView(R.id.tv_gamename);

        holder.addOnClickListener(R.id.download_more);
        ImageView download_more=holder.getView(R.id.download_more);
        FrameLayout fl_layout=holder.getView(R.id.fl_layout);
        // Tapping the frame opens a delete popup anchored at the more icon; the popup does not
        // close on outside taps.
        fl_layout.setOnClickListener(view -> {
            XPopup.Builder builder = new XPopup.Builder(context).atView(download_more).dismissOnTouchOutside(false);
            DeletePackageDialog deletePackageDialog;
            deletePackageDialog=new DeletePackageDialog(context, new DeletePackageDialog.setClick() {

                @Override
                public void setclick() {

                    // The package at the save path is removed through DownloadManager. Only on
                    // success are the record and the row dropped, so a failed delete leaves the
                    // list and the database unchanged.
                    DownloadManager.getInstance().downloadFile(context, msg.getSavePath(), new DownloadManager.DeleteCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtils.showShort("\u5b89\u88c5\u5305\u5220\u9664\u6210\u529f!");
                            DownloadRecordDao.deleteFromKey(msg.getSavePath());
                            mDataList.remove(msg);
                            notifyDataSetChanged();
                            mDataList.size();
                        }

                        @Override
                        public void onFailure() {
                            ToastUtils.showShort("\u5b89\u88c5\u5305\u5220\u9664\u5931\u8d25\u8bf7\u7a0d\u540e\u91cd\u8bd5!");
                        }
                    });
                }

                @Override
                public void dismiss() {

                }
            });
            builder.asCustom(deletePackageDialog).show();
        });


        RelativeLayout rl_all = holder.getView(R.id.rl_all);
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item's progress value as the first argument, its id as the second and
                // the fixed type "1".
                openGameDetail(msg.getProgress(), msg.getId(), "1");
            }
        });
        TextView tv_speed_s = holder.getView(R.id.tv_speed_s);
        TextView tv_speed = holder.getView(R.id.tv_speed);
        TextView tv_action = holder.getView(R.id.btn_progress_one);
        ProgressBar downloadProgress = holder.getView(R.id.download_progress_one);

        // Glide loads whatever getMd5 returns as the logo source, with corners rounded at radius
        // 10, and is tied to the application context rather than an activity.
        Glide.with(BaseApplication.application).load(msg.getMd5()).apply(RoundedCornersUtils.roundingRadius(10)).into(logoIv);

        name.setText(msg.getFileName()); // 设置文件名
        tv_gamename.setText(msg.getFileName());
        // Registers the progress bar, the speed and status texts and the action text under the
        // save path, so the manager can update them; the fifth view is passed as null.
        DownloadManager.getInstance().bindViews(msg.getSavePath(), downloadProgress, tv_speed, tv_speed_s, null, tv_action); // 绑定views，开始更新数据
        // A record must exist for every listed save path, because the status is read from it
        // directly.
        DownloadRecord downloadRecord = DownloadRecordDao.queryFormKeyBySingle(msg.getSavePath());
        int status = downloadRecord.getStatus();
        // The action listener receives this adapter and the same views, so a tap can change this
        // row's labels in place.
        tv_action.setOnClickListener(new DownloadingItemClickListener(this,msg,holder,tv_action,tv_speed_s,name,tv_speed,downloadProgress,tv_gamename));
        // Labels depend only on the stored status. For example, a record saved with status 4 after
        // a missing package falls to default and shows the download label again.
        switch (status) {
            case 2: // 下载完毕
                tv_speed_s.setText("\u5df2\u4e0b\u8f7d");
                tv_action.setText("\u5b89\u88c5");
                // Finished rows hide the progress widgets and show tv_gamename in place of name.
                name.setVisibility(View.GONE);
                tv_speed_s.setVisibility(View.GONE);
                tv_speed.setVisibility(View.GONE);
                downloadProgress.setVisibility(View.GONE);
                tv_gamename.setVisibility(View.VISIBLE);
                tv_action.setTextColor(ContextCompat.getColor(mContext, R.color.darkblue));
                break;
            case 3:
                tv_speed_s.setTextColor(ContextCompat.getColor(BaseApplication.application, R.color.black));
                // Each time a paused row is bound, delete is also called on the manager for its
                // save path.
                DownloadManager.getInstance().delete(msg.getSavePath());
                // Off Wi-Fi, a stored needWifiDownload of 1 (saved when the user chose Wi-Fi only)
                // selects the wait-for-Wi-Fi action label. Any other value, or being on Wi-Fi,
                // gives the same action text.
                if (!NetworkUtils.isWifiConnected()) {
                    DownloadRecord dr = DownloadRecordDao.queryFormKeyBySingle(msg.getSavePath());
                    int needwifi = dr.getNeedWifiDownload();
                    if (needwifi == 1) {
                        tv_speed_s.setText("\u5df2\u6682\u505c");
                        tv_action.setText("\u7b49WiFi");
                    } else {
                        tv_speed_s.setText("\u5df2\u6682\u505c");
                        tv_action.setText("\u7ee7\u7eed");
                    }
                } else {
                    tv_speed_s.setText("\u5df2\u6682\u505c");
                    tv_action.setText("\u7ee7\u7eed");
                }
                break;
            case 1:
                tv_speed_s.setTextColor(ContextCompat.getColor(BaseApplication.application, R.color.black));
                tv_speed_s.setText("\u51c6\u5907\u4e2d");
                tv_action.setText("\u6682\u505c");
                break;
            default:
                // Same Wi-Fi check as the paused case, except that a row not waiting for Wi-Fi
                // gets blank status text and the download label.
                if (!NetworkUtils.isWifiConnected()) {
                    DownloadRecord dr = DownloadRecordDao.queryFormKeyBySingle(msg.getSavePath());
                    int needwifi = dr.getNeedWifiDownload();
                    if (needwifi == 1) {
                        tv_speed_s.setText("\u5df2\u6682\u505c");
                        tv_action.setText("\u7b49WiFi");
                    } else {
                        tv_speed_s.setText("");
                        tv_action.setText("\u4e0b\u8f7d");
                    }
                } else {
                    tv_speed_s.setText("");
                    tv_action.setText("\u4e0b\u8f7d");
                }

                break;
        }
    }

    /**
     * Acts on a tap using the status stored at that moment, not the one last shown: 2 installs, 1
     * pauses, and 3 or any other value starts a download.
     */
    final void handleStatus(DownloadInfo msg, BaseViewHolder holder, TextView tv_action, TextView tv_speed_s, TextView name, TextView tv_speed, ProgressBar downloadProgress, TextView downloadSize, View return_bt) {

        DownloadRecord downloadRecord1 = DownloadRecordDao.queryFormKeyBySingle(msg.getSavePath());
        int status = downloadRecord1.getStatus();

        switch (status) {
            case 2: // 下载完毕
                tv_speed_s.setText("\u5df2\u4e0b\u8f7d");
                tv_action.setText("\u5b89\u88c5");
                name.setVisibility(View.GONE);
                tv_speed_s.setVisibility(View.GONE);
                tv_speed.setVisibility(View.GONE);
                downloadProgress.setVisibility(View.GONE);
                // downloadSize takes the place of tv_gamename from bindItem as the view shown once
                // the download is finished.
                downloadSize.setVisibility(View.VISIBLE);
                tv_action.setTextColor(ContextCompat.getColor(mContext, R.color.darkblue));

                openInstalledPackage(msg.getSavePath(), msg.getProgress(), tv_action, tv_speed_s);

                break;
            case 3: // 暂停状态
                tv_speed_s.setTextColor(ContextCompat.getColor(BaseApplication.application, R.color.black));
                startDownload(msg, holder.getAdapterPosition(), tv_action, tv_speed_s);
                break;
            case 1: // 准备状态
                // Saves paused status 3 keyed by save path and progress value, then calls delete,
                // then resumeDownload. On Wi-Fi, resumeDownload only changes the action text, so
                // the record stays at 3; off Wi-Fi, the dialog choice may overwrite it.
                DownloadRecord pauseRecord = new DownloadRecord();
                pauseRecord.setStatus(3);
                DownloadRecordDao.save(pauseRecord, msg.getSavePath(), msg.getProgress());
                DownloadManager.getInstance().delete(msg.getSavePath());
                resumeDownload(msg, holder.getAdapterPosition(), tv_action, tv_speed_s);
                break;
            default:
                startDownload(msg, holder.getAdapterPosition(), tv_action, tv_speed_s);
                break;
        }
    }


    /**
     * 安装已下载的安装包
     */
    private void openInstalledPackage(String url_key, int id, TextView tv_action, TextView tv_speed_s) {
        // If the file is missing, confirming the dialog saves status 4, which bindItem renders as
        // not started. If the dialog is dismissed without confirming, nothing is saved.
        File file = DownloadManager.getInstance().getApkFile(url_key);
        if (file == null || !file.exists()) {

            new MaterialDialog.Builder(mContext).title(R.string.warm_tip).content("\u5b89\u88c5\u5305\u5df2\u88ab\u5220\u9664\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d").positiveText(R.string.confirm).onPositive((dialog, which) -> {
                tv_speed_s.setText("");
                tv_action.setText("\u4e0b\u8f7d");
                DownloadRecord downloadRecord = new DownloadRecord();
                downloadRecord.setStatus(4);
                DownloadRecordDao.save(downloadRecord, url_key, id);
            }).show();

            return;
        } else {
            // Stores the progress-field value under "game_id" before handing the file to the
            // system installer.
            SPUtils.getInstance().put("game_id", id);
            AppUtils.installApp(file);
        }
    }


    /**
     * 开始下载
     */
    private void startDownload(DownloadInfo msg, int adapterPosition, TextView tv_action, TextView tv_speed_s) {
        // Off Wi-Fi, nothing is saved until a button is pressed. The positive button saves status
        // 3 with needWifiDownload 1 and calls delete; the negative button saves status 1 with
        // needWifiDownload 2 and calls cancel2.
        if (!NetworkUtils.isWifiConnected()) {

            // 提示用户当前使用的网络不是wifi，是否继续下载
            new MaterialDialog.Builder(mContext).title(R.string.warm_tip).content("\u8fd0\u8425\u5546\u7f51\u7edc\u4e0b\u5df2\u6682\u505c\u4e0b\u8f7d\uff0cwifi\u4e0b\u4f1a\u81ea\u52a8\u6062\u590d\u3002\u662f\u5426\u4ecd\u7136\u8981\u4e0b\u8f7d\uff1f\uff08\u4f1a\u6d88\u8017\u6d41\u91cf\uff09").positiveText("\u4ec5\u5728WIFI\u4e0b\u8f7d").negativeText("\u7ee7\u7eed\u4e0b\u8f7d").onPositive((dialog, which) -> {
                tv_action.setText("\u7b49WiFi");
                tv_speed_s.setText("\u5df2\u6682\u505c");
                DownloadRecord dr = new DownloadRecord();
                dr.setStatus(3);
                dr.setNeedWifiDownload(1);
                DownloadRecordDao.save(dr, msg.getSavePath(), msg.getProgress());
                DownloadManager.getInstance().delete(msg.getSavePath());
            }).onNegative((dialog, which) -> {
                DownloadRecord dr = new DownloadRecord();
                dr.setStatus(1);
                dr.setNeedWifiDownload(2);
                tv_speed_s.setText("\u51c6\u5907\u4e2d");
                tv_action.setText("\u6682\u505c");
                DownloadRecordDao.save(dr, msg.getSavePath(), msg.getProgress());
                DownloadManager.getInstance().cancel2(msg.getSavePath());
            }).show();
        } else {

            // On Wi-Fi, it saves status 1 on a new record with no Wi-Fi preference set, then calls
            // cancel2 for the path.
            tv_action.setText("\u6682\u505c");
            tv_speed_s.setText("\u51c6\u5907\u4e2d");
            DownloadRecord dr = new DownloadRecord();
            dr.setStatus(1);
            DownloadRecordDao.save(dr, msg.getSavePath(), msg.getProgress());
            DownloadManager.getInstance().cancel2(msg.getSavePath());
        }

    }

    /**
     * 继续下载！
     */
    @SuppressLint("SetTextI18n")
    private void resumeDownload(DownloadInfo msg, int adapterPosition, TextView tv_action, TextView tv_speed_s) {
        // Same dialog as startDownload, but the positive choice only saves the waiting state and
        // does not call delete on the manager.
        if (!NetworkUtils.isWifiConnected()) {

            // 提示用户当前使用的网络不是wifi，是否继续下载
            new MaterialDialog.Builder(mContext)
                    .title(R.string.warm_tip)
                    .content("\u8fd0\u8425\u5546\u7f51\u7edc\u4e0b\u5df2\u6682\u505c\u4e0b\u8f7d\uff0cwifi\u4e0b\u4f1a\u81ea\u52a8\u6062\u590d\u3002\u662f\u5426\u4ecd\u7136\u8981\u4e0b\u8f7d\uff1f\uff08\u4f1a\u6d88\u8017\u6d41\u91cf\uff09")
                    .positiveText("\u4ec5\u5728WIFI\u4e0b\u8f7d")
                    .negativeText("\u7ee7\u7eed\u4e0b\u8f7d")
                    .onPositive((dialog1, which1) -> {

                        // 修改状态
                        DownloadRecord dr = new DownloadRecord();
                        dr.setStatus(3);
                        dr.setNeedWifiDownload(1);
                        DownloadRecordDao.save(dr, msg.getSavePath(), msg.getProgress());
                        tv_speed_s.setText("\u5df2\u6682\u505c");
                        tv_action.setText("\u7b49WiFi");
                    }).onNegative((dialog12, which1) -> {

                DownloadRecord dr = new DownloadRecord();
                dr.setStatus(1);
                dr.setNeedWifiDownload(2);
                DownloadRecordDao.save(dr, msg.getSavePath(), msg.getProgress());
                tv_speed_s.setText("\u51c6\u5907\u4e2d");
                tv_action.setText("\u6682\u505c");
                DownloadManager.getInstance().cancel2(msg.getSavePath());

            }).show();

        } else {

            // On Wi-Fi, only the action text changes; no record is saved and the manager is not
            // called.
            tv_action.setText("\u7ee7\u7eed");

        }

    }

    /**
     * All values go into the bundle as strings: type_id under "game_id", id under "game_type" and
     * type under "game_play_type".
     */
    private void openGameDetail(int type_id, String id, String type) {
        Bundle bdl = new Bundle();
        bdl.putString("game_id", String.valueOf(type_id));
        bdl.putString("game_type", id);
        bdl.putString("game_play_type", type);
        ActivityUtils.startActivity(bdl, GameDetailActivity.class);
    }
}
