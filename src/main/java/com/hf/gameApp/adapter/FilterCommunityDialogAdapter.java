/*
 * Renders filter options as radio buttons in a fixed item layout, with each button's label and
 * checked state taken from its bean.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.FilterCommunityDialogBean;

import java.util.List;

public class FilterCommunityDialogAdapter extends BaseQuickAdapter<FilterCommunityDialogBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, FilterCommunityDialogBean item) {
        bindItem(helper,item);
    }

    public FilterCommunityDialogAdapter(@Nullable List<FilterCommunityDialogBean> data) {
        super(R.layout.item_filter_community_dialog, data);
    }

    protected void bindItem(BaseViewHolder helper,FilterCommunityDialogBean item) {
        // The checked state is set from item.isSelect() on every bind, so the beans hold the
        // selection, not the buttons. To move the selection, change the beans and notify the
        // adapter.
        RadioButton radioButton=helper.getView(R.id.rb_select);
        radioButton.setText(item.getTitle());
        radioButton.setChecked(item.isSelect());
    }
}
