/*
 * Asks the server for the customer-service QQ number and sets it on the view.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.view.CustomerServiceView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The QQ number of the customer service.
 */
public class CustomerServicePresenter extends BasePresenterImpl<CustomerServiceView> {
    private static final String QQ_URL = ApiUrls.baseUrl + "qqNumber";

    public CustomerServicePresenter(CustomerServiceView view) {
        super(view);
    }

    public void loadQqNumber() {
        ApiRequest.post(QQ_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                // An answer without a data object changes nothing on the view, and no page status
                // is set in that case.
                if (answer != null && answer.has("data") && answer.get("data").isJsonObject()) {
                    // Reads qq from inside data, not from the top level of the answer.
                    mView.setQqNumber(LoginPresenter.text(answer.getAsJsonObject("data"), "qq"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only network errors set a page status.
                mView.pageStatusManager(4);
            }
        });
    }
}
