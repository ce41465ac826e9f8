/*
 * Shows each saved search-history entry as a row in item_search_history holding its search key. It
 * registers two child click targets, the delete control and the whole row, so the host's
 * child-click listener receives clicks from both and can tell them apart by view id.
 */
package com.hf.gameApp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.db.GlobalSearchHistory;

public class SearchHistoryAdapter extends BaseQuickAdapter<GlobalSearchHistory, BaseViewHolder> {
    public SearchHistoryAdapter() {
        super(R.layout.item_search_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, GlobalSearchHistory item) {
        bindHistory(holder, item);
    }

    protected void bindHistory(BaseViewHolder holder, GlobalSearchHistory item){
        holder.setText(R.id.tv_search_history, item.getSearchkey());
        holder.addOnClickListener(R.id.ll_delete_item_history);
        holder.addOnClickListener(R.id.rl_history_item);
    }
}
