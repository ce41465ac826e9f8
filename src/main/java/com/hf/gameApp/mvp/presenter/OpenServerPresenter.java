/*
 * Posts a game id and passes the parsed server list straight to the view.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.OpenServerBean;
import com.hf.gameApp.mvp.view.OpenServerView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The servers one game opens.
 */
public class OpenServerPresenter extends BasePresenterImpl<OpenServerView> {
    private static final String SERVERS_URL = ApiUrls.baseUrl + "game/openServers";

    public void getOpenServers(int gameId) {
        ApiRequest.post(SERVERS_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // No status or null check happens here: whatever Gson builds from the body,
                // including null for an empty body, goes to showServers.
                mView.showServers(new Gson().fromJson(response.body(), OpenServerBean.class));
            }

            @Override
            public void onError(Response<String> response) {
                // Only a failed request changes the page status, to 4.
                mView.pageStatusManager(4);
            }
        }, "gameId", gameId);
    }
}
