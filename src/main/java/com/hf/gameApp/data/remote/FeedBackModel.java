/*
 * Sends the user's feedback requests to the server and reports each result to a
 * MyFeedBackPresenter. Both methods follow the same steps. They build a name=value string from
 * fixed fields and GlobalConfig device values, then add "||" and a key literal. They lower-case
 * what v.c returns for that string's bytes and use it as sign. They put the fields plus sign into
 * a JSONObject, wrap its text as a RequestBody with CreateBody, and subscribe a BaseObserver to
 * the UserApi call. The presenter given to the constructor is the only state; the observer
 * callbacks forward the reply bean or the Throwable to it.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.UserApi;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.FeedBackSubmitebean;
import com.hf.gameApp.bean.MyFeedBackBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.MyFeedBackPresenter;
import com.hf.gameApp.data.source.FeedBackSource;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 功能描述：反馈接口
 */
public class FeedBackModel implements FeedBackSource {

    /**
     * Receiver for every result and error of both requests; set once in the constructor and never
     * replaced.
     */
    private MyFeedBackPresenter presenter;

    public FeedBackModel(MyFeedBackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getMyFeedBack(String uid, int start, int end) {
        // The order of pairs here is the sign input: appId, type, uid, version, ip, mac, imei,
        // then "||" and the key literal. For uid "42" the text begins
        // "appId=YOUR_APP_ID&type=8&uid=42&version=". start and end go into the body but not into
        // this string, so paging through results leaves sign unchanged for a given uid.
        String signBytes = "appId" + "=" + "YOUR_APP_ID" + "&" + "type" + "=" + 8 + "&" + "uid" + "=" + uid + "&" + "version" + "=" + GlobalConfig.appVersion + "&" + "ip" + "=" + GlobalConfig.ip + "&" + "mac" + "=" + GlobalConfig.mac + "&" + "imei" + "=" + GlobalConfig.imei + "||" + "YOUR_SIGN_KEY";
        // The StringBuffer only wraps the text; its toString returns the same characters as
        // signBytes.
        StringBuffer signBuffer = new StringBuffer(signBytes);
        // getBytes uses the platform default charset, so any non-ASCII characters in uid or the
        // GlobalConfig values reach v.c encoded by that charset.
        String sign = v.c(signBuffer.toString().getBytes()).toLowerCase();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", "YOUR_APP_ID");
            // type is sent as the string "8", the same text the int 8 produces in the sign string.
            jsonObject.put("type", "8");
            jsonObject.put("uid", uid);
            jsonObject.put("start", start);
            jsonObject.put("end", end);
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            // A failed put is only printed; the request is still built from whatever fields were
            // added before it.
            e.printStackTrace();
        }
        // The whole JSON text, sign included, becomes the request body.
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        // The request goes out through the shared DefaultApiClient instance.
        // RxJavaCustomTransform.defaultSchedulers() is applied before the observer is subscribed.
        DefaultApiClient.getInstance().getRetrofit()
                .a(UserApi.class)
                .getMyFeedBacks(body)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<MyFeedBackBean>() {
                    @Override
                    public void onSuccess(MyFeedBackBean myFeedBackBean) {
                        // The parsed MyFeedBackBean is handed on unchanged; this class keeps no
                        // copy.
                        presenter.showMyFeedBack(myFeedBackBean);
                    }

                    @Override
                    public void netWorkError(Throwable e) throws NetworkErrorException {
                        // Network failures and data failures reach the presenter through separate
                        // methods, so the two kinds stay distinct there.
                        presenter.netWorkError(e);
                    }

                    @Override
                    public void dataError(Throwable e) throws Exception {
                        presenter.dataError(e);
                    }
                });
    }

    @Override
    public void updateFeedBackState(String uid, String disposeState, String id) {
        // The sign string matches getMyFeedBack's exactly. id and dispose_state are not part of
        // it, so the sign for a uid is the same whichever record or state is sent.
        String signBytes = "appId" + "=" + "YOUR_APP_ID" + "&" + "type" + "=" + 8 + "&" + "uid" + "=" + uid + "&" + "version" + "=" + GlobalConfig.appVersion + "&" + "ip" + "=" + GlobalConfig.ip + "&" + "mac" + "=" + GlobalConfig.mac + "&" + "imei" + "=" + GlobalConfig.imei + "||" + "YOUR_SIGN_KEY";
        StringBuffer signBuffer = new StringBuffer(signBytes);
        String sign = v.c(signBuffer.toString().getBytes()).toLowerCase();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", "YOUR_APP_ID");
            jsonObject.put("type", "8");
            jsonObject.put("uid", uid);
            // id and disposeState are passed through unchecked. A null value leaves that key out
            // of the body, because JSONObject.put with null removes the mapping.
            jsonObject.put("id", id);
            jsonObject.put("dispose_state", disposeState);
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        // This state update posts to UserApi.submitFeedBack, and the reply is parsed as
        // FeedBackSubmitebean.
        DefaultApiClient.getInstance().getRetrofit()
                .a(UserApi.class)
                .submitFeedBack(body)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<FeedBackSubmitebean>() {
                    @Override
                    public void onSuccess(FeedBackSubmitebean submitebean) {
                        // The submit reply goes to showFeedBackSubmit, not showMyFeedBack, so the
                        // presenter can tell the two requests apart.
                        presenter.showFeedBackSubmit(submitebean);
                    }

                    @Override
                    public void netWorkError(Throwable e) throws NetworkErrorException {
                        presenter.netWorkError(e);
                    }

                    @Override
                    public void dataError(Throwable e) throws Exception {
                        presenter.dataError(e);
                    }
                });
    }
}
