/*
 * Loads one page of games filtered by type and a label string through SortLabelRemote, and reports
 * the outcome to the view. showSortLabelGame and both error methods end the view's refresh with
 * onRefreshed, and the two error methods also set a page status code.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.SortLabelGameBean;
import com.hf.gameApp.data.remote.SortLabelRemote;
import com.hf.gameApp.view.SortLabelGameView;

/**
 * SortLabelGame CP
 */

public class SortLabelGamePresenter extends BasePresenterImpl<SortLabelGameView> implements com.hf.gameApp.contract.SortLabelGamePresenter {

    private SortLabelRemote sortLabelModel = new SortLabelRemote(this);
    private static final String STATUS_OK = "YHYZQM_000";

    @Override
    public void loadSortLabelGame(int type, int page, String labels) {
        sortLabelModel.onIntIntText(type, page, labels);
    }

    @Override
    public void showSortLabelGame(SortLabelGameBean sortLabelGameBean) {
        if (TextUtils.equals(sortLabelGameBean.getStatus(), STATUS_OK)) {
            mView.showGames(sortLabelGameBean.getData());
        } else {
            com.blankj.utilcode.util.bd.a(sortLabelGameBean.getMsg());
        }
        // Runs after either branch, so a rejected status still stops the refresh.
        mView.onRefreshed();
    }

    @Override
    public void netWorkError(Throwable e) {
        mView.onRefreshed();
        // Network failures pass 4 and data failures pass 0, so the view can tell the two apart.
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
