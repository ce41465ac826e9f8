/*
 * Receives the list of H5 game entries that a presenter has loaded.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.BtH5NormalGameBean;

import java.util.List;

/**
 * Bt H5 Game view
 */

public interface BtH5GameView extends BaseView {
    void showGames(List<BtH5NormalGameBean.DataBean> data);
}
