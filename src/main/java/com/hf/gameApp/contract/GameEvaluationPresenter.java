/*
 * Presenter contract that loads a game evaluation by a number and shows the GameEvaluationBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.GameEvaluationBean;

public interface GameEvaluationPresenter extends BasePresenter {
    // 加载游戏评估
    void loadGameEvaluation(int number);

    // 显示游戏评估
    void showGameEvaluation(GameEvaluationBean GameEvaluationBean);
}
