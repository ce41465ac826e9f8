/*
 * Binds game rows for a list with two row layouts. Each row gets a play or download button, an
 * icon, a name, a description, a privilege or discount label and up to three tag labels. For
 * platform type 3 the button only opens the game detail screen. Otherwise the row registers a
 * download task with the DownloadManager singleton, binds the progress bar to it, and reads the
 * DownloadRecord stored for the package to set the button text, sometimes starting or pausing the
 * task. The click handler reads that record again and branches on its status (1, 2, 3 or anything
 * else, including no record) and on netMode (1 or 2). Every status branch that starts or pauses a
 * task saves its record first, and BaseApplication.isNeedLoginDownload with the login flag can
 * stop the flow at bind time and at click time.
 */
package com.hf.gameApp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.b_2;
import com.blankj.utilcode.util.g;
import com.blankj.utilcode.util.j;
import com.blankj.utilcode.util.m;
import com.blankj.utilcode.util.p;
import com.blankj.utilcode.util.t;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.ClassifyContentBean;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.dao.DownloadDao;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.download.DownloadTask;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.ui.mine.login.AccountLoginActivity;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.ResUtils;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.hf.gameApp.utils.ShowDiscountUtil;
import com.hf.gameApp.widget.MyMixTextProgressBar;

import java.util.List;

/**
 * The value of getItemType() on each DataBean selects the layout: 0 is the single-label row and 1
 * is the double-label row. The switch near the end of bindItem styles the label views that each
 * layout holds.
 */
public class ClassifyAdapter extends BaseMultiItemQuickAdapter<ClassifyContentBean.DataBean, BaseViewHolder> {

    /**
     * Used for Glide loads, DownloadManager.addTask and building the MaterialDialog prompts.
     * Because it shows dialogs, it has to be a context that can host one.
     */
    private Context context;

