/*
 * Renders a home-screen feed of game sections in a RecyclerView, choosing a layout and a binder
 * from each GameBean's item type. dispatchItem sends each holder to one binder. The binders fill
 * banners, menu buttons, nested horizontal or grid lists, four-slot game rows and single download
 * rows. They also wire taps that open other screens and report each tap to both HfUploader and
 * MobclickAgent. Download buttons go through updateDownloadState, which registers the package with
 * DownloadManager, reads its stored DownloadRecord to choose a label, and attaches a click handler
 * that moves the record between statuses 1, 2 and 3. The DownloadRecordDao store, keyed by package
 * name, is the state shared by the binding pass, the click handlers and the three
 * markWaitingForWifi helpers.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.aj;
import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.r;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.db.dao.DownloadRecordDao;
import com.hf.gameApp.download.DownloadInfo;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.ui.game.crack_game.CrackGameActivity;
import com.hf.gameApp.ui.game.editor_recommend.EditorRecommendActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.game.latest_game.LatestGameActivity;
import com.hf.gameApp.ui.game.small_game.SmallGameActivity;
import com.hf.gameApp.ui.game.sort_game.SortGameActivity;
import com.hf.gameApp.ui.game.special.SpecialActivity;
import com.hf.gameApp.ui.webview.ActivityDetailWebActivity;
import com.hf.gameApp.ui.webview.AdWebActivity;
import com.hf.gameApp.ui.webview.GameEvaluationWebActivity;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;
import com.hf.gameApp.ui.webview.TaskWebActivity;
import com.hf.gameApp.ui.welfare.activity_center.ActivityCenterActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.utils.InstalledAppUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.ShowDiscountUtil;
import com.hf.gameApp.widget.MyMixTextProgressBar;
import com.talronix.banner.Banner;
import com.talronix.banner.effect.c_2;
import com.umeng.analytics.MobclickAgent;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Every item is a GameBean whose getItemType picks one of the layouts registered in the
 * constructor. The adapter keeps no fields besides its two constants. Per-item state lives in the
 * beans and in DownloadRecordDao, and mContext comes from the base adapter.
 */
