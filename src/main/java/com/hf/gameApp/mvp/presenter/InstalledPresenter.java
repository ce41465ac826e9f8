/*
 * Pages the user's games from mine/myGames, using the view supplied in the constructor, and hands
 * only the game list to the view. No loading or refresh indicator is touched here, on success or
 * on failure.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.InstalledBean;
import com.hf.gameApp.mvp.view.InstalledView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * My games, a page at a time; the screen keeps those installed on this phone.
 */
public class InstalledPresenter extends BasePresenterImpl<InstalledView> {
    private static final String MY_GAMES_URL = ApiUrls.baseUrl + "mine/myGames";

    public InstalledPresenter(InstalledView view) {
        super(view);
    }

    public void loadInstalledGames(int pageNum, int pageSize) {
        ApiRequest.post(MY_GAMES_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                InstalledBean bean = new Gson().fromJson(response.body(), InstalledBean.class);
                // The game list must exist as well as data. A null at any level sets status 3.
                if (bean == null || bean.getData() == null || bean.getData().getMyGameList() == null) {
                    mView.pageStatusManager(3);
                    return;
                }
                mView.showInstalledGames(bean.getData().getMyGameList());
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request sets status 4 and leaves any rows already shown untouched.
                mView.pageStatusManager(4);
            }
        }, "pageNum", pageNum, "pageSize", pageSize);
    }
}
