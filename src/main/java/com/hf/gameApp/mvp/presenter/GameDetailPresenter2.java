/*
 * Loads a game's header and its introduction as two independent requests, each posting gameId and
 * gameType and handing the parsed bean to the view. Neither request waits for the other, so the
 * answers may arrive in either order. A missing payload sets page status 3 and a failed request
 * sets status 4, the same codes for both calls.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameDetailIntroduceBean;
import com.hf.gameApp.bean.GameDetailTopBean;
import com.hf.gameApp.mvp.view.GameDetailView2;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The game header and introduction (with its review) shown around a news page.
 */
public class GameDetailPresenter2 extends BasePresenterImpl<GameDetailView2> {
    private static final String DETAIL_URL = ApiUrls.baseUrl + "appgame/gmd1";
    private static final String INTRODUCE_URL = ApiUrls.baseUrl + "game/introduce";

    public void loadTopInfo(String gameId, String gameType) {
        ApiRequest.post(DETAIL_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GameDetailTopBean bean = new Gson().fromJson(response.body(), GameDetailTopBean.class);
                if (bean == null || bean.getData() == null) {
                    // A header without data is not shown; only the page status changes.
                    mView.pageStatusManager(3);
                    return;
                }
                mView.showTopInfo(bean);
            }

            @Override
            public void onError(Response<String> response) {
                mView.pageStatusManager(4);
            }
        }, "gameId", gameId, "gameType", gameType);
    }

    public void loadIntroduce(String gameId, String gameType) {
        ApiRequest.post(INTRODUCE_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GameDetailIntroduceBean bean = new Gson().fromJson(response.body(), GameDetailIntroduceBean.class);
                // The introduction needs newsInfo as well as data. A missing value at any of the
                // three levels sets status 3 instead of showing a partly filled screen.
                if (bean == null || bean.getData() == null || bean.getData().getNewsInfo() == null) {
                    mView.pageStatusManager(3);
                    return;
                }
                mView.showIntroduce(bean);
            }

            @Override
            public void onError(Response<String> response) {
                // Failure leaves the header request alone; each call sets the shared page status
                // independently.
                mView.pageStatusManager(4);
            }
        }, "gameId", gameId, "gameType", gameType);
    }
}
