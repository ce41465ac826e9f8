/*
 * Sends the two password-recovery requests for a phone number: onText asks for a verification
 * code, and onTextPair submits the phone with a code. Each method joins its fields into one
 * query-style string ending in "||" and a fixed key. It runs the string's bytes through v.c,
 * lowercases the result as sign, and puts those values and sign into a JSON body for a UserApi
 * call. Responses and errors reach a BaseObserver whose callbacks hand them to the
 * FindPwdPresenter given to the constructor, the only state the class keeps.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.UserApi;
import com.hf.gameApp.api2.TextPairCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.FindPwdVerifyCodeBean;
import com.hf.gameApp.bean.RegisterBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.FindPwdPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountRepositoryImpl implements TextPairCallback {

    /**
     * Receives every result and error from both requests; only the constructor sets it.
     */
    private FindPwdPresenter view;

    public AccountRepositoryImpl(FindPwdPresenter view) {
        this.view = view;
    }

    /**
     * 获取找回密码验证码
     */
    @Override
    public void onText(String phoneNum) {

        // The field order here is fixed, because the sign covers this exact text, so reordering or
        // renaming a piece changes it. With phoneNum "123" the text starts "appId=", then the app
        // id and "&type=8&mobile=123&ext=&version=". It continues through ip, mac, imei and
        // channel before "||" and the key.
        String ext = "appId=YOUR_APP_ID&type=8&mobile=" + phoneNum + "&ext=&version=" +
                GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac +
                "&imei=" + GlobalConfig.imei + "&channel=" + GlobalConfig.channel + "||YOUR_SIGN_KEY";
        // getBytes() uses the platform default charset, which is UTF-8 on Android; the lowercased
        // result of v.c on those bytes becomes the sign field.
        String sign = v.c(ext.getBytes()).toLowerCase();

        // The body repeats each signed value under the same key, so a value changed here must also
        // change in the signed text above.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", "YOUR_APP_ID");
            jsonObject.put("type", "8");
            jsonObject.put("mobile", phoneNum);
            jsonObject.put("ext", "");
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("channel", GlobalConfig.channel);
            // platformType is sent in the body only; it is not in the signed text, so it has no
            // effect on sign.
            jsonObject.put("platformType", "2");
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = CreateBody.createBodyWithJson(jsonObject.toString());

        // UserApi.class goes to .a, the body goes to getFindPwdVerifyCode,
        // RxJavaCustomTransform.defaultSchedulers() goes to the next .a, and the observer below
        // goes to .d.
        DefaultApiClient.getInstance().getRetrofit()
                .a(UserApi.class)
                .getFindPwdVerifyCode(requestBody)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        // The cast needs the endpoint to yield a FindPwdVerifyCodeBean; any other
                        // type throws ClassCastException here.
                        FindPwdVerifyCodeBean findPwdVerifyCodeBean = (FindPwdVerifyCodeBean) o;
                        onVerifyCodeLoaded(findPwdVerifyCodeBean);
                    }

                    public void onVerifyCodeLoaded(FindPwdVerifyCodeBean findPwdVerifyCodeBean) {
                        // The response msg goes to at.a().a under the key "code_forget" before the
                        // presenter sees the bean.
                        at.a().a("code_forget",
                                findPwdVerifyCodeBean.getMsg());

                        view.showFindPwdVerifyCode(findPwdVerifyCodeBean);
                    }

                    @Override
                    public void netWorkError(Throwable throwable) throws NetworkErrorException {
                        view.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        view.dataError(throwable);
                    }
                });
    }

    /**
     * 校验手机号与验证码
     */
    @Override
    public void onTextPair(String phoneNum, String verifyCode) {

        // The uid from at.a().b goes into both the signed text and the body, so one read serves
        // both and the two cannot differ.
        String uid = at.a().b("uid", "");

        // Same layout as onText's signed text, but with uid, phone and vcode in place of mobile
        // and ext, and with no channel; the body still carries channel, outside the sign.
        String ext = "appId=YOUR_APP_ID&type=8&uid=" + uid + "&phone=" + phoneNum +
                "&vcode=" + verifyCode + "&version=" + GlobalConfig.appVersion +
                "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac +
                "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY";
        String sign = v.c(ext.getBytes()).toLowerCase();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", "YOUR_APP_ID");
            jsonObject.put("type", "8");
            jsonObject.put("uid", uid);
            jsonObject.put("phone", phoneNum);
            jsonObject.put("vcode", verifyCode);
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("channel", GlobalConfig.channel);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = CreateBody.createBodyWithJson(jsonObject.toString());

        DefaultApiClient.getInstance().getRetrofit()
                .a(UserApi.class)
                .checkVerifyCode(requestBody)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        // Verification yields a RegisterBean, not a FindPwdVerifyCodeBean, so this
                        // cast depends on checkVerifyCode returning that type.
                        RegisterBean registerBean = (RegisterBean) o;
                        onRegisterLoaded(registerBean);
                    }

                    public void onRegisterLoaded(RegisterBean registerBean) {
                        LogUtils.i("registerBean: " + registerBean.toString());
                        view.showFindPwdResult(registerBean);
                    }

                    @Override
                    public void netWorkError(Throwable throwable) throws NetworkErrorException {
                        view.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        view.dataError(throwable);
                    }
                });
    }

}
