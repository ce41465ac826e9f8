/*
 * Receives the list of strategy entries for a game detail page.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.GameDetailStrategyBean;

import java.util.List;

public interface GameStrategyView extends BaseView {
    void showStrategies(List<GameDetailStrategyBean.DataBean> strategies);
}
