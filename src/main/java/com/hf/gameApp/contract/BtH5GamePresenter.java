/*
 * Presenter contract for the H5 game list. loadBtH5Game takes a status string, an id and a count,
 * and showBtH5NormalGame receives the BtH5NormalGameBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.BtH5NormalGameBean;

public interface BtH5GamePresenter extends BasePresenter {
    // 加载H5游戏
    void loadBtH5Game(String status, int id, int count);

    // 显示H5游戏
    void showBtH5NormalGame(BtH5NormalGameBean btH5NormalGameBean);
}
