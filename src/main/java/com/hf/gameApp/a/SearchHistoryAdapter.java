/*
 * Shows each Search's keyword in a row and registers both the keyword text and its delete icon as
 * tap targets.
 */
package com.hf.gameApp.a;

import com.hf.gameApp.R;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.entity.Search;

import java.util.List;

/**
 * The keywords searched on the old search screen; a tap on the keyword (txtGameName) or on its delete icon (imgClose)
 * reaches the listener with the entry.
 */
public class SearchHistoryAdapter extends BaseRecyclerAdapter<Search> {

    public SearchHistoryAdapter(List<Search> history) {
        super(history);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_tfi_search_record;
    }

    @Override
    protected void convert(ViewHolder holder, Search search, int position) {
        // Only the key is shown here, while SearchResultAdapter binds the game fields of the same
        // Search type.
        holder.setText(R.id.txtGameName, search.getSearchKey());
        holder.addOnClickListener(R.id.txtGameName);
        holder.addOnClickListener(R.id.imgClose);
    }
}
