/*
 * Pages the H5 games the user played and removes one from that list. loadGames stops the refresh
 * or load indicator on every answer, then shows the count and appends the page. deleteGame tells
 * the view which row to drop once the server confirms the removal. Status and msg fields are read
 * with LoginPresenter.text, which yields an empty string for a missing or null field.
 */
package com.hf.gameApp.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.H5GameBean;
import com.hf.gameApp.mvp.view.H5GameView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The H5 games I played, a page at a time with their total, and taking one off the list.
 */
public class H5GamePresenter extends BasePresenterImpl<H5GameView> {
    private static final String H5_GAMES_URL = ApiUrls.baseUrl + "mine/h5Games";
    private static final String DELETE_URL = ApiUrls.baseUrl + "mine/deleteH5Game";
    private static final String DELETED = "GDS_00";

    public H5GamePresenter(H5GameView view) {
        super(view);
    }

    public void loadGames(int pageNum, int pageSize) {
        ApiRequest.post(H5_GAMES_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Called before parsing, so the indicator stops even when the page turns out to be
                // empty.
                mView.finishRefreshOrLoad();
                H5GameBean bean = new Gson().fromJson(response.body(), H5GameBean.class);
                // The game list must be present as well as data. A null at any level sets status 3
                // instead of adding an empty page.
                if (bean == null || bean.getData() == null || bean.getData().getMyGameList() == null) {
                    mView.pageStatusManager(3);
                    return;
                }
                mView.pageStatusManager(0);
                // The total count is passed before the rows are added.
                mView.updateGameCount(bean.getData().getCount());
                mView.addGames(bean.getData().getMyGameList());
            }

            @Override
            public void onError(Response<String> response) {
                mView.finishRefreshOrLoad();
                mView.pageStatusManager(4);
            }
        }, "pageNum", pageNum, "pageSize", pageSize);
    }

    public void deleteGame(int gameId, final int position) {
        ApiRequest.post(DELETE_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                // Only DELETED removes the row at position. Any other status, including a missing
                // one read as empty, leaves the list as it is and toasts the server's msg.
                if (DELETED.equals(LoginPresenter.text(answer, "status"))) {
                    mView.onGameDeleted(position);
                } else {
                    ToastUtils.showShort(LoginPresenter.text(answer, "msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort("网络连接不可用");
            }
        }, "gameId", gameId);
    }
}
