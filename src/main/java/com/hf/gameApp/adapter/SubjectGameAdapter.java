/*
 * Shows the games of one topic in a single row layout. Each row gets the icon, the name, a type
 * line and the description, and the base adapter's default row tap applies.
 */
package com.hf.gameApp.adapter;

import android.content.Context;

import com.hf.gameApp.R;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.entity.GameInfo;

import java.util.List;

/**
 * The games of a topic.
 */
public class SubjectGameAdapter extends BaseRecyclerAdapter<GameInfo> {

    public SubjectGameAdapter(Context context, List<GameInfo> games) {
        super(context, games);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_tfi_game;
    }

    @Override
    protected void convert(ViewHolder holder, GameInfo game, int position) {
        // The type line joins the type name and the size with " | ", and a size of 120 reads
        // "120M".
        holder.setImageUrl(R.id.imgIcon, game.gameIcon)
                .setText(R.id.txtGameName, game.gameName)
                .setText(R.id.txtGameType, game.gameTypeName + " | " + game.size + "M")
                .setText(R.id.txtGameDesc, game.gameDesc);
    }
}
