/*
 * Maps each HomeGameTFI's item type to one of four layouts and then to a matching binder: banners,
 * titled game rows, topics or categories. The type is read twice, in getLayoutId and in convert,
 * and both must agree, because each binder looks up views that exist only in its own layout.
 * Banner and game-row children are built in code and added to containers that are emptied on every
 * bind.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.entity.Adv;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.GameType;
import com.hf.gameApp.entity.HomeGameTFI;
import com.hf.gameApp.entity.Subject;
import com.yang.commonUtils.imageLoader.ImageLoader;

import java.util.List;

/**
 * The rows of the old home tab by item type: the banners, a titled row of games (the title, txtTitle, reaches the
 * listener with the row), a topic (its title reaches the listener with the Subject) and the categories (the title
 * home_category_title reaches the listener).
 */
public class HomeGameTFIAdapter extends BaseRecyclerAdapter<HomeGameTFI> {

    public HomeGameTFIAdapter(Context context, List<HomeGameTFI> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId(int itemType) {
        // A range test over the banner types, from ITEM_TYPE_SLIDESHOW_1 to ITEM_TYPE_SLIDESHOW_6
        // inclusive.
        if (itemType >= HomeGameTFI.ITEM_TYPE_SLIDESHOW_1 && itemType <= HomeGameTFI.ITEM_TYPE_SLIDESHOW_6) {
            return R.layout.item_tfi_home_banner;
        }
        if (itemType >= HomeGameTFI.ITEM_TYPE_TOPICG_1 && itemType <= HomeGameTFI.ITEM_TYPE_TOPICG_6) {
            return R.layout.item_tfi_home_subject;
        }
        if (itemType == HomeGameTFI.ITEM_TYPE_HOT_CATEGORY) {
            return R.layout.item_tfi_home_category;
        }
        // Recommend, hot, new, optimal and any other type share the game-row layout.
        return R.layout.item_tfi_home_game_row;
    }

    @Override
    protected void convert(ViewHolder holder, HomeGameTFI item, int position) {
        switch (item.getItemType()) {
            // Each banner type reads its own list, from getAdv1 to getAdv6.
            case HomeGameTFI.ITEM_TYPE_SLIDESHOW_1:
                bindBanner(holder, item.getAdv1());
                break;
            case HomeGameTFI.ITEM_TYPE_SLIDESHOW_2:
                bindBanner(holder, item.getAdv2());
                break;
            case HomeGameTFI.ITEM_TYPE_SLIDESHOW_3:
                bindBanner(holder, item.getAdv3());
                break;
            case HomeGameTFI.ITEM_TYPE_SLIDESHOW_4:
                bindBanner(holder, item.getAdv4());
                break;
            case HomeGameTFI.ITEM_TYPE_SLIDESHOW_5:
                bindBanner(holder, item.getAdv5());
                break;
            case HomeGameTFI.ITEM_TYPE_SLIDESHOW_6:
                bindBanner(holder, item.getAdv6());
                break;
            // The four game rows differ only in their title and their list.
            case HomeGameTFI.ITEM_TYPE_RECOMMEND:
                bindGames(holder, "精品推荐", item.getrGameList());
                break;
            case HomeGameTFI.ITEM_TYPE_HOT:
                bindGames(holder, "热门游戏", item.gethGameList());
                break;
            case HomeGameTFI.ITEM_TYPE_NEW:
                bindGames(holder, "最新上线", item.getnGameList());
                break;
            case HomeGameTFI.ITEM_TYPE_OPTIMAL:
                bindGames(holder, "最优折扣", item.getdGameList());
                break;
            case HomeGameTFI.ITEM_TYPE_HOT_CATEGORY:
                // Joins the names with two spaces and none before the first, so two types A and B
                // give A  B.
                StringBuilder names = new StringBuilder();
                if (item.getGameTypes() != null) {
                    for (GameType type : item.getGameTypes()) {
                        names.append(names.length() == 0 ? "" : "  ").append(type.getTypeName());
                    }
                }
                // The text is set even when the type list is null, so a recycled row shows no
                // names left over from before.
                holder.setText(R.id.txtTypes, names);
                holder.addOnClickListener(R.id.home_category_title);
                break;
            // Topic types land here, and any other unlisted type gets null from subjectOf and
            // binds nothing.
            default:
                bindSubject(holder, subjectOf(item));
                break;
        }
    }

    private void bindBanner(ViewHolder holder, List<Adv> advs) {
        LinearLayout banner = holder.getView(R.id.lLayoutBanner);
        // Cleared first because the row may be recycled with images from another banner type.
        banner.removeAllViews();
        // Each image is four-fifths of the screen wide and half that tall; for example, a screen
        // 1080 px wide gives 864 by 432.
        int width = mContext.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        for (Adv adv : advs) {
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setContentDescription(adv.getAdvTitle());
            ImageLoader.getInstance().displayFromNet(mContext, adv.getAdvPic(), image);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width / 2);
            // The margin is in pixels and leaves a gap after each image.
            params.rightMargin = 16;
            banner.addView(image, params);
        }
    }

    private void bindGames(ViewHolder holder, String title, List<GameInfo> games) {
        // Appends the more-link text to the title, so 热门游戏 becomes 热门游戏  更多 >.
        holder.setText(R.id.txtTitle, title + "  更多 >");
        holder.addOnClickListener(R.id.txtTitle);
        LinearLayout row = holder.getView(R.id.lLayoutGames);
        row.removeAllViews();
        // A null list keeps the title and its tap target but shows no games.
        if (games == null) {
            return;
        }
        for (GameInfo game : games) {
            View cell = LayoutInflater.from(mContext).inflate(R.layout.item_tfi_hot_game, row, false);
            ((TextView) cell.findViewById(R.id.txtGameName)).setText(game.gameName);
            ImageLoader.getInstance().displayFromNet(mContext, game.gameIcon, (ImageView) cell.findViewById(R.id.game_icon));
            // Zero width with weight 1 shares the row equally, so four games each get a quarter.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void bindSubject(ViewHolder holder, Subject subject) {
        // Null comes from subjectOf on an unlisted type or from a missing topic, and in either
        // case the row is left as it is.
        if (subject == null) {
            return;
        }
        holder.setText(R.id.txtTitle, subject.getTitle())
                .setImageUrl(R.id.imgSubject, subject.getTopicCdnImg())
                .setText(R.id.txtSubjectContent, subject.getContent());
        // Registered with the Subject object, so the tap carries the topic and not just the view
        // id.
        holder.addOnClickListener(holder.getView(R.id.txtTitle), subject);
    }

    /**
     * Picks the topic that matches the type, from getSubject1 to getSubject6, and returns null for
     * any other type.
     */
    private static Subject subjectOf(HomeGameTFI item) {
        switch (item.getItemType()) {
            case HomeGameTFI.ITEM_TYPE_TOPICG_1:
                return item.getSubject1();
            case HomeGameTFI.ITEM_TYPE_TOPICG_2:
                return item.getSubject2();
            case HomeGameTFI.ITEM_TYPE_TOPICG_3:
                return item.getSubject3();
            case HomeGameTFI.ITEM_TYPE_TOPICG_4:
                return item.getSubject4();
            case HomeGameTFI.ITEM_TYPE_TOPICG_5:
                return item.getSubject5();
            case HomeGameTFI.ITEM_TYPE_TOPICG_6:
                return item.getSubject6();
            default:
                return null;
        }
    }
}
