/*
 * Receives each page of played H5 games to add, the total count, and the list position of a
 * removed game; finishRefreshOrLoad ends either indicator.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.H5GameBean;

import java.util.List;

/**
 * The H5 games I played: pages of games, their count and deletes.
 */
public interface H5GameView extends BaseView {
    void addGames(List<H5GameBean.DataBean.MyGameListBean> games);
    void updateGameCount(int count);
    void onGameDeleted(int position);
    void finishRefreshOrLoad();
}
