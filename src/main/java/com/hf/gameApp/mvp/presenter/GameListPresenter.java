/*
 * Posts the seven classify filters to the classify list URL and shows the returned rows. The view
 * is passed in through the constructor. finishLoading runs on every answer before the status is
 * set, so the indicator stops whether the page came back, was empty or failed.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.hf.gameApp.api.ApiConstants;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.ClassifyContentBean;
import com.hf.gameApp.mvp.view.GameListView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * A paged game list of one play type (BT or H5), filtered like the classify tab.
 */
public class GameListPresenter extends BasePresenterImpl<GameListView> {

    public GameListPresenter(GameListView view) {
        super(view);
    }

    public void loadGameList(int playType, int gameType, int gameTheme, int rankType, int start, int end, int sortType) {
        ApiRequest.post(ApiConstants.getClassifyListUrl(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ClassifyContentBean bean = new Gson().fromJson(response.body(), ClassifyContentBean.class);
                mView.finishLoading();
                // An answer without data sets status 3. A good page sets status 0 before the rows
                // are shown, replacing any earlier status.
                if (bean == null || bean.getData() == null) {
                    mView.pageStatusManager(3);
                    return;
                }
                mView.pageStatusManager(0);
                mView.showList(bean.getData());
            }

            @Override
            public void onError(Response<String> response) {
                mView.finishLoading();
                // A failed request sets status 4; unlike the success path, it does not set status
                // 0.
                mView.pageStatusManager(4);
            }
        }, "playType", playType, "gameType", gameType, "gameTheme", gameTheme, "rankType", rankType,
                "start", start, "end", end, "sortType", sortType);
    }
}
