/*
 * Binds each HomeClassifyBean into one of two row layouts chosen by its item type, then fills a
 * shared LinearLayout with one inflated child per game. Each child is registered with its own game
 * object, so a tap carries the chosen game, while the header is registered by view id alone.
 */
package com.hf.gameApp.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.entity.Game;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.HomeClassifyBean;
import com.yang.commonUtils.imageLoader.ImageLoader;

import java.util.List;

/**
 * The rows of the classify tab: a label of a category with a few of its games, or the servers opening soon. The
 * header and each game reach the listener with their own data.
 */
public class ClassifyDetailAdapter extends BaseRecyclerAdapter<HomeClassifyBean> {

    public ClassifyDetailAdapter(Context context, List<HomeClassifyBean> classifies, OnItemClickListener listener) {
        super(context, classifies);
        setOnItemClickListener(listener);
    }

    @Override
    protected int getLayoutId(int itemType) {
        // Every item type other than CLASSIFY_OPEN_SERVER gets the category layout.
        return itemType == HomeClassifyBean.CLASSIFY_OPEN_SERVER ? R.layout.item_tfi_classify_open_server
                : R.layout.item_tfi_classify_detail;
    }

    @Override
    protected void convert(ViewHolder holder, HomeClassifyBean item, int position) {
        // Looked up before the type check, so both layouts need a view with id
        // lLayoutClassifyGames.
        LinearLayout games = holder.getView(R.id.lLayoutClassifyGames);
        // Rows are recycled, so children added for an item bound earlier must be cleared, or their
        // games would stack below the new ones.
        games.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (item.getItemType() == HomeClassifyBean.CLASSIFY_OPEN_SERVER) {
            holder.addOnClickListener(R.id.rLayout_open_server_title);
            // A null game list leaves the row with its header and an empty container.
            if (item.getOpenGames() == null) {
                return;
            }
            for (Game game : item.getOpenGames()) {
                View row = inflater.inflate(R.layout.item_tfi_open_server_game, games, false);
                ((TextView) row.findViewById(R.id.txtGameName)).setText(game.getGameName());
                ((TextView) row.findViewById(R.id.txtServerName)).setText(game.getServerName());
                ((TextView) row.findViewById(R.id.txtOpenTime)).setText(game.getServerTime());
                ImageLoader.getInstance().displayFromNet(mContext, game.getGameIcon(), (ImageView) row.findViewById(R.id.game_icon));
                // Only the gameLayout part of the row is a tap target, and it carries the Game
                // itself.
                holder.addOnClickListener(row.findViewById(R.id.gameLayout), game);
                games.addView(row);
            }
            return;
        }
        holder.setText(R.id.classify_detail_head_title, item.getGameLabelName());
        holder.addOnClickListener(R.id.classify_detail_head_title);
        if (item.getLabelGames() == null) {
            return;
        }
        for (GameInfo game : item.getLabelGames()) {
            View cell = inflater.inflate(R.layout.item_tfi_classify_game, games, false);
            ((TextView) cell.findViewById(R.id.txtGameName)).setText(game.gameName);
            ImageLoader.getInstance().displayFromNet(mContext, game.gameIcon, (ImageView) cell.findViewById(R.id.game_icon));
            // Here the whole cell is the target, and it carries the GameInfo.
            holder.addOnClickListener(cell, game);
            games.addView(cell);
        }
    }
}
