/*
 * Binds the welfare page list, which holds three row kinds: a banner row (type 0), a menu row
 * (type 1) and game rows (type 2), picked per row in convertByType. A game row's button either
 * leads to a web game (play type "7") or acts as a download button whose label and tap behaviour
 * follow the DownloadRecord stored for its package: status 1 downloading, 2 downloaded, 3 paused,
 * plus a WiFi flag where 1 means waiting for WiFi and 2 means not waiting. refreshDownloadButton
 * runs when a row is bound and can itself start, pause or rewrite that record, so it acts before
 * onDownloadClick ever sees the row. Game rows also carry collapsible news and gift lists whose
 * open flag lives in the WelfareBean, and gift claims are passed on to the owning WelfareFragment.
 * Taps are reported both to HfUploader and to MobclickAgent, with game-list positions shifted down
 * by 2 for the banner and menu rows.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.GameDetailWelfareBean;
import com.hf.gameApp.bean.WelfareBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.game.special.SpecialActivity;
import com.hf.gameApp.ui.webview.AdWebActivity;
import com.hf.gameApp.ui.webview.GameEvaluationWebActivity;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;
import com.hf.gameApp.ui.webview.TaskWebActivity;
import com.hf.gameApp.ui.welfare.WelfareFragment;
import com.hf.gameApp.ui.welfare.activity_center.ActivityCenterActivity;
import com.hf.gameApp.ui.welfare.gifepackage.GiftPackageActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.utils.InstalledAppUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.hf.gameApp.widget.MyMixTextProgressBar;
import com.hf.gameApp.widget.dialog.GiftPackageDetailDialog;
import com.lxj.xpopup.XPopup;
import com.talronix.banner.Banner;
import com.talronix.banner.effect.c_2;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 首页福利界面的adapter
 */

public class WelfareAdapter extends BaseMultiItemQuickAdapter<WelfareBean, BaseViewHolder> {

    /**
     * The owning fragment; it is given to every WelfareGiftAdapter built here and receives gift
     * claims through receiveGiftBag.
     */
    private WelfareFragment fragment;

    /**
     * 构造方法
     */
    public WelfareAdapter(List<WelfareBean> data, WelfareFragment fragment) {
        // Registers one layout per row kind; every WelfareBean in data must report item type 0, 1
        // or 2, as no other type gets a layout here.
        super(data);
        this.addItemType(0, R.layout.welfare_banner);
        this.addItemType(1, R.layout.welfare_middle_menu);
        this.addItemType(2, R.layout.welfare_item_layout);
        this.fragment = fragment;
    }

    /**
     * Delegates straight to convertByType, which does the per-type binding.
     */
    @Override
    protected void convert(BaseViewHolder holder, WelfareBean item) {
        convertByType(holder, item);
    }

    /**
     * Chooses the binder from the holder's view type; a type other than 0, 1 or 2 leaves the row
     * unbound.
     */
    protected void convertByType(BaseViewHolder holder, WelfareBean item) {
        // Marks the holder as not recyclable, so RecyclerView keeps this row's views, together
        // with the listeners and nested adapters set below, instead of reusing them for another
        // position.
        holder.setIsRecyclable(false);
        switch (holder.getItemViewType()) {
            case 0:
                bindBanner(holder, item);
                break;
            case 1:
                bindMenu(holder);
                break;
            case 2:
                bindGameItem(holder, item);
                break;
            default:
                break;
        }
    }

