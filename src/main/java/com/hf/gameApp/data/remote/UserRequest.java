/*
 * Sends the four signed requests of the personal centre and passes each answer to one
 * PersonalCenterPresenter method. Each method starts from CommonParams.buildCommonParams(), then
 * puts its own fields and a sign made by sign(). sign() wraps the given "name=value" pairs between
 * the fixed fields and the GlobalConfig device values, adds a key after "||" and lowercases v.c of
 * the bytes. body() turns the finished JSON into the request body. Every call runs with the
 * default schedulers under a BaseObserver whose errors all go to the presenter's netWorkError and
 * dataError.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.MineApi;
import com.hf.gameApp.api2.TextCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.OperationAttentionBean;
import com.hf.gameApp.bean.PersionStatisticsCountBean;
import com.hf.gameApp.bean.PersonalInfoBean;
import com.hf.gameApp.bean.RecentPlayGameBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.PersonalCenterPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests of the personal centre: the profile, the recently played games and the counters of the
 * shown user, and following or unfollowing that user.
 */
public class UserRequest implements TextCallback {

    /**
     * Target of every callback; errors from all four requests arrive at the same two methods.
     */
    private PersonalCenterPresenter presenter;

    public UserRequest(PersonalCenterPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * fields is placed between "type=8&" and "&version=", so a leading or trailing "&" would give
     * "&&" in the signed text. Example: onText("7") signs
     * "...&type=8&showUid=7&version=...&ip=...&mac=...&imei=...||" followed by the key.
     */
    private static String sign(String fields) {
        String ext = "appId=YOUR_APP_ID&type=8&" + fields + "&version=" + GlobalConfig.appVersion + "&ip="
                + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY";
        return v.c(ext.getBytes()).toLowerCase();
    }

    /**
     * This is the one place that turns the JSON into a request body, so all four requests are
     * encoded the same way.
     */
    private static RequestBody body(JSONObject jsonObject) {
        return CreateBody.createBodyWithJson(jsonObject.toString());
    }

    /**
     * 获取用户信息：userId 是查看者，showUid 是被查看的用户
     */
    @Override
    public void onTextPair(String userId, String showUid) {
        JSONObject jsonObject;
        try {
            // The signed fields are userId then showUid; ext "1|0" is sent but not signed.
            jsonObject = CommonParams.buildCommonParams().put("userId", userId).put("showUid", showUid)
                    .put("ext", "1|0").put("sign", sign("userId=" + userId + "&showUid=" + showUid));
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSONException the request is still sent, with an empty JSON body.
            jsonObject = new JSONObject();
        }
        DefaultApiClient.getInstance().getRetrofit()
                .a(MineApi.class)
                .getPersonalInfo(body(jsonObject))
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<PersonalInfoBean>() {
                    @Override
                    public void onSuccess(PersonalInfoBean bean) {
                        presenter.showPersonalCenterInfo(bean);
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
     * 获取用户最近在玩的游戏
     */
    @Override
    public void onText(String showUid) {
        JSONObject jsonObject;
        try {
            // Only showUid is signed. onAltText builds the very same fields, and the two differ
            // only in the endpoint and the presenter method.
            jsonObject = CommonParams.buildCommonParams().put("showUid", showUid)
                    .put("sign", sign("showUid=" + showUid));
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        DefaultApiClient.getInstance().getRetrofit()
                .a(MineApi.class)
                .getRecentPlayGames(body(jsonObject))
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<RecentPlayGameBean>() {
                    @Override
                    public void onSuccess(RecentPlayGameBean bean) {
                        presenter.showRecentPlayGame(bean);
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
     * 获取用户的粉丝、关注、收藏数
     */
    @Override
    public void onAltText(String showUid) {
        JSONObject jsonObject;
        try {
            jsonObject = CommonParams.buildCommonParams().put("showUid", showUid)
                    .put("sign", sign("showUid=" + showUid));
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        DefaultApiClient.getInstance().getRetrofit()
                .a(MineApi.class)
                .getPersonalStatistics(body(jsonObject))
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<PersionStatisticsCountBean>() {
                    @Override
                    public void onSuccess(PersionStatisticsCountBean bean) {
                        presenter.showStatisticsCount(bean);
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
     * 关注（status 1）或取消关注（status 0）followId
     */
    @Override
    public void onCodedText(int status, String followId, String uId) {
        JSONObject jsonObject;
        try {
            jsonObject = CommonParams.buildCommonParams().put("uId", uId).put("followType", 3)
                    .put("followId", followId).put("status", status)
                    .put("sign", sign("uId=" + uId + "&followType=3&followId=" + followId + "&status=" + status));
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        DefaultApiClient.getInstance().getRetrofit()
                .a(MineApi.class)
                .followUser(body(jsonObject))
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<OperationAttentionBean>() {
                    @Override
                    public void onSuccess(OperationAttentionBean bean) {
                        // The presenter gets the raw OperationAttentionBean; this method does not
                        // record whether it was a follow or an unfollow.
                        presenter.showPersonalAttention(bean);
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
