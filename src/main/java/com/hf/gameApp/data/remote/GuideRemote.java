/*
 * Requests the guide pages in a single call. onDone signs appId, channel, mac and imei, sends them
 * together with version in a JSON body to AdApi.getGuidePages, and reports the outcome to the
 * GuidePagePresenter in view: showGuidePage on success, and the presenter's error methods on
 * failure.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.AdApi;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.GuidePageBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.data.callback.SimpleCallback;
import com.hf.gameApp.contract.GuidePagePresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideRemote implements SimpleCallback {

    private GuidePagePresenter view;

    public GuideRemote(GuidePagePresenter view) {
        this.view = view;
    }

    /**
     * 获取引导页
     */
    @Override
    public void onDone() {
        // This signed string has no uid, ip or version, and version is sent in the body unsigned.
        // With channel c1, mac m and imei i it reads
        // appId=80877&channel=c1&mac=m&imei=i||YOUR_SIGN_KEY, and reordering or renaming any pair
        // changes the resulting sign.
        String Body = "appId=" + "80877" + "&channel=" + GlobalConfig.channel
                + "&mac=" + GlobalConfig.mac
                + "&imei=" + GlobalConfig.imei + "||" + "YOUR_SIGN_KEY";
        byte[] bytes = Body.getBytes();
        // The lower-cased v.c result of those bytes becomes the sign field, so it has to exist
        // before the JSON body that carries it is assembled.
        String md5 = v.c(bytes).toLowerCase();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign", md5);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("appId", "80877");
            jsonObject.put("channel", GlobalConfig.channel);
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("imei", GlobalConfig.imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        DefaultApiClient.getInstance()
                .getRetrofit()
                .a(AdApi.class)
                .getGuidePages(body)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void netWorkError(Throwable e) throws NetworkErrorException {
                        view.netWorkError(e);
                    }

                    @Override
                    public void dataError(Throwable e) throws Exception {
                        view.dataError(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The cast assumes the observer delivers a GuidePageBean; any other type
                        // throws ClassCastException before showGuidePage is reached.
                        onResult((GuidePageBean) o);
                    }

                    public void onResult(GuidePageBean guidePageBean) {
                        view.showGuidePage(guidePageBean);
                    }
                });
    }
}
