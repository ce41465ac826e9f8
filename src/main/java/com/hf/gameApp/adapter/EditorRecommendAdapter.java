/*
 * Binds each recommended-game row and drives its action button through the download lifecycle.
 * bindGameItem fills the icon, score, tag chips, gift badge and discount, then either wires an H5
 * launch for play type "7" or hands the button to handleDownloadClick. handleDownloadClick
 * registers a DownloadManager task and reads the package's DownloadRecord to pick the button text
 * at bind time. On click it reads the record again, writes a new status and Wi-Fi flag, and calls
 * delete or cancel2 on the manager. Open, install, start and pause actions are reported through
 * reportRecommendClick to both HfUploader and MobclickAgent with a click-status code.
 */
package com.hf.gameApp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.google.android.flexbox.FlexboxLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.StartingGameBean;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.ui.game.editor_recommend.EditorRecommendActivity;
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
 * 小编推荐游戏列表的Adapter
 */
public class EditorRecommendAdapter extends BaseQuickAdapter<StartingGameBean.DataBean,BaseViewHolder> {
    public EditorRecommendAdapter() {
        super(R.layout.item_editor_recomment);
    }

    @Override
    protected void convert(BaseViewHolder mBaseHelper, final StartingGameBean.DataBean dataBean) {
        bindGameItem(mBaseHelper,dataBean);
    }

    /**
     * Sets the row from one DataBean. The holder may have shown another game before, so the tag
     * box is cleared and the button text and click listener are assigned again on every call.
     */
    protected void bindGameItem(BaseViewHolder mBaseHelper, final StartingGameBean.DataBean dataBean){
        // 加载游戏图标
        GlideUtil.showImage(dataBean.getGameIcon(), mBaseHelper.getView(R.id.iv_app_icon), 10);
        // 游戏名称
        TextView gameNameTv = mBaseHelper.getView(R.id.tv_game_name);
        // 游戏评分
        TextView scoreTv = mBaseHelper.getView(R.id.tv_score);
        // Float division keeps one decimal, e.g. a score of 85 is shown as "8.5".
        scoreTv.setText(String.valueOf(dataBean.getScore()/10f));
        // 动态添加标签
        FlexboxLayout flexboxLayout = mBaseHelper.getView(R.id.flex_box_label);
        // 下载进度条
        final MyMixTextProgressBar pbDownload = mBaseHelper.getView(R.id.pb_download);

        // 动态添加游戏分类标签，先移除在添加，防止出现重复标签
        flexboxLayout.removeAllViews();
        // The label list is read on every iteration and must not be null. An empty list leaves the
        // tag box empty, and each label becomes its own inflated chip.
        for (int i = 0; i < dataBean.getGameLableNameList().size(); i++) {
            flexboxLayout.addView(createLabelView(dataBean.getGameLableNameList().get(i)));
        }

        // 下载按钮
        if (TextUtils.equals(dataBean.getPlayType(),"7")){
            // Play type "7" rows open an H5 game instead of downloading. The button always reads
            // "进入", no download task is registered, and the click reports status 5 with the
            // position read at click time.
            pbDownload.setText("进入");
            pbDownload.setOnClickListener(view -> {
                // 跳转至H5游戏页
                launchH5Game(dataBean.getOpenGameTag(), dataBean.getGameName(),dataBean.getGameId());
                reportRecommendClick(dataBean.getGameName(),dataBean.getGameId(),5,mBaseHelper.getAdapterPosition());
            });
        }else {
            // "下载" is only a starting text here, because handleDownloadClick may overwrite it from
            // the stored DownloadRecord. The adapter position passed along is the one at bind
            // time.
            pbDownload.setText("下载");
            handleDownloadClick(pbDownload,dataBean.getOpenGameTag(),dataBean.getGameDownUrl(),dataBean.getGameName(),dataBean.getGameIcon(),
                    dataBean.getGameId(),dataBean.getGameType(),mBaseHelper.getAdapterPosition());
        }

        // The gift icon shows only when getIsGift() equals 1. Any other value hides it with GONE,
        // so it takes no space.
        ImageView tvHaveGift = mBaseHelper.getView(R.id.iv_have_gift);
        tvHaveGift.setVisibility(dataBean.getIsGift() == 1 ?View.VISIBLE:View.GONE);

        // 折扣
        View llDiscountLayout = mBaseHelper.getView(R.id.ll_discount_layout);
        TextView tvDiscount = mBaseHelper.getView(R.id.tv_discount);
        // The game name view is never set in this method. It is passed, with the name, to
        // ShowDiscountUtil together with the play type, the discount fields and the discount
        // layout.
        ShowDiscountUtil.discount(dataBean.getPlayType(),dataBean.isIsFirst(), dataBean.getFirstDiscount(), dataBean.getNextDiscount(), dataBean.getEnoughVip(),llDiscountLayout, tvDiscount,gameNameTv,dataBean.getGameName());
    }

