/*
 * Loads the upcoming servers of all games through GameModel and hands the list to the view after
 * stopping its refresh. The model instance belongs to this presenter.
 */
package com.hf.gameApp.mvp.presenterImpl;

import com.google.gson.JsonObject;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.entity.OpenService;
import com.hf.gameApp.mvp.model.GameModel;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.presenter.OpenServicePresenter2;
import com.hf.gameApp.mvp.view.OpenServiceView;

/**
 * The servers opening soon, of all games.
 */
public class OpenServicePresenterImpl2 extends BasePresenterImpl<OpenServiceView> implements OpenServicePresenter2 {
    private final GameModel model = new GameModel();

    @Override
    public void requestData() {
        model.getOpenServiceData(new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                mView.stopRefresh(false);
                mView.showServices(Requests.list(json.get("data"), OpenService.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure only stops the refresh, so the previously shown services stay on
                // screen.
                mView.stopRefresh(false);
            }
        });
    }
}
