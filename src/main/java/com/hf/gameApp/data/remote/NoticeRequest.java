/*
 * Sends message-centre requests for a NoticePresenter: onCodeEvent follows or unfollows followId,
 * and onSixFieldEvent fetches one page of notices of one message type. Each method builds a sign
 * string from some of its fields, passes its bytes through v.c and lowercases the result. It then
 * puts the fields and the sign into a JSON body and posts it through DefaultApiClient. Results and
 * both error kinds go straight to the presenter. The class keeps no state but that presenter.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.MineApi;
import com.hf.gameApp.api.UserApi;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.NoticeBeanV2;
import com.hf.gameApp.bean.OperationAttentionBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.NoticePresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests of the message centre: one page of notices of a kind, and following back from a notice.
 */
public class NoticeRequest {

    /**
     * Receives every result and error; it is set once in the constructor.
     */
    private NoticePresenter presenter;

    public NoticeRequest(NoticePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 关注（status 1）或取消关注（status 0）followId
     */
    public void onCodeEvent(int status, String followId, String uId) {
        // The sign covers appId, type, uId, followType, followId, status, version, ip, mac and
        // imei, in that order. status goes in as decimal text, so status 1 gives "&status=1".
        String ext = "appId=YOUR_APP_ID&type=8&uId=" + uId + "&followType=3&followId=" + followId + "&status="
                + status + "&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac="
                + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY";
        String sign = v.c(ext.getBytes()).toLowerCase();
        JSONObject jsonObject;
        try {
            // followType is always 3, both in the sign and in the body. The other body fields are
            // whatever CommonParams.buildCommonParams puts in its object. If any put throws, the
            // catch replaces the object with an empty one, so the request is sent with no fields
            // at all.
            jsonObject = CommonParams.buildCommonParams().put("uId", uId).put("followType", 3)
                    .put("followId", followId).put("status", status).put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        RequestBody requestBody = CreateBody.createBodyWithJson(jsonObject.toString());
        // The observer given to the last call passes each outcome unchanged to the presenter.
        DefaultApiClient.getInstance().getRetrofit()
                .a(MineApi.class)
                .followUser(requestBody)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<OperationAttentionBean>() {
                    @Override
                    public void onSuccess(OperationAttentionBean bean) {
                        presenter.showOperationAttention(bean);
                    }

                    @Override
                    public void netWorkError(Throwable throwable) throws NetworkErrorException {
                        presenter.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        presenter.dataError(throwable);
                    }
                });
    }

    /**
     * 获取消息列表（新版本）：msgType "1" 公告、"2" 回复、"3" 点赞、"4" 关注
     */
    public void onSixFieldEvent(String userId, int start, int end, int pageType, String channel, String msgType) {
        // Only userId and msgType of the caller's arguments enter the sign. start, end, pageType
        // and channel go in the body unsigned, so moving to another page or channel leaves the
        // sign unchanged.
        String ext = "appId=YOUR_APP_ID&type=8&userId=" + userId + "&msgType=" + msgType + "&version="
                + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei="
                + GlobalConfig.imei + "||YOUR_SIGN_KEY";
        String sign = v.c(ext.getBytes()).toLowerCase();
        // Built field by field rather than from CommonParams. On a JSONException the fields put so
        // far are kept and the request still goes out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", "YOUR_APP_ID");
            jsonObject.put("type", "8");
            jsonObject.put("userId", userId);
            // start and end are sent as given. Nothing checks that start is below end or that
            // either is non-negative.
            jsonObject.put("start", start);
            jsonObject.put("end", end);
            jsonObject.put("pageType", pageType);
            // channel is the caller's argument here, while version, ip, mac and imei come from
            // GlobalConfig.
            jsonObject.put("channel", channel);
            jsonObject.put("msgType", msgType);
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .a(UserApi.class)
                .getNoticesV2(body)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<NoticeBeanV2>() {
                    @Override
                    public void onSuccess(NoticeBeanV2 bean) {
                        presenter.showNoticeV2(bean);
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
