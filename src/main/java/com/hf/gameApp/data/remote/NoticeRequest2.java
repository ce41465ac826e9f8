/*
 * Fetches unread state for an UnReadMsgPresenter: onNamedRange asks for unread counts and
 * onNamedCount for unread messages. Each puts its own channel and msgType into a fresh JSONObject
 * and hands it to body. body adds the shared fields and the sign and wraps the object as a JSON
 * RequestBody. Requests go through DefaultApiClient with the default schedulers, and each response
 * or error reaches the presenter unchanged.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.UserApi;
import com.hf.gameApp.api2.NamedCountCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.UnReadMsgBean;
import com.hf.gameApp.bean.UnReadNotice;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.UnReadMsgPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests of the unread state: the unread counters of a user, and the user's unread messages.
 */
public class NoticeRequest2 implements NamedCountCallback {

    private UnReadMsgPresenter presenter;

    public NoticeRequest2(UnReadMsgPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Adds appId, type, userId, version, ip, mac, imei and sign to extra and returns it as the
     * request body; the caller's object is changed in place. The sign covers only these shared
     * values, never channel or msgType. Example: userId "7" gives a sign input that begins with
     * appId and type, then "&userId=7&version=".
     */
    private static RequestBody body(String userId, JSONObject extra) {
        String ext = "appId=YOUR_APP_ID&type=8&userId=" + userId + "&version=" + GlobalConfig.appVersion + "&ip="
                + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY";
        try {
            extra.put("appId", "YOUR_APP_ID");
            // type is put as the number 8 here, while the other requests put the string "8". The
            // sign string holds 8 either way.
            extra.put("type", 8);
            extra.put("userId", userId);
            extra.put("version", GlobalConfig.appVersion);
            extra.put("ip", GlobalConfig.ip);
            extra.put("mac", GlobalConfig.mac);
            extra.put("imei", GlobalConfig.imei);
            extra.put("sign", v.c(ext.getBytes()).toLowerCase());
        } catch (JSONException e) {
            // A failure is only printed. Whatever was put before it still goes into the body.
            e.printStackTrace();
        }
        return CreateBody.createBodyWithJson(extra.toString());
    }

    /**
     * 获取未读消息数
     */
    @Override
    public void onNamedRange(String userId, int channel, int msgType) {
        JSONObject extra = new JSONObject();
        try {
            // channel arrives as an int and is sent as decimal text, so 3 is sent as "3". msgType
            // stays a number.
            extra.put("channel", String.valueOf(channel));
            extra.put("msgType", msgType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DefaultApiClient.getInstance().getRetrofit()
                .a(UserApi.class)
                .getUnreadNotice(body(userId, extra))
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<UnReadNotice>() {
                    @Override
                    public void onSuccess(UnReadNotice bean) {
                        presenter.showUnReadNotice(bean);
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

    /**
     * 获取未读消息
     */
    @Override
    public void onNamedCount(String userId, int msgType) {
        JSONObject extra = new JSONObject();
        try {
            // Unlike onNamedRange, channel here comes from GlobalConfig.channel, not from a caller
            // argument.
            extra.put("channel", GlobalConfig.channel);
            extra.put("msgType", msgType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DefaultApiClient.getInstance().getRetrofit()
                .a(UserApi.class)
                .getUnReadMsg(body(userId, extra))
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<UnReadMsgBean>() {
                    @Override
                    public void onSuccess(UnReadMsgBean bean) {
                        presenter.showUnReadMsg(bean);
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
