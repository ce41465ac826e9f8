/*
 * Declares the payment operations a model provides: starting Alipay or WeChat payment from an
 * Activity, building WeChat pay parameters, reporting an order's total and trade number to the
 * server, and fetching the wallet, with server results delivered through HttpCallback.
 */
package com.hf.gameApp.mvp.model.interfaces;

import android.app.Activity;

import com.hf.gameApp.callback.HttpCallback;
import com.hf.gameApp.entity.Unifypay;

public interface PayModel {


     String payAli(Activity context, String val);

     void payWx(Activity context, String val);
    /**
     * 生成微信支付所需信息
     */
     Unifypay createWXPayParame(String val);

    /**
     * 支付宝支付服务端回调
     */
     void payAli2Serve(int total_price, String outtradeno, HttpCallback<String> httpCallback);

    /**
     * 微信支付服务端回调
     */
    void payWx2Serve(int total_price, String outtradeno,HttpCallback<String> httpCallback);

    void getWallet(HttpCallback<String> httpCallback);
}
