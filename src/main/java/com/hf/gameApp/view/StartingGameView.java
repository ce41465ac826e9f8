/*
 * Receives the same StartingGameBean data list that StartingGameListView uses.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.StartingGameBean;

import java.util.List;

/**
 * StartingGame view
 */

public interface StartingGameView extends BaseView {
    void showStartingGames(List<StartingGameBean.DataBean> startingGameBeans);
}
