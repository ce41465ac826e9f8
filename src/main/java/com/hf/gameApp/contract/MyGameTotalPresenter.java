/*
 * Presenter contract that loads a paged game-history list by id, page and size and shows a
 * MyGameTotleBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.MyGameTotleBean;

public interface MyGameTotalPresenter extends BasePresenter{
    // 获取我的游戏历程
    void loadMyGameTotal(String id,int page, int size);
    // 显示我的游戏历程
    void showMyGameTotal(MyGameTotleBean myGameTotleBean);
}
