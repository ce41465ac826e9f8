/*
 * Sends the four session requests behind LoginPresenter: password login, the loginByQQ login by
 * open id, token verification and the personal-info lookup. Each method follows the same path. It
 * joins chosen fields from its arguments and GlobalConfig into one string ending in "||" and a
 * fixed key, passes the bytes through v.c and lowercases the result as the sign. It then copies
 * the fields plus that sign into a JSONObject, wraps it with CreateBody, and posts it through a
 * Retrofit API whose result is delivered by an anonymous BaseObserver. GlobalConfig and at.a() are
 * read at call time, so they must be filled before any of these calls.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.AccountLoginBean;
import com.hf.gameApp.bean.PersonalInfoBean;
import com.hf.gameApp.bean.QQLoginBean;
import com.hf.gameApp.bean.UidBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.LoginPresenter;
import com.hf.gameApp.api2.SessionCallback;
import com.hf.gameApp.api.AppV2ApiClient;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.MineApi;
import com.hf.gameApp.api.UserApi;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountRemoteImpl implements SessionCallback {

    /**
     * Receives every result and every error from all four requests; set once in the constructor
     * and never replaced.
     */
    private LoginPresenter view;

    public AccountRemoteImpl(LoginPresenter view) {
        this.view = view;
    }

    @Override
    public void onPair(String account, String pwd) {
        // The signed text is a fixed-order key=value list joined by &, then "||" and the key; for
        // account a1 and password p1 it starts
        // appId=80877&type=8&account=a1&password=p1&ext=&version=... with ext left empty. A null
        // GlobalConfig value is written as the text null by the concatenation. platformType is
        // sent in the body but is not part of this text.
        String stringBuffer = "appId=80877&" +
                "type=8&" +
                "account=" + account + "&" +
                "password=" + pwd +
                "&ext=&" +
                "version=" + GlobalConfig.appVersion + "&" +
                "ip=" + GlobalConfig.ip + "&" +
                "mac=" + GlobalConfig.MAC + "&" +
                "imei=" + GlobalConfig.imei + "&" +
                "channel=" + GlobalConfig.channel +
                "||YOUR_SIGN_KEY";
        // getBytes() uses the platform default charset, so non-ASCII account or password text
        // changes the bytes v.c receives; the result is lowercased before it is sent.
        String sign = v.c(stringBuffer.getBytes()).toLowerCase();
        //2.拼接json串，创建请求体
        JSONObject json = new JSONObject();
        // Keys and values mirror the signed text field by field, plus platformType and sign; if a
        // put throws, the exception is only printed and whatever was already put is still sent,
        // since json was created outside the try.
        try {
            json.put("appId", "80877");
            json.put("type", "8");
            json.put("account", account);
            json.put("password", pwd);
            json.put("ext", "");
            json.put("version", GlobalConfig.appVersion);
            json.put("ip", GlobalConfig.ip);
            json.put("mac", GlobalConfig.MAC);
            json.put("imei", GlobalConfig.imei);
            json.put("channel", GlobalConfig.channel);
            json.put("platformType", "2");
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody usernameBody = CreateBody.createBodyWithJson(json.toString());
        //3.调用请求接口
        DefaultApiClient
                .getInstance()
                .getRetrofit()
                .create(UserApi.class)
                .loginByAccount(usernameBody)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    // The observer receives Object, so this cast assumes loginByAccount yields an
                    // AccountLoginBean; any other type throws ClassCastException here.
                    @Override
                    public void onSuccess(Object obj) {
                        AccountLoginBean bean = (AccountLoginBean) obj;
                        onAccountLogin(bean);
                    }

                    // Keeps a stored "count" value in step with the message text: 1 after the
                    // wrong-user-or-password message, 0 after the login-succeeded message,
                    // unchanged for any other text because equals is exact. The value is written
                    // before the presenter is told, and the presenter gets the bean in every case.
                    public void onAccountLogin(AccountLoginBean bean) {
                        if (bean.getMsg().equals("用户或密码错误")) {
                            at.a().b("count", 1);
                        } else if (bean.getMsg().equals("登录成功")) {
                            at.a().b("count", 0);
                        }
                        view.showAccountLogin(bean);
                        LogUtils.i("accountLoginBean: " + bean.toString());
                    }

                    // Both failure kinds go straight to the presenter; which of the two fires for
                    // a given error is decided inside BaseObserver.
                    @Override
                    public void netWorkError(Throwable e) throws NetworkErrorException {
                        view.netWorkError(e);
                    }

                    @Override
                    public void dataError(Throwable e) throws Exception {
                        // Data errors are also logged here, network errors are not.
                        view.dataError(e);
                        LogUtils.i("dataError: " + e.toString());
                    }
                });
    }

    /**
     * Signs channel, openId, headImageUrl and the device fields in the order appId, type, channel,
     * openId, headImageUrl, version, ip, mac, imei; nickname and loginType, which carries
     * platformType, are added to the body but left out of the signed text.
     */
    @Override
    public void onDetailedMessage(String nickname, String openId, String headImageUrl, int platformType) {
        //1.拼接签名
        String signTmp = "appId=80877&" +
                "type=8&" +
                "channel=" + GlobalConfig.channel + "&" +
                "openId=" + openId + "&" +
                "headImageUrl=" + headImageUrl + "&" +
                "version=" + GlobalConfig.appVersion + "&" +
                "ip=" + GlobalConfig.ip + "&" +
                "mac=" + GlobalConfig.MAC + "&" +
                "imei=" + GlobalConfig.imei +
                "||YOUR_SIGN_KEY";
        String sign = v.c(signTmp.getBytes()).toLowerCase();
        //2.拼接json串，创建请求体
        JSONObject json = new JSONObject();
        // This catch takes any Exception rather than only JSONException; either way the failure is
        // only printed and the object built so far is still sent.
        try {
            json.put("appId", "80877");
            json.put("type", "8");
            json.put("channel", GlobalConfig.channel);
            json.put("openId", openId);
            json.put("headImageUrl", headImageUrl);
            json.put("version", GlobalConfig.appVersion);
            json.put("ip", GlobalConfig.ip);
            json.put("mac", GlobalConfig.MAC);
            json.put("imei", GlobalConfig.imei);
            json.put("sign", sign);
            json.put("nickname", nickname);
            json.put("loginType", platformType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody qqBody = CreateBody.createBodyWithJson(json.toString());
        DefaultApiClient.getInstance()
                .getRetrofit().create(UserApi.class)
                .loginByQQ(qqBody)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        // Same cast assumption as the password login, here for QQLoginBean; the
                        // bean is logged before the presenter sees it.
                        QQLoginBean qqLoginBean = (QQLoginBean) o;
                        onQQLogin(qqLoginBean);
                    }

                    public void onQQLogin(QQLoginBean qqLoginBean) {
                        LogUtils.i("qqLoginBean: " + qqLoginBean.toString());
                        view.showQQLogin(qqLoginBean);
                    }

                    @Override
                    public void netWorkError(Throwable e) throws NetworkErrorException {
                        view.netWorkError(e);
                    }

                    @Override
                    public void dataError(Throwable e) throws Exception {
                        view.dataError(e);
                        LogUtils.i("Throwable: " + e.toString());
                    }
                });
    }

    /**
     * Asks the server to check the stored session id, read from at.a().b("sid") on each call. This
     * is the only request here sent through AppV2ApiClient; the others use DefaultApiClient.
     */
    @Override
    public void onStart() {
        //1.拼接签名
        String sid = at.a().b("sid");
        // This sign uses pipes instead of key=value pairs: the fixed game id, the fixed channel
        // 1@0@80877, an empty segment, the sid and the app version, then the key. With sid s1 and
        // version V the text is 80877|1@0@80877||s1|V| followed by the key.
        String sign = v.c(("80877|1@0@80877||" +
                sid + "|" + GlobalConfig.appVersion + "|" +
                "YOUR_SIGN_KEY").getBytes()).toLowerCase();
        LogUtils.i("uid sign : " + sign + " ");
        //2.拼接json串，创建请求体
        JSONObject json = new JSONObject();
        try {
            json.put("sid", sid);
            // The channel here is the fixed value also used in the sign, not GlobalConfig.channel,
            // and userId is always sent as an empty string.
            json.put("channel", "1@0@80877");
            json.put("version", GlobalConfig.appVersion);
            json.put("userId", "");
            json.put("gameId", "80877");
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody verifyTokenBody = CreateBody.createBodyWithJson(json.toString());
        //3.调用请求接口
        AppV2ApiClient
                .getInstance()
                .getRetrofit()
                .create(UserApi.class)
                .verifyToken(verifyTokenBody)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object obj) {
                        UidBean bean = (UidBean) obj;
                        onUid(bean);
                    }

                    public void onUid(UidBean bean) {
                        view.showUid(bean);
                        LogUtils.i("UidBean: " + bean.toString());
                    }

                    @Override
                    public void netWorkError(Throwable e) throws NetworkErrorException {
                        view.netWorkError(e);
                    }

                    @Override
                    public void dataError(Throwable e) throws Exception {
                        view.dataError(e);
                        LogUtils.i("myLog", "Throwable: " + e.toString());
                    }
                });
    }

    /**
     * Fetches profile data for uid, which fills both userId and showUid in the signed text and in
     * the body; ext, set to "1|0", and channel are sent but not signed.
     */
    @Override
    public void onMessage(String uid) {
        String signTmp = "appId=80877&" +
                "type=8&" +
                "userId=" + uid + "&" +
                "showUid=" + uid + "&" +
                "version=" + GlobalConfig.appVersion + "&" +
                "ip=" + GlobalConfig.ip + "&" +
                "mac=" + GlobalConfig.MAC + "&" +
                "imei=" + GlobalConfig.imei +
                "||YOUR_SIGN_KEY";
        String sign = v.c(signTmp.getBytes()).toLowerCase();
        JSONObject json = new JSONObject();
        try {
            json.put("appId", "80877");
            json.put("type", "8");
            json.put("userId", uid);
            json.put("showUid", uid);
            json.put("ext", "1|0");
            json.put("version", GlobalConfig.appVersion);
            json.put("ip", GlobalConfig.ip);
            json.put("mac", GlobalConfig.MAC);
            json.put("imei", GlobalConfig.imei);
            json.put("channel", GlobalConfig.channel);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(json.toString());
        // Goes through MineApi rather than UserApi; the bean reaches the presenter through
        // showPersonalInfo, and unlike the other requests no error is logged.
        DefaultApiClient.getInstance()
                .getRetrofit()
                .create(MineApi.class)
                .getPersonalInfo(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        PersonalInfoBean personalInfoBean = (PersonalInfoBean) o;
                        onPersonalInfo(personalInfoBean);
                    }

                    public void onPersonalInfo(PersonalInfoBean personalInfoBean) {
                        view.showPersonalInfo(personalInfoBean);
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
