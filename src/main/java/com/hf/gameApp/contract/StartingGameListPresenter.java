/*
 * Presenter contract whose load takes type, style, then id, an order unlike loadStartingGame's
 * type, id, style.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.StartingGameBean;

public interface StartingGameListPresenter extends BasePresenter {
    // 加载开始的游戏列表
    void loadStartingGameList(int type, int style, int id);

    // 显示开始的游戏列表
    void showStartingGameList(StartingGameBean startingGameBean);
}
