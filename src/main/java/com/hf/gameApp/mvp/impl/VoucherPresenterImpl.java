/*
 * Forwards every recharge step to one PayModelImpl instance, with arguments and results unchanged.
 * The server calls take a request code and a price and answer through the given callback. The
 * payment calls take the Activity and the order text or URL. parseUnifypay turns answer data into
 * a Unifypay through createWXPayParame.
 */
package com.hf.gameApp.mvp.impl;

import android.app.Activity;

import com.hf.gameApp.callback.HttpCallback;
import com.hf.gameApp.entity.Unifypay;
import com.hf.gameApp.mvp.model.PayModelImpl;
import com.hf.gameApp.mvp.model.interfaces.PayModel;
import com.hf.gameApp.mvp.presenter.VoucherPresenter;

/**
 * Recharge through the pay model: orders from PAY_SERVER_URL, payment by the pay apps.
 */
public class VoucherPresenterImpl implements VoucherPresenter {
    private final PayModel model = new PayModelImpl();

    @Override
    public void getWalletBalance(HttpCallback<String> callback) {
        model.getWallet(callback);
    }

    @Override
    public void requestAliPayOrder(int requestCode, String price, HttpCallback<String> callback) {
        model.payAli2Serve(requestCode, price, callback);
    }

    @Override
    public void requestWechatPayOrder(int requestCode, String price, HttpCallback<String> callback) {
        model.payWx2Serve(requestCode, price, callback);
    }

    @Override
    public String payWithAli(Activity activity, String orderInfo) {
        // The model's String result is returned as it is.
        return model.payAli(activity, orderInfo);
    }

    @Override
    public void openWechatPay(Activity activity, String payUrl) {
        model.payWx(activity, payUrl);
    }

    @Override
    public Unifypay parseUnifypay(String data) {
        return model.createWXPayParame(data);
    }
}
