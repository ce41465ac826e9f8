/*
 * Reuses the Search entity as a game result, binding its icon, name, size and description into the
 * shared game-row layout.
 */
package com.hf.gameApp.a;

import android.content.Context;

import com.hf.gameApp.R;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.entity.Search;

import java.util.List;

/**
 * The games found on the old search screen; a row is the view lLayoutGame.
 */
public class SearchResultAdapter extends BaseRecyclerAdapter<Search> {

    public SearchResultAdapter(Context context, List<Search> results) {
        super(context, results);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_tfi_game;
    }

    @Override
    protected void convert(ViewHolder holder, Search search, int position) {
        // Unlike the other game lists, there is no type name here, only the size, so a size of 35
        // shows as 35M.
        holder.setImageUrl(R.id.imgIcon, search.getGameIcon())
                .setText(R.id.txtGameName, search.getGameName())
                .setText(R.id.txtGameType, search.getSize() + "M")
                .setText(R.id.txtGameDesc, search.getGameDesc());
    }
}
