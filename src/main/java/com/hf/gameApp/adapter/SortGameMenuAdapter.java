/*
 * Binds each entry of the category menu. The selected entry gets a white background, a colored
 * line and a visible vertical bar; unselected entries are grey with the bar hidden.
 */
package com.hf.gameApp.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.SortGameMenuBean;

public class SortGameMenuAdapter extends BaseQuickAdapter<SortGameMenuBean.MsgBean, BaseViewHolder> {


    public SortGameMenuAdapter() {
        super(R.layout.item_sort_game_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortGameMenuBean.MsgBean item) {
        bindMenuItem(helper,item);
    }

    protected void bindMenuItem(BaseViewHolder helper, SortGameMenuBean.MsgBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.ll_sort_menu_title_content);
        TextView textView = helper.getView(R.id.tv_sort_menu_title);
        View line = helper.getView(R.id.line);
        View vertical_line = helper.getView(R.id.vertical_line);
        textView.setText(item.getTypeName());
        // Both branches set all three views, so a recycled row never keeps another entry's
        // highlight. Selection comes only from item.isSelect(), which the owner must change before
        // rebinding. INVISIBLE keeps the bar's space, so the title does not shift.
        if (item.isSelect()) {//已选中
            relativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            line.setBackgroundColor(Color.parseColor("#14BAC8"));
            vertical_line.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setBackgroundColor(Color.parseColor("#F0EEEE"));
            line.setBackgroundColor(Color.parseColor("#FFFFFF"));
            vertical_line.setVisibility(View.INVISIBLE);
        }
    }
}
