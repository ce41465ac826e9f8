/*
 * Loads one held gift bag from the same detail endpoint as GiftDetailPresenterImpl, shows the
 * parsed GifBag when status is the text true, and otherwise toasts the server's msg.
 */
package com.hf.gameApp.mvp.impl;

import com.google.gson.JsonObject;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.entity.GifBag;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.presenter.GiftDetailPresenter2;
import com.hf.gameApp.mvp.view.GiftDetailView2;
import com.yang.commonUtils.ToastUtils;

/**
 * One gift bag the user holds, with its code (giftDetail).
 */
public class GiftDetailPresenterImpl2 extends BasePresenterImpl<GiftDetailView2> implements GiftDetailPresenter2 {

    @Override
    public void loadGiftDetail(int requestCode, String giftId) {
        Requests.post(GiftDetailPresenterImpl.GIFT_DETAIL_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                // Stopped before the status check, so the refresh ends on every answer, whether
                // accepted or refused.
                mView.showRefreshing(false);
                if ("true".equals(Requests.text(json, "status"))) {
                    mView.showGift(Requests.parse(json.get("data"), GifBag.class));
                } else {
                    ToastUtils.showShortToast(Requests.text(json, "msg"));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A network failure stops the refresh without any message.
                mView.showRefreshing(false);
            }
        }, "giftId", giftId);
    }
}
