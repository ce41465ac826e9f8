/*
 * Binds each game in a list into the item_home_game row: title, score, description, up to three
 * tag labels, heat rating, rounded icon and a discount or VIP text, plus a circular progress
 * button that drives downloads. For the button, bindItem calls bindDownloadButton. That method
 * reads the stored DownloadRecord for the game's package, relabels the button and may start or
 * pause the task through the DownloadManager singleton while binding. It then installs a click
 * listener that runs a second state switch, and both switches save a fresh record through
 * DownloadDao around each start or pause. The adapter context must be an Activity, because it is
 * cast and used for task preparation and the metered-network dialogs.
 */
package com.hf.gameApp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.b_2;
import com.blankj.utilcode.util.g;
import com.blankj.utilcode.util.j;
import com.blankj.utilcode.util.m;
import com.blankj.utilcode.util.p;
import com.blankj.utilcode.util.q;
import com.blankj.utilcode.util.t;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.HomeTopItemBean;
import com.hf.gameApp.bean.HomeTopItemBean.DataBean.GameListBean;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.dao.DownloadDao;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.download.DownloadTask;
import com.hf.gameApp.ui.mine.login.AccountLoginActivity;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.hf.gameApp.widget.CircleProgressView;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

/**
 * Raw BaseQuickAdapter: convert casts each item, so every element of the data list must be a
 * GameListBean or binding throws ClassCastException.
 */
public class HomeTopItemAdapter extends BaseQuickAdapter {

    private String keyword;

    /**
     * Reassigned from mContext on every bind and read later by the click listener's dialogs, so it
     * holds the Activity seen by the latest bind.
     */
    private Activity activity;

    public HomeTopItemAdapter(@Nullable List data) {
        // Every row inflates the same item_home_game layout; there is only one view type.
        super(R.layout.item_home_game, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (HomeTopItemBean.DataBean.GameListBean) item);
    }

