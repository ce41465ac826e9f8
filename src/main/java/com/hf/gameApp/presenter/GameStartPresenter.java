/*
 * Loads a paged list of starting games through a RankModel built with this presenter. The list
 * goes to the view when the status equals STATUS_OK; otherwise the message goes to ToastUtils.a.
 * onRefreshed follows either way.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.StartingGameBean;
import com.hf.gameApp.contract.StartingGameListPresenter;
import com.hf.gameApp.data.remote.RankModel;
import com.hf.gameApp.view.StartingGameListView;

public class GameStartPresenter extends BasePresenterImpl<StartingGameListView> implements StartingGameListPresenter {

    private RankModel model;

    private static final String STATUS_OK = "YHCDJQ_000";

    public GameStartPresenter() {
        model = new RankModel(this);
    }

    @Override
    public void loadStartingGameList(int sort, int currentPage, int type) {
        // sort, currentPage and type are passed to onTriple in the same order.
        model.onTriple(sort, currentPage, type);
    }

    @Override
    public void showStartingGameList(StartingGameBean bean) {
        if (TextUtils.equals(bean.getStatus(), STATUS_OK)) {
            mView.showStartingGames(bean.getData());
        } else {
            ToastUtils.a(bean.getMsg());
        }

        mView.onRefreshed();
    }

    @Override
    public void netWorkError(Throwable e) {
        mView.onRefreshed();
        // Network errors pass 4 to pageStatusManager and data errors pass 0, as in the fan and
        // follow presenters.
        mView.pageStatusManager(4);
    }

    @Override
    public void dataError(Throwable e) {
        mView.onRefreshed();
        mView.pageStatusManager(0);

    }

    @Override
    public void onResponseError() {

    }
}
