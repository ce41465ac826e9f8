/*
 * Posts to myGifts without parameters and shows the parsed list when status is the text true; a
 * refused answer toasts msg, and a network failure shows the no-network state.
 */
package com.hf.gameApp.mvp.impl;

import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.entity.GifBag;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.presenter.MyGiftPresenter;
import com.hf.gameApp.mvp.view.MyGiftView;
import com.yang.commonUtils.ToastUtils;

/**
 * The gift bags the logged-in user holds (myGifts).
 */
public class MyGiftPresenterImpl extends BasePresenterImpl<MyGiftView> implements MyGiftPresenter {
    private static final String MY_GIFTS_URL = ApiUrls.baseUrl + "myGifts";

    @Override
    public void loadGifts() {
        Requests.post(MY_GIFTS_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                // Stopped first, so every answer ends the refresh whatever its status.
                mView.showRefreshing(false);
                if ("true".equals(Requests.text(json, "status"))) {
                    mView.showGifts(Requests.list(json.get("data"), GifBag.class));
                } else {
                    ToastUtils.showShortToast(Requests.text(json, "msg"));
                    // The view is still called on refusal, with null rather than an empty list, so
                    // showGifts must accept null.
                    mView.showGifts(null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.showRefreshing(false);
                mView.showNotNetwork();
            }
        });
    }
}
