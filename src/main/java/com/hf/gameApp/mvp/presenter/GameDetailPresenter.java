/*
 * Fetches a game's header from the gmd1 detail endpoint and hands the parsed GameDetailTopBean to
 * the view. getGameDetail stops after the header. loadDetail chains a second request for the
 * common three fields, but only once the header came back with data, so onInfoLoaded and
 * onLoadDone never fire when the header is missing. Every callback reports to the shared mView,
 * and each answer is parsed with a fresh Gson.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.CommonThreeFieldBean;
import com.hf.gameApp.bean.GameDetailTopBean;
import com.hf.gameApp.mvp.view.GameDetailView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The header of a game detail (name, icon, labels, package and download link); for an H5 game page
 * also the common fields of the game.
 */
public class GameDetailPresenter extends BasePresenterImpl<GameDetailView> {
    /**
     * Both header requests post here, and GameDetailPresenter2 posts to the same path.
     */
    private static final String DETAIL_URL = ApiUrls.baseUrl + "appgame/gmd1";
    private static final String COMMON_URL = ApiUrls.baseUrl + "app/oprs";

    public void getGameDetail(int gameId, String gameType) {
        ApiRequest.post(DETAIL_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GameDetailTopBean bean = new Gson().fromJson(response.body(), GameDetailTopBean.class);
                // A null bean covers an empty body, which Gson parses to null. A bean without data
                // is treated the same way, as a missing game.
                if (bean == null || bean.getData() == null) {
                    // Only this path dismisses the loading state before reporting the failure; the
                    // error path goes straight to onError.
                    mView.dismissLoading();
                    mView.onFailure(new IllegalStateException("no game " + gameId));
                    return;
                }
                mView.showGameDetail(bean);
            }

            @Override
            public void onError(Response<String> response) {
                mView.onError(response.getException());
            }
        }, "gameId", gameId, "gameType", gameType);
    }

    public void loadDetail(final int gameId) {
        ApiRequest.post(DETAIL_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GameDetailTopBean bean = new Gson().fromJson(response.body(), GameDetailTopBean.class);
                if (bean == null || bean.getData() == null) {
                    mView.onFailure(new IllegalStateException("no game " + gameId));
                    return;
                }
                mView.onTopInfoLoaded(bean);
                // Started only after the header succeeded, so the common fields always reach the
                // view after onTopInfoLoaded.
                loadCommonFields(gameId);
            }

            @Override
            public void onError(Response<String> response) {
                mView.onError(response.getException());
            }
        }, "gameId", gameId);
    }

    private void loadCommonFields(int gameId) {
        ApiRequest.post(COMMON_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.onInfoLoaded(new Gson().fromJson(response.body(), CommonThreeFieldBean.class));
                // onLoadDone follows onInfoLoaded and ends the two-request chain. It is not called
                // when this request fails.
                mView.onLoadDone();
            }

            @Override
            public void onError(Response<String> response) {
                mView.onError(response.getException());
            }
        }, "gameId", gameId);
    }

    /**
     * The game of the older detail page; GameDetailPresenterImpl loads it.
     */
    public void loadGameDetail(String gameId, String gameType) {
    }
}
