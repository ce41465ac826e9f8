/*
 * Renders the hot-game list in item_search_hot_game, and each row gets a rank number, the game
 * icon loaded through GlideUtil, and the game name from the data bean.
 */
package com.hf.gameApp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.SearchHotGameBean;
import com.hf.gameApp.utils.GlideUtil;

import java.text.MessageFormat;

public class SearchHotGameAdapter extends BaseQuickAdapter<SearchHotGameBean.DataBean, BaseViewHolder> {
    public SearchHotGameAdapter() {
        super(R.layout.item_search_hot_game);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchHotGameBean.DataBean item) {
        bindHotGame(holder,item);
    }

    /**
     * Rank is the holder's adapter position plus one, read at bind time, so position 0 shows 1、.
     * MessageFormat groups digits, so position 999 would show 1,000、 rather than 1000、.
     */
    protected void bindHotGame(BaseViewHolder holder, SearchHotGameBean.DataBean bean){
        ((TextView) holder.getView(R.id.tv_sort_num)).setText(MessageFormat.format("{0}、", holder.getAdapterPosition() +1));
        GlideUtil.showImage(bean.getGameIcon(), (ImageView) holder.getView(R.id.iv_app_icon));
        holder.setText(R.id.tv_game_title, bean.getGameName());
    }
}
