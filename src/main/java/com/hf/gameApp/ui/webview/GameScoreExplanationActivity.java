/*
 * Shows the score explanation list. initView builds one GameScoreExplanationBean per entry of the
 * gamescoreItemArray resource, pairing it with the entries at the same index of gameAssessArray
 * and gameContentArray. It then hands the list to a vertical RecyclerView through
 * GameScoreExplanationAdapter; no presenter is used.
 */
package com.hf.gameApp.ui.webview;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.GameScoreExplanationAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameScoreExplanationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏评分说明
 */

public class GameScoreExplanationActivity extends BaseActivity {
    @BindView(R.id.ry_score_explanation)
    RecyclerView mRyScoreExplanation;
    /**
     * Filled on each initView call; items are appended and never cleared.
     */
    private List<GameScoreExplanationBean> scoreItems = new ArrayList<>();

    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setTranslucentStatus(true);
        setContentView(R.layout.activity_game_score_explanation);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The loop length comes from gamescoreItemArray, so gameAssessArray and gameContentArray
        // must have at least as many entries, or the indexing throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < getResources().getStringArray(R.array.gamescoreItemArray).length; i++) {
            GameScoreExplanationBean explanationBean = new GameScoreExplanationBean();
            explanationBean.setGamescore(getResources().getStringArray(R.array.gamescoreItemArray)[i]);
            explanationBean.setGameassess(getResources().getStringArray(R.array.gameAssessArray)[i]);
            explanationBean.setGamecontent(getResources().getStringArray(R.array.gameContentArray)[i]);
            scoreItems.add(explanationBean);
        }
        GameScoreExplanationAdapter adapter = new GameScoreExplanationAdapter(scoreItems);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRyScoreExplanation.setLayoutManager(linearLayout);
        mRyScoreExplanation.setAdapter(adapter);
    }

}
