/*
 * Requests a game's evaluation through EvaluationRemote and turns the reply into view updates.
 * loadGameEvaluation starts the request with a game id. showGameEvaluation gives the data to the
 * view when the status matches STATUS_OK, and otherwise passes the server message to bd.a.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameEvaluationBean;
import com.hf.gameApp.data.remote.EvaluationRemote;
import com.hf.gameApp.view.GameEvaluationView;

/**
 * GameEvaluation CP
 */

public class GameEvaluationPresenter extends BasePresenterImpl<GameEvaluationView> implements com.hf.gameApp.contract.GameEvaluationPresenter {

    /**
     * Built in a field initializer, so the remote receives this presenter after the superclass
     * constructor but before any constructor body runs.
     */
    private EvaluationRemote evaluationModel = new EvaluationRemote(this);
    private static final String STATUS_OK = "YHGGIS_00";

    @Override
    public void loadGameEvaluation(int game_id) {
        evaluationModel.onInt(game_id);
    }

    @Override
    public void showGameEvaluation(GameEvaluationBean gameEvaluationBean) {
        // TextUtils.equals is null-safe: a null status never matches the constant, so it takes the
        // message branch instead of throwing.
        if (TextUtils.equals(gameEvaluationBean.getStatus(), STATUS_OK)) {
            mView.showEvaluation(gameEvaluationBean.getData());
        } else {
            com.blankj.utilcode.util.bd.a(gameEvaluationBean.getMsg());
        }
    }

    @Override
    public void dataError(Throwable e) {
    }

    @Override
    public void netWorkError(Throwable e) {
    }

    @Override
    public void onResponseError() {

    }
}
