/*
 * A centered popup that shows recommended games in a four-column grid and queues the selected ones
 * for download. The install button dismisses the popup and walks the games; each one whose
 * isSelect flag is true is reported to HfUploader and to the Umeng event "recommend_install_game",
 * then saved as a DownloadRecord through DownloadRecordDao. Depending on NetworkUtils.h(), the
 * record is either saved at once or a MaterialDialog asks whether to wait for Wi-Fi, download now,
 * or cancel. The listener is told when the popup is closed and when a choice is made in that
 * prompt.
 */
package com.hf.gameApp.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.RecommendedInstallAdapter;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.RecommendInstallGamesBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.utils.AppAnalysis;
import com.lxj.xpopup.core.CenterPopupView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RecommendedInstallDialog extends CenterPopupView {

    /**
     * Games passed in and handed to the adapter; installGames reads each isSelect flag from this
     * list by index.
     */
    private List<RecommendInstallGamesBean.DataBean> mList;
    private OnClickListener mListener;
    private RecommendedInstallAdapter mInstallAdapter;
    private Context mContext;

    public RecommendedInstallDialog(@NonNull Context context, @NonNull List<RecommendInstallGamesBean.DataBean>
            list,  OnClickListener listener) {
        super(context);
        mListener = listener;
        mList = list;
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView close = findViewById(R.id.iv_close);
        // Close notifies the listener before dismissing; the install button below never calls
        // close.
        close.setOnClickListener(view -> {
            mListener.close();
            dismiss();
        });
        mInstallAdapter = new RecommendedInstallAdapter();
        mInstallAdapter.setNewData(mList);
        RecyclerView ry = findViewById(R.id.ry_recommend_install);
        ry.setLayoutManager(new GridLayoutManager(mContext, 4));
        ry.setAdapter(mInstallAdapter);
        findViewById(R.id.fl_install).setOnClickListener(view -> {
            // The popup is dismissed first and the selected games are queued afterwards; any
            // prompt is built on mContext, not on this popup.
            dismiss();
            installGames(mInstallAdapter.getData());
        });
    }

    /**
     * Queues each game whose isSelect flag is true, in list order; unselected games are skipped.
     */
    private void installGames(List<RecommendInstallGamesBean.DataBean> data) {
        //下载
        for (int i = 0; i < data.size(); i++) {
            if (mList.get(i).isSelect()) {
                doDownloadLoadGame(mList.get(i));
            }
        }
    }

    /**
     * Reports the game, builds a DownloadRecord from its fields, and hands it to DownloadRecordDao
     * and DownloadManager. The status/needWifiDownload pair is 1/2 for an immediate download and
     * 3/1 for a download that waits for Wi-Fi.
     */
    private void doDownloadLoadGame(RecommendInstallGamesBean.DataBean mGamesBean) {
        // Both analytics calls carry the same seven fields, and they run before the URL check, so
        // a game with neither a URL nor a package name is still reported.
        HfUploader.addUplaodInfo(new UploadInfo(3,
                "首页", 24, "推荐安装游戏", 1,
                mGamesBean.getGameName(), String.valueOf(mGamesBean.getGameId())));
        //umeng
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "recommend_install_game",
                AppAnalysis.getMap("3", "首页", "24", "推荐安装游戏",
                        "1", mGamesBean.getGameName(),
                        String.valueOf(mGamesBean.getGameId())));
        String gameName = mGamesBean.getGameName();
        String gameDownUrl = mGamesBean.getGameDownUrl();
        String packageName = mGamesBean.getOpenGameTag();
        String appIcon = mGamesBean.getGameIcon();
        int gameId = mGamesBean.getGameId();

        mGamesBean.getGameType();
        // The game is skipped only when both the download URL and the package name are empty;
        // either one alone is enough to continue.
        if (TextUtils.isEmpty(gameDownUrl) && TextUtils.isEmpty(packageName)) {
            return;
        }
        final DownloadRecord mRecord = new DownloadRecord();
        mRecord.setPkgName(packageName);
        mRecord.setAppIcon(appIcon);
        mRecord.setAppName(gameName);
        mRecord.setUrl(gameDownUrl);
        mRecord.setGameId(gameId);
        // When NetworkUtils.h() is true, the record is saved with no prompt, using the same 1/2
        // values as the prompt's continue button, and the listener is not notified.
        if (NetworkUtils.h()) {
            mRecord.setStatus(1);
            mRecord.setNeedWifiDownload(2);
            DownloadRecordDao.save(mRecord, packageName, gameId);
            DownloadManager.getInstance().cancel2(packageName);
            ToastUtils.a("添加下载成功");
        } else {
            // Three buttons: positive waits for Wi-Fi, negative downloads now, and neutral has no
            // handler, so no record is saved for it.
            new MaterialDialog.Builder(mContext).title(R.string.warm_tip)
                    .content("当前是wifi环境，是否仍然要下载？（会消耗流量）")
                    .positiveText("仅在WIFI下载").negativeText("继续下载").neutralText("取消")
                    .onPositive((dialog, action) -> {
                        // Status 3 with needWifiDownload 1 marks a record that waits for Wi-Fi;
                        // DownloadManager.delete is called for the package here, where the other
                        // paths call cancel2.
                        mRecord.setStatus(3);
                        mRecord.setNeedWifiDownload(1);
                        DownloadRecordDao.save(mRecord, packageName, gameId);
                        DownloadManager.getInstance().delete(packageName);
                        // Both prompt buttons notify onSelectClick, which the direct path never
                        // does.
                        mListener.onSelectClick();
                        dialog.dismiss();
                    })
                    .onNegative((dialog, action) -> {
                        mRecord.setStatus(1);
                        mRecord.setNeedWifiDownload(2);
                        DownloadRecordDao.save(mRecord, packageName, gameId);
                        DownloadManager.getInstance().cancel2(packageName);
                        mListener.onSelectClick();
                        dialog.dismiss();
                        ToastUtils.a("添加下载成功");
                    }).show();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_recommentded_install;
    }

    public interface  OnClickListener{
        void close();
        void onSelectClick();
    }
}
