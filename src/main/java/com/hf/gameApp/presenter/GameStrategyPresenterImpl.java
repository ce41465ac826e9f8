/*
 * Presenter for a paged list of game strategies. loadGameStrategy passes the id and page size to a
 * GameStrategyRepositoryImpl built with this object, and the repository returns through
 * showGameStrategy. That method either hands the data to the view or toasts the message.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameDetailStrategyBean;
import com.hf.gameApp.contract.GameDetailStrategyPresenter;
import com.hf.gameApp.data.remote.GameStrategyRepositoryImpl;
import com.hf.gameApp.view.GameStrategyView;

public class GameStrategyPresenterImpl extends BasePresenterImpl<GameStrategyView>
        implements GameDetailStrategyPresenter {

    private static final String strategyStatusCode = "YHCDJQ_000";

    private GameStrategyRepositoryImpl model;


    public GameStrategyPresenterImpl() {
        model = new GameStrategyRepositoryImpl(this);
    }


    @Override
    public void loadGameStrategy(int baseId, int pageSize) {
        // Both ints are forwarded unchanged. Any range check happens in the repository.
        model.onIntPair(baseId, pageSize);
    }

    @Override
    public void showGameStrategy(GameDetailStrategyBean bean) {
        // Any status other than strategyStatusCode, including null, shows the response message.
        if (TextUtils.equals(bean.getStatus(), strategyStatusCode))
            mView.showStrategies(bean.getData());
        else ToastUtils.a(bean.getMsg());
    }


    @Override
    public void netWorkError(Throwable e) {

    }


    @Override
    public void dataError(Throwable e) {

    }


    @Override
    public void onResponseError() {

    }
}