    /**
     * H5  游戏模板，跳转至该模板
     */
    private void launchH5Game(String h5GameUrl, String h5GameName, int h5GameId){
        // The URL passed in is the bean's open-game tag. It is carried under play_url together
        // with the name and id for the started activity.
        Bundle bundle = new Bundle();
        bundle.putString("play_url", h5GameUrl);
        bundle.putString("h5_game_name", h5GameName);
        bundle.putInt("game_id", h5GameId);
        ActivityUtils.a(bundle, H5GameWebViewActivity.class);
    }

    // 动态添加游戏分类标签
    private View createLabelView(String orderString) {
        // mContext is cast to EditorRecommendActivity, so the adapter can only build labels inside
        // that activity; any other host throws ClassCastException here. The chip is inflated with
        // a null parent, so the FlexboxLayout supplies default layout params when the view is
        // added.
        View view = ((EditorRecommendActivity) mContext)
                .getLayoutInflater().inflate(R.layout.item_game_label_sort_label, null, false);
        TextView tvTitle = view.findViewById(R.id.tv_label);
        tvTitle.setText(orderString);
        return view;
    }

    /**
     *  下载按钮的点击事件，处理所有下载状态的生命周期
     * @param pbDownload  下载按钮的控件
     * @param packageName  下载包名
     * @param downloadUrl   下载链接
     * @param appName   游戏名称
     * @param appIcon  游戏图标icon
     * @param mGameId  游戏id
     * @param mGameType  游戏类型
     * @param mAdapterPosition 当前item的 position
     */
    private void handleDownloadClick(final MyMixTextProgressBar pbDownload, String packageName, String downloadUrl,
                                     String appName, String appIcon, final int mGameId, final String mGameType,
                                     final int mAdapterPosition){
        // The task is registered and the button bound to the manager only when both the package
        // name and the URL exist. Otherwise the click listener below falls through to the error
        // toast.
        if (packageName != null && downloadUrl != null) {
            DownloadManager.getInstance().addTask(mContext,new DownloadInfo(appName, downloadUrl, packageName, appIcon, 0,mGameId,mGameType));
            DownloadManager.getInstance().bindViews(packageName, pbDownload, null, null, null, null);
        }

        // 根据本地下载记录切换按钮状态
        int status = 0;
        // With no stored record, status stays 0 and needWifiDownload stays 2, so the default
        // branch runs. The button then reads "打开" if IntentUtils.c returns an intent for the
        // package, else "下载".
        int needWifiDownload = 2;
        DownloadRecord downloadRecord = DownloadRecordDao.queryFormKeyBySingle(packageName);
        if (downloadRecord != null) {
            status = downloadRecord.getStatus();
            needWifiDownload = downloadRecord.getNeedWifiDownload();
        }
        DownloadRecord localRecord = new DownloadRecord();
        switch (status) {
            // When status is 1, NetworkUtils.h() is false and the flag is not 1, nothing is
            // written and the button keeps the "下载" set by bindGameItem.
            case 1:
                // A running download on the network where NetworkUtils.h() is true, with no login
                // still required, is restarted through cancel2 and shown as connecting; otherwise
                // only a Wi-Fi-only task is moved to paused and waiting, and paused.
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()){
                    pbDownload.setText("连接中");
                    localRecord.setStatus(1);
                    localRecord.setNeedWifiDownload(2);
                    DownloadRecordDao.save(localRecord, packageName,mGameId);
                    DownloadManager.getInstance().cancel2(packageName);
                }else {
                    if (needWifiDownload == 1){
                        pbDownload.setText("等WiFi");
                        localRecord.setStatus(3);
                        localRecord.setNeedWifiDownload(1);
                        DownloadRecordDao.save(localRecord, packageName,mGameId);
                        DownloadManager.getInstance().delete(packageName);
                    }
                }
                break;
            case 2:
                // Status 2 reads "打开" when IntentUtils.c yields an intent for the package and "安装"
                // otherwise. No record is written.
                Intent intent = IntentUtils.c(packageName);
                if (packageName != null && intent != null) {
                    pbDownload.setText("打开");
                } else {
                    pbDownload.setText("安装");
                }
                break;
            case 3:
                // A paused Wi-Fi-only task resumes once NetworkUtils.h() holds and no login is
                // still required; any other paused task stays paused and shows "continue".
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()){
                    if (needWifiDownload == 1){
                        pbDownload.setText("连接中");
                        localRecord.setStatus(1);
                        localRecord.setNeedWifiDownload(2);
                        DownloadRecordDao.save(localRecord, packageName,mGameId);
                        DownloadManager.getInstance().cancel2(packageName);
                    }else {
                        pbDownload.setText("继续");
                        localRecord.setStatus(3);
                        localRecord.setNeedWifiDownload(2);
                        DownloadRecordDao.save(localRecord, packageName,mGameId);
                    }
                } else {
                    // Without NetworkUtils.h() nothing is resumed. Both paths only rewrite the
                    // paused record and keep its Wi-Fi flag, e.g. flag 1 stays 1 and any other
                    // value is saved as 2.
                    if (needWifiDownload == 1){
                        pbDownload.setText("等WiFi");
                        localRecord.setStatus(3);
                        localRecord.setNeedWifiDownload(1);
                        DownloadRecordDao.save(localRecord, packageName,mGameId);
                    }else {
                        pbDownload.setText("继续");
                        localRecord.setStatus(3);
                        localRecord.setNeedWifiDownload(2);
                        DownloadRecordDao.save(localRecord, packageName,mGameId);
                    }
                }
                break;
            default:
                // Statuses outside 1 to 3 land here. They choose between "打开" and "下载" in the same
                // way status 2 chooses between "打开" and "安装".
                Intent intent2 = IntentUtils.c(packageName);
                if (packageName != null && intent2 != null) {
                    pbDownload.setText("打开");
                } else {
                    pbDownload.setText("下载");
                }
                break;
        }

        // 下载按钮的交互逻辑
        pbDownload.setOnClickListener(view -> {
            // 检查包名和下载链接有效性
            if (packageName != null && downloadUrl != null) {

                // Login is read from preferences on each click rather than at bind time, so a
                // login made after the row was bound is seen.
                SPUtils spUtils = SPUtils.a();
                boolean isLogin = spUtils.f(PrefKeys.LOGIN_SUCCESS);
                // 游戏需要登录后才能进行下载,且用户处于未登录状态，先保存游戏的下载任务
                if (BaseApplication.isNeedLoginDownload && !isLogin){
                    // Nothing is started in this branch, and no report is sent. A record with
                    // package, icon, name and URL is saved instead. A stored status of 2 is kept;
                    // every other case, including no record at all, is saved as status 1.
                    DownloadRecord localRecord1 = new DownloadRecord();
                    localRecord1.setPkgName(packageName);
                    localRecord1.setAppIcon(appIcon);
                    localRecord1.setAppName(appName);
                    localRecord1.setUrl(downloadUrl);
                    DownloadRecord localDownloadRecord = DownloadRecordDao.queryFormKeyBySingle(packageName);
                    if (!CommonUtils.isEmpty(localDownloadRecord)){

                        if (localDownloadRecord.getStatus() == 2){
                            localRecord1.setStatus(2);
                        }else {
                            localRecord1.setStatus(1);
                        }

                    }else {
                        localRecord1.setStatus(1);
                    }
                    DownloadRecordDao.save(localRecord1, packageName,mGameId);
                }else {
                    // 逻辑1：存在下载任务
                    int downloadStatus = 0;
                    // The record is read again at click time, so the branch follows the current
                    // status and not the one used for the bind-time text. dbRecord then gets a
                    // status and Wi-Fi flag per branch before it is saved.
                    DownloadRecord download = DownloadRecordDao.queryFormKeyBySingle(packageName);
                    if (download != null) {
                        downloadStatus = download.getStatus();
                    }
                    final DownloadRecord dbRecord = new DownloadRecord();
                    dbRecord.setPkgName(packageName);
                    dbRecord.setAppIcon(appIcon);
                    dbRecord.setAppName(appName);
                    dbRecord.setUrl(downloadUrl);

                    LogUtils.i("talronix: 点击状态 status: " + downloadStatus);

                    switch (downloadStatus) {
                        // 下载任务进行中，暂停下载
                        case 1:
                            // A running task is paused in both branches. With NetworkUtils.h()
                            // true it is reported as 3 at once. Otherwise the dialog below lets
                            // the user keep it paused as Wi-Fi-only (status 3, flag 1) or restart
                            // it through cancel2 as status 1.
                            if (NetworkUtils.h()) {
                                pbDownload.setText("继续");
                                //不需要wifi下载
                                dbRecord.setNeedWifiDownload(2);
                                dbRecord.setStatus(3);
                                DownloadRecordDao.save(dbRecord,packageName,mGameId);
                                DownloadManager.getInstance().delete(packageName);
                                reportRecommendClick(appName,mGameId,3,mAdapterPosition);
                            } else {
                                //不受WiFi影响的状态
                                dbRecord.setStatus(3);
                                dbRecord.setNeedWifiDownload(2);
                                DownloadRecordDao.save(dbRecord,packageName,mGameId);

                                pbDownload.setText("继续");
                                DownloadManager.getInstance().delete(packageName);
                                // The dialog opens only after the pause has been saved and delete
                                // called. Dismissing it without a choice leaves the task paused
                                // with flag 2 and the button on "继续".
                                new MaterialDialog.Builder(mContext)
                                        .title(R.string.warm_tip)
                                        .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                        .positiveText("仅在WIFI下载")
                                        .negativeText("继续下载")
                                        .onPositive((dialog, which) -> {
                                            dbRecord.setStatus(3);
                                            dbRecord.setNeedWifiDownload(1);
                                            DownloadRecordDao.save(dbRecord,packageName,mGameId);

                                            pbDownload.setText("等WiFi");
                                            DownloadManager.getInstance().delete(packageName);
                                            reportRecommendClick(appName,mGameId,3,mAdapterPosition);
                                        })
                                        .onNegative((dialog, which) -> {
                                            dbRecord.setStatus(1);
                                            //不需要wifi下载
                                            dbRecord.setNeedWifiDownload(2);
                                            DownloadRecordDao.save(dbRecord,packageName,mGameId);

                                            pbDownload.setText("准备中");
                                            DownloadManager.getInstance().cancel2(packageName);
                                            reportRecommendClick(appName,mGameId,2,mAdapterPosition);
                                        }).show();
                            }
                            break;
                        // 逻辑2：下载任务已完成，打开或安装游戏
                        case 2:
                            // If IntentUtils.c yields an intent, the open count is raised,
                            // AppUtils.i is called with the package, and status 5 is reported.
                            // Otherwise InstalledAppUtils.installed runs with a callback that
                            // rebinds all rows via notifyDataSetChanged, and status 4 is reported.
                            Intent intent = IntentUtils.c(packageName);
                            if (intent != null) {
                                CountUtils.getInstance().openCount(mGameId);
                                AppUtils.i(packageName);
                                reportRecommendClick(appName,mGameId,5,mAdapterPosition);
                            }else {
                                InstalledAppUtils.installed(mContext, pbDownload, packageName,mGameId, () -> notifyDataSetChanged());
                                reportRecommendClick(appName,mGameId,4,mAdapterPosition);
                            }
                            break;
                        // 逻辑3：下载已暂停，恢复下载
                        case 3:
                            // Resuming writes status 1 with flag 2 and calls cancel2. The button
                            // text is not set in this branch.
                            if (NetworkUtils.h()) {
                                dbRecord.setNeedWifiDownload(2);
                                dbRecord.setStatus(1);
                                DownloadRecordDao.save(dbRecord,packageName,mGameId);
                                DownloadManager.getInstance().cancel2(packageName);
                                reportRecommendClick(appName,mGameId,2,mAdapterPosition);
                            }else {
                                // The positive choice goes to onWifiDownloadConfirmed. The
                                // negative one resumes as status 1 with flag 2 through cancel2 and
                                // reports 2.
                                new MaterialDialog.Builder(mContext)
                                        .title(R.string.warm_tip)
                                        .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                        .positiveText("仅在WIFI下载")
                                        .negativeText("继续下载")
                                        .onPositive((dialog, which) -> onWifiDownloadConfirmed(dbRecord,packageName,mGameId,pbDownload,appName,mAdapterPosition,dialog,which))
                                        .onNegative((dialog, which) -> {
                                            dbRecord.setStatus(1);
                                            dbRecord.setNeedWifiDownload(2);
                                            DownloadRecordDao.save(dbRecord,packageName,mGameId);
                                            pbDownload.setText("准备中");
                                            DownloadManager.getInstance().cancel2(packageName);
                                            reportRecommendClick(appName,mGameId,2,mAdapterPosition);
                                        }).show();
                            }
                            break;
                        default:
                            // For statuses outside 1 to 3, an intent from IntentUtils.c leads to
                            // AppUtils.i and report 5, whatever NetworkUtils.h() returns. Without
                            // an intent, the task starts directly when NetworkUtils.h() is true,
                            // or behind the dialog otherwise, whose positive choice goes to
                            // onWifiDownloadRetained.
                            Intent intent1 = IntentUtils.c(packageName);
                            if (NetworkUtils.h()) {
                                if (intent1 != null) {
                                    CountUtils.getInstance().openCount(mGameId);
                                    AppUtils.i(packageName);
                                    reportRecommendClick(appName,mGameId,5,mAdapterPosition);
                                }else {
                                    pbDownload.setText("准备中");
                                    dbRecord.setStatus(1);
                                    dbRecord.setNeedWifiDownload(2);
                                    DownloadRecordDao.save(dbRecord,packageName,mGameId);
                                    DownloadManager.getInstance().cancel2(packageName);
                                    reportRecommendClick(appName,mGameId,2,mAdapterPosition);
                                }
                            }else{
                                if (intent1 != null) {
                                    CountUtils.getInstance().openCount(mGameId);
                                    AppUtils.i(packageName);
                                    reportRecommendClick(appName,mGameId,5,mAdapterPosition);
                                }else {
                                    new MaterialDialog.Builder(mContext)
                                            .title(R.string.warm_tip)
                                            .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                            .positiveText("仅在WIFI下载")
                                            .negativeText("继续下载")
                                            .onPositive((dialog, which) -> onWifiDownloadRetained(dbRecord,packageName,mGameId,pbDownload,appName,mAdapterPosition,dialog,which))
                                            .onNegative((dialog, which) -> {
                                                dbRecord.setStatus(1);
                                                dbRecord.setNeedWifiDownload(2);
                                                DownloadRecordDao.save(dbRecord,packageName,mGameId);
                                                pbDownload.setText("准备中");
                                                DownloadManager.getInstance().cancel2(packageName);
                                                reportRecommendClick(appName,mGameId,2,mAdapterPosition);
                                            }).show();
                                }
                            }
                            break;
                    }
                }
            } else {
                // A missing package name or URL only shows this toast. No record is written and
                // nothing is reported.
                ToastUtils.a("下载链接有误");
            }

        });
    }

    /**
     * 仅在wifi下载
     */
    final void onWifiDownloadConfirmed(DownloadRecord dbRecord, String packageName, int gameId, MyMixTextProgressBar pbDownload, String gameName, int adapterPosition, MaterialDialog dialog, DialogAction which) {
        // Marks the task as paused and Wi-Fi-only (status 3, flag 1), calls delete on the manager,
        // shows "等WiFi" and reports 3. The dialog and action arguments are not read.
        dbRecord.setStatus(3);
        dbRecord.setNeedWifiDownload(1);
        DownloadRecordDao.save(dbRecord,packageName,gameId);

        pbDownload.setText("等WiFi");
        DownloadManager.getInstance().delete(packageName);
        reportRecommendClick(gameName,gameId,3,adapterPosition);
    }

    /**
     * 仅在wifi下载
     */
    final void onWifiDownloadRetained(DownloadRecord dbRecord, String packageName, int gameId, MyMixTextProgressBar pbDownload, String gameName, int adapterPosition, MaterialDialog dialog, DialogAction which) {
        // Makes the same writes as onWifiDownloadConfirmed but is reached from the branch for
        // statuses outside 1 to 3. When no record existed, the task is stored as paused and
        // Wi-Fi-only before it ever ran.
        dbRecord.setStatus(3);
        dbRecord.setNeedWifiDownload(1);
        DownloadRecordDao.save(dbRecord,packageName,gameId);

        pbDownload.setText("等WiFi");
        DownloadManager.getInstance().delete(packageName);
        reportRecommendClick(gameName,gameId,3,adapterPosition);
    }

    /**
     * 埋点上报
     * @param gameName  游戏名称
     * @param gameId  游戏id
     * @param clickStatus  点击时的下载状态  5打开 4安装 2准备中 3暂停/等WiFi
     * @param adapterPosition 当前item的 position
     */
    private void reportRecommendClick(String gameName,int gameId,int clickStatus,int adapterPosition){
        // 上传埋点数据
        HfUploader.addUplaodInfo(new UploadInfo(6,"小编推荐（编辑推荐）",1,"小编推荐列表",clickStatus,gameName,String.valueOf(gameId),String.valueOf(adapterPosition)));
        // 友盟数据上报
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "editor_recommend_list", AppAnalysis.getMap("6","小编推荐（编辑推荐）","1","小编推荐列表",String.valueOf(clickStatus),gameName,String.valueOf(gameId)));
    }
}
