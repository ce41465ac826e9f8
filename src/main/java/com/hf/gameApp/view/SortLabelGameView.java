/*
 * Receives filtered games, which SortLabelGamePresenter passes on only when the status matches its
 * OK code.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.SortLabelGameBean;

import java.util.List;

/**
 * SortLabelGame view
 */

public interface SortLabelGameView extends BaseView {
    void showGames(List<SortLabelGameBean.DataBean> sortLabelGameBeans);
}
