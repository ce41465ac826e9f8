/*
 * Fetches the splash-screen ad for a SplashAdPresenter when onDone is called. It builds a short
 * sign from appId, channel, mac and imei. It puts those values and version into a JSON body built
 * by hand rather than through CommonParams. It posts the body to AdApi.getSplashAd through
 * DefaultApiClient. The SplashAdBean, or either error kind, is passed to the presenter unchanged.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.AdApi;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.SplashAdBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.SplashAdPresenter;
import com.hf.gameApp.data.callback.SimpleCallback;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdRequest implements SimpleCallback {

    private SplashAdPresenter view;

    public SplashAdRequest(SplashAdPresenter view) {
        this.view = view;
    }

    /**
     * 获取开屏广告
     */
    @Override
    public void onDone() {
        // The sign input covers appId, channel, mac and imei in that order, then || and the key.
        // version is sent in the body but not signed, and neither ip nor type is sent at all.
        String Body = "appId=" + "80877" + "&channel=" + GlobalConfig.channel
                + "&mac=" + GlobalConfig.mac
                + "&imei=" + GlobalConfig.imei + "||" + "YOUR_SIGN_KEY";
        // This value is sent as the body's sign field.
        String md5 = v.c(Body.getBytes()).toLowerCase();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign", md5);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("appId", "80877");
            jsonObject.put("channel", GlobalConfig.channel);
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("imei", GlobalConfig.imei);
        } catch (JSONException e) {
            // Fields put before a failure stay, and the request still goes out.
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        DefaultApiClient.getInstance()
                .getRetrofit()
                .create(AdApi.class)
                .getSplashAd(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<SplashAdBean>() {
                    // The callbacks are declared in a different order than in the other requests.
                    // In Java the order of method declarations has no effect.
                    @Override
                    public void netWorkError(Throwable e) throws NetworkErrorException {
                        view.netWorkError(e);
                    }

                    @Override
                    public void dataError(Throwable e) throws Exception {
                        view.dataError(e);
                    }

                    @Override
                    public void onSuccess(SplashAdBean splashAdBean) {
                        view.showSplashAd(splashAdBean);
                    }
                });
    }
}
