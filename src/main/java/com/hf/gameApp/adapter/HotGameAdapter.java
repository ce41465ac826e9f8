/*
 * Binds the icon and name of each GameInfo into the small hot-game cell, the same layout
 * HomeGameTFIAdapter inflates for its game rows.
 */
package com.hf.gameApp.adapter;

import android.content.Context;

import com.hf.gameApp.R;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.entity.GameInfo;

import java.util.List;

/**
 * The hot games of the search screen: icon and name.
 */
public class HotGameAdapter extends BaseRecyclerAdapter<GameInfo> {

    public HotGameAdapter(Context context, List<GameInfo> games) {
        super(context, games);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_tfi_hot_game;
    }

    @Override
    protected void convert(ViewHolder holder, GameInfo game, int position) {
        holder.setImageUrl(R.id.game_icon, game.gameIcon).setText(R.id.txtGameName, game.gameName);
    }
}
