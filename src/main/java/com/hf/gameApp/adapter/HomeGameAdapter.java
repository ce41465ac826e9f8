/*
 * Binds the home-screen list, where each row takes one of four view types: a single game row, a
 * row of four shortcut entries, a list of up to three topic images, and a middle topic block with
 * a banner and up to five game icons. convert picks a bind method from the holder's view type.
 * Each bind method looks up views, loads images with Glide and attaches click listeners that start
 * an activity with a Parcelable stored under "intent_tag". On a game row, the download button
 * reads the stored DownloadRecord for the package, picks a label, may rewrite that record and
 * start or pause the DownloadManager task. Clicks on the button run a second, similar state
 * machine.
 */
package com.hf.gameApp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.b_2;
import com.blankj.utilcode.util.g;
import com.blankj.utilcode.util.j;
import com.blankj.utilcode.util.m;
import com.blankj.utilcode.util.p;
import com.blankj.utilcode.util.t;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.HomeGameEntityBean;
import com.hf.gameApp.bean.HomeGameLoadBean;
import com.hf.gameApp.bean.HomeGameTopBean;
import com.hf.gameApp.bean.MessageEventBean;
import com.hf.gameApp.bean.TopicgBean;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.db.DownloadRecord;
import com.hf.gameApp.db.GameRecordDao;
import com.hf.gameApp.download.DownloadManager;
import com.hf.gameApp.download.DownloadTask;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.ui.game.activity.HomeTopItemActivity;
import com.hf.gameApp.ui.game.bt_h5.GameBtH5Activity;
import com.hf.gameApp.ui.game.hot_ranking.HotRankingActivity;
import com.hf.gameApp.ui.game.editor_recommend.EditorRecommendActivity;
import com.hf.gameApp.ui.mine.login.AccountLoginActivity;
import com.hf.gameApp.utils.CommonUtils;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.hf.gameApp.widget.CircleProgressView;
import com.hf.gameApp.widget.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 首页游戏列表适配器
 */
public class HomeGameAdapter extends BaseMultiItemQuickAdapter<HomeGameEntityBean, BaseViewHolder> {

    /**
     * Copied from mContext at the start of every convert call. bindDownloadButton reads it when it
     * registers the task and when it builds confirmation dialogs. It is only used from code that
     * convert reaches after the assignment, so it is never read before it is set.
     */
    private Context context;

    /**
     * The row type comes from each HomeGameEntityBean through the multi-item base adapter. Only
     * the four types registered here get a layout.
     */
    public HomeGameAdapter(List<HomeGameEntityBean> data) {
        super(data);

        // 条目类型：5 普通游戏，2 入口按钮，3 专题列表，4 中部专题
        addItemType(5, R.layout.item_home_game_new);
        addItemType(2, R.layout.item_list_game);
        addItemType(3, R.layout.item_topicg_game);
        addItemType(4, R.layout.item_topic_middle);
    }

