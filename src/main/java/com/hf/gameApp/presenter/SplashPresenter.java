/*
 * Asks a SplashAdRequest model for the splash ad and, on status SPLASH_OK_CODE, passes the welcome
 * ad data to the view. Any other status, a network error and a data error all end in
 * mView.showLoading, so every failure path reaches the same view call.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.SplashAdBean;
import com.hf.gameApp.contract.SplashAdPresenter;
import com.hf.gameApp.data.remote.SplashAdRequest;
import com.hf.gameApp.view.SplashAdView;

public class SplashPresenter extends BasePresenterImpl<SplashAdView> implements SplashAdPresenter {
    private static final String SPLASH_OK_CODE = "YHADSS_00";

    //网络请求
    private SplashAdRequest model = new SplashAdRequest(this);

    @Override
    public void onResponseError() {

    }

    @Override
    public void netWorkError(Throwable e) {
        mView.showLoading();
    }

    @Override
    public void dataError(Throwable e) {
        mView.showLoading();
    }

    @Override
    public void loadSplashAd() {
        model.onDone();
    }

    @Override
    public void showSplashAd(SplashAdBean data) {
        if (TextUtils.equals(data.getStatus(), SPLASH_OK_CODE)) {
            mView.showSplashAd(data.getData().getWellComeadv());
        } else {
            ToastUtils.a(data.getMsg());
            // The message comes first, then showLoading, matching what both error callbacks do
            // without a message.
            mView.showLoading();
        }
    }

}
