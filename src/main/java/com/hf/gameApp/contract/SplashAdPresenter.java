/*
 * Presenter contract that loads the splash ad without arguments and shows a SplashAdBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.SplashAdBean;

public interface SplashAdPresenter extends BasePresenter{
    void loadSplashAd();
    void showSplashAd(SplashAdBean splashAdBean);
}
