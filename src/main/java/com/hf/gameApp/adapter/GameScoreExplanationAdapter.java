/*
 * Binds each score-explanation entry into a row whose first text is the score and assessment, with
 * the content text below.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.GameScoreExplanationBean;

import java.util.List;

/**
 * 评价
 */

public class GameScoreExplanationAdapter extends BaseQuickAdapter<GameScoreExplanationBean,BaseViewHolder>{


    public GameScoreExplanationAdapter(@Nullable List<GameScoreExplanationBean> data) {
            super(R.layout.item_game_score_explanation,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameScoreExplanationBean item) {
            bindExplanation(helper,item);
    }

    protected void bindExplanation(BaseViewHolder helper, GameScoreExplanationBean item) {
        // Score and assessment are joined with one space; for example a score of 9 and an
        // assessment "好" give "9 好".
        helper.setText(R.id.tv_show_score, item.getGamescore() + " " + item.getGameassess())
                .setText(R.id.tv_show_content, item.getGamecontent());



    }
}
