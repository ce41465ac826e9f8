/*
 * Loads the server list for one game from OPEN_SERVICE_URL. The view is put into its searching
 * state first, then always gets a list and is switched to the list display, whether the request
 * succeeded or failed.
 */
package com.hf.gameApp.mvp.presenterImpl;

import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiConstants;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.entity.OpenService;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.presenter.OpenServicePresenter;
import com.hf.gameApp.mvp.view.OpenServiceView2;

import java.util.ArrayList;

/**
 * The servers of one game (OPEN_SERVICE_URL by gameId).
 */
public class OpenServicePresenterImpl extends BasePresenterImpl<OpenServiceView2> implements OpenServicePresenter {

    @Override
    public void loadOpenServices(String gameId) {
        // Runs before the request, so the searching state is visible while the call is in flight.
        mView.showSearching();
        Requests.post(ApiConstants.OPEN_SERVICE_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                mView.showOpenServices(Requests.list(json.get("data"), OpenService.class));
                mView.showOpenServiceList();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure is shown as an empty list, so the view leaves the searching state the
                // same way as after a success.
                mView.showOpenServices(new ArrayList<OpenService>());
                mView.showOpenServiceList();
            }
        }, "gameId", gameId);
    }
}
