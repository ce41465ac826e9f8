/*
 * Shows a sectioned list of game types through three layouts keyed by item type 0, 1 and 2, and
 * styles each row's text view by its selection flag and its position.
 */
package com.hf.gameApp.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.GameTypeBean;
import com.hf.gameApp.utils.ResUtils;

import java.util.List;

public class ClassifyNewGameTypeAdapter extends BaseMultiItemQuickAdapter<GameTypeBean, BaseViewHolder> {

    /**
     * The item type each GameTypeBean reports picks one of these layouts, so every one of them
     * must hold a view with id tv.
     */
    public ClassifyNewGameTypeAdapter(List<GameTypeBean> data) {
        super(data);
        addItemType(0, R.layout.item_classify_rv_title_header);
        addItemType(1, R.layout.item_classify_rv_title_content);
        addItemType(2, R.layout.item_classify_rv_title_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTypeBean item) {
        applyItemStyle(helper, item);
    }

    /**
     * Selection wins over position: a selected row is styled as selected even at position 0. Only
     * an unselected row at adapter position 0 gets the header style, whatever its item type. Every
     * other row gets the default style.
     */
    protected void applyItemStyle(BaseViewHolder helper, GameTypeBean bean) {
        int position = helper.getAdapterPosition();
        if (bean.isSelect()) {
            helper.setTextColor(R.id.tv, ResUtils.getColor(R.color.classify_item_tv_selected_color));
            helper.setBackgroundRes(R.id.tv, R.drawable.shape_classify_rv_selected_item);
        } else {
            if (position == 0) {
                helper.setTextColor(R.id.tv, ResUtils.getColor(R.color.classify_item_tv_header_color));
                helper.setBackgroundRes(R.id.tv, R.drawable.shape_classify_rv_title_item);
            } else {
                helper.setTextColor(R.id.tv, ResUtils.getColor(R.color.classify_item_tv_default_color));
                helper.setBackgroundRes(R.id.tv, R.drawable.shape_classify_rv_default_item);
            }
        }

        helper.setText(R.id.tv, bean.getCodeName());
    }

}