    /**
     * Fills one game row: the action button, icon, name, score, description, news and gift counts,
     * and three headers that toggle the nested lists. The icon tap goes to openGameDetail; the
     * button path depends on whether the game is a web game.
     */
    private void bindGameItem(BaseViewHolder holder, WelfareBean bean) {
        MyMixTextProgressBar downloadButton = holder.getView(R.id.pb_download);
        // Play type "7" rows get the label 进入 and their tap calls openH5Game with openGameTag as
        // the play address; no DownloadManager task is added for them here.
        if (TextUtils.equals(bean.getPlayType(), "7")) {
            // h5游戏
            downloadButton.setText("进入");
            // The reported position is read when tapped and lowered by 2, so the first game row
            // under the banner and menu reports "0"; the action code sent is 1.
            downloadButton.setOnClickListener(v -> {
                openH5Game(bean.getOpenGameTag(), bean.getGameName(), bean.getGameId());
                //统计 福利中心-游戏列表 进入h5游戏
                HfUploader.addUplaodInfo(
                        new UploadInfo(25, "福利中心",
                                5, "游戏列表", 1
                                , bean.getGameName(), String.valueOf(bean.getGameId()), "", String.valueOf((holder.getAdapterPosition() - 2)))
                );

                // MobclickAgent gets the same fields as strings under the event welfare_list.
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "welfare_list",
                        AppAnalysis.getMap("25", "福利中心", "5", "游戏列表", "1"
                                , bean.getGameName(), String.valueOf(bean.getGameId()), "", String.valueOf((holder.getAdapterPosition() - 2))));
            });
        } else {
            // Runs at bind time, so merely showing the row can start or pause a download and
            // rewrite its record; see the cases in refreshDownloadButton.
            refreshDownloadButton(downloadButton, bean.getOpenGameTag(), bean.getGameDownUrl(), bean.getGameName(), bean.getGameIcon(), bean.getGameId(), "", holder.getAdapterPosition());
            // The adapter position passed to onDownloadClick is read at tap time, not captured at
            // bind time.
            downloadButton.setOnClickListener(v -> {
                onDownloadClick(downloadButton, bean.getOpenGameTag(), bean.getGameDownUrl(), bean.getGameName(), bean.getGameIcon(), bean.getGameId(), "", holder.getAdapterPosition());
            });
        }
        GlideUtil.showImage(bean.getGameIcon(), holder.getView(R.id.iv_app_icon), 10);
        TextView gameName = holder.getView(R.id.tv_game_name);
        TextView projectScore = holder.getView(R.id.tv_score);
        TextView gameIntr = holder.getView(R.id.tv_game_desc);
        TextView news = holder.getView(R.id.tv_activity_count);
        TextView giftBag = holder.getView(R.id.tv_gift_count);
        View line = holder.getView(R.id.line);
        // The separator under the headers starts hidden; only an opening header tap in
        // bindExpandableLists shows it again.
        line.setVisibility(View.GONE);
        gameName.setText(bean.getGameName());
        // The score arrives in tenths: a score of 87 is shown as "8.7".
        projectScore.setText(String.valueOf(bean.getScore() / 10f));
        gameIntr.setText(bean.getGameIntr());
        // An empty count leaves the visibility as it was; a non-empty count must parse as an
        // integer, and "0" hides the label.
        if (!TextUtils.isEmpty(bean.getNewsTotal())) {
            news.setVisibility(Integer.parseInt(bean.getNewsTotal()) > 0 ? View.VISIBLE : View.GONE);
        }
        // The text is set even when the label is hidden: a count of "3" renders as "(3)".
        news.setText(MessageFormat.format("({0})", bean.getNewsTotal()));
        if (!TextUtils.isEmpty(bean.getGiftbagTotal())) {
            giftBag.setVisibility(Integer.parseInt(bean.getGiftbagTotal()) > 0 ? View.VISIBLE : View.GONE);
        }
        giftBag.setText(MessageFormat.format("({0})", bean.getGiftbagTotal()));
        LinearLayout activityLayout = holder.getView(R.id.ll_activity_layout);
        LinearLayout specialPower = holder.getView(R.id.ll_special_power_layout);
        LinearLayout gift = holder.getView(R.id.ll_gift_layout);
        // All three headers toggle the same two nested lists and share the bean's open flag; each
        // call rebuilds those lists' adapters, so the adapters left on screen come from the last
        // call, the one for the gift header.
        bindExpandableLists(activityLayout, holder, bean, line);
        bindExpandableLists(specialPower, holder, bean, line);
        bindExpandableLists(gift, holder, bean, line);
        // The icon tap reports with action code 1 and the same position rule as the web game
        // button.
        holder.getView(R.id.iv_app_icon).setOnClickListener(v -> {
            openGameDetail(bean.getGameId());
            //统计 福利中心-游戏列表 打开游戏详情
            HfUploader.addUplaodInfo(
                    new UploadInfo(25, "福利中心",
                            5, "游戏列表", 1
                            , bean.getGameName(), String.valueOf(bean.getGameId()), "", String.valueOf((holder.getAdapterPosition() - 2)))
            );

            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "welfare_list",
                    AppAnalysis.getMap("25", "福利中心", "5", "游戏列表", "1"
                            , bean.getGameName(), String.valueOf(bean.getGameId()), "", String.valueOf((holder.getAdapterPosition() - 2))));
        });

    }

    /**
     * Builds the news and gift nested lists for a game row and makes view a header that opens or
     * closes both together. Taps on a gift open a detail popup whose claim button forwards to the
     * fragment.
     */
    private void bindExpandableLists(View view, BaseViewHolder holder, WelfareBean bean, View line) {
        // Both lists are looked up from the row holder, not from view, so every header passed in
        // works on the same two RecyclerViews.
        RecyclerView newsView = holder.getView(R.id.ry_news);
        WelfareActivityListAdapter newsAdapter = new WelfareActivityListAdapter();
        newsView.setLayoutManager(new LinearLayoutManager(mContext));
        newsView.addItemDecoration(new CommonUnderlineDecoration(0, 0, ContextCompat.getColor(mContext, R.color.ccc_color), 0.5f));
        newsAdapter.setNewData(bean.getNews());
        newsView.setAdapter(newsAdapter);
        RecyclerView giftView = holder.getView(R.id.ry_welfare_gift);
        // len is the row's full adapter position at bind time, header rows included; it goes to
        // the gift adapter and later to receiveGiftBag so the fragment can find this row.
        int len = holder.getAdapterPosition();
        WelfareGiftAdapter giftAdapter = new WelfareGiftAdapter(fragment, len);
        giftView.setLayoutManager(new LinearLayoutManager(mContext));
        giftView.addItemDecoration(new CommonUnderlineDecoration(0, 0, ContextCompat.getColor(mContext, R.color.ccc_color), 0.5f));
        giftAdapter.setNewData(bean.getGiftbags());
        giftView.setAdapter(giftAdapter);
        // Both lists start hidden on every bind, whatever the bean's flag says.
        newsView.setVisibility(View.GONE);
        giftView.setVisibility(View.GONE);
        view.setOnClickListener(v -> {
            // A true flag means the next tap opens: true sets it false and shows both lists and
            // the separator, false sets it true and hides them. Starting from false, the first tap
            // hides lists that are already hidden and sets true; the second tap shows them.
            if (bean.isShowActivityAndGiftLayout()) {
                bean.setShowActivityAndGiftLayout(false);
                newsView.setVisibility(View.VISIBLE);
                giftView.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            } else {
                // With no gifts and no news, the tap returns before the flag changes, so it stays
                // false and the lists stay as they are.
                if (bean.getGiftbags().size() == 0 && bean.getNews().size() == 0) {
                    return;
                }
                bean.setShowActivityAndGiftLayout(true);
                newsView.setVisibility(View.GONE);
                giftView.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
        });
        // 礼包列表的item点击
        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Reports the gift tap with the gift's name, id and index inside the list, then builds
            // and shows the detail popup for that gift.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //统计 福利中心-游戏列表-礼包
                HfUploader.addUplaodInfo(
                        new UploadInfo(25, "福利中心",
                                6, "游戏列表-礼包", 1
                                , bean.getGiftbags().get(position).getName(), String.valueOf(bean.getGiftbags().get(position).getId()), "", String.valueOf(position))
                );
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "walfare_list_gift",
                        AppAnalysis.getMap("25", "福利中心", "6", "游戏列表-礼包", "1"
                                , bean.getGiftbags().get(position).getName(), String.valueOf(bean.getGiftbags().get(position).getId()), "", String.valueOf(position)));
                // The popup takes the game-detail gift type, so the row's gift is copied field by
                // field into one; a field not copied here does not reach the popup.
                GameDetailWelfareBean.DataBean.GiftbagsBean giftbagsBean = new GameDetailWelfareBean.DataBean.GiftbagsBean();
                giftbagsBean.setId(bean.getGiftbags().get(position).getId());
                giftbagsBean.setName(bean.getGiftbags().get(position).getName());
                giftbagsBean.setGift_content(bean.getGiftbags().get(position).getGift_content());
                giftbagsBean.setTotal(bean.getGiftbags().get(position).getTotal());
                giftbagsBean.setRemain(bean.getGiftbags().get(position).getRemain());
                giftbagsBean.setGame_icon(bean.getGiftbags().get(position).getGame_icon());
                giftbagsBean.setGame_id(bean.getGiftbags().get(position).getGame_id());
                giftbagsBean.setIs_get(bean.getGiftbags().get(position).getIs_get());
                giftbagsBean.setRemainRate(bean.getGiftbags().get(position).getRemainRate());
                giftbagsBean.setUse_way(bean.getGiftbags().get(position).getUse_way());
                giftbagsBean.setGrounding_time(bean.getGiftbags().get(position).getGrounding_time());
                giftbagsBean.setUndercarriage_time(bean.getGiftbags().get(position).getUndercarriage_time());
                giftbagsBean.setGift_bag_code(bean.getGiftbags().get(position).getGift_bag_code());
                giftbagsBean.setGame_name(bean.getGiftbags().get(position).getGame_name());
                giftbagsBean.setPlay_type(bean.getGiftbags().get(position).getPlay_type());
                giftbagsBean.setGame_type(bean.getGiftbags().get(position).getGame_type());
                giftbagsBean.setOpen_game_tag(bean.getGiftbags().get(position).getOpen_game_tag());
                giftbagsBean.setUndercarriageTimeStr(bean.getGiftbags().get(position).getUndercarriageTimeStr());
                giftbagsBean.setGroundingTimeStr(bean.getGiftbags().get(position).getGroundingTimeStr());
                // The GiftPackageDetailDialog is passed to XPopup.Builder's a method and the
                // result is shown; its claim callback is defined inline.
                new XPopup.Builder(mContext).a(new GiftPackageDetailDialog(mContext, giftbagsBean, new GiftPackageDetailDialog.OnClickListener() {
                    @Override
                    public void onClickReceiveGiftCode() {
                        // giftId comes from the bean's gift list while gameId is parsed from the
                        // gift adapter's data at the same index, which was filled from
                        // bean.getGiftbags(); the game_id string must parse as an integer. The
                        // claim passes the row position len and the gift index so the fragment can
                        // update that row.
                        int giftId = bean.getGiftbags().get(position).getId();
                        int gameId = Integer.parseInt(giftAdapter.getData().get(position).getGame_id());
                        //领取礼包
                        fragment.receiveGiftBag(giftId, gameId, len, position, bean.getGiftbags().get(position));
                    }
                })).show();

            }
        });

    }

    /**
     * 设置中部的menu
     */
    private void bindMenu(BaseViewHolder holder) {
        // Wires the four menu entries: gift centre, privileges, activity centre and task centre,
        // numbered 1 to 4 in the HfUploader records.
        LinearLayout mGiftLayout = holder.getView(R.id.ll_gift);
        LinearLayout mSpecialPowerLayout = holder.getView(R.id.ll_privilege);
        LinearLayout mActivityLayout = holder.getView(R.id.ll_activity);
        LinearLayout mTaskLayout = holder.getView(R.id.ll_task);
        // 打开礼包中心
        mGiftLayout.setOnClickListener(v -> {
            //友盟统计-福利中心-礼包
            HfUploader.addUplaodInfo(new UploadInfo(25, "福利中心",
                    1, "礼包", 1, "", "", "", "1")
            );
            // The gift entry hands GiftPackageActivity to ActivityUtils.a; the activity and task
            // entries pass their own screen classes the same way.
            ActivityUtils.a(GiftPackageActivity.class);
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "welfare_gift",
                    AppAnalysis.getMap("25", "福利中心", "1", "礼包", "1", "", "", "", "1"));
        });
        // 特权中心尚未开放
        mSpecialPowerLayout.setOnClickListener(v -> {
            //友盟统计-福利中心-特权
            HfUploader.addUplaodInfo(new UploadInfo(25, "福利中心",
                    2, "特权", 1, "", "", "", "2")
            );
            // The privilege entry names no screen; after reporting, it passes "敬请期待" to
            // ToastUtils.a.
            ToastUtils.a("敬请期待");
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "welfare_privilege",
                    AppAnalysis.getMap("25", "福利中心", "2", "特权", "1", "", "", "", "1"));
        });
        // 打开活动中心
        mActivityLayout.setOnClickListener(v -> {
            //友盟统计-福利中心-活动
            HfUploader.addUplaodInfo(new UploadInfo(25, "福利中心",
                    3, "活动", 1, "", "", "", "3")
            );
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "welfare_activity",
                    AppAnalysis.getMap("25", "福利中心", "3", "活动", "1", "", "", "", "1"));
            ActivityUtils.a(ActivityCenterActivity.class);

        });
        // 打开任务中心
        mTaskLayout.setOnClickListener(v -> {
            //友盟统计-福利中心-任务
            HfUploader.addUplaodInfo(new UploadInfo(25, "福利中心",
                    4, "任务", 1, "", "", "", "4")
            );
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "welfare_task",
                    AppAnalysis.getMap("25", "福利中心", "4", "任务", "1", "", "", "", "4"));
            ActivityUtils.a(TaskWebActivity.class);

        });

    }

    /**
     * Fills the banner row from the item's banner list, one page per banner picture.
     */
    private void bindBanner(BaseViewHolder helper, WelfareBean item) {
        Banner bannerView = helper.getView(R.id.welfare_banner);
        List<String> list = new ArrayList<>();
        // List entry i holds the picture of banner i; the click callback below relies on that
        // order.
        for (int i = 0; i < item.getBanner().size(); i++) {
            list.add(item.getBanner().get(i).getAdvPic());
        }
        // With no banners, the Banner view gets no pages, no view factory and no click handler.
        if (list.size() == 0) {
            return;
        }
        // Passes the picture list, further a(...) settings, a page factory and a click callback to
        // the Banner in one chain, ending with a final a() call.
        bannerView.a(list)
                .a(true)
                .a(c_2.OFFSET)
                .a(-40)
                .a(new Banner.a_2() {
                    @Override
                    public View a(ViewGroup parent, Context context, Object data) {
                        View convertView = LayoutInflater.from(context).inflate(R.layout.welfare_banner_item_layout, parent, false);
                        ImageView imageView = convertView.findViewById(R.id.banner_image);
                        GlideUtil.showImage(data, imageView);
                        return convertView;
                    }
                })
                .a(new Banner.c_2() {
                    @Override
                    public void a(int position, View view) {
                        // position indexes straight into item.getBanner(), which is why the
                        // picture list keeps banner order.
                        onBannerClick(item.getBanner().get(position), position);
                    }
                })
                .a();
    }

    /**
     * 活动条幅的点击
     */
    private void onBannerClick(WelfareBean.Banner banner, int position) {

        // Routes a banner tap by getAppAdvType to a screen class with its own bundle keys, then
        // reports it under entry 8, 顶部广告. A type outside 1, 2, 4, 5, 6 and 7 matches no case, so
        // no screen class is passed on and nothing is reported.
        Bundle bundle = new Bundle();

        switch (banner.getAppAdvType()) {
            case 1:
                // Game detail takes game_id as a string here, as in openGameDetail.
                bundle.putString("game_id", String.valueOf(banner.getGameId()));
                ActivityUtils.a(bundle, GameDetailActivity.class);
                HfUploader.addUplaodInfo(new UploadInfo(25, "福利中心",
                        8, "顶部广告", 1, "", String.valueOf(banner.getId()), String.valueOf(banner.getAppAdvType()), String.valueOf(position))
                );
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "welfare_banner",
                        AppAnalysis.getMap("25", "福利中心", "8", "顶部广告", "1", "", String.valueOf(banner.getId()), String.valueOf(banner.getAdType()), String.valueOf(position)));
                break;
            case 2:
                // Topic banners pass the topic id as "id" and the banner title as special_title.
                bundle.putString("id", String.valueOf(banner.getTopicId()));
                bundle.putString("special_title", banner.getAdvTitle());
                ActivityUtils.a(bundle, SpecialActivity.class);
                HfUploader.addUplaodInfo(new UploadInfo(25, "福利中心",
                        8, "顶部广告", 1, "", String.valueOf(banner.getId()), String.valueOf(banner.getAppAdvType()), String.valueOf(position))
                );
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "welfare_banner",
                        AppAnalysis.getMap("25", "福利中心", "8", "顶部广告", "1", "", String.valueOf(banner.getId()), String.valueOf(banner.getAppAdvType()), String.valueOf(position)));
                break;
            case 5:
                // Type 5 fills a separate bundle and puts game_id as an int, unlike the string
                // game_id of type 1.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("game_id", banner.getGameId());
                ActivityUtils.a(bundle1, GameEvaluationWebActivity.class);
                HfUploader.addUplaodInfo(new UploadInfo(25, "福利中心",
                        8, "顶部广告", 1, "", String.valueOf(banner.getId()), String.valueOf(banner.getAppAdvType()), String.valueOf(position))
                );
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "welfare_banner",
                        AppAnalysis.getMap("25", "福利中心", "8", "顶部广告", "1", "", String.valueOf(banner.getId()), banner.getAdType()));
                break;
            case 4:
                // Types 4, 6 and 7 take identical steps: the news id goes in as "id" and the
                // banner type itself as newsType, so the web screen receives "4", "6" or "7".
                bundle.putString("id", String.valueOf(banner.getNewsId()));
                bundle.putString("newsType", String.valueOf(banner.getAppAdvType()));
                ActivityUtils.a(bundle, AdWebActivity.class);
                HfUploader.addUplaodInfo(new UploadInfo(25, "福利中心",
                        8, "顶部广告", 1, "", String.valueOf(banner.getId()), String.valueOf(banner.getAppAdvType()), String.valueOf(position))
                );
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "welfare_banner",
                        AppAnalysis.getMap("25", "福利中心", "8", "顶部广告", "1", "", String.valueOf(banner.getId()), String.valueOf(banner.getAppAdvType()), String.valueOf(position)));
                break;
            case 6:
                bundle.putString("id", String.valueOf(banner.getNewsId()));
                bundle.putString("newsType", String.valueOf(banner.getAppAdvType()));
                ActivityUtils.a(bundle, AdWebActivity.class);
                HfUploader.addUplaodInfo(new UploadInfo(25, "福利中心",
                        8, "顶部广告", 1, "", String.valueOf(banner.getId()), String.valueOf(banner.getAppAdvType()), String.valueOf(position))
                );
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "welfare_banner",
                        AppAnalysis.getMap("25", "福利中心", "8", "顶部广告", "1", "", String.valueOf(banner.getId()), String.valueOf(banner.getAppAdvType()), String.valueOf(position)));
                break;
            case 7:
                bundle.putString("id", String.valueOf(banner.getNewsId()));
                bundle.putString("newsType", String.valueOf(banner.getAppAdvType()));
                ActivityUtils.a(bundle, AdWebActivity.class);
                HfUploader.addUplaodInfo(new UploadInfo(25, "福利中心",
                        8, "顶部广告", 1, "", String.valueOf(banner.getId()), String.valueOf(banner.getAppAdvType()), String.valueOf(position))
                );
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "welfare_banner",
                        AppAnalysis.getMap("25", "福利中心", "8", "顶部广告", "1", "", String.valueOf(banner.getId()), String.valueOf(banner.getAppAdvType()), String.valueOf(position)));
                break;
        }
    }

    /**
     * Puts game_id in a bundle as a string, e.g. 1203 as "1203", and hands it with
     * GameDetailActivity to ActivityUtils.a.
     */
    private void openGameDetail(int gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", String.valueOf(gameId));
        ActivityUtils.a(bundle, GameDetailActivity.class);
    }

    /**
     * Sets the button label from the package's stored DownloadRecord and, in some states, changes
     * the download itself: a row stored as downloading, or as paused and waiting for WiFi, is
     * started again when NetworkUtils.h() is true and BaseApplication.loginAllowsDownload() allows
     * it. categoryId goes into the DownloadInfo.
     */
    public void refreshDownloadButton(MyMixTextProgressBar downloadButton,
                                      String packageName,
                                      String downloadUrl,
                                      String appName,
                                      String appIcon,
                                      int gameId,
                                      String categoryId,
                                      int len) {
        // Registers the task and ties the button to its progress only when both package and URL
        // are present; the record lookup below runs either way.
        if (packageName != null && downloadUrl != null) {
            DownloadManager.getInstance().addTask(mContext, new DownloadInfo(appName, downloadUrl, packageName, appIcon, 0, gameId, categoryId));
            DownloadManager.getInstance().bindProgressBar(packageName, downloadButton, null, null, null, null);
        }
        int status;
        int isWifiDownload;
        DownloadRecord record = DownloadRecordDao.queryFormKeyBySingle(packageName); //从数据库查询数据  而不是用adapter保存的数据
        if (record != null) {
            status = record.getStatus();
            isWifiDownload = record.getNeedWifiDownload();
        } else {
            // No record means status 0 with WiFi flag 2, which falls into the default branch.
            status = 0;
            isWifiDownload = 2;
        }
        // A fresh record carrying just the new status and WiFi flag, saved under packageName and
        // gameId.
        DownloadRecord saveDownload = new DownloadRecord();
        // 状态: 1 下载中, 2 已下载, 3 已暂停
        switch (status) {
            // Covers status 0 and any value other than 1, 2 or 3: 打开 when IntentUtils.c yields an
            // Intent for the package, 下载 otherwise.
            default:
                Intent launchIntent = IntentUtils.c(packageName);
                if (packageName != null && launchIntent != null) {
                    downloadButton.setText("打开");
                } else {
                    downloadButton.setText("下载");
                }
                break;
            case 3:
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    // A WiFi flag of 1 means the task was paused to wait for WiFi. Here, with no
                    // login still required, it is marked as downloading (1) with the WiFi wait
                    // cleared (2), and then started.
                    if (isWifiDownload == 1) {
                        downloadButton.setText("连接中");
                        saveDownload.setStatus(1);
                        saveDownload.setNeedWifiDownload(2);
                        DownloadRecordDao.save(saveDownload, packageName, gameId);
                        DownloadManager.getInstance().start(packageName);
                    } else {
                        // Example: status 3 with flag 2, NetworkUtils.h() true and login allowing
                        // downloads gives label 继续 and a record saved again as 3/2 without
                        // starting; with flag 1 the same conditions lead to 连接中 and a start.
                        downloadButton.setText("继续");
                        saveDownload.setStatus(3);
                        saveDownload.setNeedWifiDownload(2);
                        DownloadRecordDao.save(saveDownload, packageName, gameId);
                    }

                } else if (isWifiDownload == 1) {
                    // When the first condition fails and the row waits for WiFi, it stays paused
                    // with flag 1 and label 等WiFi.
                    downloadButton.setText("等WiFi");
                    saveDownload.setStatus(3);
                    saveDownload.setNeedWifiDownload(1);
                    DownloadRecordDao.save(saveDownload, packageName, gameId);
                } else {
                    // Any other paused row is saved again as 3/2 with label 继续.
                    downloadButton.setText("继续");
                    saveDownload.setStatus(3);
                    saveDownload.setNeedWifiDownload(2);
                    DownloadRecordDao.save(saveDownload, packageName, gameId);
                }
                break;
            case 1:
                // A row recorded as downloading is started again on binding, on WiFi with no login
                // still required; otherwise a row waiting for WiFi is paused.
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    downloadButton.setText("连接中");
                    saveDownload.setStatus(1);
                    saveDownload.setNeedWifiDownload(2);
                    DownloadRecordDao.save(saveDownload, packageName, gameId);
                    DownloadManager.getInstance().start(packageName);

                } else if (isWifiDownload == 1) {
                    // Unlike status 3, the WiFi-waiting case here also pauses the task. With flag
                    // 2 and the first condition false, neither branch runs and the label is left
                    // as it was.
                    downloadButton.setText("等WiFi");
                    saveDownload.setStatus(3);
                    saveDownload.setNeedWifiDownload(1);
                    DownloadRecordDao.save(saveDownload, packageName, gameId);
                    DownloadManager.getInstance().pause(packageName);
                }
                break;
            // A downloaded package shows 打开 if IntentUtils.c yields an Intent for it, else 安装.
            case 2:
                Intent installIntent = IntentUtils.c(packageName);
                if (packageName != null && installIntent != null) {
                    downloadButton.setText("打开");
                } else {
                    downloadButton.setText("安装");
                }
                break;
        }

    }

    /**
     * Acts on a download-button tap according to the stored status and saves the outcome: start,
     * pause, the mobile-data prompt, install, or calling AppUtils.i for an installed package.
     * Reports go through reportGameListEvent with codes 2 for start, 3 for pause or wait, 4 for
     * install and 5 for the installed-app path.
     */
    public void onDownloadClick(MyMixTextProgressBar downloadButton, String packageName, String downloadUrl, String appName, String appIcon, int gameId, String categoryId, int len) {
        LogUtils.i("jdoe: packageName " + packageName + " downloadUrl: " + downloadUrl);
        if (packageName != null && downloadUrl != null) {
            // LOGIN_SUCCESS is read through SPUtils.a().f.
            boolean loginSuccess = SPUtils.a().f(PrefKeys.LOGIN_SUCCESS);
            if (BaseApplication.isNeedLoginDownload && !loginSuccess) {//设置中开启登录再下载
                //登录再下载的记录
                DownloadRecord download = new DownloadRecord();
                // In this case no download is started here; the record is only saved, keeping
                // status 2 if the package was already downloaded and otherwise setting 1, and the
                // method returns.
                download.setPkgName(packageName);
                download.setAppIcon(appIcon);
                download.setAppName(appName);
                download.setUrl(downloadUrl);
                DownloadRecord queryDownload = DownloadRecordDao.queryFormKeyBySingle(packageName);
                if (!CommonUtils.isEmpty(queryDownload)) {
                    if (queryDownload.getStatus() == 2) {
                        download.setStatus(2);
                    } else {
                        download.setStatus(1);
                    }
                } else {
                    download.setStatus(1);
                }
                DownloadRecordDao.save(download, packageName, gameId);
                return;
            }
            // Outside that login-gated case the stored status decides; a missing record counts as
            // 0.
            DownloadRecord queryDownloadOnDB = DownloadRecordDao.queryFormKeyBySingle(packageName);
            int status = 0;
            if (queryDownloadOnDB != null) {
                status = queryDownloadOnDB.getStatus();
            }
            // The record saved below starts from the tapped row's package, icon, name and URL, and
            // the branches that save it add the status and WiFi flag.
            DownloadRecord download = new DownloadRecord();
            download.setPkgName(packageName);
            download.setAppIcon(appIcon);
            download.setAppName(appName);
            download.setUrl(downloadUrl);
            switch (status) {
                // Status 0 or unknown: if IntentUtils.c yields an Intent, CountUtils.openCount and
                // AppUtils.i are called and code 5 is reported, whatever NetworkUtils.h() returns;
                // otherwise that check decides between starting at once and asking first.
                default:
                    Intent launchIntent = IntentUtils.c(packageName);
                    if (NetworkUtils.h()) {
                        if (launchIntent != null) {
                            CountUtils.getInstance().openCount(gameId);
                            AppUtils.i(packageName);
                            reportGameListEvent(appName, gameId, 5, len);
                        } else {
                            // Starting: label 准备中, record saved as 1/2, then DownloadManager start
                            // and code 2.
                            downloadButton.setText("准备中");
                            download.setStatus(1);
                            download.setNeedWifiDownload(2);
                            DownloadRecordDao.save(download, packageName, gameId);
                            DownloadManager.getInstance().start(packageName);
                            reportGameListEvent(appName, gameId, 2, len);
                        }

                    } else {
                        if (launchIntent != null) {

                            CountUtils.getInstance().openCount(gameId);
                            AppUtils.i(packageName);

                            reportGameListEvent(appName, gameId, 5, len);
                        } else {
                            // When NetworkUtils.h() is false the user picks: 仅在WIFI下载 saves 3/1,
                            // shows 等WiFi and pauses with code 3, while 继续下载 saves 1/2, shows 准备中
                            // and starts with code 2. These are the same steps as waitForWifi and
                            // resumeOnWifi.
                            new MaterialDialog.Builder(mContext)
                                    .title(R.string.warm_tip)
                                    .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                    .positiveText("仅在WIFI下载")
                                    .negativeText("继续下载")
                                    .onPositive((dialog, which) -> {
                                        download.setStatus(3);
                                        download.setNeedWifiDownload(1);
                                        DownloadRecordDao.save(download, packageName, gameId);
                                        downloadButton.setText("等WiFi");
                                        DownloadManager.getInstance().pause(packageName);
                                        reportGameListEvent(appName, gameId, 3, len);
                                    })
                                    .onNegative((dialog, which) -> {
                                        download.setStatus(1);
                                        download.setNeedWifiDownload(2);
                                        DownloadRecordDao.save(download, packageName, gameId);
                                        downloadButton.setText("准备中");
                                        DownloadManager.getInstance().start(packageName);
                                        reportGameListEvent(appName, gameId, 2, len);
                                    })
                                    .show();
                        }
                    }

                    break;
                // Paused: starts at once when NetworkUtils.h() is true, otherwise asks through the
                // same two-button prompt.
                case 3:
                    if (NetworkUtils.h()) {
                        download.setNeedWifiDownload(2);
                        download.setStatus(1);
                        DownloadRecordDao.save(download, packageName, gameId);
                        DownloadManager.getInstance().start(packageName);
                        reportGameListEvent(appName, gameId, 2, len);
                    } else {
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.warm_tip)
                                .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                .positiveText("仅在WIFI下载")
                                .negativeText("继续下载")
                                .onPositive((dialog, which) -> {
                                    download.setStatus(3);
                                    download.setNeedWifiDownload(1);
                                    DownloadRecordDao.save(download, packageName, gameId);
                                    downloadButton.setText("等WiFi");
                                    DownloadManager.getInstance().pause(packageName);
                                    reportGameListEvent(appName, gameId, 3, len);
                                })
                                .onNegative((dialog, which) -> {
                                    download.setStatus(1);
                                    download.setNeedWifiDownload(2);
                                    DownloadRecordDao.save(download, packageName, gameId);
                                    downloadButton.setText("准备中");
                                    DownloadManager.getInstance().start(packageName);
                                    reportGameListEvent(appName, gameId, 2, len);
                                })
                                .show();

                    }
                    break;
                // Downloading: a tap pauses it as 3/2 with label 继续 in both branches; only the
                // branch with NetworkUtils.h() true reports code 3 at this point.
                case 1:
                    if (NetworkUtils.h()) {
                        download.setStatus(3);
                        download.setNeedWifiDownload(2);
                        DownloadRecordDao.save(download, packageName, gameId);
                        downloadButton.setText("继续");
                        DownloadManager.getInstance().pause(packageName);
                        reportGameListEvent(appName, gameId, 3, len);
                    } else {
                        download.setStatus(3);
                        download.setNeedWifiDownload(2);
                        DownloadRecordDao.save(download, packageName, gameId);
                        downloadButton.setText("继续");
                        DownloadManager.getInstance().pause(packageName);
                        // With NetworkUtils.h() false the prompt follows the pause, so 继续下载 starts
                        // the task again straight away and 仅在WIFI下载 rewrites the flag to 1.
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.warm_tip)
                                .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                .positiveText("仅在WIFI下载")
                                .negativeText("继续下载")
                                .onPositive((dialog, which) -> {
                                    download.setStatus(3);
                                    download.setNeedWifiDownload(1);
                                    DownloadRecordDao.save(download, packageName, gameId);
                                    downloadButton.setText("等WiFi");
                                    DownloadManager.getInstance().pause(packageName);
                                    reportGameListEvent(appName, gameId, 3, len);
                                })
                                .onNegative((dialog, which) -> {
                                    download.setStatus(1);
                                    download.setNeedWifiDownload(2);
                                    DownloadRecordDao.save(download, packageName, gameId);
                                    downloadButton.setText("准备中");
                                    DownloadManager.getInstance().start(packageName);
                                    reportGameListEvent(appName, gameId, 2, len);
                                })
                                .show();

                    }
                    break;
                // Downloaded: if IntentUtils.c yields an Intent, openCount and AppUtils.i are
                // called and code 5 is reported; otherwise code 4 is reported and the package goes
                // to InstalledAppUtils.installed.
                case 2:
                    if (IntentUtils.c(packageName) != null) {
                        CountUtils.getInstance().openCount(gameId);
                        AppUtils.i(packageName);
                        reportGameListEvent(appName, gameId, 5, len);
                        break;
                    }
                    reportGameListEvent(appName, gameId, 4, len);
                    // notifyDataSetChanged is passed as the callback; when
                    // InstalledAppUtils.installed invokes it, the whole list rebinds and
                    // refreshDownloadButton reads the record again.
                    InstalledAppUtils.installed(mContext, downloadButton, packageName, gameId, this::notifyDataSetChanged);
                    break;
            }
        } else {
            // A missing package name or URL passes "下载链接有误" to ToastUtils.a and changes nothing
            // else.
            ToastUtils.a("下载链接有误");
        }

    }

    /**
     * 打开H5游戏
     *
     * @param openGameTag 游戏地址
     * @param gameName    游戏名称
     */
    private void openH5Game(String openGameTag, String gameName, int gameId) {
        // Puts the play address, name and game id under play_url, h5_game_name and game_id, and
        // hands them with H5GameWebViewActivity to ActivityUtils.a.
        Bundle bundle = new Bundle();
        bundle.putString("play_url", openGameTag);
        bundle.putString("h5_game_name", gameName);
        bundle.putInt("game_id", gameId);
        ActivityUtils.a(bundle, H5GameWebViewActivity.class);
    }

    /**
     * 福利页面的下载上报  游戏列表
     * adapterPosition 要把头铺(顶部广告和菜单)的坑占位
     */
    private void reportGameListEvent(String appName, int gameId, int des, int adapterPosition) {
        // Example: adapter position 4 is reported as "2", the third game row. des goes to
        // HfUploader as a number and to MobclickAgent as a string.
        HfUploader.addUplaodInfo(
                new UploadInfo(25, "福利中心",
                        5, "游戏列表", des, appName, String.valueOf(gameId), "", String.valueOf((adapterPosition - 2)))
        );
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "welfare_list",
                AppAnalysis.getMap("25", "福利中心", "5", "游戏列表", String.valueOf(des), appName,
                        String.valueOf(gameId), "", String.valueOf((adapterPosition - 2))));
    }

    /**
     * 流量提示框“继续下载”
     */
    final void resumeOnWifi(DownloadRecord download, String packageName, int gameId, MyMixTextProgressBar downloadButton, String appName, int len, MaterialDialog dialog, DialogAction which) {
        // Same steps as the 继续下载 lambdas in onDownloadClick: save 1/2, label 准备中, start, report
        // code 2.
        download.setStatus(1);
        download.setNeedWifiDownload(2);
        DownloadRecordDao.save(download, packageName, gameId);
        downloadButton.setText("准备中");
        DownloadManager.getInstance().start(packageName);
        reportGameListEvent(appName, gameId, 2, len);
    }

    /**
     * 流量提示框“仅在WIFI下载”
     */
    final void waitForWifi(DownloadRecord download, String packageName, int gameId, MyMixTextProgressBar downloadButton, String appName, int len, MaterialDialog dialog, DialogAction which) {
        // Same steps as the 仅在WIFI下载 lambdas in onDownloadClick: save 3/1, label 等WiFi, pause,
        // report code 3.
        download.setStatus(3);
        download.setNeedWifiDownload(1);
        DownloadRecordDao.save(download, packageName, gameId);
        downloadButton.setText("等WiFi");
        DownloadManager.getInstance().pause(packageName);
        reportGameListEvent(appName, gameId, 3, len);
    }
}
