/*
 * Binds a new phone number to the logged-in account in two requests: onText asks
 * requestBindNewPhoneCode for a code, and onTextPair sends the number and that code to
 * bindNewPhone. Both read uid and loginFlag from SPUtils preferences, and read pwd only when
 * loginFlag is 3. Both then sign a fixed-order parameter string built with GlobalConfig device
 * fields and post it as JSON. The code request answers through showGeneralTwo and the bind through
 * showGeneralTwoResult, while failures of either go to the shared netWorkError and dataError. The
 * code is not kept here, so the caller must pass it back into onTextPair.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.af;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.MineApi;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.GeneralTwoParamBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.api2.TextPairCallback;
import com.hf.gameApp.contract.GeneralTwoParamPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneCodeApi implements TextPairCallback {
    /**
     * Holds the presenter receiving both requests' results; it is set once in the constructor.
     */
    private GeneralTwoParamPresenter requestCode;

    public PhoneCodeApi(GeneralTwoParamPresenter requestCode){
        this.requestCode = requestCode;
    }

    /**
     * string is the phone number that is to receive a code; it is used under the key "phone",
     * where PhoneBindApi uses "mobile".
     */
    @Override
    public void onText(String string) {
        String uid  = SPUtils.getInstance().getString("uid");
        // loginFlag defaults to 1 when unset, and only 3 loads the stored pwd. Otherwise password
        // stays empty, both in sign and in the body.
        int loginFlag = SPUtils.getInstance().getInt("loginFlag", 1);
        String pwd = "";
        if (loginFlag == 3) {
            pwd = SPUtils.getInstance().getString("pwd");
        }

        // request signature: digest of the parameter string plus salt, lower-cased
        String sign = v.c(("appId=YOUR_APP_ID&type=8&uid=" + uid + "&password=" + pwd + "&phone=" + string + "&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_SALT").getBytes()).toLowerCase();
        // The body adds channel, which the signed string leaves out; the order of the keys put
        // here has no effect on sign.
        JSONObject params = new JSONObject();
        try {

            params.put("appId", "YOUR_APP_ID");
            params.put("phone", string);
            params.put("type", "8");
            params.put("uid", uid);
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
                .requestBindNewPhoneCode(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<GeneralTwoParamBean>() {
                    @Override
                    public void onSuccess(GeneralTwoParamBean generalTwoParamBean) {
                        handleResult(generalTwoParamBean);
                    }

                    public void handleResult(GeneralTwoParamBean generalTwoParamBean) {
                        // The code request's result goes to showGeneralTwo, kept apart from the
                        // bind result so the view can tell the two responses apart.
                        requestCode.showGeneralTwo(generalTwoParamBean);
                    }

                    @Override
                    public void netWorkError(Throwable socketTimeoutException) throws NetworkErrorException {
                        // The throwable from a network failure is passed on unchanged.
                        requestCode.netWorkError(socketTimeoutException);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        af.c(new Object[]{"dataError: " + throwable.toString()});
                        requestCode.dataError(throwable);
                    }
                });
    }

    /**
     * string1 is the phone number and string2 the code it received. Both must match the earlier
     * onText call, because nothing here links the two requests.
     */
    @Override
    public void onTextPair(String string1, String string2) {
        String uid  = SPUtils.getInstance().getString("uid");
        int loginFlag = SPUtils.getInstance().getInt("loginFlag", 1);
        String pwd = "";
        if (loginFlag == 3) {
            pwd = SPUtils.getInstance().getString("pwd");
        }

        // request signature: digest of the parameter string plus salt, lower-cased
        String sign = v.c(("appId=YOUR_APP_ID&type=8&uid=" + uid + "&password=" + pwd + "&phone=" + string1 + "&vcode=" + string2 + "&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_SALT").getBytes()).toLowerCase();
        // In the signed string, vcode follows phone. Reordering those fields there changes sign
        // even though the body is unaffected.
        JSONObject params = new JSONObject();
        try {

            params.put("appId", "YOUR_APP_ID");
            params.put("phone", string1);
            params.put("vcode", string2);
            params.put("type", "8");
            params.put("uid", uid);
            params.put("password", pwd);
            // ext "0" goes in the body only, outside the signed string.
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
                .bindNewPhone(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<GeneralTwoParamBean>() {
                    @Override
                    public void onSuccess(GeneralTwoParamBean generalTwoParamBean) {
                        handleResult(generalTwoParamBean);
                    }

                    public void handleResult(GeneralTwoParamBean generalTwoParamBean) {
                        // The bind result goes to showGeneralTwoResult, a different presenter
                        // method from the one the code request uses.
                        requestCode.showGeneralTwoResult(generalTwoParamBean);
                    }

                    @Override
                    public void netWorkError(Throwable socketTimeoutException) throws NetworkErrorException {
                        requestCode.netWorkError(socketTimeoutException);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        // af.c runs with the error text first, and only then is the presenter's
                        // dataError called.
                        af.c(new Object[]{"dataError: " + throwable.toString()});
                        requestCode.dataError(throwable);
                    }
                });
    }
}