    /**
     * Called by convert for each row. Besides filling views, it may start or pause downloads
     * through bindDownloadButton, so a bind has side effects on download state.
     */
    protected void bindItem(BaseViewHolder holder, final GameListBean bean) {
        // Nothing below resets a tag label to hidden once it is made visible, and turning off
        // recycling keeps one game's labels from appearing in another game's row.
        holder.setIsRecyclable(false);
        activity = (Activity) mContext;

        final View line = holder.getView(R.id.tv_line);
        // The divider is hidden only when the layout position equals the data size; at any other
        // position it keeps the layout's default visibility.
        if (holder.getLayoutPosition() == getData().size()) {
            line.setVisibility(View.GONE);
        }

        //下载状态添加
        bindDownloadButton(holder, bean);

        holder.setText(R.id.tv_txtgametitle, bean.getGameName());
        // A null score hides the score view; otherwise the score gets the 分 suffix, so a score of
        // 9 shows as "9分".
        if (bean.getScore() == null) {
            holder.setVisible(R.id.tv_score_num, false);
        } else {
            holder.setText(R.id.tv_score_num, bean.getScore() + "分");
        }
        TextView gameDescribe = holder.getView(R.id.tv_txtgamedescribe);
        // q.a, given only the description, decides whether the description view is shown; the text
        // itself is set in both cases.
        if (q.a(bean.getGameDesc())) {
            gameDescribe.setVisibility(View.GONE);

        } else {
            gameDescribe.setVisibility(View.VISIBLE);

        }
        holder.setText(R.id.tv_txtgamedescribe, bean.getGameDesc());
        List<String> list = bean.getGameLableNameList();
        // Only three label views exist, so a five-tag list is cut by subList(0, 3) to indexes 0 to
        // 2.
        if (list != null && list.size() > 3) {
            list = list.subList(0, 3);
        }
        TextView blue_label = holder.getView(R.id.tv_blue_label);
        TextView red_label = holder.getView(R.id.tv_red_label);
        TextView yellow_label = holder.getView(R.id.tv_yellow_label);
        if (list != null) {
            // Index 0 goes to the blue label, 1 to red and 2 to yellow. An empty or null tag
            // leaves its label as inflated, so with tags "RPG", "" and "Free" the red label is
            // untouched while blue and yellow show text.
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    if (!TextUtils.isEmpty(list.get(i))) {
                        blue_label.setVisibility(View.VISIBLE);
                        blue_label.setText(list.get(i));
                    }

                } else if (i == 1) {
                    if (!TextUtils.isEmpty(list.get(i))) {
                        red_label.setVisibility(View.VISIBLE);
                        red_label.setText(list.get(i));
                    }

                } else if (i == 2) {
                    if (!TextUtils.isEmpty(list.get(i))) {
                        yellow_label.setVisibility(View.VISIBLE);
                        yellow_label.setText(list.get(i));
                    }
                }
            }
        }

        // 热度 rating bar
        final ScaleRatingBar ratingBar = holder.getView(R.id.rb_ratingbar);
        // The heat value from getHotTem is passed straight through as the rating, with no scaling.
        ratingBar.setRating(bean.getHotTem());

        // 游戏图标
        ImageView gameIcon = holder.getView(R.id.iv_imggameicon);

        // 游戏折扣
        final TextView discount = holder.getView(R.id.tv_txtgamediscount);
        new com.bumptech.glide.request.RequestOptions();
        // The icon URL is loaded with its corners rounded by a radius of p.a(10.0F).
        com.bumptech.glide.Glide.with(mContext).load(bean.getGameIcon()).apply(RoundedCornersUtils.roundingRadius(p.a(10.0F))).into(gameIcon);
        // Play type "6" puts the enoughVip text in the discount slot and hides the slot when that
        // text is empty. Every other play type goes through bindDiscount's percentage rules.
        if (TextUtils.equals(bean.getPlayType(), "6")) {
            if (!TextUtils.isEmpty(bean.getEnoughVip())) {
                discount.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_txtgamediscount, bean.getEnoughVip());
            } else {
                discount.setVisibility(View.GONE);
            }
        } else {
            bindDiscount(holder, bean);

        }

    }

    /**
     * 切换the download btn
     */
    private void bindDownloadButton(BaseViewHolder holder, final GameListBean bean) {
        // Runs in two phases: it first relabels the button from the stored record, possibly
        // starting or pausing the task at bind time, and then installs the click listener that
        // acts on the state stored when tapped.
        final CircleProgressView progressBar = holder.getView(R.id.downloadProgressBar);
        // The task is prepared and the progress view bound only when both package name and
        // download URL exist. Without them the button gets only a label, and the click listener
        // rejects the tap.
        if (bean.getPackageName() != null && bean.getGameDownUrl() != null) {
            DownloadManager.getInstance().prepare(activity, new DownloadTask(bean.getGameName(), bean.getGameDownUrl(), bean.getPackageName(),
                    bean.getGameIcon(), 0, bean.getGameId(), bean.getGameType()));
            LogUtils.d("GameName:" + bean.getGameName() + "   GameDownUrl:" + bean.getGameDownUrl() + "   PackageName:"
                    + bean.getPackageName() + "     GameIcon:" + bean.getGameIcon() + "     GameId:" + bean.getGameId() + "   GameType:" + bean.getGameType());
            // Attaches this row's progress view to the package's task; the four null arguments
            // leave the other view slots unbound.
            DownloadManager.getInstance().bindProgress(bean.getPackageName(), progressBar, null, null, null, null);
        }
        final String packageName = bean.getPackageName();
        Log.d("下载测试", "" + packageName);
        // The stored record decides the label. With no record, state stays 0, which falls to the
        // default branch, and net type is taken as 2.
        DownloadRecord downloadRecord = DownloadDao.findByPackage(packageName);
        int state = 0;
        int netType;
        if (downloadRecord != null) {
            state = downloadRecord.getState();
            netType = downloadRecord.getNetType();
        } else {
            netType = 2;
        }
        // A fresh record carrying only state and net type is saved in each branch below, keyed by
        // package name and game id.
        DownloadRecord record = new DownloadRecord();
        switch (state) {
            case 1:
                // A running download is restarted on every bind when j.e() holds. Otherwise it is
                // paused and turned into paused-waiting-for-Wi-Fi only if the user chose Wi-Fi
                // only; with net type 2 the label is left unchanged.
                if (j.e()) {
                    progressBar.setText("连接中");
                    record.setState(1);
                    record.setNetType(2);
                    DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                    DownloadManager.getInstance().start(bean.getPackageName());
                } else {
                    if (netType == 1) {
                        progressBar.setText("等Wi-Fi");
                        record.setState(3);
                        record.setNetType(1);
                        DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                        DownloadManager.getInstance().pause(bean.getPackageName());
                    }
                }
                break;
            // Shows full progress and labels 安装 when g.a gives no Intent for the package, or 打开
            // when it does.
            case 2:

                Intent open = g.a(bean.getPackageName());

                if (bean.getPackageName() == null || open == null) {
                    progressBar.setProgress(100);
                    progressBar.setText("安装");
                } else {
                    progressBar.setProgress(100);
                    progressBar.setText("打开");
                }

                break;
            // A paused download restarts as state 1 with net type 2 and label 连接中 only when j.e()
            // holds and the net type is 1. Otherwise state 3 is saved again, labelled 等Wi-Fi for
            // net type 1 without j.e() and 继续 in every other combination.
            case 3:
                if (j.e()) {
                    if (netType == 1) {
                        progressBar.setText("连接中");
                        record.setState(1);
                        record.setNetType(2);
                        DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                        DownloadManager.getInstance().start(bean.getPackageName());
                    } else {
                        progressBar.setText("继续");
                        record.setState(3);
                        record.setNetType(2);
                        DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                    }

                } else {
                    if (netType == 1) {
                        progressBar.setText("等Wi-Fi");
                        record.setState(3);
                        record.setNetType(1);
                        DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                    } else {
                        progressBar.setText("继续");
                        record.setState(3);
                        record.setNetType(2);
                        DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                    }

                }
                break;
            // States other than 1 to 3, including 0 for no record, show 下载 unless g.a yields an
            // Intent; in that case the row shows full progress and 打开.
            default:
                Intent open2 = g.a(bean.getPackageName());

                if (bean.getPackageName() == null || open2 == null) {
                    progressBar.setText("下载");
                } else {
                    progressBar.setProgress(100);
                    progressBar.setText("打开");
                }
                break;
        }
        // While downloads require login and the IS_LOGIN flag is false, every bind calls
        // restoreAll on the manager.
        if (BaseApplication.isNeedLoginDownload && !m.a().c(AppConstants.IS_LOGIN)) {
            DownloadManager.getInstance().restoreAll();
        }

        // The click handler rereads the record, because the state may have changed since binding,
        // and runs its own switch. Every record it saves also carries the package name, icon, name
        // and URL.
        progressBar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                LogUtils.i(" 包名： " + bean.getPackageName() + " 下载连接： " + bean.getGameDownUrl());
                // A missing package name or URL ends the click with an error toast through t.a.
                if (bean.getPackageName() == null || bean.getGameDownUrl() == null) {
                    t.a("下载链接有误");
                    return;
                }
                boolean isLogin = m.a().c(AppConstants.IS_LOGIN);
                // When login is required and missing, the click passes AccountLoginActivity.class
                // to a_2.a and saves a record. That record keeps state 2 if the stored state is
                // already 2 and is otherwise state 1, and the handler returns without starting
                // anything.
                if (BaseApplication.isNeedLoginDownload && !isLogin) {
                    a_2.a(AccountLoginActivity.class);
                    DownloadRecord record = new DownloadRecord();
                    record.setPackageName(bean.getPackageName());
                    record.setIcon(bean.getGameIcon());
                    record.setName(bean.getGameName());
                    record.setUrl(bean.getGameDownUrl());
                    DownloadRecord downloadRecord = DownloadDao.findByPackage(bean.getPackageName());
                    if (!CommonUtils.isEmpty(downloadRecord)) {
                        if (downloadRecord.getState() == 2)
                            record.setState(2);
                        else
                            record.setState(1);
                    } else {
                        record.setState(1);
                    }
                    DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                    return;
                }
                Log.d("下载测试", "gameName:" + bean.getGameName() + "| packageName:" +
                        bean.getPackageName() + "| downloadUrl:" + bean.getGameDownUrl() +
                        "| iconUrl:" + bean.getGameIcon());

                DownloadRecord downloadRecord = DownloadDao.findByPackage(bean.getPackageName());
                int state = 0;
                if (downloadRecord != null) {
                    state = downloadRecord.getState();
                }
                // Final so the dialog callbacks below can update and save this same record after
                // the click handler has returned.
                final DownloadRecord record = new DownloadRecord();
                record.setPackageName(bean.getPackageName());
                record.setIcon(bean.getGameIcon());
                record.setName(bean.getGameName());
                record.setUrl(bean.getGameDownUrl());

                switch (state) {
                    // Tapping a state-1 row pauses it and saves state 3 with net type 2 and label
                    // 继续. Without j.e() a dialog then opens, and dismissing it without choosing
                    // leaves the download paused as 继续.
                    case 1:
                        if (j.e()) {
                            progressBar.setText("继续");
                            record.setNetType(2);
                            record.setState(3);
                            DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                            DownloadManager.getInstance().pause(bean.getPackageName());
                        } else {
                            record.setState(3);
                            record.setNetType(2);
                            DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                            progressBar.setText("继续");
                            DownloadManager.getInstance().pause(bean.getPackageName());
                            // The positive button saves state 3 with net type 1, labels 等WiFi and
                            // pauses; the negative button saves state 1 with net type 2, labels
                            // 准备中 and starts. The state-3 and default branches repeat the same
                            // pair of callbacks.
                            new MaterialDialog.Builder(activity).title(R.string.warm_tip)
                                    .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                    .positiveText("仅在WIFI下载").negativeText("继续下载").onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                @SuppressLint("SetTextI18n")
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull com.afollestad.materialdialogs.DialogAction action) {
                                    record.setState(3);
                                    record.setNetType(1);
                                    DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                                    progressBar.setText("等WiFi");
                                    DownloadManager.getInstance().pause(bean.getPackageName());

                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {

                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull com.afollestad.materialdialogs.DialogAction action) {
                                    record.setState(1);
                                    record.setNetType(2);
                                    DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                                    progressBar.setText("准备中");
                                    DownloadManager.getInstance().start(bean.getPackageName());
                                }
                            }).show();
                        }
                        break;
                    // For state 2, a non-null Intent from g.a counts an open and passes the
                    // package name to b_2.a. Otherwise it counts an install and passes the
                    // manager's task for the package to b_2.a.
                    case 2:
                        Intent open = g.a(bean.getPackageName());

                        if (bean.getPackageName() != null && open != null) {
                            CountUtils.getInstance().openCount(bean.getGameId());
                            b_2.a(bean.getPackageName());
                        } else {
                            CountUtils.getInstance().installCount(bean.getGameId());
                            b_2.a(DownloadManager.getInstance().getTask(bean.getPackageName()));

                        }
                        break;
                    case 3:
                        // With j.e() a paused download resumes at once as state 1, net type 2;
                        // without it the row keeps its label until the user answers the dialog.
                        if (j.e()) {
                            record.setNetType(2);
                            record.setState(1);
                            DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                            progressBar.setText("准备中");
                            DownloadManager.getInstance().start(bean.getPackageName());
                        } else {
                            new MaterialDialog.Builder(activity).title(R.string.warm_tip)
                                    .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                    .positiveText("仅在WIFI下载").negativeText("继续下载").onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                @SuppressLint("SetTextI18n")
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull com.afollestad.materialdialogs.DialogAction action) {
                                    record.setState(3);
                                    record.setNetType(1);
                                    DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                                    progressBar.setText("等WiFi");
                                    DownloadManager.getInstance().pause(bean.getPackageName());
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {

                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull com.afollestad.materialdialogs.DialogAction action) {
                                    record.setState(1);
                                    record.setNetType(2);
                                    DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                                    progressBar.setText("准备中");
                                    DownloadManager.getInstance().start(bean.getPackageName());
                                }
                            }).show();
                        }
                        break;
                    // For state 0 or any unknown state with j.e(), a game that g.a finds no Intent
                    // for starts downloading as state 1, net type 2, while one with an Intent
                    // counts an open and goes to b_2.a. Without j.e(), the no-Intent case gets the
                    // dialog and the Intent case goes to b_2.a with no open count.
                    default:
                        Intent open2 = g.a(bean.getPackageName());
                        if (j.e()) {
                            if (bean.getPackageName() == null || open2 == null) {
                                if (bean.getPackageName() != null && bean.getGameDownUrl() != null) {
                                    progressBar.setText("准备中");
                                    record.setState(1);
                                    record.setNetType(2);
                                    DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                                    DownloadManager.getInstance().start(bean.getPackageName());
                                } else {
                                    t.a("下载链接有误");
                                    return;
                                }
                            } else {
                                CountUtils.getInstance().openCount(bean.getGameId());
                                b_2.a(bean.getPackageName());
                            }
                        } else {
                            if (bean.getPackageName() == null || open2 == null) {
                                if (bean.getPackageName() != null && bean.getGameDownUrl() != null) {
                                    new MaterialDialog.Builder(activity).title(R.string.warm_tip)
                                            .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                            .positiveText("仅在WIFI下载").negativeText("继续下载").onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        @SuppressLint("SetTextI18n")
                                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull com.afollestad.materialdialogs.DialogAction action) {
                                            record.setState(3);
                                            record.setNetType(1);
                                            DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                                            progressBar.setText("等WiFi");
                                            DownloadManager.getInstance().pause(bean.getPackageName());
                                        }
                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {

                                        @Override
                                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull com.afollestad.materialdialogs.DialogAction action) {
                                            record.setState(1);
                                            record.setNetType(2);
                                            DownloadDao.save(record, bean.getPackageName(), bean.getGameId());
                                            progressBar.setText("准备中");
                                            DownloadManager.getInstance().start(bean.getPackageName());
                                        }
                                    }).show();
                                } else {
                                    CountUtils.getInstance().openCount(bean.getGameId());
                                    t.a("下载链接有误");
                                    return;
                                }
                            } else {
                                b_2.a(bean.getPackageName());
                            }
                        }
                        break;
                }

            }
        });
    }

    /**
     * Shows a discount as the percentage divided by ten plus 折, so 75 becomes "7.5折" and 0 becomes
     * "0.0折". Values of 100 or more, or below 0, fail the range check.
     */
    private void bindDiscount(BaseViewHolder holder, GameListBean bean) {
        final TextView discount = holder.getView(R.id.tv_txtgamediscount);
        // isIsFirst and isFirst are separate getters. When isIsFirst is false and isFirst is true,
        // neither branch matches and the view is hidden. When isIsFirst is true but the first
        // discount is out of range, the next-discount rule is still tried if isFirst is false.
        if (bean.isIsFirst() && Integer.valueOf(bean.getFirstDiscount()) >= 0 && Integer.valueOf(bean.getFirstDiscount()) < 100) {
            discount.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_txtgamediscount, bean.getFirstDiscount() / 10f + "折");
        } else if (!bean.isFirst() && bean.getNextDiscount() >= 0 && bean.getNextDiscount() < 100) {
            discount.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_txtgamediscount, bean.getNextDiscount() / 10f + "折");
        } else {
            discount.setVisibility(View.GONE);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
