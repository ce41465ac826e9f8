/*
 * Sends the two requests of the WeChat login flow and passes each result or error to the
 * WeChatLoginPresenter given at construction. onText posts the authorisation code to loginByWeChat
 * through DefaultApiClient. onStart reads the stored sid and posts it to verifyToken through
 * AppV2ApiClient, which answers with a UidBean. Both methods build a sign string from the same
 * values they put in the JSON body, so a value changed in one place is not changed in the other.
 * The shown code imposes no order between the two calls, and each reads GlobalConfig at the moment
 * it runs.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.AppV2ApiClient;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.UserApi;
import com.hf.gameApp.api2.StartTextCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.UidBean;
import com.hf.gameApp.bean.WeChatLoginBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.WeChatLoginPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登录：用微信授权码登录，再用sid换uid
 */
public class LoginPresenter implements StartTextCallback {
    /**
     * Receives every outcome of both requests. The constructor stores it as given, without a null
     * check.
     */
    private WeChatLoginPresenter view;

    public LoginPresenter(WeChatLoginPresenter view) {
        this.view = view;
    }

    @Override
    public void onText(String code) {
        // Joins key=value pairs with & in a fixed order, then appends || and the key. The bytes
        // use the platform default charset, go through v.c, and the result is lowercased.
        // platformType is put in the body but left out of this string.
        String sign = v.c(("appId=80877&type=8&code=" + code + "&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip
                + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "&channel=" + GlobalConfig.channel
                + "||YOUR_SIGN_KEY").getBytes()).toLowerCase();
        JSONObject json = new JSONObject();
        // A JSONException is only printed. The fields put before it stay, and the request still
        // goes out.
        try {
            json.put("appId", "80877");
            json.put("type", "8");
            json.put("code", code);
            json.put("version", GlobalConfig.appVersion);
            json.put("ip", GlobalConfig.ip);
            json.put("mac", GlobalConfig.mac);
            json.put("imei", GlobalConfig.imei);
            json.put("channel", GlobalConfig.channel);
            json.put("platformType", "2");
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(json.toString());
        // RxJavaCustomTransform.defaultSchedulers sets the threads. Each BaseObserver callback
        // passes one outcome to view unchanged.
        DefaultApiClient.getInstance().getRetrofit()
                .create(UserApi.class)
                .loginByWeChat(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<WeChatLoginBean>() {
                    @Override
                    public void onSuccess(WeChatLoginBean bean) {
                        view.showWeChatLogin(bean);
                    }

                    @Override
                    public void netWorkError(Throwable e) throws NetworkErrorException {
                        view.netWorkError(e);
                    }

                    @Override
                    public void dataError(Throwable e) throws Exception {
                        view.dataError(e);
                    }
                });
    }

    @Override
    public void onStart() {
        // Whatever at.a().b returns for "sid" is used without a check, both in the sign string and
        // in the body.
        String sid = at.a().b("sid");
        // This sign uses a different format: bar-separated values with no keys. It is a fixed
        // prefix 80877|1@0@80877|, an empty field, sid, version, then the key. Example: sid "s1"
        // and version "2.0" give 80877|1@0@80877||s1|2.0| followed by the key.
        String sign = v.c(("80877|1@0@80877||" + sid + "|" + GlobalConfig.appVersion + "|YOUR_SIGN_KEY").getBytes()).toLowerCase();
        JSONObject json = new JSONObject();
        try {
            json.put("sid", sid);
            json.put("channel", "1@0@80877");
            json.put("version", GlobalConfig.appVersion);
            // userId is sent empty, matching the empty field between the two bars in the sign
            // string.
            json.put("userId", "");
            json.put("gameId", "80877");
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(json.toString());
        // The token check goes to AppV2ApiClient, not to DefaultApiClient like the login call.
        AppV2ApiClient.getInstance().getRetrofit()
                .create(UserApi.class)
                .verifyToken(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<UidBean>() {
                    @Override
                    public void onSuccess(UidBean bean) {
                        view.showWeChatUid(bean);
                    }

                    @Override
                    public void netWorkError(Throwable e) throws NetworkErrorException {
                        view.netWorkError(e);
                    }

                    @Override
                    public void dataError(Throwable e) throws Exception {
                        view.dataError(e);
                    }
                });
    }
}
