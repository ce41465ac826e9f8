/*
 * Splash contract: shows a loading state, then the welcome ad bean.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.SplashAdBean;

/**
 * splash view
 */

public interface SplashAdView extends BaseView {

    void showLoading();

    void showSplashAd(SplashAdBean.DataBean.WellComeadvBean wellComeadvBean);
}
