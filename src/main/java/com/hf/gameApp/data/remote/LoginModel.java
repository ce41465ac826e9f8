/*
 * Implements the LargeCallback methods as network calls for third-party login, SMS registration,
 * account login, token checks and a profile fetch. Each method reads app and device values from
 * GlobalConfig, passes a signed text built from some of those values to v.c and lowercases the
 * result, puts the values plus that signature into a JSONObject, and posts it as a JSON body
 * through a Retrofit service from DefaultApiClient or AppV2ApiClient. Replies pass through
 * RxJavaCustomTransform's default schedulers to a BaseObserver, which forwards the success bean or
 * the error to the RegisterPresenter held in view.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.AppV2ApiClient;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.MineApi;
import com.hf.gameApp.api.UserApi;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.AccountLoginBean;
import com.hf.gameApp.bean.PersonalInfoBean;
import com.hf.gameApp.bean.QQLoginBean;
import com.hf.gameApp.bean.RegisterBean;
import com.hf.gameApp.bean.UidBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.api2.LargeCallback;
import com.hf.gameApp.contract.RegisterPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request state, so each method call is independent. Overlapping calls can reach the
 * presenter in any order.
 */
public class LoginModel implements LargeCallback {
    /**
     * Receives every success and error callback below, after its request completes. No Disposable
     * is kept here, so this class never cancels a request once it is subscribed.
     */
    private RegisterPresenter view;

    /**
     * A null view is not rejected here; it would only throw once the first observer callback
     * fires.
     */
    public LoginModel(RegisterPresenter view) {
        this.view = view;
    }

