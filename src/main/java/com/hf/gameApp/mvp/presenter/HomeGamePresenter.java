/*
 * Drives the home tab with two requests: the top block for a play type, then pages of games by
 * start and end. Failures are reported per request, so the view can tell a failed refresh of the
 * top block from a failed page. A missing payload becomes an IllegalStateException and is reported
 * the same way as a network error.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.HomeGameLoadBean;
import com.hf.gameApp.bean.HomeGameTopBean;
import com.hf.gameApp.mvp.view.HomeGameView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The home tab: the banners, topics and hot search word, then the games a page at a time.
 */
public class HomeGamePresenter extends BasePresenterImpl<HomeGameView> {
    private static final String TOP_URL = ApiUrls.baseUrl + "home/top";
    private static final String GAMES_URL = ApiUrls.baseUrl + "home/games";

    public void loadTopData(String playType) {
        ApiRequest.post(TOP_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                HomeGameTopBean bean = new Gson().fromJson(response.body(), HomeGameTopBean.class);
                if (bean == null || bean.getData() == null) {
                    mView.onRefreshError(new IllegalStateException("no home data"));
                    return;
                }
                mView.showTopData(bean);
            }

            @Override
            public void onError(Response<String> response) {
                mView.onRefreshError(response.getException());
            }
        }, "playType", playType);
    }

    /**
     * start and end are sent exactly as the strings given; nothing here parses or checks them.
     */
    public void loadGameList(String start, String end) {
        ApiRequest.post(GAMES_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                HomeGameLoadBean bean = new Gson().fromJson(response.body(), HomeGameLoadBean.class);
                if (bean == null || bean.getData() == null) {
                    mView.onLoadError(new IllegalStateException("no games"));
                    return;
                }
                mView.showLoadData(bean);
                // finishRefresh runs only after a page is shown. On a missing page or an error,
                // this code leaves it to onLoadError.
                mView.finishRefresh();
            }

            @Override
            public void onError(Response<String> response) {
                mView.onLoadError(response.getException());
            }
        }, "start", start, "end", end);
    }
}
