/*
 * Reads gift bags and claims codes through Requests, whose callback receives either a parsed
 * JsonObject or a failure code and message. The bag list is shown only when its status equals
 * GIFTS_OK; otherwise loading is hidden and nothing else changes. A claim always toasts the
 * server's msg. When either claim status comes back, it also writes the code into the row at
 * position.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.entity.GifBag;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.view.GiftBagView;
import com.yang.commonUtils.ToastUtils;

/**
 * The gift bags of a game (game/gifts) and the claim of a code (giftbag/obtain): one code per user and bag, so a
 * second claim gives the code already held.
 */
public class GiftBagPresenter extends BasePresenterImpl<GiftBagView> {
    private static final String GIFTS_URL = ApiUrls.baseUrl + "game/gifts";
    private static final String OBTAIN_URL = ApiUrls.baseUrl + "giftbag/obtain";
    private static final String GIFTS_OK = "GDS_00";
    private static final String OBTAINED = "YHGBIF_05";
    private static final String HELD = "YHGBIF_07";

    public void loadGiftBags(String gameId) {
        mView.showLoading();
        Requests.post(GIFTS_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                mView.hideLoading();
                // A status other than GIFTS_OK is silently ignored apart from hiding the loading
                // state.
                if (GIFTS_OK.equals(Requests.text(json, "status"))) {
                    mView.showGiftBags(Requests.list(json.get("data"), GifBag.class));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.hideLoading();
            }
        }, "gameId", gameId);
    }

    /**
     * position is the row index the caller passes. It is captured by the callback so the later
     * answer updates that same row.
     */
    public void receiveGiftCode(final int position, String giftId) {
        Requests.post(OBTAIN_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                String status = Requests.text(json, "status");
                ToastUtils.showShortToast(Requests.text(json, "msg"));
                // Both statuses carry a code, so a repeat claim still fills the row with the code
                // already held.
                if (OBTAINED.equals(status) || HELD.equals(status)) {
                    mView.updateGiftCode(position, Requests.text(json, "code"));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed request shows a fixed message and leaves the row unchanged.
                ToastUtils.showShortToast("网络连接失败");
            }
        }, "gid", giftId);
    }
}
