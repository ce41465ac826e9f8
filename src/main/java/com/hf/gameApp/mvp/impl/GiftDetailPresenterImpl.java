/*
 * Two independent posts share the Requests helper. loadGiftDetail fetches one gift bag and passes
 * it to the view only when status is the text true, and getGift claims a code, succeeding only
 * when status equals OBTAINED. Any other status toasts the server's msg.
 */
package com.hf.gameApp.mvp.impl;

import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.entity.GifBag;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.presenter.GiftDetailPresenter;
import com.hf.gameApp.mvp.view.GiftDetailView;
import com.yang.commonUtils.DialogUtils;
import com.yang.commonUtils.ToastUtils;

/**
 * One gift bag (giftDetail) and the claim of its code (giftbag/obtain).
 */
public class GiftDetailPresenterImpl extends BasePresenterImpl<GiftDetailView> implements GiftDetailPresenter {
    /**
     * Package-private so that GiftDetailPresenterImpl2 posts to the same endpoint.
     */
    static final String GIFT_DETAIL_URL = ApiUrls.baseUrl + "giftDetail";
    private static final String OBTAIN_URL = ApiUrls.baseUrl + "giftbag/obtain";
    private static final String OBTAINED = "YHGBIF_05";

    @Override
    public void loadGiftDetail(String giftId) {
        Requests.post(GIFT_DETAIL_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                mView.setRefreshing(false);
                if ("true".equals(Requests.text(json, "status"))) {
                    mView.showGiftBag(Requests.parse(json.get("data"), GifBag.class));
                } else {
                    ToastUtils.showShortToast(Requests.text(json, "msg"));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A network failure only stops the refresh; nothing is toasted.
                mView.setRefreshing(false);
            }
        }, "giftId", giftId);
    }

    @Override
    public void getGift(String giftId) {
        // The claim sends the id as gid, while the detail request sends it as giftId.
        Requests.post(OBTAIN_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                // Dismissed on both answer and failure, so a progress dialog opened before getGift
                // never stays up.
                DialogUtils.dissmissDefaultProgressDialog();
                if (OBTAINED.equals(Requests.text(json, "status"))) {
                    // The claimed code is taken from the answer's code field, not from data.
                    mView.onGetGiftSuccess(Requests.text(json, "code"));
                } else {
                    ToastUtils.showShortToast(Requests.text(json, "msg"));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                DialogUtils.dissmissDefaultProgressDialog();
                ToastUtils.showShortToast("网络连接失败");
            }
        }, "gid", giftId);
    }
}