    /**
     * Third-party login. The signed text covers appId, type, channel, openId, headImageUrl,
     * version and the device fields. nickname and loginType go into the body but not into the
     * signed text. The reply goes to showQQLogin.
     */
    @Override
    public void onDetailed(String nickName, String openId, String headImageUrl, int loginType) {
        // request signature
        String sid = v.c(("appId=80877&type=8&channel=" + GlobalConfig.channel + "&openId=" + openId + "&headImageUrl=" + headImageUrl + "&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY").getBytes()).toLowerCase();
        JSONObject jsonObject = new JSONObject();
        try {
            // appId and type are fixed literals that also appear inside the signed text, so
            // changing one here alone makes the body and the signature disagree.
            jsonObject.put("appId", "80877");
            jsonObject.put("type", "8");
            jsonObject.put("channel", GlobalConfig.channel);
            jsonObject.put("openId", openId);
            jsonObject.put("headImageUrl", headImageUrl);
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("sign", sid);
            jsonObject.put("nickname", nickName);
            jsonObject.put("loginType", loginType);
        } catch (Exception e) {
            // This catches any Exception, not only JSONException, and execution carries on. If a
            // put fails, the request is still sent, but only with the keys added before the
            // failure.
            e.printStackTrace();
        }
        // The body is serialized from the object as it stands at this point. The signed text keeps
        // its own key order, independent of the order of the puts.
        final RequestBody requestBody = CreateBody.createBodyWithJson(jsonObject.toString());
        // defaultSchedulers is applied before subscribing, so the observer callbacks below run on
        // whatever scheduler that transform selects.
        DefaultApiClient.getInstance().getRetrofit()
                .create(UserApi.class)
                .loginByQQ(requestBody)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<QQLoginBean>() {
                    @Override
                    public void onSuccess(QQLoginBean qqLoginBean) {
                        LogUtils.i("qqLoginBean: " + qqLoginBean.toString());
                        view.showQQLogin(qqLoginBean);
                    }

                    // This override and dataError, repeated in every request here, forward
                    // failures to the presenter unchanged. Which of the two a failure reaches is
                    // decided by BaseObserver.
                    @Override
                    public void netWorkError(Throwable throwable) throws NetworkErrorException {
                        view.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        view.dataError(throwable);
                        // Logging runs after the presenter has been told, so the view is notified
                        // even if logging fails.
                        LogUtils.i("Throwable: " + throwable.toString());
                    }
                });
    }

    /**
     * Asks for a registration verification code for mobile through getRegisterVerifyCode. ext is
     * sent empty and is also empty in the signed text ("...&mobile=...&ext=&version=...").
     * platformType "2" is sent but not signed. Here channel comes last in the signed text, whereas
     * onDetailed places it right after type.
     */
    @Override
    public void onMessage(String mobile) {
        // request signature
        String sid = v.c(("appId=80877&type=8&mobile=" + mobile + "&ext=&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "&channel=" + GlobalConfig.channel + "||YOUR_SIGN_KEY").getBytes()).toLowerCase();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", "80877");
            jsonObject.put("type", "8");
            jsonObject.put("mobile", mobile);
            jsonObject.put("ext", "");
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("channel", GlobalConfig.channel);
            jsonObject.put("platformType", "2");
            jsonObject.put("sign", sid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(UserApi.class)
                .getRegisterVerifyCode(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<RegisterBean>() {
                    @Override
                    public void onSuccess(RegisterBean registerBean) {
                        view.showRegister(registerBean);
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
     * Checks an SMS code through verifyRegisterCode. The number arrives as mobile but is signed
     * and sent under the key phone. channel is neither signed nor sent in this request, unlike
     * onMessage and onTriple.
     */
    @Override
    public void onPair(String mobile, String vcode) {
        // request signature
        String sid = v.c(("appId=80877&type=8&phone=" + mobile + "&vcode=" + vcode + "&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY").getBytes()).toLowerCase();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", "80877");
            jsonObject.put("type", "8");
            jsonObject.put("phone", mobile);
            jsonObject.put("vcode", vcode);
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("sign", sid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(UserApi.class)
                .verifyRegisterCode(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<RegisterBean>() {
                    @Override
                    public void onSuccess(RegisterBean registerBean) {
                        // This runs before showRegisterResult, so the vcode returned by the server
                        // has already been written under "code" by the time the presenter is
                        // called.
                        at.a().a("code", registerBean.getVcode());
                        view.showRegisterResult(registerBean);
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
     * Registers an account through registerAccount. The parameter order is (pwd, phone, vcode), so
     * callers pass the password first; the phone goes out under the key mobile. password and vcode
     * are both in the signed text, while platformType "2" is sent unsigned. The reply goes to
     * showRegisterVerify.
     */
    @Override
    public void onTriple(String pwd, String phone, String vcode) {
        // request signature
        String sign = v.c(("appId=80877&type=8&mobile=" + phone + "&vcode=" + vcode + "&password=" + pwd + "&ext=&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "&channel=" + GlobalConfig.channel + "||YOUR_SIGN_KEY").getBytes()).toLowerCase();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", "80877");
            jsonObject.put("type", "8");
            jsonObject.put("mobile", phone);
            jsonObject.put("vcode", vcode);
            jsonObject.put("password", pwd);
            jsonObject.put("ext", "");
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("channel", GlobalConfig.channel);
            jsonObject.put("platformType", "2");
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(UserApi.class)
                .registerAccount(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<RegisterBean>() {
                    @Override
                    public void onSuccess(RegisterBean registerBean) {
                        view.showRegisterVerify(registerBean);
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
     * Token check. It posts to verifyToken through AppV2ApiClient rather than DefaultApiClient,
     * and the reply goes to showUid. The signed text is pipe-separated instead of key=value: with
     * sid "abc" and appVersion "2.1" it reads "80877|1@0@80877||abc|2.1|" followed by the key
     * suffix.
     */
    @Override
    public void onStart() {
        // sid is read when the method runs, not cached. Whatever at.a().b returns for "sid",
        // including when nothing is stored, goes unchanged into both the signature and the body.
        final String sid = at.a().b("sid");
        // request signature
        String sign = v.c(("80877|1@0@80877||" + sid + "|" + GlobalConfig.appVersion + "|YOUR_SIGN_KEY").getBytes()).toLowerCase();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sid", sid);
            // channel here is the fixed literal, not GlobalConfig.channel, and it matches the
            // literal inside the signed text. userId is always sent empty.
            jsonObject.put("channel", "1@0@80877");
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("userId", "");
            jsonObject.put("gameId", "80877");
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        AppV2ApiClient.getInstance().getRetrofit().create(UserApi.class)
                .verifyToken(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<UidBean>() {
                    @Override
                    public void onSuccess(UidBean uidBean) {
                        view.showUid(uidBean);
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
     * Account-and-password login through loginByAccount. account and password are both in the
     * signed text, and platformType "2" is sent unsigned. On success it updates "count" in at.a()
     * before calling showAccountLogin.
     */
    @Override
    public void onAltPair(final String accountNumber, String password) {
        // request signature
        final String sid = v.c(("appId=80877&type=8&account=" + accountNumber + "&password=" + password + "&ext=&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "&channel=" + GlobalConfig.channel + "||YOUR_SIGN_KEY").getBytes()).toLowerCase();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", "80877");
            jsonObject.put("type", "8");
            jsonObject.put("account", accountNumber);
            jsonObject.put("password", password);
            jsonObject.put("ext", "");
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("channel", GlobalConfig.channel);
            jsonObject.put("platformType", "2");
            jsonObject.put("sign", sid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(UserApi.class)
                .loginByAccount(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<AccountLoginBean>() {
                    @Override
                    public void onSuccess(AccountLoginBean accountLoginBean) {
                        // The message is compared as exact text. The wrong-credentials message
                        // sets "count" to 1 (it does not add to the old value), and the success
                        // message sets it to 0. Any other message, including reworded server text,
                        // leaves "count" unchanged. A null getMsg() throws here, before the view
                        // is called.
                        if (accountLoginBean.getMsg().equals("用户或密码错误")) {
                            at.a().b("count", 1);
                        } else if (accountLoginBean.getMsg().equals("登录成功")) {
                            at.a().b("count", 0);
                        }
                        // This is called after the "count" write, on every success reply,
                        // whichever branch matched.
                        view.showAccountLogin(accountLoginBean);
                        LogUtils.i("accountLoginBean: " + accountLoginBean.toString());

                    }

                    @Override
                    public void netWorkError(Throwable throwable) throws NetworkErrorException {
                        view.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        view.dataError(throwable);
                        LogUtils.i("dataError: " + throwable.toString());
                    }
                });
    }

    /**
     * Fetches the profile for userId through MineApi.getPersonalInfo, using the same userId for
     * both userId and showUid. ext is sent as "1|0" and channel is sent too, but neither is in the
     * signed text. The reply goes to showPersonalInfo.
     */
    @Override
    public void onAltMessage(String userId) {
        // request signature
        String sign = v.c(("appId=80877&type=8&userId=" + userId + "&showUid=" + userId + "&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY").getBytes()).toLowerCase();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", "80877");
            jsonObject.put("type", "8");
            jsonObject.put("userId", userId);
            jsonObject.put("showUid", userId);
            jsonObject.put("ext", "1|0");
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("channel", GlobalConfig.channel);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        DefaultApiClient.getInstance().getRetrofit().create(MineApi.class)
                .getPersonalInfo(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<PersonalInfoBean>() {
                    @Override
                    public void onSuccess(PersonalInfoBean personalInfoBean) {
                        view.showPersonalInfo(personalInfoBean);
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
     * Builds the same signed verifyToken request as onStart and rereads "sid" when called. The
     * only difference is that success goes to showUidResult instead of showUid, so the two replies
     * reach different presenter methods.
     */
    @Override
    public void onStop() {
        final String sid = at.a().b("sid");
        // request signature
        String sign = v.c(("80877|1@0@80877||" + sid + "|" + GlobalConfig.appVersion + "|YOUR_SIGN_KEY").getBytes()).toLowerCase();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sid", sid);
            jsonObject.put("channel", "1@0@80877");
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("userId", "");
            jsonObject.put("gameId", "80877");
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        AppV2ApiClient.getInstance().getRetrofit().create(UserApi.class)
                .verifyToken(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<UidBean>() {
                    @Override
                    public void onSuccess(UidBean uidBean) {
                        view.showUidResult(uidBean);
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