    /**
     * Adds nothing to the base behaviour. It only forwards to the superclass.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeGameEntityBean item) {
        // The context field is refreshed on every bind, so later dialogs and task registration
        // always use the adapter's current context.
        context = mContext;
        // Holders are kept out of recycling because several bind steps only ever make views
        // visible, or only ever hide them, and never undo this. Examples are the label texts and
        // the divider line. A reused holder would show state left over from the row it showed
        // before.
        holder.setIsRecyclable(false);
        // A view type other than 5, 2, 3 or 4 matches no case, so that row is left exactly as its
        // layout inflates it.
        switch (holder.getItemViewType()) {
            case 5:
                bindSingleGame(holder, item);
                break;
            case 2:
                bindEntryClicks(holder);
                break;
            case 3:
                bindTopicList(holder, item);
                break;
            case 4:
                bindTopicMiddle(holder, item);
                break;
        }
    }

    /**
     * Wires the four shortcut entries. Three of them start an activity with no extras. The first
     * one does not navigate itself. It posts an event and leaves the response to whatever EventBus
     * subscribers are registered for MessageEventBean.
     */
    private void bindEntryClicks(BaseViewHolder holder) {
        LinearLayout llNewServer = holder.getView(R.id.ll_new_server);
        LinearLayout llGoodGame = holder.getView(R.id.ll_good_game);
        LinearLayout llRankingGame = holder.getView(R.id.ll_list_game);
        LinearLayout tv_bt_game = holder.getView(R.id.ll_bt_h5);

        llNewServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event has message type 3 and play type "5". Subscribers tell this request
                // apart by those two values.
                MessageEventBean messageEventBean = new MessageEventBean();
                messageEventBean.setMessageType(3);
                messageEventBean.setPlayType("5");
                EventBus.getDefault().post(messageEventBean);
            }
        });

        // EditorRecommendActivity, HotRankingActivity and GameBtH5Activity are started with no
        // Bundle, so they get no game or topic data from this row.
        llGoodGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(EditorRecommendActivity.class);
            }
        });

        llRankingGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(HotRankingActivity.class);
            }
        });

        tv_bt_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(GameBtH5Activity.class);
            }
        });
    }

    /**
     * Fills the middle topic block. The banner image comes from the item's topic bean. Up to five
     * icon slots come from that topic's game list, matched by list index. Each slot shows a
     * discount badge only for play type "5", loads the game icon and opens the game detail page.
     * The banner area and the "more" area both open the topic page.
     */
    private void bindTopicMiddle(BaseViewHolder holder, HomeGameEntityBean item) {
        ImageView ivTopicMiddleone = holder.getView(R.id.iv_icon_one);
        ImageView ivTopicMiddletwo = holder.getView(R.id.iv_icon_two);
        ImageView ivTopicMiddlethree = holder.getView(R.id.iv_icon_three);
        ImageView ivTopicMiddlefour = holder.getView(R.id.iv_icon_four);
        ImageView ivTopicMiddlefive = holder.getView(R.id.iv_icon_five);
        TextView tvTopicMiddleone = holder.getView(R.id.tv_discount_one);
        TextView tvTopicMiddletwo = holder.getView(R.id.tv_discount_two);
        TextView tvTopicMiddlethree = holder.getView(R.id.tv_discount_three);
        TextView tvTopicMiddlfour = holder.getView(R.id.tv_discount_four);
        TextView tvTopicMiddlefive = holder.getView(R.id.tv_discount_five);
        final ImageView ivTopicMore = holder.getView(R.id.iv_adv_middle);
        RelativeLayout rlTopicMore = holder.getView(R.id.rl_topic_more);
        RelativeLayout rlTopicMiddleone = holder.getView(R.id.rl_dicount_one);
        RelativeLayout rlTopicMiddletwo = holder.getView(R.id.rl_dicount_two);
        RelativeLayout rlTopicMiddlethree = holder.getView(R.id.rl_dicount_three);
        RelativeLayout rlTopicMiddlefour = holder.getView(R.id.rl_dicount_four);
        RelativeLayout rlTopicMiddlefive = holder.getView(R.id.rl_dicount_five);
        RelativeLayout rlAdImg = holder.getView(R.id.rl_ad_img);

        //列表拼图图片
        RequestOptions options = new RequestOptions();
        // Only the top corners are rounded. The radius is the result of p.a(5.0F), and the margin
        // is 0.
        options.transform(new RoundedCornersTransformation(p.a(5.0F), 0, RoundedCornersTransformation.CornerType.TOP));
        // The item must carry a topic bean. getTopicgBean() is dereferenced here with no null
        // check, so a missing bean throws NullPointerException before any slot is bound.
        Glide.with(mContext).load(item.getTopicgBean().getTopicCdnImg()).apply(options).into(ivTopicMore);

        List<HomeGameTopBean.DataBean.TopicgBean.GameInfosBean> gameInfosBeanList = item.getTopicgBean().getGameInfos();
        // One Bundle, one GameBean and one TopicgBean are shared by every listener in this row.
        // Each click overwrites the fields and puts the object again under "intent_tag", so the
        // activity receives only the values written by the latest click.
        final Bundle bundle_middle = new Bundle();
        final GameBean gameBean_middle = new GameBean();
        final TopicgBean topicgBean_middle = new TopicgBean();
        // When the game list is null, no icon slot is bound, but the banner and "more" listeners
        // below are still attached.
        if (gameInfosBeanList != null) {
            if (gameInfosBeanList.size() > 5) {
                gameInfosBeanList.subList(0, 5);
            }
            // Only indices 0 to 4 have a slot. Entries at index 5 or later match no branch and are
            // skipped, so a list of seven games shows the first five.
            for (int i = 0; i < gameInfosBeanList.size(); i++) {
                // Held in a final local so the click listener for this slot captures this game
                // rather than the loop index.
                final HomeGameTopBean.DataBean.TopicgBean.GameInfosBean gameInfosBean_middle = gameInfosBeanList.get(i);
                if (i == 0) {
                    // TextUtils.equals returns false for a null play type without throwing. A game
                    // with play type "5" goes through setDiscountText, which can still hide the
                    // badge. Any other play type hides the badge directly.
                    if (TextUtils.equals(gameInfosBeanList.get(0).getPlayType(), "5")) {
                        Log.i("gameInfosBeanList: ", gameInfosBeanList.get(i).isIsFirst() + " - " + i);
                        setDiscountText(holder, R.id.tv_discount_one, gameInfosBean_middle.isIsFirst(), gameInfosBean_middle.getFirstDiscount(), gameInfosBean_middle.getNextDiscount());
                    } else {
                        tvTopicMiddleone.setVisibility(View.GONE);
                    }
                    // The icon corner radius is the result of p.a(10.0F), twice the radius used
                    // for the banner.
                    Glide.with(mContext).load(gameInfosBeanList.get(0).getGameIcon()).apply(RoundedCornersUtils.roundingRadius(p.a(10.0F))).into(ivTopicMiddleone);
                    // The game id is turned into text by string concatenation, so 123 becomes
                    // "123". The game type is sent as an empty string, and the play type is
                    // whatever the game carries.
                    rlTopicMiddleone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gameBean_middle.setGameId(gameInfosBean_middle.getGameId() + "");
                            gameBean_middle.setPlayType(gameInfosBean_middle.getPlayType());
                            gameBean_middle.setGameType("");
                            bundle_middle.putParcelable("intent_tag", gameBean_middle);
                            ActivityUtils.startActivity(bundle_middle, HomeGameDetailActivity.class);
                        }
                    });
                } else if (i == 1) {
                    // Slot two repeats the slot-one steps for index 1 with the second set of
                    // views.
                    if (TextUtils.equals(gameInfosBeanList.get(1).getPlayType(), "5")) {
                        Log.i("gameInfosBeanList: ", gameInfosBeanList.get(i).isIsFirst() + " - " + i);
                        setDiscountText(holder, R.id.tv_discount_two, gameInfosBean_middle.isIsFirst(), gameInfosBean_middle.getFirstDiscount(), gameInfosBean_middle.getNextDiscount());
                    } else {
                        tvTopicMiddletwo.setVisibility(View.GONE);
                    }
                    Glide.with(mContext).load(gameInfosBeanList.get(1).getGameIcon()).apply(RoundedCornersUtils.roundingRadius(p.a(10.0F))).into(ivTopicMiddletwo);
                    rlTopicMiddletwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gameBean_middle.setGameId(gameInfosBean_middle.getGameId() + "");
                            gameBean_middle.setPlayType(gameInfosBean_middle.getPlayType());
                            gameBean_middle.setGameType("");
                            bundle_middle.putParcelable("intent_tag", gameBean_middle);
                            ActivityUtils.startActivity(bundle_middle, HomeGameDetailActivity.class);
                        }
                    });
                } else if (i == 2) {
                    // Slot three repeats the same steps for index 2.
                    if (TextUtils.equals(gameInfosBeanList.get(2).getPlayType(), "5")) {
                        Log.i("gameInfosBeanList: ", gameInfosBeanList.get(i).isIsFirst() + " - " + i);
                        setDiscountText(holder, R.id.tv_discount_three, gameInfosBean_middle.isIsFirst(), gameInfosBean_middle.getFirstDiscount(), gameInfosBean_middle.getNextDiscount());
                    } else {
                        tvTopicMiddlethree.setVisibility(View.GONE);
                    }

                    Glide.with(mContext).load(gameInfosBeanList.get(2).getGameIcon()).apply(RoundedCornersUtils.roundingRadius(p.a(10.0F))).into(ivTopicMiddlethree);
                    rlTopicMiddlethree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gameBean_middle.setGameId(gameInfosBean_middle.getGameId() + "");
                            gameBean_middle.setPlayType(gameInfosBean_middle.getPlayType());
                            gameBean_middle.setGameType("");
                            bundle_middle.putParcelable("intent_tag", gameBean_middle);
                            ActivityUtils.startActivity(bundle_middle, HomeGameDetailActivity.class);
                        }
                    });
                } else if (i == 3) {
                    // Slot four repeats the same steps for index 3. Its text view is stored under
                    // the name tvTopicMiddlfour.
                    if (TextUtils.equals(gameInfosBeanList.get(3).getPlayType(), "5")) {
                        Log.i("gameInfosBeanList: ", gameInfosBeanList.get(i).isIsFirst() + " - " + i);
                        setDiscountText(holder, R.id.tv_discount_four, gameInfosBean_middle.isIsFirst(), gameInfosBean_middle.getFirstDiscount(), gameInfosBean_middle.getNextDiscount());
                    } else {
                        tvTopicMiddlfour.setVisibility(View.GONE);
                    }
                    Glide.with(mContext).load(gameInfosBeanList.get(3).getGameIcon()).apply(RoundedCornersUtils.roundingRadius(p.a(10.0F))).into(ivTopicMiddlefour);
                    rlTopicMiddlefour.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gameBean_middle.setGameId(gameInfosBean_middle.getGameId() + "");
                            gameBean_middle.setPlayType(gameInfosBean_middle.getPlayType());
                            gameBean_middle.setGameType("");
                            bundle_middle.putParcelable("intent_tag", gameBean_middle);
                            ActivityUtils.startActivity(bundle_middle, HomeGameDetailActivity.class);
                        }
                    });
                } else if (i == 4) {
                    // Slot five is the last slot, for index 4.
                    if (TextUtils.equals(gameInfosBeanList.get(4).getPlayType(), "5")) {
                        Log.i("gameInfosBeanList: ", gameInfosBeanList.get(i).isIsFirst() + " - " + i);
                        setDiscountText(holder, R.id.tv_discount_five, gameInfosBean_middle.isIsFirst(), gameInfosBean_middle.getFirstDiscount(), gameInfosBean_middle.getNextDiscount());
                    } else {
                        tvTopicMiddlefive.setVisibility(View.GONE);
                    }
                    Glide.with(mContext).load(gameInfosBeanList.get(4).getGameIcon()).apply(RoundedCornersUtils.roundingRadius(p.a(10.0F))).into(ivTopicMiddlefive);
                    rlTopicMiddlefive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gameBean_middle.setGameId(gameInfosBean_middle.getGameId() + "");
                            gameBean_middle.setPlayType(gameInfosBean_middle.getPlayType());
                            gameBean_middle.setGameType("");
                            bundle_middle.putParcelable("intent_tag", gameBean_middle);
                            ActivityUtils.startActivity(bundle_middle, HomeGameDetailActivity.class);
                        }
                    });
                }
            }
        }
        // Reads item.getTopicgBean().getId() when clicked, not when bound. The topic page receives
        // the id as text and an empty play type, while the topic-list rows send "5".
        rlTopicMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topicgBean_middle.setId(item.getTopicgBean().getId() + "");
                topicgBean_middle.setPalyType("");
                bundle_middle.putParcelable("intent_tag", topicgBean_middle);
                ActivityUtils.startActivity(bundle_middle, HomeTopItemActivity.class);
            }
        });
        // The ad image area behaves exactly like the "more" area. Both put the shared topic bean
        // into the shared Bundle and open HomeTopItemActivity.
        rlAdImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topicgBean_middle.setId(item.getTopicgBean().getId() + "");
                topicgBean_middle.setPalyType("");
                bundle_middle.putParcelable("intent_tag", topicgBean_middle);
                ActivityUtils.startActivity(bundle_middle, HomeTopItemActivity.class);
            }
        });
    }

    /**
     * Binds up to three topic tiles from the item's topic list. A tile is made visible only when a
     * topic exists at its index, and unused tiles keep the visibility their layout gives them. A
     * null list throws NullPointerException at size(). Topics after the third are ignored.
     */
    private void bindTopicList(BaseViewHolder holder, HomeGameEntityBean item) {
        final List<HomeGameTopBean.DataBean.TopicgBean> topicgBeans = item.getTopicgBeanList();
        ImageView ivtopicMiddleone = holder.getView(R.id.iv_topic_one);
        ImageView ivtopicMiddletwo = holder.getView(R.id.iv_topic_two);
        ImageView ivtopicMiddlethree = holder.getView(R.id.iv_topic_three);
        RelativeLayout rltopicMiddleone = holder.getView(R.id.rl_topic_one);
        RelativeLayout rltopicMiddletwo = holder.getView(R.id.rl_topic_two);
        RelativeLayout rltopicMiddlethree = holder.getView(R.id.rl_topic_three);
        // The Bundle and TopicgBean are shared by the three tile listeners, so each click
        // overwrites the id before the activity starts.
        final Bundle bundle = new Bundle();
        final TopicgBean topicgBeans_middle = new TopicgBean();
        // The index branches map list positions 0, 1 and 2 to tiles one, two and three. Higher
        // positions fall through every branch.
        for (int i = 0; i < topicgBeans.size(); i++) {
            if (i == 0) {
                rltopicMiddleone.setVisibility(View.VISIBLE);
                // Tile corners use the result of p.a(5.0F) as the radius, the same value as the
                // middle banner.
                Glide.with(mContext).load(topicgBeans.get(0).getTopicCdnImg()).apply(RoundedCornersUtils.roundingRadius(p.a(5.0F))).into(ivtopicMiddleone);
                rltopicMiddleone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is indexed when clicked, so the id sent is whatever topicgBeans
                        // holds at position 0 at that moment. For an id of 42 the extra carries
                        // "42" with play type "5".
                        topicgBeans_middle.setId(topicgBeans.get(0).getId() + "");
                        topicgBeans_middle.setPalyType("5");
                        bundle.putParcelable("intent_tag", topicgBeans_middle);
                        ActivityUtils.startActivity(bundle, HomeTopItemActivity.class);
                    }
                });
            } else if (i == 1) {
                rltopicMiddletwo.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(topicgBeans.get(1).getTopicCdnImg()).apply(RoundedCornersUtils.roundingRadius(p.a(5.0F))).into(ivtopicMiddletwo);
                rltopicMiddletwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same click steps as tile one, for the topic at position 1.
                        topicgBeans_middle.setId(topicgBeans.get(1).getId() + "");
                        topicgBeans_middle.setPalyType("5");
                        bundle.putParcelable("intent_tag", topicgBeans_middle);
                        ActivityUtils.startActivity(bundle, HomeTopItemActivity.class);
                    }
                });
            } else if (i == 2) {
                rltopicMiddlethree.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(topicgBeans.get(2).getTopicCdnImg()).apply(RoundedCornersUtils.roundingRadius(p.a(5.0F))).into(ivtopicMiddlethree);
                rltopicMiddlethree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same click steps again, for the topic at position 2.
                        topicgBeans_middle.setId(topicgBeans.get(2).getId() + "");
                        topicgBeans_middle.setPalyType("5");
                        bundle.putParcelable("intent_tag", topicgBeans_middle);
                        ActivityUtils.startActivity(bundle, HomeTopItemActivity.class);
                    }
                });
            }
        }
    }

    /**
     * Binds one game row: divider, icon, title, description, up to three labels, the discount
     * badge, a row click that opens the detail page, and the download button. The row's data bean
     * must not be null, since its fields are read straight away.
     */
    private void bindSingleGame(BaseViewHolder holder, HomeGameEntityBean item) {

        ImageView ivGameIcon = holder.getView(R.id.iv_imggameicon);
        LinearLayout llItemGame = holder.getView(R.id.ll_item_game);
        TextView lineView = holder.getView(R.id.tv_line);

        // A true isVisibleLine() hides the divider. A false value leaves it as the layout has it.
        // This view is never set back to visible, which is one reason holders are not recycled.
        if (item.isVisibleLine()) {
            lineView.setVisibility(View.GONE);
        }
        final HomeGameLoadBean.DataBean data = item.getDataBean();
        Glide.with(mContext).load(data.getGameIcon()).apply(RoundedCornersUtils.roundingRadius(p.a(10.0F)))
                .into(ivGameIcon);
        holder.setText(R.id.tv_txtgametitle, data.getGameName());
        holder.setText(R.id.tv_txtgamedescribe, data.getGameDesc());

        // subList returns a view of the first three labels. For ["Action", "", "RPG", "New"] it
        // keeps three entries; the second label view stays hidden because its text is empty, and
        // "New" is dropped.
        List<String> lables = data.getGameLableNameList();
        if (lables != null && lables.size() > 3) {
            lables = lables.subList(0, 3);
        }
        if (lables != null) {
            TextView tvLableone = holder.getView(R.id.tv_blue_label);
            TextView tvLabletwo = holder.getView(R.id.tv_red_label);
            TextView tvLablethree = holder.getView(R.id.tv_yellow_label);

            if (lables != null) {
                // Labels map by position to the blue, red and yellow views. Each view is made
                // visible only when its label text is non-empty, and nothing here hides it again.
                for (int i = 0; i < lables.size(); i++) {
                    if (i == 0) {
                        if (!TextUtils.isEmpty(lables.get(i))) {
                            tvLableone.setVisibility(View.VISIBLE);
                            tvLableone.setText(lables.get(i));
                        }
                    } else if (i == 1) {
                        if (!TextUtils.isEmpty(lables.get(i))) {
                            tvLabletwo.setVisibility(View.VISIBLE);
                            tvLabletwo.setText(lables.get(i));
                        }
                    } else if (i == 2) {
                        if (!TextUtils.isEmpty(lables.get(i))) {
                            tvLablethree.setVisibility(View.VISIBLE);
                            tvLablethree.setText(lables.get(i));
                        }
                    }
                }
            }
        }

        // The row badge uses the same discount rules as the topic icons, applied to this game's
        // first and next discounts.
        setDiscountText(holder, R.id.tv_txtgamediscount, data.isIsFirst(), data.getFirstDiscount(), data.getNextDiscount());

        // A fresh Bundle and GameBean are built on every click, unlike the shared objects in the
        // topic rows. Play type is always "5" here, while the game type comes from the data.
        llItemGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                GameBean gameBean = new GameBean();
                gameBean.setGameId(data.getGameId() + "");
                gameBean.setPlayType("5");
                gameBean.setGameType(data.getGameType());
                bundle.putParcelable("intent_tag", gameBean);
                ActivityUtils.startActivity(bundle, HomeGameDetailActivity.class);
            }
        });


        // The download button is bound last, after the row's text and listeners are set.
        bindDownloadButton(holder, data);
    }

    // 下载状态：1 下载中，2 下载完成，3 暂停；下载网络：1 仅Wi-Fi，2 任意网络
    private void bindDownloadButton(BaseViewHolder holder, final HomeGameLoadBean.DataBean data) {
        final CircleProgressView progressBar = holder.getView(R.id.downloadProgressBar);

        // The task is registered again every time this row binds. The 0 argument and the remaining
        // fields are passed straight from the data bean.
        if (data.getPackageName() != null && data.getGameDownUrl() != null) {
            DownloadManager.getInstance().addTask(
                    context,
                    new DownloadTask(
                            data.getGameName(),
                            data.getGameDownUrl(),
                            data.getPackageName(),
                            data.getGameIcon(),
                            0,
                            data.getGameId(),
                            data.getGameType()));

            LogUtils.d("GameName:" + data.getGameName() + "   GameDownUrl:" + data.getGameDownUrl()
                    + "   PackageName:" + data.getPackageName() + "     GameIcon:"
                    + data.getGameIcon() + "     GameId:" + data.getGameId() + "   GameType:"
                    + data.getGameType());

            // Ties the progress view to the task by package name. The four trailing arguments are
            // all null.
            DownloadManager.getInstance().bindProgressView(data.getPackageName(), progressBar,
                    null, null, null, null);
        }

        //设置下载状态
        final String packageName = data.getPackageName();

        Log.d("下载测试", "" + packageName);
        // When no record exists, recordType stays 0 and downloadNetwork stays 2, so the default
        // branch picks the label from g.a alone.
        DownloadRecord downloadRecord = GameRecordDao.DownloadDao.findByPackageName(packageName);
        int recordType = 0;
        int downloadNetwork = 2;
        if (downloadRecord != null) {
            recordType = downloadRecord.getStatus();
            downloadNetwork = downloadRecord.getNetworkType();
        }

        // Only status and network type are set on this record. Package name and game id are passed
        // to save separately, so the fields that save stores come from those arguments.
        final DownloadRecord downloadRecord2 = new DownloadRecord();
        // Bound state depends on j.e(). With status 1 and j.e() true, the task is restarted with
        // status 1 and network 2. With status 1, j.e() false and network 1, the record becomes 3/1
        // and the task is paused. With status 1, j.e() false and network 2, nothing is written,
        // and the label is left to the progress binding.
        switch (recordType) {
            case 1:
                // 该APP正在下载
                if (j.e()) {
                    // wifi环境
                    // 显示连接中   并继续下载
                    progressBar.setText("连接中");
                    //设置下载状态
                    downloadRecord2.setStatus(1);
                    //设置下载的网络状态   设置为任意网络
                    downloadRecord2.setNetworkType(2);
                    GameRecordDao.DownloadDao.save(downloadRecord2, data.getPackageName(), data.getGameId());

                    //自动开始下载
                    DownloadManager.getInstance().startDownload(data.getPackageName());
                } else {
                    // 不是在wifi的情况下  根据downloadNetwork判断  是否设置为暂停状态
                    if (downloadNetwork == 1) {
                        // 显示等待wifi
                        progressBar.setText("等Wi-Fi");
                        //设置为暂停状态
                        downloadRecord2.setStatus(3);
                        //下载网络置为wifi
                        downloadRecord2.setNetworkType(1);
                        GameRecordDao.DownloadDao.save(downloadRecord2, data.getPackageName(), data.getGameId());
                        DownloadManager.getInstance().pauseDownload(data.getPackageName());
                    }

                }
                break;
            // A completed download always shows progress 100. The label is "打开" when g.a returns
            // an intent for the package, and "安装" otherwise.
            case 2:
                //下载完成
                final Intent launchIntent_download = g.a(data.getPackageName());
                if (data.getPackageName() != null && launchIntent_download != null) {
                    progressBar.setProgress(100);
                    progressBar.setText("打开");
                } else {
                    progressBar.setProgress(100);
                    progressBar.setText("安装");
                }
                break;
            // A paused record changes on bind only when j.e() is true and its network is 1. It is
            // then saved as 1/2 and started. In the other three combinations the record is saved
            // as paused again, keeping its network value, and no start or pause call is made.
            case 3:
                if (j.e()) {
                    // wifi的环境下
                    if (downloadNetwork == 1) {
                        // 等待wifi的下载  自动恢复
                        progressBar.setText("连接中");
                        //设置下载状态
                        downloadRecord2.setStatus(1);
                        //设置下载的网络状态   设置为任意网络
                        downloadRecord2.setNetworkType(2);
                        GameRecordDao.DownloadDao.save(downloadRecord2, data.getPackageName(), data.getGameId());
                        //自动开始下载
                        DownloadManager.getInstance().startDownload(data.getPackageName());
                    } else {
                        //设置  continue  状态
                        progressBar.setText("继续");
                        downloadRecord2.setStatus(3);
                        downloadRecord2.setNetworkType(2);
                        GameRecordDao.DownloadDao.save(downloadRecord2, data.getPackageName(), data.getGameId());

                    }
                } else {
                    if (downloadNetwork == 1) {
                        //等待wifi
                        progressBar.setText("等Wi-Fi");
                        // 设置为暂停状态
                        downloadRecord2.setStatus(3);
                        //设置下载的网络状态   设置为wifi
                        downloadRecord2.setNetworkType(1);
                        GameRecordDao.DownloadDao.save(downloadRecord2, data.getPackageName(), data.getGameId());

                    } else {
                        progressBar.setText("继续");
                        downloadRecord2.setStatus(3);
                        downloadRecord2.setNetworkType(2);
                        GameRecordDao.DownloadDao.save(downloadRecord2, data.getPackageName(), data.getGameId());
                    }
                }

                break;

            // Covers no record and any status other than 1 to 3. The result of g.a alone chooses
            // between "打开" at full progress and "下载".
            default:
                final Intent launchIntent = g.a(data.getPackageName());
                if (data.getPackageName() != null && launchIntent != null) {
                    progressBar.setProgress(100);
                    progressBar.setText("打开");
                } else {
                    progressBar.setText("下载");
                }
                break;

        }
        // 需要登录才能下载且没有登录时  暂停下载
        if (BaseApplication.isNeedLoginDownload && !m.a().c(AppConstants.IS_LOGIN)) {
            DownloadManager.getInstance().pauseAllDownloads();
        }

        // The click handler reads the stored record again when clicked instead of reusing the
        // bind-time record, so it acts on any status the download code has written since the row
        // was bound.
        progressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i(" 包名： " + data.getPackageName() + " 下载连接： " + data.getGameDownUrl());
                // Both package name and URL are required. Otherwise only the t.a call with the
                // error text runs.
                if (!(data.getPackageName() == null || data.getGameDownUrl() == null)) {
                    final boolean loginStatus = m.a().c(AppConstants.IS_LOGIN);
                    //需要登录才能下载且没有登录时  先跳转登录并记录下载  如果登录了，则走原来的下载逻辑
                    if (BaseApplication.isNeedLoginDownload && !loginStatus) {
                        ActivityUtils.startActivity(AccountLoginActivity.class);  //跳转到登录界面

                        //生成下载记录
                        final DownloadRecord downloadRecord = new DownloadRecord();
                        downloadRecord.setPackageName(data.getPackageName());
                        downloadRecord.setIconUrl(data.getGameIcon());
                        downloadRecord.setGameName(data.getGameName());
                        downloadRecord.setDownloadUrl(data.getGameDownUrl());

                        // A non-empty result from CommonUtils.isEmpty's check counts as an
                        // existing record. Only its status is consulted.
                        final DownloadRecord dbDownLoadRecord = GameRecordDao.DownloadDao.findByPackageName(data.getPackageName());
                        if (!CommonUtils.isEmpty(dbDownLoadRecord)) {
                            //如果数据库查询有  则进行判断
                            if (dbDownLoadRecord.getStatus() == 2) {
                                downloadRecord.setStatus(2);
                            } else {
                                //设置下载的状态
                                downloadRecord.setStatus(1);
                            }
                        } else {
                            downloadRecord.setStatus(1);
                        }
                        GameRecordDao.DownloadDao.save(downloadRecord, data.getPackageName(), data.getGameId());
                        return;
                    } else {
                        //以下是正常登录逻辑  （走原来的下载流程）
                        Log.d("下载测试", "gameName:" + data.getGameName() + "| packageName:" + data.getPackageName() + "| downloadUrl:" + data.getGameDownUrl() + "| iconUrl:" + data.getGameIcon());
                        // Fresh lookup for the normal path. A missing record gives recordType 0,
                        // which leads to the default case.
                        DownloadRecord downloadRecord = GameRecordDao.DownloadDao.findByPackageName(data.getPackageName());
                        int recordType = 0;
                        if (downloadRecord != null) {
                            recordType = downloadRecord.getStatus();
                        }
                        // Unlike the bind-time record, this one carries package name, icon, name
                        // and URL. Each branch then sets status and network before saving. The
                        // dialog callbacks mutate and save this same object.
                        final DownloadRecord downloadRecord2 = new DownloadRecord();
                        downloadRecord2.setPackageName(data.getPackageName());
                        downloadRecord2.setIconUrl(data.getGameIcon());
                        downloadRecord2.setGameName(data.getGameName());
                        downloadRecord2.setDownloadUrl(data.getGameDownUrl());

                        switch (recordType) {
                            // Clicking a running download pauses it in both cases and saves it as
                            // 3/2. When j.e() is false, a dialog also offers a choice. Positive
                            // saves 3/1, shows "等WiFi" and pauses. Negative saves 1/2, shows "准备中"
                            // and starts again.
                            case 1:
                                // 该APP正在下载    点击即暂停
                                if (j.e()) {
                                    // wifi环境    允许暂停  并且状态设置为  continue
                                    progressBar.setText("继续");
                                    //设置下载的网络状态   设置为任意网络
                                    downloadRecord2.setNetworkType(2);
                                    //        暂停下载
                                    downloadRecord2.setStatus(3);
                                    GameRecordDao.DownloadDao.save(downloadRecord2, data.getPackageName(), data.getGameId());

                                    //暂停下载
                                    DownloadManager.getInstance().pauseDownload(data.getPackageName());
                                } else {
                                    //允许暂停  并且状态  设置为continue
                                    downloadRecord2.setStatus(3);
                                    downloadRecord2.setNetworkType(2);
                                    GameRecordDao.DownloadDao.save(downloadRecord2, data.getPackageName(), data.getGameId());
                                    progressBar.setText("继续");
                                    DownloadManager.getInstance().pauseDownload(data.getPackageName());
                                    new MaterialDialog.Builder(context)
                                            .title(R.string.warm_tip)
                                            .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                            .positiveText("仅在WIFI下载")
                                            .negativeText("继续下载")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @SuppressLint("SetTextI18n")
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    downloadRecord2.setStatus(3);
                                                    //设置下载的网络状态   设置为wifi
                                                    downloadRecord2.setNetworkType(1);
                                                    GameRecordDao.DownloadDao.save(downloadRecord2, data.getPackageName(), data.getGameId());

                                                    progressBar.setText("等WiFi");
                                                    DownloadManager.getInstance().pauseDownload(data.getPackageName());

                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    downloadRecord2.setNetworkType(2);
                                                    downloadRecord2.setStatus(1);
                                                    GameRecordDao.DownloadDao.save(downloadRecord2, data.getPackageName(), data.getGameId());
                                                    progressBar.setText("准备中");
                                                    DownloadManager.getInstance().startDownload(data.getPackageName());
                                                }
                                            })
                                            .show();

                                }
                                break;
                            // Completed download. When g.a returns an intent, an open is counted
                            // and b_2.a receives the package name. Otherwise an install is counted
                            // and b_2.a receives the APK path from DownloadManager.
                            case 2:
                                final Intent launchIntent = g.a(data.getPackageName());
                                if (data.getPackageName() != null && launchIntent != null) {
                                    CountUtils.getInstance().openCount(data.getGameId());
                                    b_2.a(data.getPackageName()); //启动APP
                                } else {
                                    CountUtils.getInstance().installCount(data.getGameId());
                                    final String apkPath = DownloadManager.getInstance().getApkPath(data.getPackageName());
                                    b_2.a(apkPath);

                                } //安装
                                break;
                            // Resuming a paused download. When j.e() is true it is saved as 1/2
                            // and started right away. Otherwise nothing is saved until the dialog
                            // choice: positive gives 3/1 and a pause, negative gives 1/2 and a
                            // start.
                            case 3:
                                if (j.e()) {
                                    //当是手动点击的时候  手动开启下载  并且置网络标志位
                                    downloadRecord2.setNetworkType(2);
                                    //进行中
                                    downloadRecord2.setStatus(1);
                                    GameRecordDao.DownloadDao.save(downloadRecord2, data.getPackageName(), data.getGameId());
                                    progressBar.setText("准备中");
                                    //开始下载
                                    DownloadManager.getInstance().startDownload(data.getPackageName());

                                } else {
                                    new MaterialDialog.Builder(context)
                                            .title(R.string.warm_tip)
                                            .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                            .positiveText("仅在WIFI下载")
                                            .negativeText("继续下载")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @SuppressLint("SetTextI18n")
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    downloadRecord2.setStatus(3);
                                                    //设置下载的网络状态
                                                    downloadRecord2.setNetworkType(1);
                                                    GameRecordDao.DownloadDao.save(downloadRecord2, data.getPackageName(), data.getGameId());

                                                    progressBar.setText("等WiFi");
                                                    DownloadManager.getInstance().pauseDownload(data.getPackageName());

                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    downloadRecord2.setStatus(1);
                                                    downloadRecord2.setNetworkType(2);
                                                    GameRecordDao.DownloadDao.save(downloadRecord2, data.getPackageName(), data.getGameId());
                                                    progressBar.setText("准备中");
                                                    DownloadManager.getInstance().startDownload(data.getPackageName());
                                                }
                                            })
                                            .show();
                                }
                                break;

                            // With no usable record, a non-null g.a result means an open is
                            // counted and b_2.a gets the package name, whatever j.e() returns.
                            // Otherwise, with j.e() true the download starts as 1/2. With j.e()
                            // false the same two-choice dialog decides between 3/1 with a pause
                            // and 1/2 with a start.
                            default:
                                final Intent launchIntent2 = g.a(data.getPackageName());
                                if (j.e()) {
                                    if (data.getPackageName() != null && launchIntent2 != null) {
                                        CountUtils.getInstance().openCount(data.getGameId());
                                        b_2.a(data.getPackageName()); //启动APP
                                    } else {
                                        if (!(data.getPackageName() == null || data.getGameDownUrl() == null)) {
                                            progressBar.setText("准备中");
                                            downloadRecord2.setStatus(1);
                                            downloadRecord2.setNetworkType(2);
                                            GameRecordDao.DownloadDao.save(downloadRecord2, data.getPackageName(), data.getGameId());
                                            DownloadManager.getInstance().startDownload(data.getPackageName());
                                        } else {
                                            t.a("下载链接有误");
                                        }
                                    }
                                } else {
                                    // Same open path as the j.e() true branch, with the open
                                    // counted before b_2.a runs.
                                    if (data.getPackageName() != null && launchIntent2 != null) {
                                        CountUtils.getInstance().openCount(data.getGameId());
                                        b_2.a(data.getPackageName());
                                    } else {
                                        if (!(data.getPackageName() == null || data.getGameDownUrl() == null)) {
                                            // The dialog is built from the context field, so it
                                            // uses whatever context the last convert call stored.
                                            new MaterialDialog.Builder(context)
                                                    .title(R.string.warm_tip)
                                                    .content("运营商网络下已暂停下载，wifi下会自动恢复。是否仍然要下载？（会消耗流量）")
                                                    .positiveText("仅在WIFI下载")
                                                    .negativeText("继续下载")
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @SuppressLint("SetTextI18n")
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            downloadRecord2.setStatus(3);
                                                            //设置网络状态
                                                            downloadRecord2.setNetworkType(1);
                                                            GameRecordDao.DownloadDao.save(downloadRecord2, data.getPackageName(), data.getGameId());

                                                            progressBar.setText("等WiFi");
                                                            DownloadManager.getInstance().pauseDownload(data.getPackageName());

                                                        }
                                                    })
                                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            downloadRecord2.setNetworkType(2);
                                                            downloadRecord2.setStatus(1);
                                                            GameRecordDao.DownloadDao.save(downloadRecord2, data.getPackageName(), data.getGameId());
                                                            progressBar.setText("准备中");
                                                            DownloadManager.getInstance().startDownload(data.getPackageName());
                                                        }
                                                    })
                                                    .show();

                                        } else {
                                            t.a("下载链接有误");
                                        }
                                    }
                                }
                                break;
                        }
                    }
                } else {
                    t.a("下载链接有误");
                }
            }
        });

    }

    /**
     * Shows a discount badge in tenths, such as 65 becoming "6.5折", or hides it. The
     * first-purchase discount applies when isFirst is true and it lies in 0 to 99. Otherwise the
     * next discount applies when firstDiscount is at least 0 and nextDiscount is below 100. Any
     * other case hides the view.
     */
    private void setDiscountText(BaseViewHolder holder, int resId, boolean isFirst, int firstDiscount, int nextDiscount) {
        TextView discountView = holder.getView(resId);
        if (isFirst && firstDiscount >= 0 && firstDiscount < 100) {//如果首付有折扣,且折扣有效
            Log.i("setDiscount: ", firstDiscount + " -if " + nextDiscount);
            discountView.setVisibility(View.VISIBLE);
            // Dividing by 10.0f gives one decimal place in the usual case. A first discount of 0
            // shows "0.0折", and 100 goes to the hidden branch instead. The colour -1 is
            // 0xFFFFFFFF, which is opaque white.
            holder.setText(resId, firstDiscount / 10.0f + "折");
            holder.setTextColor(resId, -1);
        } else if (!isFirst && firstDiscount >= 0 && nextDiscount < 100) {
            Log.i("setDiscount: ", firstDiscount + " -else if " + nextDiscount);
            discountView.setVisibility(View.VISIBLE);
            holder.setText(resId, nextDiscount / 10.0f + "折");
            holder.setTextColor(resId, -1);
        } else {
            Log.i("setDiscount: ", firstDiscount + " -else  " + nextDiscount);
            // GONE is set explicitly here, so a badge made visible on an earlier bind of the same
            // view is hidden when the new values do not qualify.
            discountView.setVisibility(View.GONE);
        }
    }
}
