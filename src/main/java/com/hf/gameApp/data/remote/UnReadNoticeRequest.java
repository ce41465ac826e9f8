/*
 * Sends one signed request for a user's unread notices and passes the answer to the presenter
 * given at construction. onText first builds a query-style text from the request fields, adds a
 * key after "||", passes its bytes to v.c and lowercases the result as sign. It then puts the same
 * fields, plus channel and sign, into a JSON body. The call goes through DefaultApiClient's
 * retrofit with the default schedulers, and BaseObserver's three callbacks map one-to-one onto
 * showUnReadNoticeDetail, netWorkError and dataError of the presenter.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.UserApi;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.UnReadNotice;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.UnReadNoticePresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取未读通知
 */
public class UnReadNoticeRequest {

    /**
     * Every callback of the request goes to this presenter; a null presenter fails only when a
     * callback fires.
     */
    private UnReadNoticePresenter view;

    public UnReadNoticeRequest(UnReadNoticePresenter view) {
        this.view = view;
    }

    public void onText(String userId) {
        // The signed fields are appId, type, userId, version, ip, mac and imei, in that order.
        // channel is sent in the JSON but is not part of this text. A null userId becomes the text
        // "null" here.
        String primalSign = "appId=" + "80877" + "&type=" + "8" + "&userId=" + userId
                + "&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip
                + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||" + "YOUR_SIGN_KEY";
        String sign = v.c(primalSign.getBytes()).toLowerCase();
        JSONObject json = new JSONObject();
        try {
            json.put("appId", "80877");
            // type is put as the number 8 while the signed text holds "8"; JSONObject.toString
            // writes it without quotes.
            json.put("type", 8);
            json.put("userId", userId);
            json.put("version", GlobalConfig.appVersion);
            json.put("ip", GlobalConfig.ip);
            json.put("mac", GlobalConfig.mac);
            json.put("imei", GlobalConfig.imei);
            json.put("channel", GlobalConfig.channel);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(json.toString());
        DefaultApiClient.getInstance()
                .getRetrofit()
                .create(UserApi.class)
                .getUnreadNotice(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<UnReadNotice>() {
                    @Override
                    public void onSuccess(UnReadNotice unReadNotice) {
                        view.showUnReadNoticeDetail(unReadNotice);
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
