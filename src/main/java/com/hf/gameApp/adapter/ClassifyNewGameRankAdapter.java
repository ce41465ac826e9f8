/*
 * Binds the GameTypeBean entries of a list with header, content and footer layouts (types 0, 1 and
 * 2). Each entry shows getCodeName() in one text view, styled first by its position and then by
 * its selection flag.
 */
package com.hf.gameApp.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.GameTypeBean;
import com.hf.gameApp.utils.ResUtils;

import java.util.List;

/**
 *  新游排行的adapter
 */
public class ClassifyNewGameRankAdapter extends BaseMultiItemQuickAdapter<GameTypeBean, BaseViewHolder> {



    public ClassifyNewGameRankAdapter(List data) {
        super(data);
        // 3组分装
        addItemType(0, R.layout.item_classify_rv_title_header);
        addItemType(1, R.layout.item_classify_rv_title_content);
        addItemType(2, R.layout.item_classify_rv_title_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTypeBean item) {
        bindItem(helper,item);
    }

    /**
     * 绑定布局
     */
    protected void bindItem(BaseViewHolder helper, GameTypeBean item) {

        // Position 0 gets the title colors and background, and every other position gets the
        // default ones.
        int layoutPosition = helper.getAdapterPosition();
        if (layoutPosition==0){
            helper.setTextColor(R.id.tv, ResUtils.getColor(R.color.classify_item_tv_header_color));
            helper.setBackgroundRes(R.id.tv,R.drawable.shape_classify_rv_title_item);
        }else {
            helper.setTextColor(R.id.tv, ResUtils.getColor(R.color.classify_item_tv_default_color));
            helper.setBackgroundRes(R.id.tv,R.drawable.shape_classify_rv_default_item);
        }
        Log.i( "showGameHotRv: ",item.isSelect()+" - "+layoutPosition);
        // Applied after the position styling, so a selected item at position 0 shows the selected
        // look. An unselected item keeps its position style.
        if (item.isSelect()){
            helper.setTextColor(R.id.tv, ResUtils.getColor(R.color.classify_item_tv_selected_color));
            helper.setBackgroundRes(R.id.tv,R.drawable.shape_classify_rv_selected_item);
        }

        helper.setText(R.id.tv,item.getCodeName());
    }

}
