/*
 * Builds and sends the two personal-centre comment requests, each signed from a hand-built query
 * string. Each method writes its fields in a fixed order into that string with type 8 and the
 * global app version, ip, mac and imei, runs v.c over its bytes, lowercases the result and adds it
 * as sign to the common JSON parameters plus its own fields. The JSON is wrapped by CreateBody
 * into a request body, sent through the Retrofit client, and the result or either error goes to
 * the presenter.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.api.MineApi;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.bean.PersonalCenterCommentBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.PersonalCommentPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests of the personal-centre comment tab: the comments a user wrote, and liking one of them.
 */
public class CommentRequest {

    /**
     * Receives results and errors of both requests; it is called from the subscriber once a
     * request completes.
     */
    private PersonalCommentPresenter presenter;

    public CommentRequest(PersonalCommentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 获取用户的评论列表
     */
    public void onNamedCount(String showUid, int tabId, int start, int end) {
        // For showUid "42", tabId 1, start 0, end 20 the string reads
        // appId=...&type=8&showUid=42&tabId=1&start=0&end=20&version=... followed by ip, mac and
        // imei; sign covers only what appears here, so a field added to the body alone is not
        // signed.
        String ext = "appId=YOUR_APP_ID&type=8&showUid=" + showUid + "&tabId=" + tabId + "&start=" + start
                + "&end=" + end + "&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip
                + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY";
        // getBytes uses the platform default charset, so the bytes of any non-ASCII showUid depend
        // on it.
        String sign = v.c(ext.getBytes()).toLowerCase();
        JSONObject jsonObject;
        try {
            // buildCommonParams supplies the shared fields; this method adds only its four values
            // and sign, each put returning the same object so the calls chain.
            jsonObject = CommonParams.buildCommonParams().put("showUid", showUid).put("tabId", tabId)
                    .put("start", start).put("end", end).put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        // The comment list comes from MineApi, while the like in onCount goes through GameApi's
        // getCommentPoints, the same call the game comment screens use.
        DefaultApiClient.getInstance().getRetrofit()
                .a(MineApi.class)
                .getPersonalCenterComments(body)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<PersonalCenterCommentBean>() {
                    @Override
                    public void onSuccess(PersonalCenterCommentBean bean) {
                        presenter.showPersonalComment(bean);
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
     * 评论点赞（opType 1）或取消点赞（0）
     */
    public void onCount(int commentId, int opType) {
        // Same layout as the comment list, with commentId and opType in place of the list fields
        // and the shared tail unchanged.
        String ext = "appId=YOUR_APP_ID&type=8&commentId=" + commentId + "&opType=" + opType
                + "&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac
                + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY";
        String sign = v.c(ext.getBytes()).toLowerCase();
        JSONObject jsonObject;
        try {
            // opType is sent as an int in both the signed string and the body, and is not
            // range-checked here.
            jsonObject = CommonParams.buildCommonParams().put("commentId", commentId).put("opType", opType)
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .a(GameApi.class)
                .getCommentPoints(body)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<GeneralThreeParamBean>() {
                    @Override
                    public void onSuccess(GeneralThreeParamBean bean) {
                        // Like results reach showGeneralThreeParam and list results
                        // showPersonalComment, so the presenter learns which request finished from
                        // the method called.
                        presenter.showGeneralThreeParam(bean);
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
