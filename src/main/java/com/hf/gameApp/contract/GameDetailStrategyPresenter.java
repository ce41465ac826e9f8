/*
 * Presenter contract that loads a game's strategy list by game id and size and shows the
 * GameDetailStrategyBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.GameDetailStrategyBean;

public interface GameDetailStrategyPresenter extends BasePresenter {
    // 加载游戏玩法
    void loadGameStrategy(int gameId, int size);

    // 显示游戏玩法
    void showGameStrategy(GameDetailStrategyBean gameDetailStrategyBean);
}
