/*
 * Lists plain string suggestions in item_search_key_adaptation, putting each string unchanged into
 * the tv_game_name text view; no click targets are registered here.
 */
package com.hf.gameApp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;

public class SearchKeyAdaptationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchKeyAdaptationAdapter() {
        super(R.layout.item_search_key_adaptation);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        bindKey(holder, item);
    }

    protected void bindKey(BaseViewHolder holder, String bean) {
        holder.setText(R.id.tv_game_name, bean);
    }
}
