/*
 * Presenter contract whose load takes type, id, then style, and whose show method receives a
 * StartingGameBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.StartingGameBean;

public interface StartingGamePresenter extends BasePresenter{
    // 加载即将开始的游戏
    void loadStartingGame(int type, int id, int style);
    // 显示即将开始的游戏
    void showStartingGame(StartingGameBean startingGameBean);
}
