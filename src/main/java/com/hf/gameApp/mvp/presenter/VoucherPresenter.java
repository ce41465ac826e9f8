/*
 * Contract for the recharge screen. The balance and order requests report back asynchronously
 * through HttpCallback<String>. Paying with Alipay returns its result directly, and WeChat is
 * opened from a pay URL. parseUnifypay turns the raw order answer into a Unifypay.
 */
package com.hf.gameApp.mvp.presenter;

import android.app.Activity;

import com.hf.gameApp.callback.HttpCallback;
import com.hf.gameApp.entity.Unifypay;

/**
 * Recharge of the wallet: the balance, an order by Alipay or WeChat, and the pay apps.
 */
public interface VoucherPresenter {
    void getWalletBalance(HttpCallback<String> callback);

    /**
     * The price is passed as a String, in the same form the caller holds it; the WeChat order
     * below takes the same arguments.
     */
    void requestAliPayOrder(int requestCode, String price, HttpCallback<String> callback);

    void requestWechatPayOrder(int requestCode, String price, HttpCallback<String> callback);

    /**
     * Pays the order with Alipay; blocks until the pay app answers, with its result.
     */
    String payWithAli(Activity activity, String orderInfo);

    /**
     * Takes the payUrl from a WeChat order answer and opens it from the given activity.
     */
    void openWechatPay(Activity activity, String payUrl);

    Unifypay parseUnifypay(String data);
}