    public ClassifyAdapter(@Nullable List<ClassifyContentBean.DataBean> data, Context context) {
        super(data);
        this.context = context;
        // 分组分装
        addItemType(0, R.layout.item_classify_rv_content_single_label);
        addItemType(1, R.layout.item_classify_rv_content_double_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyContentBean.DataBean item) {
        // The base adapter calls this for every bound row, and all of the binding work is in
        // bindItem.
        bindItem(helper, item);
    }

    /**
     * 绑定布局
     */
    protected void bindItem(BaseViewHolder helper, final ClassifyContentBean.DataBean item) {

        LogUtils.d("下载数据:" + "GameName:" + item.getGameName() + "|  pkgName:" + item.getPackageName() + "|   downloadUrl:" + item.getGameDownUrl());
        // Keeps this holder out of the recycled pool, so another item never reuses its progress
        // bar, its click listener or the tag labels made visible below. The label code only ever
        // switches views to VISIBLE and never back.
        helper.setIsRecyclable(false);//  不做缓存
        MyMixTextProgressBar downloadProgressBar = helper.getView(R.id.downloadProgressBar);
        //平台类型为3时只显示一个开始玩按钮
        int platformType = item.getPlatformType();
        // This branch registers no download task and never reads a DownloadRecord. Filling the bar
        // to getMax() makes it look like a full button.
        if (platformType == 3) {
            downloadProgressBar.setText("开始玩");//设置开始玩按钮
            downloadProgressBar.setProgress(downloadProgressBar.getMax());//设置进度条
            //控制跳转
            downloadProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    GameBean gameBean = new GameBean();//游戏bean
                    gameBean.setPlayType("7");
                    gameBean.setGameId(item.getGameId() + "");
                    gameBean.setGameType(item.getGameType());
                    // The game id is converted to a string, and the bean goes into the bundle as a
                    // Parcelable under the "intent_tag" key.
                    bundle.putParcelable("intent_tag", gameBean);
                    a_2.a(bundle, HomeGameDetailActivity.class);
                }
            });

        } else {
            //下载监听
            if (item.getPackageName() != null && item.getGameDownUrl() != null) {
                //添加下载任务
                DownloadManager.getInstance().addTask(context, new DownloadTask(item.getGameName(), item.getGameDownUrl(), item.getPackageName(), item.getGameIcon(), 0,item.getGameId(),item.getGameType()));
                LogUtils.d("GameName:" + item.getGameName() + "   GameDownUrl:" + item.getGameDownUrl() + "   PackageName:" + item.getPackageName()
                        + "     GameIcon:" + item.getGameIcon()+"     GameId:"+item.getGameId()+"   GameType:"+item.getGameType());

                //记录绑定
                DownloadManager.getInstance().bindProgress(item.getPackageName(), downloadProgressBar, null, null, null, null);
            }

            String packageName = item.getPackageName();
            Log.d("下载测试", "" + packageName);
            //查询下载状态
            DownloadRecord downloadRecord = DownloadDao.findByPackage(packageName);
            //获取下载状态
            int status = 0;
            // With no stored record, status 0 sends the row to the default case, and netMode 2
            // keeps the netMode == 1 ("等Wi-Fi") branches from running.
            int netMode = 2;
            if (downloadRecord != null) {
                status = downloadRecord.getStatus();
                netMode = downloadRecord.getNetMode();
            }
            //下载状态监听
            DownloadRecord record = new DownloadRecord();
            // Worked case: status 1, netMode 2 and j.e() false match neither branch of case 1, so
            // the text stays as earlier code left it and nothing is saved.
            switch (status) {
                case 1://下载中
                    // When j.e() is true, a record left at status 1 restarts its task on every
                    // bind of this row. It is saved again as 1/2 before startTask.
                    if (j.e()) {//wifi下
                        downloadProgressBar.setText("连接中");
                        record.setStatus(1);//切换为连接中并保存记录
                        record.setNetMode(2);
                        DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());
                        DownloadManager.getInstance().startTask(item.getPackageName());//开始下载
                    } else if (netMode == 1) {//在wifi下载没下完，然后去掉wifi
                        downloadProgressBar.setText("等Wi-Fi");
                        record.setStatus(3);//等待wifi下载，保存记录
                        record.setNetMode(1);
                        DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());
                        DownloadManager.getInstance().pauseTask(item.getPackageName());
                    }
                    break;
                // Progress is forced to 100 either way. A non-null Intent from g.a(...) chooses
                // "打开", and null chooses "安装".
                case 2://已经下载完成
                    Intent launchIntent = g.a(item.getPackageName());
                    if (item.getPackageName() != null && launchIntent != null) {//已安装
                        downloadProgressBar.setProgress(100);
                        downloadProgressBar.setText("打开");
                    } else {
                        downloadProgressBar.setProgress(100);
                        downloadProgressBar.setText("安装");
                    }
                    break;
                // Worked cases: with j.e() true and netMode 1 the task restarts as 1/2. With j.e()
                // true and netMode 2 the row shows "继续" and saves 3/2. With j.e() false the row
                // saves 3 and keeps netMode 1 or 2, showing "等Wi-Fi" or "继续".
                case 3://暂停
                    if (j.e()) {//wifi下
                        if (netMode == 1) {
                            downloadProgressBar.setText("连接中");
                            record.setStatus(1);//切换为连接中并保存记录
                            record.setNetMode(2);
                            DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());
                            DownloadManager.getInstance().startTask(item.getPackageName());//开始下载
                        } else {
                            downloadProgressBar.setText("继续");
                            record.setStatus(3);//继续下载，保存记录
                            record.setNetMode(2);
                            DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());
                        }
                    } else if (netMode == 1) {//在wifi下载没下完，然后去掉wifi
                        downloadProgressBar.setText("等Wi-Fi");
                        record.setStatus(3);//等待wifi下载，保存记录
                        record.setNetMode(1);
                        DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());
                    } else {
                        downloadProgressBar.setText("继续");
                        record.setStatus(3);//继续下载，保存记录
                        record.setNetMode(2);
                        DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());
                    }
                    break;
                // Covers status 0 and every other unknown value. No task is started at bind here,
                // and the "下载" text leaves the progress untouched.
                default:
                    Intent launchIntentDefault = g.a(item.getPackageName());
                    if (item.getPackageName() != null && launchIntentDefault != null) {//已安装
                        downloadProgressBar.setProgress(100);
                        downloadProgressBar.setText("打开");
                    } else {
                        downloadProgressBar.setText("下载");
                    }
                    break;
            }

            //需要登录才能下载且未登录时，暂停全部任务
            if (BaseApplication.isNeedLoginDownload && !m.a().c(AppConstants.IS_LOGIN)) {
                // This runs after the start calls in cases 1 and 3. While a login is required and
                // missing, any task those cases just started is paused again at once, along with
                // every other task.
                DownloadManager.getInstance().pauseAll();
            }


            //控制跳转
            downloadProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // This repeats the bind-time condition: without a package name and URL no task
                    // was registered, so the click ends after t.a.
                    if (item.getPackageName() == null || item.getGameDownUrl() == null) {
                        t.a("下载链接有误");
                        return;
                    }

                    // The login flag is read at click time, so logging in after the row was bound
                    // takes effect without a rebind.
                    boolean isLogin = m.a().c(AppConstants.IS_LOGIN);
                    //需要登录才能下载时判断登录
                    if (BaseApplication.isNeedLoginDownload && !isLogin) {
                        // Opens login and saves a full record with status 1, or with status 2 if
                        // the stored record already has 2, but starts no task. A later bind with
                        // j.e() true and status 1 is what starts it.
                        a_2.a(AccountLoginActivity.class);
                        DownloadRecord record = new DownloadRecord();
                        record.setPackageName(item.getPackageName());
                        record.setIconUrl(item.getGameIcon());
                        record.setGameName(item.getGameName());
                        record.setDownloadUrl(item.getGameDownUrl());

                        DownloadRecord downloadRecord = DownloadDao.findByPackage(item.getPackageName());
                        if (!CommonUtils.isEmpty(downloadRecord)) {
                            if (downloadRecord.getStatus() == 2) {//安装
                                record.setStatus(2);
                            } else {//其它状态下都是开始下载
                                record.setStatus(1);
                            }
                        } else {
                            record.setStatus(1);
                        }


                        DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());

                        return;
                    }

                    Log.d("下载测试", "gameName:" + item.getGameName() +
                            "| packageName:" + item.getPackageName() +
                            "| downloadUrl:" + item.getGameDownUrl() +
                            "| iconUrl:" + item.getGameIcon());

                    // The status is read again at click time and not taken from the bind-time
                    // value, because dialog choices and earlier clicks may have saved a new record
                    // since the bind.
                    DownloadRecord downloadRecord = DownloadDao.findByPackage(item.getPackageName());
                    int status = 0;
                    if (downloadRecord != null) {
                        status = downloadRecord.getStatus();
                    }
                    // This is final so that the dialog callbacks can fill in and save this same
                    // record later. The package, icon, name and URL are set up front so that every
                    // save carries them.
                    final DownloadRecord record = new DownloadRecord();
                    record.setPackageName(item.getPackageName());
                    record.setIconUrl(item.getGameIcon());
                    record.setGameName(item.getGameName());
                    record.setDownloadUrl(item.getGameDownUrl());

                    // Status 1 pauses, 2 opens or installs, 3 starts, and the default case opens
                    // an installed game or starts a new download.
                    switch (status) {
                        case 1://下载中,点击时暂停
                            if (j.e()) {//wifi下
                                downloadProgressBar.setText("继续");
                                record.setStatus(3);//继续下载，保存记录
                                record.setNetMode(2);
                                DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());
                                DownloadManager.getInstance().pauseTask(item.getPackageName());//暂停下载指定任务集
                            } else {//运营商网络下，提示是否继续下载
                                record.setStatus(3);
                                record.setNetMode(2);
                                DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());
                                downloadProgressBar.setText("继续");
                                DownloadManager.getInstance().pauseTask(item.getPackageName());//暂停下载指定任务集
                                // The positive button saves 3/1, which the bind-time code restarts
                                // once j.e() is true. The negative button saves 1/2 and starts the
                                // task at once.
                                new MaterialDialog.Builder(context)
                                        .title(R.string.warm_tip)

                                        .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                        .positiveText("仅在WIFI下载")
                                        .negativeText("继续下载")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @SuppressLint("SetTextI18n")
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {//点击仅wifi下载
                                                record.setStatus(3);//等待wifi下载，保存记录
                                                record.setNetMode(1);
                                                DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());
                                                downloadProgressBar.setText("等WiFi");
                                                DownloadManager.getInstance().pauseTask(item.getPackageName());//暂停下载指定任务集
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {//点击继续下载
                                                record.setStatus(1);//继续下载
                                                record.setNetMode(2);
                                                DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());
                                                downloadProgressBar.setText("准备中");
                                                DownloadManager.getInstance().startTask(item.getPackageName());//开始下载
                                            }
                                        })
                                        .show();
                            }
                            break;
                        case 2://已经下载完成，点击跳转安装
                            // CountUtils records an open or an install for the game id before
                            // b_2.a receives either the package name or the APK file from
                            // DownloadManager.getApkFile.
                            Intent launchIntent = g.a(item.getPackageName());
                            if (item.getPackageName() != null && launchIntent != null) {//已安装
                                CountUtils.getInstance().openCount(item.getGameId());//统计打开游戏
                                b_2.a(item.getPackageName());
                            } else {
                                CountUtils.getInstance().installCount(item.getGameId());//统计安装游戏
                                b_2.a(DownloadManager.getInstance().getApkFile(item.getPackageName()));
                            }
                            break;
                        // With j.e() true the task starts directly as 1/2. Otherwise the same
                        // two-button dialog decides, and nothing is saved until a button is
                        // pressed.
                        case 3://点击开始下载
                            if (j.e()) {//wifi下
                                record.setNetMode(2);//准备中
                                record.setStatus(1);
                                DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());
                                downloadProgressBar.setText("准备中");
                                DownloadManager.getInstance().startTask(item.getPackageName());//开始下载
                            } else {//运营商网络下,给出提示
                                new MaterialDialog.Builder(context)
                                        .title(R.string.warm_tip)
                                        .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                        .positiveText("仅在WIFI下载")
                                        .negativeText("继续下载")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @SuppressLint("SetTextI18n")
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                record.setStatus(3);//等待wifi下载
                                                record.setNetMode(1);
                                                DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());
                                                downloadProgressBar.setText("等WiFi");
                                                DownloadManager.getInstance().pauseTask(item.getPackageName());//暂停下载指定任务集
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                record.setStatus(1);//继续下载
                                                record.setNetMode(2);
                                                DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());
                                                downloadProgressBar.setText("准备中");
                                                DownloadManager.getInstance().startTask(item.getPackageName());//开始下载
                                            }
                                        })
                                        .show();

                            }
                            break;
                        // An installed game is opened whatever j.e() returns. Otherwise, for a
                        // package with a URL, the download starts directly when j.e() is true, or
                        // after the dialog's negative button.
                        default:
                            Intent launchIntentDefault = g.a(item.getPackageName());
                            if (j.e()) {//wifi下
                                if (item.getPackageName() != null && launchIntentDefault != null) {//已安装
                                    CountUtils.getInstance().openCount(item.getGameId());//统计打开游戏
                                    b_2.a(item.getPackageName());
                                } else if (item.getPackageName() != null && item.getGameDownUrl() != null) {

                                    downloadProgressBar.setText("准备中");
                                    record.setStatus(1);
                                    record.setNetMode(2);
                                    DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());
                                    DownloadManager.getInstance().startTask(item.getPackageName());//开始下载
                                } else {
                                    t.a("下载链接有误");
                                }
                            } else {//运营商网络下,给出提示
                                if (item.getPackageName() != null && launchIntentDefault != null) {//已安装
                                    CountUtils.getInstance().openCount(item.getGameId());//统计打开游戏
                                    b_2.a(item.getPackageName());
                                } else if (item.getPackageName() != null && item.getGameDownUrl() != null) {
                                    new MaterialDialog.Builder(context)
                                            .title(R.string.warm_tip)
                                            .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                            .positiveText("仅在WIFI下载")
                                            .negativeText("继续下载")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @SuppressLint("SetTextI18n")
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    record.setStatus(3);//等待wifi下载
                                                    record.setNetMode(1);
                                                    DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());
                                                    downloadProgressBar.setText("等WiFi");
                                                    DownloadManager.getInstance().pauseTask(item.getPackageName());//暂停下载指定任务集
                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                    record.setStatus(1);//继续下载
                                                    record.setNetMode(2);
                                                    DownloadDao.saveRecord(record, item.getPackageName(), item.getGameId());
                                                    downloadProgressBar.setText("准备中");
                                                    DownloadManager.getInstance().startTask(item.getPackageName());//开始下载
                                                }
                                            })
                                            .show();
                                } else {
                                    t.a("下载链接有误");
                                    return;
                                }


                            }
                            break;
                    }
                }
            });
        }

        //图标
        Glide.with(context).load(item.getGameIcon()).apply(RoundedCornersUtils.roundingRadius(p.a(10.0f))).into((ImageView) helper.getView(R.id.iv));

        //游戏名字
        helper.setText(R.id.tv_title, item.getGameName());

        //描述
        helper.setText(R.id.desc_tv, item.getGameDesc());

        //特权
        String enoughVip = item.getEnoughVip();

        // Shown only in double-label rows, as "充值 " followed by this value.
        String rechargeContrast = item.getRechargeContrast();

        //新首
        boolean first = item.isIsFirst();

        //新首折扣
        String firstDiscount = item.getFirstDiscount();

        //续充折扣
        String nextDiscount = item.getNextDiscount();


        //分类显示
        switch (item.getItemType()) {
            // Only one label is shown, in this order of priority: privilege text, then
            // first-charge discount for first-time items, then follow-up discount for other items.
            // Discount strings that do not parse as floats are treated as no discount.
            case 0://单标签显示

                if (!TextUtils.isEmpty(enoughVip)) {//特权
                    helper.setText(R.id.tv_short_label, enoughVip);
                } else if (firstDiscount != null && first && ShowDiscountUtil.parseDiscount(firstDiscount) < 100 && ShowDiscountUtil.parseDiscount(firstDiscount) > 0.0f) {//新首
                    // The parsed value must lie strictly between 0 and 100 and is shown divided by
                    // 10. For example, 85.0 shows "8.5折" and 80.0 shows "8.0折", while 100 or 0
                    // skips this branch.
                    helper.setText(R.id.tv_short_label, ShowDiscountUtil.parseDiscount(firstDiscount) / 10 + "折");
                } else if (nextDiscount != null && !first && ShowDiscountUtil.parseDiscount(nextDiscount) < 100 && ShowDiscountUtil.parseDiscount(nextDiscount) > 0.0f) {//续充
                    helper.setText(R.id.tv_short_label, ShowDiscountUtil.parseDiscount(nextDiscount) / 10 + "折");
                } else {//都没有就隐藏
                    // The label is hidden only here. The other branches rely on the layout's
                    // initial visibility.
                    helper.setVisible(R.id.tv_short_label, false);
                }

                break;
            // Double-label rows always fill and restyle both labels, with no discount or emptiness
            // checks.
            case 1://双标签显示
                helper.setText(R.id.tv_short_label, enoughVip);
                helper.setBackgroundRes(R.id.tv_short_label, R.drawable.shape_classify_rv_content_short_label_item);
                helper.setTextColor(R.id.tv_short_label, ResUtils.getColor(R.color.white));

                helper.setText(R.id.tv_short_label2, "充值 " + rechargeContrast);
                helper.setBackgroundRes(R.id.tv_short_label2, R.drawable.shape_classify_rv_content_long_label_item);
                helper.setTextColor(R.id.tv_short_label2, ResUtils.getColor(R.color.c1786FB));
                break;

        }

        //标签
        List<String> gameLableNameList = item.getGameLableNameList();
        // A null list leaves all three tag views as the layout defines them. An empty string at an
        // index leaves that view untouched.
        if (gameLableNameList != null) {
            TextView bule_label = helper.getView(R.id.blue_label);
            TextView red_label = helper.getView(R.id.red_label);
            TextView yellow_label = helper.getView(R.id.yellow_label);


            int size = gameLableNameList.size();
            // The loop is capped at three entries: a list of 5 is walked for indices 0 to 2, and a
            // list of 2 for indices 0 and 1 only.
            if (size > 2) size = 3;//最多显示三个
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    if (!TextUtils.isEmpty(gameLableNameList.get(i))) {
                        bule_label.setVisibility(View.VISIBLE);
                        bule_label.setText(gameLableNameList.get(i));
                    }
                } else if (i == 1) {
                    if (!TextUtils.isEmpty(gameLableNameList.get(i))) {
                        red_label.setVisibility(View.VISIBLE);
                        red_label.setText(gameLableNameList.get(i));
                    }

                }else if (i == 2) {
                    if (!TextUtils.isEmpty(gameLableNameList.get(i))) {
                        yellow_label.setVisibility(View.VISIBLE);
                        yellow_label.setText(gameLableNameList.get(i));
                    }

                }
            }

        }
    }

}
