/*
 * Binds score entries to rows, with one text showing the score and its assessment and another
 * showing the content text; convert only delegates to bindScore.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.GameScoreBean;

import java.util.List;

public class GameScoreAdapter extends BaseQuickAdapter<GameScoreBean, BaseViewHolder> {
    public GameScoreAdapter(@Nullable List<GameScoreBean> data) {
        super(R.layout.item_gamescore_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameScoreBean item) {
        bindScore(helper, item);
    }

    protected void bindScore(BaseViewHolder helper, GameScoreBean item) {
        // Plain string concatenation with one space, so a score of 8 and an assessment of "good"
        // display as "8 good", and a null part appears as the text null.
        helper.setText(R.id.tv_show_score,item.getGamescore()+" "+item.getGameassess());
        helper.setText(R.id.tv_show_content,item.getGamecontent());
    }
}