public class GameAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Only the banner type has a named constant. The other view types are bare integers, and the
     * numbers in the constructor and in dispatchItem's switch must stay in step.
     */
    private static final int TYPE_BANNER = 1;
    /**
     * Column count for the editor-recommend and special grids. Both binders cap their lists at
     * four entries, so each grid fills a single row.
     */
    private static final int SPAN_COUNT = 4;

    /**
     * The base adapter calls this once per bind. Each element is cast to GameBean, so a data list
     * holding any other type throws ClassCastException on its first bind.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        GameBean bean = (GameBean) o;
        dispatchItem(baseViewHolder, bean);
    }

    /**
     * Data may be null as the annotation allows, and it is handed straight to the base adapter.
     */
    public GameAdapter(@Nullable List data) {
        super(data);
        // Ten item types are registered. Types 5, 6 and 8 share game_horizontal_image_video, and
        // types 3 and 9 share game_horizontal_download. Only the binder chosen in dispatchItem
        // tells those pairs apart, so a new type needs both a layout here and a case there.
        addItemType(TYPE_BANNER, R.layout.game_banner);
        addItemType(2, R.layout.game_middle_menu);
        addItemType(4, R.layout.game_item_download);
        addItemType(3, R.layout.game_horizontal_download);
        addItemType(5, R.layout.game_horizontal_image_video);
        addItemType(8, R.layout.game_horizontal_image_video);
        addItemType(6, R.layout.game_horizontal_image_video);
        addItemType(10, R.layout.game_item_reservation);
        addItemType(9, R.layout.game_horizontal_download);
        addItemType(7, R.layout.game_item_special);
    }

    /**
     * Every registered type from 1 to 10 has a case. A bean whose type has no case would be
     * inflated but left unbound. The method is protected so a subclass can route types
     * differently.
     */
    protected void dispatchItem(BaseViewHolder baseViewHolder, GameBean bean) {
        // Each binder creates new nested adapters and click listeners, and download rows bind
        // views to a package key in DownloadManager. A holder that cannot be recycled is not
        // handed to a different bean later, so those bindings stay with the item they were made
        // for.
        baseViewHolder.setIsRecyclable(false);//禁用recycler的数据复用
        switch (baseViewHolder.getItemViewType()) {
            case TYPE_BANNER:
                bindBanner(baseViewHolder, bean);
                break;
            case 2:
                bindMiddleMenu(baseViewHolder, bean);
                break;
            case 3:
                bindEditorRecommend(baseViewHolder, bean);
                break;
            case 4:
                bindDownloadItem(baseViewHolder, bean);
                break;
            case 5://       社区板块
                bindCommunity(baseViewHolder, bean);
                break;
            case 6:
                bindNewInformation(baseViewHolder, bean);
                break;
            case 7:
                bindSpecial(baseViewHolder, bean);
                break;
            case 8:
                bindActivityCenter(baseViewHolder, bean);
                break;
            case 9:
                bindNewVersion(baseViewHolder, bean);
                break;
            case 10:
                bindReservation(baseViewHolder, bean);
                break;
        }
    }

    /**
     * The bean is not read: the five menu buttons are fixed. Each tap first queues an UploadInfo
     * with entry ids 16 to 20 in button order, then opens its screen, then sends a Umeng event.
     */
    private void bindMiddleMenu(BaseViewHolder baseViewHolder, GameBean bean) {
        baseViewHolder.getView(R.id.tv_latest_game).setOnClickListener(v -> {
            HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 16, "最新", 1));
            ActivityUtils.startActivity(LatestGameActivity.class);
            // The Umeng map repeats the upload's five values as strings, so both channels record
            // the same entry id for each button.
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "newest",
                    AppAnalysis.getMap("3", "首页", "16", "最新", "1"));});
        baseViewHolder.getView(R.id.tv_sort_game).setOnClickListener(v -> {
            HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 17, "分类", 1));
            ActivityUtils.startActivity(SortGameActivity.class);
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "category",
                    AppAnalysis.getMap("3", "首页", "17", "分类", "1"));
        });
        baseViewHolder.getView(R.id.tv_small_game).setOnClickListener(v -> {
            HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 18, "小游戏", 1));
            ActivityUtils.startActivity(SmallGameActivity.class);
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "small_game",
                    AppAnalysis.getMap("3", "首页", "18", "小游戏", "1"));
        });
        baseViewHolder.getView(R.id.tv_online_game).setOnClickListener(v -> {
            HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 19, "破解", 1));
            ActivityUtils.startActivity(CrackGameActivity.class);
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "crack",
                    AppAnalysis.getMap("3", "首页", "19", "破解", "1"));
        });
        baseViewHolder.getView(R.id.tv_offline_game).setOnClickListener(v -> {
            HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 20, "任务", 1));
            ActivityUtils.startActivity(TaskWebActivity.class);
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "task",
                    AppAnalysis.getMap("3", "首页", "20", "任务", "1"));
        });
    }

    /**
     * A new horizontal adapter over the bean's information list is created on every bind. No tap
     * handling is attached in this method.
     */
    private void bindNewInformation(BaseViewHolder baseViewHolder, GameBean bean) {
        baseViewHolder.setText(R.id.tv_title, bean.getName());
        RecyclerView mGameInformationRecycler = baseViewHolder.getView(R.id.recycler_view) ;
        GameNewInformationModelAdapter mAdapter = new GameNewInformationModelAdapter(R.layout.game_horizontal_image_video_item,
                bean.getNewInfomationBeanList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGameInformationRecycler.setLayoutManager(linearLayoutManager);
        mGameInformationRecycler.setAdapter(mAdapter);
    }

    /**
     * The section title comes from the bean. The horizontal list shows the bean's activity
     * entries, and the arrow opens ActivityCenterActivity.
     */
    private void bindActivityCenter(BaseViewHolder baseViewHolder, GameBean bean) {
        baseViewHolder.setText(R.id.tv_title, bean.getName());
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler_view) ;
        GameActivityCenterItemAdapter mGameActivityCenterItemAdapter = new GameActivityCenterItemAdapter(R.layout.game_item_activity_center_item,
                bean.getGameActivityBeanList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mGameActivityCenterItemAdapter);
        ImageView ivRightArrow = baseViewHolder.getView(R.id.iv_right_arrow);
        ivRightArrow.setOnClickListener(v -> {
            // getAdapterPosition is read when the arrow is tapped, not when the row is bound. The
            // reported index is therefore the holder's current feed position, or
            // RecyclerView.NO_POSITION (-1) once the holder is detached from its item.
            HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 26, "活动中心栏目", 1, "", "", "", String.valueOf(baseViewHolder.getAdapterPosition())));
            ActivityUtils.startActivity(ActivityCenterActivity.class);
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "activity_center",
                    AppAnalysis.getMap("3", "首页", "26", "活动中心栏目", "1", "", "", "", String.valueOf(baseViewHolder.getAdapterPosition())));
        });
        // Here position is the index inside the nested activity adapter, not in the outer feed. It
        // is used both to fetch the tapped entry and as the reported index.
        mGameActivityCenterItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id",mGameActivityCenterItemAdapter.getData().get(position).getId());
                // newsType is stored as a string but passed on as an int. A null or non-numeric
                // value throws NumberFormatException on tap, before the detail screen opens or
                // anything is reported.
                bundle.putInt("newsType",Integer.parseInt(mGameActivityCenterItemAdapter.getData().get(position).getNewsType()));
                ActivityUtils.startActivity(bundle, ActivityDetailWebActivity.class);
                // Entry 27 carries the entry's title, id and newsType plus its index in the nested
                // list. The Umeng event below sends the same nine values.
                HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 27, "活动中心栏目-活动列表", 1,
                        mGameActivityCenterItemAdapter.getData().get(position).getNewsTitle(),
                        String.valueOf(mGameActivityCenterItemAdapter.getData().get(position).getId()),
                        mGameActivityCenterItemAdapter.getData().get(position).getNewsType(),
                        String.valueOf(position)));
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "activity_list_item",
                        AppAnalysis.getMap("3", "首页", "27", "活动中心栏目-活动列表", "1",
                                mGameActivityCenterItemAdapter.getData().get(position).getNewsTitle(),
                                String.valueOf(mGameActivityCenterItemAdapter.getData().get(position).getId()),
                                mGameActivityCenterItemAdapter.getData().get(position).getNewsType(),
                                String.valueOf(position)));
            }
        });
    }

    /**
     * Banner images are collected in the same order as getDataBannerBeanList. The banner's page
     * index can then be used directly as an index into that list when a page is tapped.
     */
    private void bindBanner(BaseViewHolder baseViewHolder, GameBean bean) {
        Banner banner = baseViewHolder.getView(R.id.banner);
        List<String> list = new ArrayList<>();
        for (GameBean.DataBannerBean data : bean.getDataBannerBeanList()) {
            list.add(data.getAdvPic());
        }
        // An empty list leaves the banner unconfigured: no images, no loader and no click callback
        // are set for this bind.
        if (list.size()==0){
            return;
        }
        // The two callbacks attached in this chain do the work this adapter cares about. The image
        // callback hands each collected URL to GlideUtil.showImage, and the click callback maps a
        // page position back to its bean.
        banner.a(list).a(true).a(c_2.NORMAL).a(new Banner.b_2() {
            @Override
            public void a(Context context, Object path, ImageView imageView) {
                GlideUtil.showImage(path, imageView);
            }
        }).a(new Banner.c_2() {
            @Override
            public void a(int position, View view) {
                // position indexes the bean list directly. This relies on the URL list above
                // having one entry per bean in the same order; for example, a tap on page 2 opens
                // the third banner bean.
                onBannerClick(bean.getDataBannerBeanList().get(position), position);
            }
        }).a();
    }

    /**
     * The switch uses the banner's appAdvType. Types 1, 2, 4, 5, 6 and 7 each report the tap and
     * open a screen. Any other value, such as 3, opens nothing and reports nothing. The uploaded
     * entry id is 1 for types 1 and 2 and 4 for the rest.
     */
    private void onBannerClick(GameBean.DataBannerBean dataBean, int position) {
        Bundle bundle = new Bundle();
        switch (dataBean.getAppAdvType()) {
            case 1:
                HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 1, "顶部广告", 1, "", "", String.valueOf(dataBean.getAppAdvType()), String.valueOf(position)));
                // Type 1 opens game details with game_id as a String, the same key and type that
                // openGameDetail uses.
                bundle.putString("game_id", String.valueOf(dataBean.getGameId()));
                ActivityUtils.startActivity(bundle, GameDetailActivity.class);
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "banner",
                        AppAnalysis.getMap("3", "首页", "4", "顶部广告", "1", "", "", String.valueOf(dataBean.getAppAdvType()), String.valueOf(position)));
                break;
            case 2:
                HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 1, "顶部广告", 1, "", "", String.valueOf(dataBean.getAppAdvType()), String.valueOf(position)));
                // Type 2 opens a special topic. It passes the game id as an int, the topic id as a
                // String under "id", and the banner title as the page title.
                bundle.putInt("game_id", dataBean.getGameId());
                bundle.putString("id", String.valueOf(dataBean.getTopicId()));
                bundle.putString("special_title", dataBean.getAdvTitle());
                ActivityUtils.startActivity(bundle, SpecialActivity.class);
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "banner",
                        AppAnalysis.getMap("3", "首页", "4", "顶部广告", "1", "", "", String.valueOf(dataBean.getAppAdvType()), String.valueOf(position)));
                break;
            case 4:
                HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 4, "顶部广告", 1, "", "", String.valueOf(dataBean.getAppAdvType()), String.valueOf(position)));
                // Types 4, 6 and 7 all open AdWebActivity with the news id. They pass the banner's
                // own appAdvType as newsType, so the page receives "4", "6" or "7".
                bundle.putString("id", String.valueOf(dataBean.getNewsId()));
                bundle.putString("newsType", String.valueOf(dataBean.getAppAdvType()));
                ActivityUtils.startActivity(bundle, AdWebActivity.class);
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "banner",
                        AppAnalysis.getMap("3", "首页", "4", "顶部广告", "1", "", "", String.valueOf(dataBean.getAppAdvType()), String.valueOf(position)));
                break;
            case 5:
                HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 4, "顶部广告", 1, "", "", String.valueOf(dataBean.getAppAdvType()), String.valueOf(position)));
                // The bundle made at the top of the method is still empty at this point, so
                // replacing it changes nothing. Type 5 passes only the int game_id to the
                // evaluation page.
                bundle = new Bundle();
                bundle.putInt("game_id", dataBean.getGameId());
                ActivityUtils.startActivity(bundle, GameEvaluationWebActivity.class);
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "banner",
                        AppAnalysis.getMap("3", "首页", "4", "顶部广告", "1", "", "", String.valueOf(dataBean.getAppAdvType()), String.valueOf(position)));
                break;
            case 6:
                HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 4, "顶部广告", 1, "", "", String.valueOf(dataBean.getAppAdvType()), String.valueOf(position)));
                bundle.putString("id", String.valueOf(dataBean.getNewsId()));
                bundle.putString("newsType", String.valueOf(dataBean.getAppAdvType()));
                ActivityUtils.startActivity(bundle, AdWebActivity.class);
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "banner",
                        AppAnalysis.getMap("3", "首页", "4", "顶部广告", "1", "", "", String.valueOf(dataBean.getAppAdvType()), String.valueOf(position)));
                break;
            case 7://跳转资讯的banner广告位
                HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 4, "顶部广告", 1, "", "", String.valueOf(dataBean.getAppAdvType()), String.valueOf(position)));
                // As in type 5, the bundle is replaced while still empty. Type 7 differs from
                // types 4 and 6 only in the Umeng label sent below.
                bundle = new Bundle();
                bundle.putString("id", String.valueOf(dataBean.getNewsId()));
                bundle.putString("newsType", String.valueOf(dataBean.getAppAdvType()));
                ActivityUtils.startActivity(bundle, AdWebActivity.class);
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "banner",
                        AppAnalysis.getMap("3", "首页", "4", "顶部广告-资讯详情", "1", "", "", String.valueOf(dataBean.getAppAdvType()), String.valueOf(position)));
                break;
        }
    }

    /**
     * The arrow listener is attached before the empty-list check, so the "more" arrow works even
     * when the section has no games to show.
     */
    private void bindEditorRecommend(BaseViewHolder baseViewHolder, GameBean bean) {
        baseViewHolder.setText(R.id.tv_title, bean.getName());
        ImageView ivRightArrow = baseViewHolder.getView(R.id.iv_right_arrow);
        ivRightArrow.setOnClickListener(v -> {
            HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 21, "编辑推荐", 1, "", "", "", String.valueOf(baseViewHolder.getAdapterPosition())));
            ActivityUtils.startActivity(EditorRecommendActivity.class);
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "editor_recommend",
                    AppAnalysis.getMap("3", "首页", "21", "编辑推荐", "1", "", "", "", String.valueOf(baseViewHolder.getAdapterPosition())));
        });
        // When aj.a returns true for the editor-choice list, the method returns and the grid is
        // left without a layout manager or adapter.
        if (aj.a(bean.getEditorChoiceBeanList())) {
            return;
        }
        RecyclerView ryEditorRecommend = baseViewHolder.getView(R.id.ry_editor_recommend);
        GameModelEditorRecommendAdapter mEditorRecommendAdapter = new GameModelEditorRecommendAdapter();
        // At most four entries are shown, one row of SPAN_COUNT columns. For example, six entries
        // become subList(0, 4), which is a view over the bean's own list, and three entries are
        // shown as they are.
        if (bean.getEditorChoiceBeanList().size() > 4) {
            mEditorRecommendAdapter.setNewData(bean.getEditorChoiceBeanList().subList(0, 4));
        } else {
            mEditorRecommendAdapter.setNewData(bean.getEditorChoiceBeanList());
        }
        ryEditorRecommend.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        ryEditorRecommend.setAdapter(mEditorRecommendAdapter);
    }

    /**
     * Fills up to four fixed slots from the bean's new-version list. Slot i takes entry i. The
     * loop's switch has no case beyond 3, so a fifth or later entry is read but never shown.
     */
    private void bindNewVersion(BaseViewHolder baseViewHolder, GameBean bean) {
        baseViewHolder.setText(R.id.tv_title, bean.getName());
        LinearLayout llGameOne = baseViewHolder.getView(R.id.ll_game_one);
        LinearLayout llGameTwo = baseViewHolder.getView(R.id.ll_game_two);
        LinearLayout llGameThree = baseViewHolder.getView(R.id.ll_game_three);
        LinearLayout llGameFour = baseViewHolder.getView(R.id.ll_game_four);
        if (aj.a(bean.getNewVersionList())) {
            return;
        }
        // For example, two entries make slots one and two VISIBLE and three and four INVISIBLE, so
        // the visible slots keep their places. With more than four entries, showVersionSlots
        // matches no case and the slots keep their inflated visibility.
        showVersionSlots(llGameOne, llGameTwo, llGameThree, llGameFour, bean.getNewVersionList().size());
        for (int i = 0; i < bean.getNewVersionList().size(); i++) {
            String versionIcon = bean.getNewVersionList().get(i).getGameIcon();
            String versionName = bean.getNewVersionList().get(i).getGameName();
            final String openGameTag = bean.getNewVersionList().get(i).getOpenGameTag();
            String versionDownUrl = bean.getNewVersionList().get(i).getGameDownUrl();
            final int versionGameId = bean.getNewVersionList().get(i).getGameId();
            String versionDesc = bean.getNewVersionList().get(i).getDownNUm();
            final String gameType = bean.getNewVersionList().get(i).getGameType();
            final String playType = bean.getNewVersionList().get(i).getPlayType();
            // This label is built from openGameTag and passed to the download helpers as their
            // position argument. The reported index comes from getAdapterPosition instead.
            final String position = "newVersionModel" + bean.getNewVersionList().get(i).getOpenGameTag();
            switch (i) {
                case 0:
                    GlideUtil.showImage(versionIcon, baseViewHolder.getView(R.id.iv_game_icon_one), 10);
                    baseViewHolder.setText(R.id.tv_game_title_one, versionName);
                    baseViewHolder.setText(R.id.tv_game_desc_one, versionDesc);
                    MyMixTextProgressBar progressOne = baseViewHolder.getView(R.id.progress_one);
                    // Entries whose playType is "7" get the fixed label 进入 and open an H5 page on
                    // tap, so no download task is registered for them.
                    if (TextUtils.equals(playType, "7")) {
                        progressOne.setText("进入");
                        // openGameTag is passed as openH5Game's first argument, which it sends on
                        // as play_url.
                        progressOne.setOnClickListener(v -> openH5Game(openGameTag, versionName, versionGameId));
                    } else {
                        // openGameTag is passed as the package name, so DownloadManager tasks and
                        // DownloadRecordDao records for this slot are keyed by that tag. The
                        // holder's position is read once, at bind time.
                        setupDownloadButton(progressOne, openGameTag, versionDownUrl, versionName, versionIcon, versionGameId,
                                gameType, position, baseViewHolder.getAdapterPosition());
                    }
                    // Tapping anywhere in the slot outside the button opens game details with the
                    // entry's id, game type and play type.
                    llGameOne.setOnClickListener(v -> openGameDetail(versionGameId, gameType, playType));
                    break;
                case 1:
                    GlideUtil.showImage(versionIcon, baseViewHolder.getView(R.id.iv_game_icon_two), 10);
                    baseViewHolder.setText(R.id.tv_game_title_two, versionName);
                    baseViewHolder.setText(R.id.tv_game_desc_two, versionDesc);
                    MyMixTextProgressBar progressTwo = baseViewHolder.getView(R.id.progress_two);
                    if (TextUtils.equals(playType, "7")) {
                        progressTwo.setText("进入");
                        progressTwo.setOnClickListener(v -> openH5Game(openGameTag, versionName, versionGameId));
                    } else {
                        setupDownloadButton(progressTwo, openGameTag, versionDownUrl, versionName, versionIcon, versionGameId,
                                gameType, position, baseViewHolder.getAdapterPosition());
                    }
                    llGameTwo.setOnClickListener(v -> openGameDetail(versionGameId, gameType, playType));
                    break;
                case 2:
                    GlideUtil.showImage(versionIcon, baseViewHolder.getView(R.id.iv_game_icon_three), 10);
                    baseViewHolder.setText(R.id.tv_game_title_three, versionName);
                    baseViewHolder.setText(R.id.tv_game_desc_three, versionDesc);
                    MyMixTextProgressBar progressThree = baseViewHolder.getView(R.id.progress_three);
                    if (TextUtils.equals(playType, "7")) {
                        progressThree.setText("进入");
                        progressThree.setOnClickListener(v -> openH5Game(openGameTag, versionName, versionGameId));
                    } else {
                        setupDownloadButton(progressThree, openGameTag, versionDownUrl, versionName, versionIcon, versionGameId,
                                gameType, position, baseViewHolder.getAdapterPosition());
                    }
                    llGameThree.setOnClickListener(v -> openGameDetail(versionGameId, gameType, playType));
                    break;
                case 3:
                    GlideUtil.showImage(versionIcon, baseViewHolder.getView(R.id.iv_game_icon_four), 10);
                    baseViewHolder.setText(R.id.tv_game_title_four, versionName);
                    baseViewHolder.setText(R.id.tv_game_desc_four, versionDesc);
                    MyMixTextProgressBar progressFour = baseViewHolder.getView(R.id.progress_four);
                    if (TextUtils.equals(playType, "7")) {
                        progressFour.setText("进入");
                        progressFour.setOnClickListener(v -> openH5Game(openGameTag, versionName, versionGameId));
                    } else {
                        setupDownloadButton(progressFour, openGameTag, versionDownUrl, versionName, versionIcon, versionGameId, gameType, position, baseViewHolder.getAdapterPosition());
                    }
                    llGameFour.setOnClickListener(v -> openGameDetail(versionGameId, gameType, playType));
                    break;
            }
        }
    }


    /**
     * Same slot layout and loop as bindNewVersion, but without the playType "7" branch, so every
     * slot gets the download handling. Entries past the fourth are ignored.
     */
    private void bindReservation(BaseViewHolder baseViewHolder, GameBean bean) {
        baseViewHolder.setText(R.id.tv_title, bean.getName());
        LinearLayout llGameOne = baseViewHolder.getView(R.id.ll_game_one);
        LinearLayout llGameTwo = baseViewHolder.getView(R.id.ll_game_two);
        LinearLayout llGameThree = baseViewHolder.getView(R.id.ll_game_three);
        LinearLayout llGameFour = baseViewHolder.getView(R.id.ll_game_four);
        if (aj.a(bean.getReservationBeanList())) {
            return;
        }
        // Slot visibility follows the reservation count in the same way as in bindNewVersion.
        showVersionSlots(llGameOne, llGameTwo, llGameThree, llGameFour, bean.getReservationBeanList().size());
        for (int i = 0; i < bean.getReservationBeanList().size(); i++) {
            String versionIcon = bean.getReservationBeanList().get(i).getGameIcon();
            String versionName = bean.getReservationBeanList().get(i).getGameName();
            final String openGameTag = bean.getReservationBeanList().get(i).getOpenGameTag();
            String versionDesc = bean.getReservationBeanList().get(i).getDownNUm();
            String versionDownUrl = bean.getReservationBeanList().get(i).getGameDownUrl();
            final int versionGameId = bean.getReservationBeanList().get(i).getGameId();
            final String gameType = bean.getReservationBeanList().get(i).getGameType();
            final String playType = bean.getReservationBeanList().get(i).getPlayType();
            final String position = "reservationModel" + bean.getReservationBeanList().get(i).getOpenGameTag();
            switch (i) {
                case 0:
                    GlideUtil.showImage(versionIcon, baseViewHolder.getView(R.id.iv_game_icon_one), 10);
                    baseViewHolder.setText(R.id.tv_game_title_one, versionName);
                    baseViewHolder.setText(R.id.tv_game_desc_one, versionDesc);
                    MyMixTextProgressBar progressOne = baseViewHolder.getView(R.id.progress_one);
                    // setupDownloadButton chooses a label from the stored record and attaches the
                    // download click handler.
                    setupDownloadButton(progressOne, openGameTag, versionDownUrl, versionName, versionIcon, versionGameId, gameType, position, baseViewHolder.getAdapterPosition());
                    llGameOne.setOnClickListener(v -> openGameDetail(versionGameId, gameType, playType));
                    // This text is set after setupDownloadButton, so it replaces whatever label
                    // the stored status chose. The click handler attached there stays unchanged.
                    // Each slot has its own fixed label.
                    progressOne.setText("预约");
                    break;
                case 1:
                    GlideUtil.showImage(versionIcon, baseViewHolder.getView(R.id.iv_game_icon_two), 10);
                    baseViewHolder.setText(R.id.tv_game_title_two, versionName);
                    baseViewHolder.setText(R.id.tv_game_desc_two, versionDesc);
                    MyMixTextProgressBar progressTwo = baseViewHolder.getView(R.id.progress_two);
                    setupDownloadButton(progressTwo, openGameTag, versionDownUrl, versionName, versionIcon, versionGameId, gameType, position, baseViewHolder.getAdapterPosition());
                    llGameTwo.setOnClickListener(v -> openGameDetail(versionGameId, gameType, playType));
                    // Slot two always reads 预下载, whatever state its record is in.
                    progressTwo.setText("预下载");
                    break;
                case 2:
                    GlideUtil.showImage(versionIcon, baseViewHolder.getView(R.id.iv_game_icon_three), 10);
                    baseViewHolder.setText(R.id.tv_game_title_three, versionName);
                    baseViewHolder.setText(R.id.tv_game_desc_three, versionDesc);
                    MyMixTextProgressBar progressThree = baseViewHolder.getView(R.id.progress_three);
                    setupDownloadButton(progressThree, openGameTag, versionDownUrl, versionName, versionIcon, versionGameId, gameType, position, baseViewHolder.getAdapterPosition());
                    llGameThree.setOnClickListener(v -> openGameDetail(versionGameId, gameType, playType));
                    // Slot three always reads 逛社区, while its button still runs the download
                    // handler.
                    progressThree.setText("逛社区");
                    break;
                case 3:
                    GlideUtil.showImage(versionIcon, baseViewHolder.getView(R.id.iv_game_icon_four), 10);
                    baseViewHolder.setText(R.id.tv_game_title_four, versionName);
                    baseViewHolder.setText(R.id.tv_game_desc_four, versionDesc);
                    MyMixTextProgressBar progressFour = baseViewHolder.getView(R.id.progress_four);
                    setupDownloadButton(progressFour, openGameTag, versionDownUrl, versionName, versionIcon, versionGameId, gameType, position, baseViewHolder.getAdapterPosition());
                    llGameFour.setOnClickListener(v -> openGameDetail(versionGameId, gameType, playType));
                    progressFour.setText("预约");
                    break;
            }
        }
    }

    /**
     * Binds a single full download row. Besides the button, it passes the progress bar, size and
     * speed text and both content blocks to updateDownloadState, which then uses its progress-bar
     * branches.
     */
    private void bindDownloadItem(BaseViewHolder baseViewHolder, GameBean bean) {
        ImageView ivGift = baseViewHolder.getView(R.id.iv_have_gift);
//       区别游戏礼包
        ivGift.setVisibility(bean.getIsGift() == 1 ? View.VISIBLE : View.GONE);
        LinearLayout ll = baseViewHolder.getView(R.id.item_layout);
        View line = baseViewHolder.getView(R.id.line);
        // typePosition picks the card shape. "header" and "all_game_start" get rounded top corners
        // and a divider, "footer" and "all_game_end" get rounded bottom corners and no divider,
        // and everything else, including "model_last_foot", gets a plain rectangle with a divider.
        // The two "all_game" values also add a top or bottom margin.
        if (TextUtils.equals(bean.getTypePosition(), "header")) {
            ll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_game_top_right_left_content_bg));
            line.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(bean.getTypePosition(), "footer")) {
            ll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_game_bottom_right_left_content_bg));
            line.setVisibility(View.GONE);
        } else if (TextUtils.equals(bean.getTypePosition(), "all_game_end")) {
            // The cast requires item_layout to be the item's root view, whose layout parameters
            // the RecyclerView supplies. The margin value comes from r.a(10.0F).
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll.getLayoutParams();
            layoutParams.bottomMargin = r.a(10.0F);
            ll.setLayoutParams(layoutParams);
            ll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_game_bottom_right_left_content_bg));
            line.setVisibility(View.GONE);
        } else if (TextUtils.equals(bean.getTypePosition(), "model_last_foot")) {
            ll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_game_content_bg));
            line.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(bean.getTypePosition(), "all_game_start")) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll.getLayoutParams();
            layoutParams.topMargin = r.a(10.0F);
            ll.setLayoutParams(layoutParams);
            ll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_game_top_right_left_content_bg));
            line.setVisibility(View.VISIBLE);
        } else {
            ll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_game_content_bg));
            line.setVisibility(View.VISIBLE);
        }
        MyMixTextProgressBar progressButton = baseViewHolder.getView(R.id.btn_progress_one);
        GlideUtil.showImage(bean.getGameIcon(), baseViewHolder.getView(R.id.iv_game_icon), 10);

        RelativeLayout mRlGameContentOne = baseViewHolder.getView(R.id.rl_game_content_type_one);
        TextView mTvTitle = baseViewHolder.getView(R.id.tv_game_title);
        // Only this full row has a progress bar, so updateDownloadState's progress != null
        // branches are taken here and never for the compact slots.
        ProgressBar progress = (ProgressBar) baseViewHolder.getView(R.id.download_progress_one);//下载进度
        TextView tvSize = (TextView) baseViewHolder.getView(R.id.tv_download_size);//下载大小
        TextView tvSpeed = (TextView) baseViewHolder.getView(R.id.tv_download_speed);//下载速度
        RelativeLayout mRlGameContentTwo = baseViewHolder.getView(R.id.rl_game_content_type_two);

        BaseRatingBar ratingBar = baseViewHolder.getView(R.id.rating_bar_one);
        // The score is divided by 20 to give the star rating: a score of 90 gives 4.5 and 100
        // gives 5.0.
        ratingBar.setRating(bean.getScore() / 20.0f);

        baseViewHolder.setText(R.id.tv_size, bean.getGameSize());
        baseViewHolder.setText(R.id.tv_desc_one, bean.getGameDesc());
        // For playType "7", the button opens the H5 page and reports the tap with status 1, the
        // same code as a plain row tap.
        if (TextUtils.equals(bean.getPlayType(), "7")) {
            progressButton.setText("进入");
            progressButton.setOnClickListener(v -> {
                openH5Game(bean.getOpenGameTag(), bean.getGameName(), bean.getGameId());
                reportDefaultListClick(bean.getGameName(), bean.getGameId(), 1,baseViewHolder.getAdapterPosition());
            });
        } else {
            progressButton.setText("下载");
            // openGameTag is passed twice: as the package name that keys the download state, and
            // as the position label. The feed position is read here, at bind time.
            updateDownloadState(progressButton, progress, tvSize, tvSpeed, mRlGameContentOne, mRlGameContentTwo, bean.getOpenGameTag(), bean.getGameDownUrl(), bean.getGameName(), bean.getGameIcon(), bean.getGameId(), bean.getGameType(), bean.getOpenGameTag(),baseViewHolder.getAdapterPosition());
        }
        // A tap on the row body opens details and reports status 1 using the holder's position at
        // tap time.
        baseViewHolder.getView(R.id.item_layout).setOnClickListener(v -> {
            openGameDetail(bean.getGameId(), bean.getGameType(), bean.getPlayType());
            reportDefaultListClick(bean.getGameName(),bean.getGameId(), 1,baseViewHolder.getAdapterPosition());
        });
        // The discount badge and the title are handed to ShowDiscountUtil together, with the play
        // type, first-purchase flag, both discounts and the VIP requirement.
        ShowDiscountUtil.discount(bean.getPlayType(),bean.isIsFirst(),bean.getFirstDiscount(),bean.getNextDiscount(),bean.getEnoughVip(),
                baseViewHolder.getView(R.id.fl_discount_layout), baseViewHolder.getView(R.id.tv_discount),mTvTitle,bean.getGameName());
    }

    /**
     * A new horizontal adapter over the bean's forum list is created on every bind.
     */
    private void bindCommunity(BaseViewHolder baseViewHolder, GameBean bean) {
        baseViewHolder.setText(R.id.tv_title, bean.getName());
        RecyclerView gameCommunityRecycler = baseViewHolder.getView(R.id.recycler_view) ;
        GameCommunityModelAdapter mAdapter = new GameCommunityModelAdapter(R.layout.game_horizontal_image_video_item,
                bean.getGameForumBeanList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gameCommunityRecycler.setLayoutManager(linearLayoutManager);
        gameCommunityRecycler.setAdapter(mAdapter);
        // The adapter's listener returns a position, and the horizontal list scrolls to it. The
        // log line ties this callback to leaving full screen.
        mAdapter.setListener(position -> {
            LogUtils.i("player log ===  onExitFullScreen");
            gameCommunityRecycler.scrollToPosition(position);
        });
    }

    /**
     * getSpecialBean is dereferenced at once, so a type 7 bean without a special topic throws
     * NullPointerException during binding.
     */
    private void bindSpecial(BaseViewHolder baseViewHolder, GameBean bean) {
        ImageView ivImage = baseViewHolder.getView(R.id.iv_image);
        GlideUtil.showImage(bean.getSpecialBean().getTopicCdnImg(), ivImage, 10);
        // The cover listener is attached before the empty-games check, so the topic opens even
        // when it lists no games.
        ivImage.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(bean.getSpecialBean().getId()));
            bundle.putString("special_title", bean.getSpecialBean().getTitle());
            ActivityUtils.startActivity(bundle, SpecialActivity.class);
            HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 13, "专题栏", 1, "","","", String.valueOf(baseViewHolder.getAdapterPosition())));
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "special",
                    AppAnalysis.getMap("3", "首页", "13", "专题栏详情", "1","","","", String.valueOf(baseViewHolder.getAdapterPosition())));
        });
        // When aj.a returns true for the topic's game list, the method returns and the grid is not
        // set up.
        if (aj.a(bean.getSpecialBean().getGameInfos())) {
            return;
        }
        RecyclerView ryRecommendSpecial = baseViewHolder.getView(R.id.ry_special_model);
        GameModelSpecialAdapter mSpecialAdapter = new GameModelSpecialAdapter();
        // As in the editor grid, no more than four games are shown: five games become subList(0,
        // 4).
        if (bean.getSpecialBean().getGameInfos().size() > 4) {
            mSpecialAdapter.setNewData(bean.getSpecialBean().getGameInfos().subList(0, 4));
        } else {
            mSpecialAdapter.setNewData(bean.getSpecialBean().getGameInfos());
        }
        ryRecommendSpecial.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        ryRecommendSpecial.setAdapter(mSpecialAdapter);

    }

    /**
     * Compact variant used by the four-slot rows. Passing null for the progress, size, speed and
     * content views makes updateDownloadState bind DownloadManager to the button itself and skip
     * every visibility change.
     */
    private void setupDownloadButton(MyMixTextProgressBar btnProgress, String packageName,
                                     String apkUrl, String appName, String appLogo, int gameId,
                                     String gameType, String position, int curPosition) {
        updateDownloadState(btnProgress, null, null, null, null,
                null, packageName, apkUrl, appName, appLogo, gameId, gameType, position,curPosition);
    }

    //更新下载进度
    private void updateDownloadState(MyMixTextProgressBar btnProgress, ProgressBar progress,
                                     TextView tvSize, TextView tvSpeed, View rlContentOne, View rlContentTwo,
                                     String packageName, String apkUrl, String appName, String appLogo, int gameId,
                                     String gameType, String position, int curPosition) {
        // A null package name or URL skips task registration and view binding. The record lookup,
        // the label choice and the click wiring below still run, and the click handler then shows
        // 下载链接有误.
        if (packageName == null || apkUrl == null) {
        } else {
            // Every bind registers a DownloadInfo for the package with DownloadManager, using the
            // app name, URL, package, icon, game id and game type. The views are then bound to the
            // same package key.
            DownloadManager.getInstance().addTask(mContext, new DownloadInfo(appName, apkUrl, packageName, appLogo, 0, gameId, gameType));
            // Full rows hand the progress bar and the size and speed text to DownloadManager.
            // Compact slots pass the button as the only view.
            if (progress != null) {
                DownloadManager.getInstance().bindViews(packageName, progress, tvSize, tvSpeed, null, null);
            } else {
                DownloadManager.getInstance().bindViews(packageName, btnProgress, null, null, null, null);
            }
        }
        // The defaults apply when no record exists: status 0 falls to the default case, and
        // needWifiDownload 2 is the ordinary value, while 1 marks a record held for 等WiFi.
        // Statuses 1, 2 and 3 follow the switch's own labels: preparing, install and paused.
        int status = 0;
        int needWifiDownload = 2;
        DownloadRecord downloadRecord = DownloadRecordDao.queryFormKeyBySingle(packageName);
        if (downloadRecord != null) {
            status = downloadRecord.getStatus();
            needWifiDownload = downloadRecord.getNeedWifiDownload();
        }
        // A fresh record is filled with only a status and a WiFi flag. The package and game id are
        // passed to DownloadRecordDao.save as separate arguments.
        DownloadRecord saveDownloadRecord21 = new DownloadRecord();
        switch (status) {
//            准备下载
            case 1:
                // On WiFi with no login still required, the record is rewritten as status 1 with
                // needWifiDownload 2, and cancel2 is called for the package. Otherwise a record
                // waiting for WiFi is stored as paused (3) and its task is paused.
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    saveDownloadRecord21.setStatus(1);
                    saveDownloadRecord21.setNeedWifiDownload(2);
                    DownloadRecordDao.save(saveDownloadRecord21, packageName, gameId);
                    // Every site in this file that saves status 1 with needWifiDownload 2 then
                    // calls cancel2 for the package. The login-only save in the click handler sets
                    // no flag and calls neither.
                    DownloadManager.getInstance().cancel2(packageName);
                } else {
                    // When the first test fails and the record is waiting for WiFi, the item is
                    // stored as paused and its task is deleted. The break skips the 暂停 label
                    // below. If it is not waiting for WiFi, it falls through to 暂停 without being
                    // rewritten.
                    if (needWifiDownload == 1) {
                        btnProgress.setText("等WiFi");
                        saveDownloadRecord21.setStatus(3);
                        saveDownloadRecord21.setNeedWifiDownload(1);
                        DownloadRecordDao.save(saveDownloadRecord21, packageName, gameId);
                        DownloadManager.getInstance().delete(packageName);
                        if (progress != null) {
                            rlContentOne.setVisibility(View.VISIBLE);
                            rlContentTwo.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
                // Reached from the first branch and from records that are not waiting for WiFi.
                // Full rows show the progress block instead of the description block.
                if (progress != null) {
                    rlContentOne.setVisibility(View.VISIBLE);
                    rlContentTwo.setVisibility(View.GONE);
                    btnProgress.setText("暂停");
                } else {
                    btnProgress.setText("暂停");
                }
                break;
//            安装
            case 2:
                // When IntentUtils.c returns an intent for the package, the label is 打开; otherwise
                // it is 安装. Full rows switch from the progress block to the description block.
                Intent intent = IntentUtils.c(packageName);
                if (packageName != null && intent != null) {
                    btnProgress.setText("打开");
                } else {
                    btnProgress.setText("安装");
                }
                if (progress != null) {
                    rlContentOne.setVisibility(View.GONE);
                    rlContentTwo.setVisibility(View.VISIBLE);
                }
                break;
//            暂停
            case 3:
                // A paused item that was waiting for WiFi moves back to status 1 when
                // NetworkUtils.h() is true and no login is still required. Any other paused item
                // keeps status 3 and shows 继续.
                if (NetworkUtils.h() && BaseApplication.loginAllowsDownload()) {
                    if (needWifiDownload == 1) {
                        if (progress != null) {
                            // Only the move back to status 1 gives different labels: full rows
                            // read 暂停, and compact slots read 连接中.
                            btnProgress.setText("暂停");
                        } else {
                            btnProgress.setText("连接中");
                        }

                        saveDownloadRecord21.setStatus(1);
                        saveDownloadRecord21.setNeedWifiDownload(2);
                        DownloadRecordDao.save(saveDownloadRecord21, packageName, gameId);
                        DownloadManager.getInstance().cancel2(packageName);
                    } else {
                        btnProgress.setText("继续");
                        saveDownloadRecord21.setStatus(3);
                        saveDownloadRecord21.setNeedWifiDownload(2);
                        DownloadRecordDao.save(saveDownloadRecord21, packageName, gameId);
                    }
                } else {
                    // In every sub-branch except the move back to status 1, the record stays at
                    // status 3. Only the WiFi flag decides between 等WiFi and 继续.
                    if (needWifiDownload == 1) {
                        btnProgress.setText("等WiFi");
                        saveDownloadRecord21.setStatus(3);
                        saveDownloadRecord21.setNeedWifiDownload(1);
                        DownloadRecordDao.save(saveDownloadRecord21, packageName, gameId);
                    } else {
                        btnProgress.setText("继续");
                        saveDownloadRecord21.setStatus(3);
                        saveDownloadRecord21.setNeedWifiDownload(2);
                        DownloadRecordDao.save(saveDownloadRecord21, packageName, gameId);
                    }
                }

                if (progress != null) {
                    rlContentOne.setVisibility(View.VISIBLE);
                    rlContentTwo.setVisibility(View.GONE);
                }
                // the compact slots pass no speed view
                if (tvSpeed != null) {
                    tvSpeed.setText("已暂停");
                }
                break;
            default:
                // Status 0, meaning no record, and any status other than 1, 2 or 3 land here. The
                // label is 打开 if IntentUtils.c returns an intent, and 下载 otherwise.
                Intent intent1 = IntentUtils.c(packageName);
                if (packageName != null && intent1 != null) {
                    btnProgress.setText("打开");
                } else {
                    btnProgress.setText("下载");
                }
                break;
        }
        // The handler reads the record again when tapped, instead of using the bind-time status.
        // The action therefore follows the stored state even if the label is out of date.
        btnProgress.setOnClickListener(v -> {

            if (packageName == null || apkUrl == null) {
                ToastUtils.a("下载链接有误");
            } else {
                // loginSuccess is the value at.a().f returns for PrefKeys.LOGIN_SUCCESS. When
                // BaseApplication.isNeedLoginDownload is set and it is false, the tap starts
                // nothing; it only saves the record.
                boolean loginSuccess = at.a().f(PrefKeys.LOGIN_SUCCESS);
                if (BaseApplication.isNeedLoginDownload && !loginSuccess) {
                    DownloadRecord saveDownloadRecord = new DownloadRecord();
                    saveDownloadRecord.setPkgName(packageName);
                    saveDownloadRecord.setAppIcon(appLogo);
                    saveDownloadRecord.setAppName(appName);
                    saveDownloadRecord.setUrl(apkUrl);
                    // The saved record keeps status 2 if the existing one had it. Otherwise, or
                    // when none exists, it is saved as status 1 without a WiFi flag and without
                    // cancel2.
                    DownloadRecord downloadRecord1 = DownloadRecordDao.queryFormKeyBySingle(packageName);
                    if (!CommonUtils.isEmpty(downloadRecord1)) {
                        if (downloadRecord1.getStatus() == 2) {
                            saveDownloadRecord.setStatus(2);
                        } else {
                            saveDownloadRecord.setStatus(1);
                        }
                    } else {
                        saveDownloadRecord.setStatus(1);
                    }
                    DownloadRecordDao.save(saveDownloadRecord, packageName, gameId);
                } else {
                    // A missing record leaves the state at 0, which takes the default branch.
                    int state = 0;
                    DownloadRecord downloadRecord2 = DownloadRecordDao.queryFormKeyBySingle(packageName);
                    if (downloadRecord2 != null) {
                        state = downloadRecord2.getStatus();
                    }
//                  初始化单挑数据
                    DownloadRecord saveDownloadRecord2 = new DownloadRecord();
                    // Package, icon, name and URL are set once here, so whichever branch below
                    // saves the record stores them. The branches set only the status and the WiFi
                    // flag.
                    saveDownloadRecord2.setPkgName(packageName);
                    saveDownloadRecord2.setAppIcon(appLogo);
                    saveDownloadRecord2.setAppName(appName);
                    saveDownloadRecord2.setUrl(apkUrl);
                    switch (state) {
                        case 1:
                            // A tap on a running item pauses it. When NetworkUtils.h() returns
                            // true, it is saved as status 3, its task is deleted, the label
                            // becomes 继续 and the tap is reported with code 3.
                            if (NetworkUtils.h()) {
                                btnProgress.setText("继续");
                                saveDownloadRecord2.setNeedWifiDownload(2);
                                saveDownloadRecord2.setStatus(3);
                                DownloadRecordDao.save(saveDownloadRecord2, packageName, gameId);
                                DownloadManager.getInstance().delete(packageName);
                                reportDefaultListClick(appName,gameId, 3,curPosition);
                                break;
                            }
                            saveDownloadRecord2.setStatus(3);
                            saveDownloadRecord2.setNeedWifiDownload(2);
                            DownloadRecordDao.save(saveDownloadRecord2, packageName, gameId);
                            btnProgress.setText("继续");
                            DownloadManager.getInstance().delete(packageName);
                            // The item is already saved as paused and its task deleted before the
                            // dialog appears. Closing the dialog without a button leaves it paused
                            // with 继续. The positive button marks it as waiting for WiFi, and the
                            // negative one resumes it.
                            new MaterialDialog.Builder(mContext).title(R.string.warm_tip)
                                    .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载").negativeText("继续下载")
                                    .onPositive((MaterialDialog dialog, DialogAction which) ->
                                            markWaitingForWifiRetry(saveDownloadRecord2, packageName, gameId, btnProgress, appName,curPosition, dialog, which))
                                    .onNegative((MaterialDialog dialog, DialogAction which) -> {
                                        saveDownloadRecord2.setStatus(1);
                                        saveDownloadRecord2.setNeedWifiDownload(2);
                                        DownloadRecordDao.save(saveDownloadRecord2, packageName, gameId);
                                        if (progress != null) {
                                            btnProgress.setText("暂停");
                                            rlContentOne.setVisibility(View.VISIBLE);
                                            rlContentTwo.setVisibility(View.GONE);
                                        } else {
                                            btnProgress.setText("准备中");
                                        }
                                        DownloadManager.getInstance().cancel2(packageName);
                                        // Resuming reports code 2 with the bind-time position, the
                                        // same code used for a new download start.
                                        reportDefaultListClick(appName,gameId, 2,curPosition);
                                    }).show();
                            break;
                        case 2:
                            // When IntentUtils.c returns an intent, the tap counts an open, passes
                            // the package to AppUtils.i and reports code 5. Otherwise it reports
                            // code 4 and hands over to InstalledAppUtils.
                            if (IntentUtils.c(packageName) != null) {
                                CountUtils.getInstance().openCount(gameId);
                                AppUtils.i(packageName);
                                reportDefaultListClick(appName,gameId, 5,curPosition);
                                break;
                            }
                            reportDefaultListClick(appName,gameId, 4,curPosition);
                            // After InstalledAppUtils.installed finishes, the callback rebinds
                            // every item, so every button reads its record again.
                            InstalledAppUtils.installed(mContext, btnProgress, packageName, gameId,()->notifyDataSetChanged());
                            break;
                        case 3:
//                           判断是否有网络 开始下载
//                           没有 通知确认后下载
                            if (NetworkUtils.h()) {
                                // When NetworkUtils.h() returns true, a paused item resumes
                                // directly as status 1 and reports code 2. Otherwise the same
                                // dialog as the running case is shown, but its positive button
                                // uses markWaitingForWifiCopy.
                                saveDownloadRecord2.setNeedWifiDownload(2);
                                saveDownloadRecord2.setStatus(1);
                                DownloadRecordDao.save(saveDownloadRecord2, packageName, gameId);
                                DownloadManager.getInstance().cancel2(packageName);
                                reportDefaultListClick(appName,gameId, 2,curPosition);
                            } else {
                                new MaterialDialog.Builder(mContext).title(R.string.warm_tip)
                                        .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载").negativeText("继续下载")
                                        .onPositive((MaterialDialog dialog, DialogAction which) ->
                                                markWaitingForWifiCopy(saveDownloadRecord2, packageName, gameId, btnProgress, appName,curPosition, dialog, which))
                                        .onNegative((MaterialDialog dialog, DialogAction which) -> {
                                            saveDownloadRecord2.setStatus(1);
                                            saveDownloadRecord2.setNeedWifiDownload(2);
                                            DownloadRecordDao.save(saveDownloadRecord2, packageName, gameId);
                                            if (progress != null) {
                                                btnProgress.setText("暂停");
                                                rlContentOne.setVisibility(View.VISIBLE);
                                                rlContentTwo.setVisibility(View.GONE);
                                            } else {
                                                btnProgress.setText("准备中");
                                            }
                                            DownloadManager.getInstance().cancel2(packageName);
                                            reportDefaultListClick(appName,gameId, 2,curPosition);
                                        }).show();

                            }
                            // On full rows this runs before the user answers any dialog, so the
                            // button shows 暂停 at once. Choosing 仅在WIFI下载 then changes it to 等WiFi.
                            if (progress != null) {
                                btnProgress.setText("暂停");
                                rlContentOne.setVisibility(View.VISIBLE);
                                rlContentTwo.setVisibility(View.GONE);
                            }
                            break;
                        default:
//                            判断是否有网络 有 下载
//                            没有 通知有网络再下载
                            Intent intentStart = IntentUtils.c(packageName);
                            // When NetworkUtils.h() returns false, an app for which IntentUtils.c
                            // gives an intent is opened instead. Otherwise the dialog asks whether
                            // to download now. When it returns true, the app is opened or a new
                            // download is started as status 1.
                            if (!NetworkUtils.h()) {
                                if (intentStart != null) {
                                    CountUtils.getInstance().openCount(gameId);
                                    AppUtils.i(packageName);
                                    reportDefaultListClick(appName,gameId, 5,curPosition);
                                    // This return leaves the click lambda. Nothing follows the
                                    // switch, so it acts like the break in the other branches.
                                    return;
                                }
                                new MaterialDialog.Builder(mContext).title(R.string.warm_tip)
                                        .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）").positiveText("仅在WIFI下载").negativeText("继续下载")
                                        .onPositive((MaterialDialog dialog, DialogAction which) ->
                                                markWaitingForWifi(saveDownloadRecord2, packageName, gameId, btnProgress, appName,curPosition, dialog, which))
                                        .onNegative((MaterialDialog dialog, DialogAction which) -> {
                                            saveDownloadRecord2.setStatus(1);
                                            saveDownloadRecord2.setNeedWifiDownload(2);
                                            DownloadRecordDao.save(saveDownloadRecord2, packageName, gameId);
                                            DownloadManager.getInstance().cancel2(packageName);
                                            if (progress != null) {
                                                btnProgress.setText("暂停");
                                                rlContentOne.setVisibility(View.VISIBLE);
                                                rlContentTwo.setVisibility(View.GONE);
                                            } else {
                                                btnProgress.setText("准备中");
                                            }
                                            reportDefaultListClick(appName,gameId, 2,curPosition);
                                        }).show();
                            } else {
                                // With an intent available, the tap opens the installed app and
                                // reports code 5 instead of starting a download.
                                if (intentStart != null) {
                                    CountUtils.getInstance().openCount(gameId);
                                    AppUtils.i(packageName);
                                    reportDefaultListClick(appName,gameId, 5,curPosition);

                                } else {
                                    if (progress != null) {
                                        btnProgress.setText("暂停");
                                        rlContentOne.setVisibility(View.VISIBLE);
                                        rlContentTwo.setVisibility(View.GONE);
                                    } else {
                                        btnProgress.setText("准备中");
                                    }
                                    // A new download is saved as status 1, handed to cancel2 and
                                    // reported with code 2. The label was set just above: 暂停 on
                                    // full rows and 准备中 on compact slots.
                                    saveDownloadRecord2.setStatus(1);
                                    saveDownloadRecord2.setNeedWifiDownload(2);
                                    DownloadRecordDao.save(saveDownloadRecord2, packageName, gameId);
                                    DownloadManager.getInstance().cancel2(packageName);
                                    reportDefaultListClick(appName,gameId, 2,curPosition);
                                }
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Positive-button action for a running item. It saves the record as paused and waiting for
     * WiFi, shows 等WiFi, deletes the package's task and reports code 3. Its body is identical to
     * markWaitingForWifiCopy and markWaitingForWifi.
     */
    final void markWaitingForWifiRetry(DownloadRecord saveDownloadRecord2, String packageName, int gameId, MyMixTextProgressBar btnProgress, String appName,int position, MaterialDialog dialog, DialogAction which) {
        saveDownloadRecord2.setStatus(3);
        saveDownloadRecord2.setNeedWifiDownload(1);
        DownloadRecordDao.save(saveDownloadRecord2, packageName, gameId);
        btnProgress.setText("等WiFi");
        DownloadManager.getInstance().delete(packageName);
        reportDefaultListClick(appName,gameId, 3,position);

    }

    /**
     * Positive-button action for a paused item: it saves status 3 with WiFi flag 1, shows 等WiFi,
     * deletes the task and reports code 3.
     */
    final void markWaitingForWifiCopy(DownloadRecord saveDownloadRecord2, String packageName, int gameId, MyMixTextProgressBar btnProgress, String appName,int position, MaterialDialog dialog, DialogAction which) {
        saveDownloadRecord2.setStatus(3);
        saveDownloadRecord2.setNeedWifiDownload(1);
        DownloadRecordDao.save(saveDownloadRecord2, packageName, gameId);
        btnProgress.setText("等WiFi");
        DownloadManager.getInstance().delete(packageName);
        reportDefaultListClick(appName,gameId, 3,position);
    }

    /**
     * Positive-button action for an item with no record. The saved record keeps the package, icon,
     * name and URL set before the dialog was shown.
     */
    final void markWaitingForWifi(DownloadRecord saveDownloadRecord3, String packageName, int gameId, MyMixTextProgressBar btnProgress, String appName,int position, MaterialDialog dialog, DialogAction which) {
        saveDownloadRecord3.setStatus(3);
        saveDownloadRecord3.setNeedWifiDownload(1);
        DownloadRecordDao.save(saveDownloadRecord3, packageName, gameId);
        btnProgress.setText("等WiFi");
        DownloadManager.getInstance().delete(packageName);
        reportDefaultListClick(appName,gameId, 3,position);
    }

    /**
     * All three values are passed as Strings, including the numeric id, under the keys
     * GameDetailActivity reads here: game_id, game_type and game_play_type.
     */
    private void openGameDetail(int appId, String gameType, String playType) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", String.valueOf(appId));
        bundle.putString("game_type", gameType);
        bundle.putString("game_play_type", playType);
        ActivityUtils.startActivity(bundle, GameDetailActivity.class);
    }

    /**
     * Shows the first showSize slots and makes the rest INVISIBLE, so the shown slots keep their
     * columns. For example, 3 shows slots one to three and hides four. Any size outside 1 to 4
     * changes nothing.
     */
    private void showVersionSlots(View slotOne, View slotTwo, View slotThree, View slotFour, int showSize) {
        switch (showSize) {
            case 1:
                slotOne.setVisibility(View.VISIBLE);
                slotTwo.setVisibility(View.INVISIBLE);
                slotThree.setVisibility(View.INVISIBLE);
                slotFour.setVisibility(View.INVISIBLE);
                break;
            case 2:
                slotOne.setVisibility(View.VISIBLE);
                slotTwo.setVisibility(View.VISIBLE);
                slotThree.setVisibility(View.INVISIBLE);
                slotFour.setVisibility(View.INVISIBLE);
                break;
            case 3:
                slotOne.setVisibility(View.VISIBLE);
                slotTwo.setVisibility(View.VISIBLE);
                slotThree.setVisibility(View.VISIBLE);
                slotFour.setVisibility(View.INVISIBLE);
                break;
            case 4:
                slotOne.setVisibility(View.VISIBLE);
                slotTwo.setVisibility(View.VISIBLE);
                slotThree.setVisibility(View.VISIBLE);
                slotFour.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * The first argument is put under play_url. Every caller in this adapter passes the entry's
     * openGameTag there.
     */
    private void openH5Game(String versionDownUrl, String versionName, int versionGameId) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", versionDownUrl);
        bundle.putString("h5_game_name", versionName);
        bundle.putInt("game_id", versionGameId);
        ActivityUtils.startActivity(bundle, H5GameWebViewActivity.class);
    }
    /**
     * Reports a game-list tap with the item's index among feed items of the same view type. For
     * example, in a feed of types [1, 2, 4, 4, 7, 4], position 5 has type 4 and is at index 2 of
     * the three type-4 items. position must be a valid index into getData(), or get throws.
     */
    private void reportDefaultListClick(String gameName, int id, int status, int position) {
        List<GameBean> currentData=getData();
        int type=currentData.get(position).getItemType();
        // All items sharing the tapped item's type are gathered in feed order, so the index counts
        // only rows of that type and skips banners and other sections.
        List<GameBean>data=new ArrayList<>();
        for (int i=0;i<currentData.size();i++){
            if(type==currentData.get(i).getItemType()){
                data.add(currentData.get(i));
            }
        }
        // indexOf returns the first element equal to the tapped bean, which is its index within
        // the filtered list.
        int currentIndexData=data.indexOf(currentData.get(position));

        // Entry 15 is sent with the status code: 1 for a plain tap, 2 for a start or resume, 3 for
        // a pause or wait for WiFi, 4 for install and 5 for open. The game name, id and per-type
        // index go with it, and Umeng receives the same values.
        HfUploader.addUplaodInfo(new UploadInfo(3, "首页", 15, "默认游戏列表", status, gameName, String.valueOf(id), "", String.valueOf(currentIndexData)));
        MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "default_game_list",
                AppAnalysis.getMap("3", "首页", "15", "默认游戏列表", String.valueOf(status), gameName, String.valueOf(id),
                        "", String.valueOf(currentIndexData)));
    }

}
