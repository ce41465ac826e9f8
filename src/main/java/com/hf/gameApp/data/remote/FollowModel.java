/*
 * Sends the fans-list page request and the follow toggle, each signed from its own query string
 * and posted as JSON through the Retrofit client. The list result goes straight to showFans. The
 * toggle result goes to showFansAttention with the row position and status the caller passed,
 * which the subscriber keeps rather than reading them back from the response. Errors of both
 * requests go to the presenter's netWorkError and dataError.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.MineApi;
import com.hf.gameApp.api2.QuadEventCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.FansBean;
import com.hf.gameApp.bean.OperationAttentionBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.FansPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests of the fans list: one page of a user's fans, and following or unfollowing one of them.
 */
public class FollowModel implements QuadEventCallback {

    /**
     * Receives both results and errors; must be non-null because the callbacks use it unchecked.
     */
    private FansPresenter presenter;

    public FollowModel(FansPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 获取粉丝列表：uId 是查看者，friendId 是被查看的用户，pageNum 从 1 开始
     */
    @Override
    public void onTextEvent(String uId, String friendId, int pageNum, int pageSize) {
        // Signed order is appId, type, version, ip, mac, platformType 2, uId, friendId, pageNum,
        // pageSize, imei; platformType appears only in this string and is not put into the body by
        // this method.
        String ext = "appId=YOUR_APP_ID&type=8&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip
                + "&mac=" + GlobalConfig.mac + "&platformType=2&uId=" + uId + "&friendId=" + friendId
                + "&pageNum=" + pageNum + "&pageSize=" + pageSize + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY";
        // For uId "7", friendId "9", pageNum 2, pageSize 20 the signed text holds
        // &uId=7&friendId=9&pageNum=2&pageSize=20 between platformType and imei.
        String sign = v.c(ext.getBytes()).toLowerCase();
        JSONObject jsonObject;
        try {
            // pageNum and pageSize go as ints; no bound on either is enforced here.
            jsonObject = CommonParams.buildCommonParams().put("uId", uId).put("friendId", friendId)
                    .put("pageNum", pageNum).put("pageSize", pageSize).put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        RequestBody requestBody = CreateBody.createBodyWithJson(jsonObject.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .a(MineApi.class)
                .getFans(requestBody)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<FansBean>() {
                    @Override
                    public void onSuccess(FansBean fansBean) {
                        presenter.showFans(fansBean);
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
     * 关注（status 1）或取消关注（status 0）followId；position 是列表中的行
     */
    @Override
    public void onCodedEvent(int status, String followId, String uId, int position) {
        // followType 3 is fixed and written both here and in the body, so the signed string and
        // the body agree only while both literals match.
        String ext = "appId=YOUR_APP_ID&type=8&uId=" + uId + "&followType=3&followId=" + followId + "&status="
                + status + "&version=" + GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip + "&mac="
                + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY";
        String sign = v.c(ext.getBytes()).toLowerCase();
        JSONObject jsonObject;
        try {
            // position is neither signed nor sent; it exists only to tell the view which row to
            // update.
            jsonObject = CommonParams.buildCommonParams().put("uId", uId).put("followType", 3)
                    .put("followId", followId).put("status", status).put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        RequestBody requestBody = CreateBody.createBodyWithJson(jsonObject.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .a(MineApi.class)
                .followUser(requestBody)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<OperationAttentionBean>() {
                    // position and status here are the values of this call, captured by the
                    // subscriber, not fields of the response.
                    @Override
                    public void onSuccess(OperationAttentionBean bean) {
                        // The view takes the row first, then the new follow state.
                        presenter.showFansAttention(bean, position, status);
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
}
