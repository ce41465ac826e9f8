/*
 * Declares two ad-related calls. Each one sends a caller-built RequestBody to the relative path in
 * its @o annotation and returns io.a.ab typed to a bean.
 */
package com.hf.gameApp.api;

import b.c.o;

import com.hf.gameApp.bean.GuidePageBean;
import com.hf.gameApp.bean.SplashAdBean;

import okhttp3.RequestBody;

/**
 * 广告接口
 */
public interface AdApi {
    /*-------------------------------------- 广告 -------------------------------------- */
    @o(a = "advertisement/serachDetail")
    io.a.ab<SplashAdBean> getSplashAd(@b.c.a_2 RequestBody paramsBody);//获取广告

    /**
     * Like getSplashAd, it takes the whole request as one prepared body, and adds no parameters of
     * its own.
     */
    @o(a = "advertisement/guidance")
    io.a.ab<GuidePageBean> getGuidePages(@b.c.a_2 RequestBody paramsBody);//获取引导页

}
