/*
 * Loads one page of the ranking chosen by rankType, between start and end, and shows the data of
 * the parsed FilterGameBean. finishLoading runs on every answer before the page status is set.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.FilterGameBean;
import com.hf.gameApp.mvp.view.HotRankingView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The hot ranking, a page at a time.
 */
public class HotRankingPresenter extends BasePresenterImpl<HotRankingView> {
    private static final String RANKING_URL = ApiUrls.baseUrl + "appgame/grle";

    public void getRankingGames(int rankType, int start, int end) {
        ApiRequest.post(RANKING_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                FilterGameBean bean = new Gson().fromJson(response.body(), FilterGameBean.class);
                mView.finishLoading();
                // No data sets status 3. A good page resets the status to 0 before the rows are
                // shown.
                if (bean == null || bean.getData() == null) {
                    mView.pageStatusManager(3);
                    return;
                }
                mView.pageStatusManager(0);
                mView.showRankingGames(bean.getData());
            }

            @Override
            public void onError(Response<String> response) {
                mView.finishLoading();
                // A failed request sets status 4 after the indicator has stopped.
                mView.pageStatusManager(4);
            }
        }, "rankType", rankType, "start", start, "end", end);
    }
}
