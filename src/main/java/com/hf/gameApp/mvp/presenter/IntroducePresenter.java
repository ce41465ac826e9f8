/*
 * Posts gameId and gameType to game/introduce and hands the parsed GameDetailIntroduceBean to the
 * view. GameDetailPresenter2 uses the same endpoint but also requires newsInfo before showing
 * anything.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameDetailIntroduceBean;
import com.hf.gameApp.mvp.view.IntroduceView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The introduction tab of a game: its facts, pictures and review.
 */
public class IntroducePresenter extends BasePresenterImpl<IntroduceView> {
    private static final String INTRODUCE_URL = ApiUrls.baseUrl + "game/introduce";

    public void getIntroduce(int gameId, String gameType) {
        ApiRequest.post(INTRODUCE_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GameDetailIntroduceBean bean = new Gson().fromJson(response.body(), GameDetailIntroduceBean.class);
                // Only data is checked, so an introduction without newsInfo still reaches
                // showIntroduce. Missing data sets status 3 and a failed request sets 4.
                if (bean == null || bean.getData() == null) {
                    mView.pageStatusManager(3);
                    return;
                }
                mView.showIntroduce(bean);
            }

            @Override
            public void onError(Response<String> response) {
                mView.pageStatusManager(4);
            }
        }, "gameId", gameId, "gameType", gameType);
    }
}
