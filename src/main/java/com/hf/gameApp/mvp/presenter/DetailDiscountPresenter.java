/*
 * Posts a game id through ApiRequest, maps the answer to DetailDiscountBean and shows it, or sets
 * a page status when nothing usable arrives.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.DetailDiscountBean;
import com.hf.gameApp.mvp.view.DetailDiscountView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The first and later recharge discounts of a game.
 */
public class DetailDiscountPresenter extends BasePresenterImpl<DetailDiscountView> {
    private static final String DISCOUNT_URL = ApiUrls.baseUrl + "game/discount";

    public void loadDiscount(int gameId) {
        ApiRequest.post(DISCOUNT_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DetailDiscountBean bean = new Gson().fromJson(response.body(), DetailDiscountBean.class);
                // An empty body gives a null bean, and a bean without data counts the same. Both
                // set status 3, while network errors set 4.
                if (bean == null || bean.getData() == null) {
                    mView.pageStatusManager(3);
                    return;
                }
                // The whole bean is passed, not just its data.
                mView.showDiscount(bean);
            }

            @Override
            public void onError(Response<String> response) {
                mView.pageStatusManager(4);
            }
        }, "gameId", gameId);
    }
}
