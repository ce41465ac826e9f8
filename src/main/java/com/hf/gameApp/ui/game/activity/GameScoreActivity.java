/*
 * Builds a fixed list of game score entries from three string resource arrays and shows it in a
 * vertical RecyclerView. Entry i pairs item i of each array. There is no presenter, so nothing is
 * loaded after initView.
 */
package com.hf.gameApp.ui.game.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.GameScoreAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameScoreBean;

import java.util.ArrayList;
import java.util.List;

public class GameScoreActivity extends BaseActivity {

    @BindView(R.id.rlv_recyclerview)
    RecyclerView rlv_recyclerview;

    private List<GameScoreBean> scoreBeans = new ArrayList<>();


    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gamescore);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTranslucentStatus(true);

        // The three arrays are read by the same index, so the assess and content arrays need at
        // least as many entries as the score array, or the loop throws
        // ArrayIndexOutOfBoundsException.
        String[] gamescoreItemArray = getResources().getStringArray(R.array.gamescoreItemArray);
        String[] gameassessArray = getResources().getStringArray(R.array.gameassessArray);
        String[] gamecontentArray = getResources().getStringArray(R.array.gamecontentArray);

        // For example, entry 0 combines the first string of each array.
        for (int i = 0; i < gamescoreItemArray.length; i++) {
            GameScoreBean gameScoreBean = new GameScoreBean();
            gameScoreBean.setGamescore(gamescoreItemArray[i]);
            gameScoreBean.setGameassess(gameassessArray[i]);
            gameScoreBean.setGamecontent(gamecontentArray[i]);
            scoreBeans.add(gameScoreBean);
        }

        GameScoreAdapter scoreAdapter = new GameScoreAdapter(scoreBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlv_recyclerview.setLayoutManager(layoutManager);
        rlv_recyclerview.setAdapter(scoreAdapter);
    }

    @Override
    protected BasePresenterImpl createPresenter() {
        // No presenter; the screen makes no requests.
        return null;
    }
}
