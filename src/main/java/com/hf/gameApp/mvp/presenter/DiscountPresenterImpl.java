/*
 * Shows a loading state, asks for a game's discounts through Requests and hides the loading state
 * on every outcome. Only the success status leads to showDiscount; other statuses end without
 * showing anything.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.entity.Discount;
import com.hf.gameApp.mvp.contract.DiscountPresenter;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.view.DiscountView;

/**
 * The first and later recharge discounts of a game (game/discount; 100 is full price).
 */
public class DiscountPresenterImpl extends BasePresenterImpl<DiscountView> implements DiscountPresenter {
    private static final String DISCOUNT_URL = ApiUrls.baseUrl + "game/discount";
    private static final String DISCOUNT_OK = "GDS_00";

    @Override
    public void loadDiscount(String gameId) {
        mView.showLoading();
        Requests.post(DISCOUNT_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                mView.hideLoading();
                if (DISCOUNT_OK.equals(Requests.text(json, "status"))) {
                    // A missing data field parses to null and reaches the view as null.
                    mView.showDiscount(Requests.parse(json.get("data"), Discount.class));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Bodies that are not JSON also land here, so loading never stays on after an
                // answer.
                mView.hideLoading();
            }
        }, "gameId", gameId);
    }
}
