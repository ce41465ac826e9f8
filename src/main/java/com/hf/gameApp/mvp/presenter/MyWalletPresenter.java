/*
 * Asks the wallet endpoint for the balance and hands it to the view as text. Any status other than
 * WALLET_OK gives page status 3, and a failed request gives status 4.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiConstants;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.view.MyWalletView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The balance of the logged-in user's wallet.
 */
public class MyWalletPresenter extends BasePresenterImpl<MyWalletView> {
    private static final String WALLET_OK = "YHCZM_000";

    public MyWalletPresenter(MyWalletView view) {
        super(view);
    }

    public void loadMoney() {
        ApiRequest.post(ApiConstants.getWalletUrl(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                if (!WALLET_OK.equals(LoginPresenter.text(answer, "status"))) {
                    mView.pageStatusManager(3);
                    return;
                }
                // The balance is read from the "HFMoeny" key of the data object, spelled as here,
                // and passed on as an unparsed string.
                mView.showMoney(LoginPresenter.text(answer.getAsJsonObject("data"), "HFMoeny"));
            }

            @Override
            public void onError(Response<String> response) {
                mView.pageStatusManager(4);
            }
        });
    }
}
