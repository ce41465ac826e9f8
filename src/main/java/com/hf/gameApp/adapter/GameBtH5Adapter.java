/*
 * Binds each game row: its icon, name and description, a discount tag chosen by item type, up to
 * three text labels, and a CircleProgressView that acts as the row's action button. Rows whose
 * play type is "7" get a button that opens HomeGameDetailActivity. Other rows register a download
 * task with DownloadManager.getInstance(), bind the button to it by package name, and label it
 * from the DownloadRecord stored for that package in GameRecordDao. Binding can itself rewrite
 * that record and start or pause the download. The click listener reads the record again and moves
 * it between statuses 1, 2 and 3 and network types 1 and 2, so the stored record is the state
 * shared between bind time, clicks and the DownloadManager.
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
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.g;
import com.blankj.utilcode.util.j;
import com.blankj.utilcode.util.m;
import com.blankj.utilcode.util.t;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.ClassifyContentBean;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.GameRecordDao;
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
import com.hf.gameApp.widget.CircleProgressView;

import java.util.List;

public class GameBtH5Adapter extends BaseQuickAdapter<ClassifyContentBean.DataBean, BaseViewHolder> {
    /**
     * Context kept for the adapter's lifetime and used for Glide loads, MaterialDialog builders
     * and DownloadManager.addTask.
     */
    private Context context;
    public GameBtH5Adapter(int layoutResId, @Nullable List<ClassifyContentBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassifyContentBean.DataBean dataBean) {
        bindGameView(helper, dataBean);
    }

    protected void bindGameView(BaseViewHolder helper, final ClassifyContentBean.DataBean dataBean) {
        // With recycling off, each holder keeps its progress view and the listeners built below
        // tied to one game. That matters because the progress view is handed to
        // DownloadManager.bindProgressView by package name, and a reused view would stay bound to
        // an earlier row's package.
        helper.setIsRecyclable(false);//设置子项不可复用

        final CircleProgressView progressView = helper.getView(R.id.downloadProgressBar);
        // Play type "7" rows skip every download step: the button is filled to its max and reads
        // "开始玩".
        if (TextUtils.equals(dataBean.getPlayType(), "7")) {//判断是否h5游戏
            progressView.setText("开始玩");
            progressView.setProgress(progressView.getMax());
            progressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击开始玩
                    Bundle bundle = new Bundle();
                    // Only play type, game id (made a String by concatenation) and game type go
                    // into the GameBean passed as "intent_tag". After the activity starts, the h5
                    // counter is bumped with the game id.
                    GameBean game = new GameBean();
                    game.setPlayType("7");
                    game.setGameId(dataBean.getGameId() + "");
                    game.setGameType(dataBean.getGameType());
                    bundle.putParcelable("intent_tag", game);
                    ActivityUtils.startActivity(bundle, HomeGameDetailActivity.class);
                    CountUtils.getInstance().h5Count(dataBean.getGameId());
                }
            });
        } else {
            // Defaults used when no DownloadRecord exists for the package: status 0 falls into the
            // switch's default branch, and network type 2 keeps the branches that test for network
            // type 1 from firing.
            int downloadStatus = 0;
            int downloadNetwork = 2;
            // On every bind of such a row a task is added and the button is bound, but only when
            // both the package name and the download URL are present. Rows missing either still go
            // through the status switch below.
            if (dataBean.getPackageName() != null && dataBean.getGameDownUrl() != null) {
                DownloadManager.getInstance().addTask(context, new DownloadTask(dataBean.getGameName(), dataBean.getGameDownUrl(), dataBean.getPackageName(), dataBean.getGameIcon(), 0, dataBean.getGameId(), dataBean.getGameType()));
                LogUtils.d("GameName:" + dataBean.getGameName() + "   " + "GameDownUrl:" + dataBean.getGameDownUrl() + "   " + "PackageName:" + dataBean.getPackageName() + "     " + "GameIcon:" + dataBean.getGameIcon() + "     " + "GameId:" + dataBean.getGameId() + "   " + "GameType:" + dataBean.getGameType());
                DownloadManager.getInstance().bindProgressView(dataBean.getPackageName(), progressView, null, null, null, null);
            }
            String apkTag = dataBean.getPackageName();
            Log.d("下载测试", "" + apkTag);
            // 从数据库中读取下载状态
            DownloadRecord downloadBean = GameRecordDao.DownloadDao.queryByPackageName(apkTag);
            if (downloadBean != null) {
                downloadStatus = downloadBean.getDownloadStatus();
                downloadNetwork = downloadBean.getNetworkType();
            }
            // Update payload for this bind only; it carries just status and network type, and
            // updateRecord receives the package name and game id separately.
            final DownloadRecord bean = new DownloadRecord();
            switch (downloadStatus) {
                // Status 0 or any unlisted value: the button reads "打开" at 100 when the package
                // name is set and g.a returns a non-null Intent for it, otherwise "下载".
                default://默认状态（未下载）
                    Intent intent = g.a(dataBean.getPackageName());//获取包包信息，判断是否安装
                    if (dataBean.getPackageName() != null && intent != null) {
                        progressView.setProgress(100);
                        progressView.setText("打开");
                    } else {
                        progressView.setText("下载");
                    }
                    break;
                // Binding a status-1 row acts on the download, not only on the label. When j.e()
                // is true, every bind rewrites status 1 with network 2 and calls startDownload.
                // When j.e() is false and the stored network type is 1, it writes status 3 with
                // network 1 and pauses. When j.e() is false and the type is 2, label and record
                // are left as they are.
                case 1://准备中
                    if (j.e()) {
                        progressView.setText("连接中");

                        bean.setDownloadStatus(1);
                        bean.setNetworkType(2);
                        GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());

                        DownloadManager.getInstance().startDownload(dataBean.getPackageName());

                    } else {//手机网络
                        if (downloadNetwork == 1) {
                            progressView.setText("等Wi-Fi");

                            bean.setDownloadStatus(3);
                            bean.setNetworkType(1);
                            GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());
                            DownloadManager.getInstance().pauseDownload(dataBean.getPackageName());
                        }

                    }
                    break;
                // Status 2 always shows the button at 100; the label is "打开" when g.a gives an
                // Intent for the package, otherwise "安装".
                case 2://已下载
                    Intent intentInstall = g.a(dataBean.getPackageName());//获取包包信息，判断是否安装
                    if (dataBean.getPackageName() != null && intentInstall != null) {
                        progressView.setProgress(100);
                        progressView.setText("打开");
                    } else {
                        progressView.setProgress(100);
                        progressView.setText("安装");
                    }
                    break;
                // With j.e() true and stored network type 1, this is the one status-3 case that
                // restarts on bind, switching to status 1, network 2. Every other case stays at
                // status 3: "等Wi-Fi" with network 1 when j.e() is false and the type is 1,
                // otherwise "继续" with network 2.
                case 3://暂停
                    if (j.e()) {
                        if (downloadNetwork == 1) {
                            progressView.setText("连接中");

                            bean.setDownloadStatus(1);
                            bean.setNetworkType(2);
                            GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());

                            DownloadManager.getInstance().startDownload(dataBean.getPackageName());
                        } else {
                            progressView.setText("继续");

                            bean.setDownloadStatus(3);
                            bean.setNetworkType(2);
                            GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());
                        }

                    } else {//手机网络
                        if (downloadNetwork == 1) {
                            progressView.setText("等Wi-Fi");

                            bean.setDownloadStatus(3);
                            bean.setNetworkType(1);
                            GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());
                        } else {
                            progressView.setText("继续");

                            bean.setDownloadStatus(3);
                            bean.setNetworkType(2);
                            GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());
                        }
                    }
                    break;
            }
            // Runs after the switch, so any startDownload issued above is followed by pauseAll
            // while isNeedLoginDownload is set and m.a().c(AppConstants.IS_LOGIN) is false.
            if (BaseApplication.isNeedLoginDownload && !m.a().c(AppConstants.IS_LOGIN)) {//需要登录下载且用户未登录
                DownloadManager.getInstance().pauseAll();
            }
            // The handler queries the database again instead of using the status read at bind
            // time, so a click acts on whatever the record holds at that moment.
            progressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.i(" 包名： " + dataBean.getPackageName() + " 下载连接： " + dataBean.getGameDownUrl());
                    // Without both a package name and a URL, a click only calls t.a with "下载链接有误"
                    // and returns.
                    if (dataBean.getPackageName() != null && dataBean.getGameDownUrl() != null) {
                        //检测是否登录，判断需不需要登录下载
                        boolean isLogin = m.a().c(AppConstants.IS_LOGIN);//获取登录状态
                        // Login-required path: opens AccountLoginActivity and writes the record as
                        // status 1, or keeps 2 if the stored record already has it. Once logged
                        // in, a later bind of this row reaches the status-1 branch above and
                        // starts the download when j.e() is true.
                        if (BaseApplication.isNeedLoginDownload && !isLogin) {//未登录的情况下,需要登录下载,登录后才能下载
                            ActivityUtils.startActivity(AccountLoginActivity.class);
                            final DownloadRecord bean = new DownloadRecord();
                            bean.setPackageName(dataBean.getPackageName());
                            bean.setIconUrl(dataBean.getGameIcon());
                            bean.setGameName(dataBean.getGameName());
                            bean.setDownloadUrl(dataBean.getGameDownUrl());
                            DownloadRecord downloadBean = GameRecordDao.DownloadDao.queryByPackageName(dataBean.getPackageName());

                            // A record that CommonUtils.isEmpty reports as not empty and whose
                            // status is 2 keeps 2; every other case, including no record, becomes
                            // 1.
                            if (!CommonUtils.isEmpty(downloadBean)) {
                                if (downloadBean.getDownloadStatus() == 2) {
                                    bean.setDownloadStatus(2);
                                } else {
                                    bean.setDownloadStatus(1);
                                }
                            } else {
                                bean.setDownloadStatus(1);
                            }
                            GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());

                        } else {//已登录或者未登录但不需要登录下载
                            Log.d("下载测试", "gameName:" + dataBean.getGameName() + "| packageName:" + dataBean.getPackageName() + "| downloadUrl:" + dataBean.getGameDownUrl() + "| iconUrl:" + dataBean.getGameIcon());

                            //判断是否存在数据库存在，存在直接改变按钮状态
                            int downloadStatus = 0;
                            // Status comes from this fresh query and defaults to 0 when no record
                            // exists.
                            DownloadRecord downloadBean = GameRecordDao.DownloadDao.queryByPackageName(dataBean.getPackageName());
                            if (downloadBean != null) {
                                downloadStatus = downloadBean.getDownloadStatus();
                            }
                            // Declared final because the dialog callbacks below capture and update
                            // this same instance. Unlike the bind-time record, it also carries
                            // package name, icon, name and URL.
                            final DownloadRecord bean = new DownloadRecord();
                            bean.setPackageName(dataBean.getPackageName());
                            bean.setIconUrl(dataBean.getGameIcon());
                            bean.setGameName(dataBean.getGameName());
                            bean.setDownloadUrl(dataBean.getGameDownUrl());
                            switch (downloadStatus) {
                                // When the package name is set and g.a returns a non-null Intent,
                                // b_2.a is called with the package name and openCount is recorded,
                                // whatever j.e() returns. Otherwise, with j.e() true the download
                                // starts at once (status 1, network 2, "准备中"); with j.e() false a
                                // dialog asks first.
                                default://默认状态（未下载）
                                    Intent launchIntent = g.a(dataBean.getPackageName());//获取包包信息，判断是否安装
                                    if (j.e()) { //WiFi状态下直接开始下载
                                        if (dataBean.getPackageName() != null && launchIntent != null) {//打开
                                            CountUtils.getInstance().openCount(dataBean.getGameId());
                                            com.blankj.utilcode.util.b_2.a(dataBean.getPackageName());
                                        } else if (dataBean.getPackageName() != null && dataBean.getGameDownUrl() != null) {
                                            progressView.setText("准备中");

                                            bean.setDownloadStatus(1);
                                            bean.setNetworkType(2);
                                            GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());
                                            DownloadManager.getInstance().startDownload(dataBean.getPackageName());
                                        } else {
                                            t.a("下载链接有误");
                                            return;
                                        }
                                    } else {//流量状态下，需要提示用户是否继续下载
                                        if (dataBean.getPackageName() != null && launchIntent != null) {//打开
                                            CountUtils.getInstance().openCount(dataBean.getGameId());
                                            com.blankj.utilcode.util.b_2.a(dataBean.getPackageName());
                                        } else if (dataBean.getPackageName() != null && dataBean.getGameDownUrl() != null) {
                                            // The positive button stores status 3 with network 1,
                                            // pauses and shows "等WiFi". The negative button stores
                                            // status 1 with network 2, starts and shows "准备中".
                                            // Nothing is written until one of them is pressed.
                                            new MaterialDialog.Builder(context).title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载").negativeText("继续下载").onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @SuppressLint("SetTextI18n")
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {//仅在wifi下载，按钮状态
                                                    bean.setDownloadStatus(3);
                                                    bean.setNetworkType(1);
                                                    GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());
                                                    progressView.setText("等WiFi");
                                                    DownloadManager.getInstance().pauseDownload(dataBean.getPackageName());
                                                }
                                            }).onNegative(new MaterialDialog.SingleButtonCallback() {//继续下载，按钮状态
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    bean.setDownloadStatus(1);
                                                    bean.setNetworkType(2);
                                                    GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());
                                                    progressView.setText("准备中");
                                                    DownloadManager.getInstance().startDownload(dataBean.getPackageName());
                                                }
                                            }).show();


                                        } else {
                                            t.a("下载链接有误");
                                            return;
                                        }
                                    }

                                    break;
                                // A status-1 click always pauses first: both branches write status
                                // 3 with network 2 and show "继续". When j.e() is false the same
                                // dialog follows, and its choice overwrites that with 3/1 and a
                                // pause or with 1/2 and a start.
                                case 1://准备中
                                    if (j.e()) {//WiFi状态下，暂停下载，继续
                                        progressView.setText("继续");

                                        bean.setNetworkType(2);
                                        bean.setDownloadStatus(3);
                                        GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());
                                        DownloadManager.getInstance().pauseDownload(dataBean.getPackageName());
                                    } else {//流量情况下，点击暂停，仅wifi下载状态
                                        bean.setDownloadStatus(3);
                                        bean.setNetworkType(2);
                                        GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());
                                        progressView.setText("继续");
                                        DownloadManager.getInstance().pauseDownload(dataBean.getPackageName());

                                        // Pressing either button replaces the status 3, network 2
                                        // record written just above.
                                        new MaterialDialog.Builder(context).title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载").negativeText("继续下载").onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @SuppressLint("SetTextI18n")
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                //仅在wifi下载，按钮状态
                                                bean.setDownloadStatus(3);
                                                bean.setNetworkType(1);
                                                GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());
                                                progressView.setText("等WiFi");
                                                DownloadManager.getInstance().pauseDownload(dataBean.getPackageName());
                                            }
                                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                //继续下载，按钮状态
                                                bean.setDownloadStatus(1);
                                                bean.setNetworkType(2);
                                                GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());
                                                progressView.setText("准备中");
                                                DownloadManager.getInstance().startDownload(dataBean.getPackageName());
                                            }
                                        }).show();
                                    }
                                    break;
                                // A status-3 click resumes. With j.e() true it writes status 1,
                                // network 2 and starts directly. With j.e() false it asks in the
                                // dialog, and only the continue button of this case also calls
                                // downloadCount.
                                case 3://暂停
                                    if (j.e()) {//wifi下直接下载,
                                        bean.setNetworkType(2);
                                        bean.setDownloadStatus(1);
                                        GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());
                                        progressView.setText("准备中");
                                        DownloadManager.getInstance().startDownload(dataBean.getPackageName());
                                    } else {
                                        new MaterialDialog.Builder(context).title(R.string.warm_tip).content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载").negativeText("继续下载").onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @SuppressLint("SetTextI18n")
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                //仅在wifi下载，按钮状态
                                                bean.setDownloadStatus(3);
                                                bean.setNetworkType(1);
                                                GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());
                                                progressView.setText("等WiFi");
                                                DownloadManager.getInstance().pauseDownload(dataBean.getPackageName());
                                            }
                                        }).onNegative(new MaterialDialog.SingleButtonCallback() {//继续下载，按钮状态
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                bean.setDownloadStatus(1);
                                                bean.setNetworkType(2);
                                                GameRecordDao.DownloadDao.updateRecord(bean, dataBean.getPackageName(), dataBean.getGameId());
                                                progressView.setText("准备中");
                                                DownloadManager.getInstance().startDownload(dataBean.getPackageName());
                                                CountUtils.getInstance().downloadCount(dataBean.getGameId());
                                            }
                                        }).show();
                                    }

                                    break;
                                // A status-2 click records openCount and calls b_2.a with the
                                // package name when g.a returns an Intent. Otherwise it records
                                // installCount and passes the result of getDownloadedApk to b_2.a.
                                case 2://已下载
                                    Intent intent = g.a(dataBean.getPackageName());//获取包包信息，判断是否安装
                                    if (dataBean.getPackageName() != null && intent != null) {//打开
                                        CountUtils.getInstance().openCount(dataBean.getGameId());

                                        com.blankj.utilcode.util.b_2.a(dataBean.getPackageName());
                                    } else {//安装
                                        CountUtils.getInstance().installCount(dataBean.getGameId());

                                        com.blankj.utilcode.util.b_2.a(DownloadManager.getInstance().getDownloadedApk(dataBean.getPackageName()));
                                    }
                                    break;
                            }
                        }
                    } else {
                        t.a("下载链接有误");
                        return;
                    }
                }
            });
        }
        //游戏图标
        Glide.with(context).load(dataBean.getGameIcon()).apply(RoundedCornersUtils.roundingRadius(10)).into((ImageView) helper.getView(R.id.iv));
        //游戏名称
        helper.setText(R.id.tv_title, dataBean.getGameName());
        //游戏简介
        helper.setText(R.id.desc_tv, dataBean.getGameDesc());
        //折扣标签

        String enoughVip = dataBean.getEnoughVip();

        String rechargeContrast = dataBean.getRechargeContrast();


        boolean isFirst = dataBean.isIsFirst();
        String firstDiscount = dataBean.getFirstDiscount();
        String nextDiscount = dataBean.getNextDiscount();


        // Item types other than 0 and 1 leave both tag views untouched.
        switch (dataBean.getItemType()) {
            case 0://默认的
                if (!TextUtils.isEmpty(enoughVip)) {
                    helper.setText(R.id.tv_short_label, enoughVip);
                } else {
                    // A discount string that is not numeric counts as no discount. Null
                    // values are skipped before parsing is attempted.
                    if (firstDiscount != null && isFirst && ShowDiscountUtil.parseDiscount(firstDiscount) < 100 && ShowDiscountUtil.parseDiscount(firstDiscount) > 0) {//首次充值优惠
                        helper.setText(R.id.tv_short_label, ShowDiscountUtil.parseDiscount(firstDiscount) / 10 + "折");
                    } else if (nextDiscount != null && !isFirst && ShowDiscountUtil.parseDiscount(nextDiscount) < 100 && ShowDiscountUtil.parseDiscount(nextDiscount) > 0) {//再次充值优惠
                        helper.setText(R.id.tv_short_label, ShowDiscountUtil.parseDiscount(nextDiscount) / 10 + "折");
                    } else {
                        helper.setVisible(R.id.tv_short_label, false);
                    }

                }
                break;
            // Item type 1 always fills two tags, enoughVip and "充值 " plus rechargeContrast, each
            // with its own background and color, without checking either value.
            case 1:
                helper.setText(R.id.tv_short_label, enoughVip);
                helper.setBackgroundRes(R.id.tv_short_label, R.drawable.shape_classify_rv_content_short_label_item);
                helper.setTextColor(R.id.tv_short_label, ResUtils.getColor(R.color.white));
                helper.setText(R.id.tv_short_label2, "充值 " + rechargeContrast);
                helper.setBackgroundRes(R.id.tv_short_label2, R.drawable.shape_classify_rv_content_long_label_item);
                helper.setTextColor(R.id.tv_short_label2, ResUtils.getColor(R.color.c1786FB));
                break;
        }

        // Labels go in list order to the blue, red and yellow views. A view is made visible only
        // for a non-empty entry, so an empty entry or a short list leaves that view as the layout
        // defines it.
        List<String> lableList = dataBean.getGameLableNameList();
        if (lableList != null) {

            TextView blueLabe = (TextView) helper.getView(R.id.blue_label);
            TextView redLabel = (TextView) helper.getView(R.id.red_label);
            TextView yellowLabel = (TextView) helper.getView(R.id.yellow_label);

            // Caps the loop at three entries: a list of 5 gives 3, a list of 2 gives 2, and an
            // empty list skips the loop.
            int size = lableList.size() > 2 ? 3 : lableList.size();
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    if (!TextUtils.isEmpty(lableList.get(i))) {
                        blueLabe.setVisibility(View.VISIBLE);
                        blueLabe.setText(lableList.get(i));
                    }
                } else if (i == 1) {
                    if (!TextUtils.isEmpty(lableList.get(i))) {
                        redLabel.setVisibility(View.VISIBLE);
                        redLabel.setText(lableList.get(i));
                    }
                } else if (i == 2) {
                    if (!TextUtils.isEmpty(lableList.get(i))) {
                        yellowLabel.setVisibility(View.VISIBLE);
                        yellowLabel.setText(lableList.get(i));
                    }
                }
            }
        }
    }
}
