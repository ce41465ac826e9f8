/*
 * Loads the wallet balance and shows either it or the server's message. Requests.Answer turns the
 * raw body into a JsonObject, and Gson then maps that to WalletBean. Only a success status with
 * non-null data reaches showWalletData.
 */
package com.hf.gameApp.mvp.impl;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.entity.MVPWalletBean;
import com.hf.gameApp.entity.WalletBean;
import com.hf.gameApp.mvp.model.PayModelImpl;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.presenter.WalletPresenter;
import com.hf.gameApp.mvp.view.WalletView;

/**
 * The balance of the logged-in user's wallet.
 */
public class WalletPresenterImpl extends BasePresenterImpl<WalletView> implements WalletPresenter {
    private static final String WALLET_OK = "YHCZM_000";
    private final PayModelImpl model = new PayModelImpl();

    @Override
    public void getWalletData(Activity activity) {
        model.getWallet(new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                WalletBean wallet = Requests.parse(json, WalletBean.class);
                if (WALLET_OK.equals(wallet.getStatus()) && wallet.getData() != null) {
                    // Only the HFMoeny value is shown; the second MVPWalletBean field is left
                    // empty.
                    mView.showWalletData(new MVPWalletBean(wallet.getData().getHFMoeny(), ""), wallet.getMsg());
                } else {
                    mView.showMessage(wallet.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Also reached when the body is not a JSON object, because Answer routes that case
                // to onFailure; the msg it passes is not shown.
                mView.showMessage("网络连接失败");
            }
        });
    }
}
