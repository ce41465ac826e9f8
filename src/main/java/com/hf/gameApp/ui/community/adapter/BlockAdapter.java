/*
 * Each row inflates from layoutResId and passes through convert to bindItem; with the base
 * bindItem, the strings in data never reach the row views.
 */
package com.hf.gameApp.ui.community.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Item binding is empty here; subclasses fill rows by overriding bindItem.
 */
public class BlockAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BlockAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Receives every row's holder and string; overriding it is the only place row content gets
     * set.
     */
    protected void bindItem(BaseViewHolder helper, String item) {

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }
}
