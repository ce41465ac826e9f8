/*
 * Receives evaluation data, which GameEvaluationPresenter passes on only for its OK status.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.GameEvaluationBean;

public interface GameEvaluationView extends BaseView {
    void showEvaluation(GameEvaluationBean.DataBean evaluation);
}
