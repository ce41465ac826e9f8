/*
 * Runs the four server steps of changing the account's phone number, one callback method per step:
 * request a code for the current number, verify that code, request a code for the new number with
 * a token, and submit the change. Every method reads uid and loginFlag from SPUtils preferences,
 * and reads pwd as well when loginFlag is 3. Each then builds a body with type "8" and the
 * GlobalConfig device fields, signs a fixed-order parameter string, and posts it to its own
 * MineApi endpoint. Each step reports to a different PhoneVerifyPresenter method, while network
 * and data failures share netWorkError and dataError. Nothing is stored between steps, so the
 * caller decides the order and supplies the token and codes.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.af;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.MineApi;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.CheckOriginalPhoneVerifyBean;
import com.hf.gameApp.bean.GeneralTwoParamBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.api2.TextQuadCallback;
import com.hf.gameApp.contract.PhoneVerifyPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneBindApi implements TextQuadCallback {
    /**
     * Holds the presenter shared by all four request methods and their observers; it is set once
     * in the constructor.
     */
    private PhoneVerifyPresenter view;

    public PhoneBindApi(PhoneVerifyPresenter view) {
        this.view = view;
    }

    /**
     * Step one: string is the current mobile number, sent to requestOriginalPhoneCode. A
     * successful response goes to showPhoneVerify.
     */
    @Override
    public void onText(String string) {
        String uid = SPUtils.getInstance().getString("uid");
        // loginFlag defaults to 1 when no value is stored. Only the value 3 loads the saved pwd;
        // any other value leaves password empty in both the signed string and the body, e.g.
        // "&password=&mobile=…".
        int loginFlag = SPUtils.getInstance().getInt("loginFlag", 1);
        String pwd = "";
        if (loginFlag == 3) {
            pwd = SPUtils.getInstance().getString("pwd");
        }
        // request signature: digest of the parameter string plus salt, lower-cased
        String sign = v.c(("appId=YOUR_APP_ID&type=8&uid=" + uid + "&password=" + pwd + "&mobile=" + string + "&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_SALT").getBytes()).toLowerCase();
        af.c(new Object[]{"sign: " + sign + "uid: " + uid});
        // The key order in params does not affect sign, which comes only from the concatenated
        // string above. channel is sent in the body but is not part of that string.
        JSONObject params = new JSONObject();
        try {

            params.put("appId", "YOUR_APP_ID");
            params.put("type", "8");
            params.put("uid", uid);
            params.put("mobile", string);
            params.put("password", pwd);
            params.put("version", GlobalConfig.appVersion);
            params.put("ip", GlobalConfig.ip);
            params.put("mac", GlobalConfig.mac);
            params.put("imei", GlobalConfig.imei);
            params.put("channel", GlobalConfig.channel);
            params.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(MineApi.class)
                .requestOriginalPhoneCode(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<GeneralTwoParamBean>() {
                    @Override
                    public void onSuccess(GeneralTwoParamBean generalTwoParamBean) {
                        handleResult(generalTwoParamBean);
                    }

                    public void handleResult(GeneralTwoParamBean generalTwoParamBean) {
                        // The GeneralTwoParamBean is handed to showPhoneVerify as is.
                        view.showPhoneVerify(generalTwoParamBean);
                    }

                    @Override
                    public void netWorkError(Throwable socketTimeoutException) throws NetworkErrorException {
                        view.netWorkError(socketTimeoutException);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        view.dataError(throwable);
                    }
                });
    }

    /**
     * Step two: string1 is the current mobile and string2 the code received for it. They are
     * posted to verifyOriginalPhone, and the CheckOriginalPhoneVerifyBean response goes to
     * showCheckOriginalPhone.
     */
    @Override
    public void onTextPair(String string1, String string2) {
        String uid = SPUtils.getInstance().getString("uid");
        int loginFlag = SPUtils.getInstance().getInt("loginFlag", 1);
        String pwd = "";
        if (loginFlag == 3) {
            pwd = SPUtils.getInstance().getString("pwd");
        }

        // request signature: digest of the parameter string plus salt, lower-cased
        String sign = v.c(("appId=YOUR_APP_ID&type=8&uid=" + uid + "&password=" + pwd + "&mobile=" + string1 + "&vcode=" + string2 + "&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_SALT").getBytes()).toLowerCase();
        // vcode sits right after mobile in the signed string. Moving either field in that string
        // changes sign even though the body keys stay the same.
        JSONObject params = new JSONObject();
        try {

            params.put("appId", "YOUR_APP_ID");
            params.put("type", "8");
            params.put("uid", uid);
            params.put("mobile", string1);
            params.put("vcode", string2);
            params.put("password", pwd);
            params.put("version", GlobalConfig.appVersion);
            params.put("ip", GlobalConfig.ip);
            params.put("mac", GlobalConfig.mac);
            params.put("imei", GlobalConfig.imei);
            params.put("channel", GlobalConfig.channel);
            params.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(MineApi.class)
                .verifyOriginalPhone(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<CheckOriginalPhoneVerifyBean>() {
                    @Override
                    public void onSuccess(CheckOriginalPhoneVerifyBean checkOriginalPhoneVericationBean) {
                        handleResult(checkOriginalPhoneVericationBean);
                    }

                    public void handleResult(CheckOriginalPhoneVerifyBean checkOriginalPhoneVericationBean) {
                        // This is the only step answering with CheckOriginalPhoneVerifyBean; the
                        // other three use GeneralTwoParamBean.
                        view.showCheckOriginalPhone(checkOriginalPhoneVericationBean);
                    }

                    @Override
                    public void netWorkError(Throwable socketTimeoutException) throws NetworkErrorException {
                        view.netWorkError(socketTimeoutException);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        // af.c gets the error text before the presenter's dataError is called.
                        af.c(new Object[]{"dataError: " + throwable.toString()});
                        view.dataError(throwable);
                    }
                });

    }

    /**
     * Step three: string1 is the current mobile, string2 the new mobile and string3 the token.
     * They are posted to requestNewPhoneCode, and a success goes to showPhoneVerifyResult.
     */
    @Override
    public void onTextTriple(String string1, String string2, String string3) {
        String uid = SPUtils.getInstance().getString("uid");
        int loginFlag = SPUtils.getInstance().getInt("loginFlag", 1);
        String pwd = "";
        if (loginFlag == 3) {
            pwd = SPUtils.getInstance().getString("pwd");
        }
        // request signature: digest of the parameter string plus salt, lower-cased
        String sign = v.c(("appId=YOUR_APP_ID&type=8&uid=" + uid + "&password=" + pwd + "&token=" + string3 + "&mobile=" + string1 + "&newMobile=" + string2 + "&hasPast=0" + "&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_SALT").getBytes()).toLowerCase();
        // In the signed string, token comes before mobile although it is the third argument.
        // hasPast is written there as the text "0".
        JSONObject params = new JSONObject();
        try {

            params.put("appId", "YOUR_APP_ID");
            params.put("type", "8");
            params.put("uid", uid);
            params.put("mobile", string1);
            params.put("newMobile", string2);
            params.put("token", string3);
            // hasPast is put as the int 0, which serialises to the same digit that the signed
            // string holds.
            params.put("hasPast", 0);
            params.put("password", pwd);
            params.put("version", GlobalConfig.appVersion);
            params.put("ip", GlobalConfig.ip);
            params.put("mac", GlobalConfig.mac);
            params.put("imei", GlobalConfig.imei);
            params.put("channel", GlobalConfig.channel);
            params.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(MineApi.class)
                .requestNewPhoneCode(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<GeneralTwoParamBean>() {
                    @Override
                    public void onSuccess(GeneralTwoParamBean generalTwoParamBean) {
                        handleResult(generalTwoParamBean);
                    }

                    // This step's success goes to showPhoneVerifyResult, separately from step
                    // one's showPhoneVerify, so the view can tell which request answered.
                    public void handleResult(GeneralTwoParamBean generalTwoParamBean) {
                        view.showPhoneVerifyResult(generalTwoParamBean);
                    }

                    @Override
                    public void netWorkError(Throwable socketTimeoutException) throws NetworkErrorException {
                        view.netWorkError(socketTimeoutException);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        af.c(new Object[]{"dataError: " + throwable.toString()});
                        view.dataError(throwable);
                    }
                });
    }

    /**
     * Step four: string1 is the current mobile, string2 the new mobile, string3 the token and
     * string4 the code for the new number. They are posted to changePhone.
     */
    @Override
    public void onTextQuad(String string1, String string2, String string3, String string4) {
        String uid = SPUtils.getInstance().getString("uid");
        int loginFlag = SPUtils.getInstance().getInt("loginFlag", 1);
        String pwd = "";
        if (loginFlag == 3) {
            pwd = SPUtils.getInstance().getString("pwd");
        }
        // request signature: digest of the parameter string plus salt, lower-cased
        String sign = v.c(("appId=YOUR_APP_ID&type=8&uid=" + uid + "&password=" + pwd + "&mobile=" + string1 + "&newMobile=" + string2 + "&vcode=" + string4 + "&token=" + string3 + "&hasPast=0" + "&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_SALT").getBytes()).toLowerCase();
        // The signed order is mobile, newMobile, vcode, token. That puts string4 before string3,
        // against the argument order, and swapping them yields a different sign.
        JSONObject params = new JSONObject();
        try {

            params.put("appId", "YOUR_APP_ID");
            params.put("type", "8");
            params.put("uid", uid);
            params.put("mobile", string1);
            params.put("newMobile", string2);
            params.put("token", string3);
            params.put("hasPast", 0);
            params.put("vcode", string4);
            params.put("password", pwd);
            // ext "0" is sent in the body only and is not part of the signed string.
            params.put("ext", "0");
            params.put("version", GlobalConfig.appVersion);
            params.put("ip", GlobalConfig.ip);
            params.put("mac", GlobalConfig.mac);
            params.put("imei", GlobalConfig.imei);
            params.put("channel", GlobalConfig.channel);
            params.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(MineApi.class)
                .changePhone(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<GeneralTwoParamBean>() {
                    @Override
                    public void onSuccess(GeneralTwoParamBean generalTwoParamBean) {
                        handleResult(generalTwoParamBean);
                    }

                    public void handleResult(GeneralTwoParamBean generalTwoParamBean) {
                        // The change response is delivered to showPhoneVerifyError, the presenter
                        // method used only by this step.
                        view.showPhoneVerifyError(generalTwoParamBean);
                    }

                    @Override
                    public void netWorkError(Throwable socketTimeoutException) throws NetworkErrorException {
                        view.netWorkError(socketTimeoutException);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        af.c(new Object[]{"dataError: " + throwable.toString()});
                        // As in the other steps, af.c runs with the error text before the
                        // presenter hears of it.
                        view.dataError(throwable);
                    }
                });

    }

}
