package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.MyGameInstealledBean;

/**
 * 已装/玩过游戏列表
 */
public interface MyGameInstalledView extends BaseView {
    void showInstalledGames(MyGameInstealledBean bean);
}
