/*
 * Builds the hot list from RankGameInfo items whose own type picks the layout. Type 1 is a single
 * row that holds one inflated cell per game, and each cell carries its own click data. Every other
 * item is a ranked row whose rank comes from its adapter position. Taps reach the base adapter's
 * listener with a GameInfo rather than the RankGameInfo, so a listener gets the same data type
 * from both kinds of row.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.RankGameInfo;
import com.yang.commonUtils.imageLoader.ImageLoader;

import java.util.List;

/**
 * The hot list: a first row of the top three (type 1), then one ranked row per game (type 2). A tap on a game reaches
 * the listener with that game.
 */
public class RankGameAdapter extends BaseRecyclerAdapter<RankGameInfo> {
    /**
     * Matches the type value an item returns from getType. Every other value falls to the
     * ranked-row layout.
     */
    private static final int TYPE_TOP = 1;

    public RankGameAdapter(Context context, List<RankGameInfo> rankInfos) {
        super(context, rankInfos);
    }

    @Override
    public int getItemViewType(int position) {
        // The base gives TYPE_EMPTY and TYPE_FOOTER for the empty and footer rows, an
        // ItemTypeProvider's own type, or 0. Only 0 is replaced by the item's getType, so the
        // empty and footer rows keep the base's handling.
        int type = super.getItemViewType(position);
        return type == 0 ? mData.get(position).getType() : type;
    }

    @Override
    protected int getLayoutId(int itemType) {
        return itemType == TYPE_TOP ? R.layout.item_tfi_rank_top : R.layout.item_tfi_rank_game;
    }

    @Override
    protected void convert(ViewHolder holder, RankGameInfo item, int position) {
        if (item.getType() == TYPE_TOP) {
            LinearLayout top = holder.getView(R.id.lLayoutRankTop);
            // A recycled holder still holds the cells of its last bind, and without clearing them
            // the cells would pile up on every rebind.
            top.removeAllViews();
            // Clears the whole-row listener the base set in onCreateViewHolder, so only the cells
            // answer taps and each one reports its own game.
            holder.itemView.setOnClickListener(null);
            List<GameInfo> games = item.getInfoList();
            // A null list leaves the row empty. Each cell is numbered from 1, so the first game
            // reads "1. " followed by its name.
            for (int i = 0; games != null && i < games.size(); i++) {
                GameInfo game = games.get(i);
                View cell = LayoutInflater.from(mContext).inflate(R.layout.item_tfi_hot_game, top, false);
                ((TextView) cell.findViewById(R.id.txtGameName)).setText((i + 1) + ". " + game.gameName);
                ImageLoader.getInstance().displayFromNet(mContext, game.gameIcon, (ImageView) cell.findViewById(R.id.game_icon));
                // The listener gets this cell's game, with the top row's adapter position as the
                // position.
                holder.addOnClickListener(cell, game);
                // A width of 0 with weight 1 splits the row evenly, so three cells each take a
                // third.
                top.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            return;
        }
        // With the top row at position 0, the row at position 1 shows rank 4.
        GameInfo game = item.getGameInfo();
        // the top three fill the first row, so this row's rank is its position plus three
        holder.setText(R.id.txtRank, String.valueOf(position + 3))
                .setImageUrl(R.id.imgIcon, game.gameIcon)
                .setText(R.id.txtGameName, game.gameName)
                .setText(R.id.txtGameType, game.gameTypeName + " | " + game.size + "M")
                .setText(R.id.txtGameDesc, game.gameDesc);
        // Replaces the base's row listener so the tap data is the GameInfo and not the
        // RankGameInfo.
        holder.addOnClickListener(holder.itemView, game);
    }
}
