/*
 * Sends the two follow requests: onTextEvent fetches one page of followed users, and onCodedEvent
 * sets a follow status for one user. Both sign a query-style string of their fields ending in "||"
 * and a fixed key using v.c. Each then builds the JSON body from CommonParams.buildCommonParams(),
 * chains on the request fields and sign, and passes the body to a MineApi call. Results and errors
 * go through a BaseObserver to the FocusUserPresenter given to the constructor.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.MineApi;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api2.QuadCodeCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.FocusUserBean;
import com.hf.gameApp.bean.OperationAttentionBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.FocusUserPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import com.blankj.utilcode.util.v;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowRepositoryImpl implements QuadCodeCallback {

    private FocusUserPresenter view;

    public FollowRepositoryImpl(FocusUserPresenter view) {
        this.view = view;
    }

    /**
     * 获取关注用户列表
     */
    @Override
    public void onTextEvent(String uId, String friendId, int followType, int pageNum, int pageSize) {

        // Ints are joined as decimal text. With uId "7", friendId "9", followType 1, pageNum 1 and
        // pageSize 20, the middle reads
        // "&platformType=2&uId=7&friendId=9&followType=1&pageNum=1&pageSize=20", followed by imei,
        // "||" and the key. This order must stay as it is for the sign to match.
        String ext = "appId=YOUR_APP_ID&type=8&version=" +
                GlobalConfig.appVersion + "&ip=" + GlobalConfig.ip +
                "&mac=" + GlobalConfig.mac + "&platformType=2&uId=" + uId + "&friendId=" +
                friendId + "&followType=" + followType + "&pageNum=" +
                pageNum + "&pageSize=" + pageSize + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY";

        String sign = v.c(ext.getBytes()).toLowerCase();

        JSONObject jsonObject;
        try {
            // JSONObject.put returns the same object, so the chain adds the page fields and sign
            // to the one object from buildCommonParams. The ints go in as JSON numbers, while the
            // signed text holds their digits.
            jsonObject = CommonParams.buildCommonParams().put("uId", uId).put("friendId", friendId).put(
                    "followType", followType).put("pageNum", pageNum).put("pageSize", pageSize).put(
                    "sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }

        RequestBody requestBody = CreateBody.createBodyWithJson(jsonObject.toString());

        DefaultApiClient.getInstance().getRetrofit()
                .a(MineApi.class)
                .getFocusUsers(requestBody)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        FocusUserBean focusUserBean = (FocusUserBean) o;
                        onFocusUserLoaded(focusUserBean);
                    }

                    public void onFocusUserLoaded(FocusUserBean focusUserBean) {
                        view.showFocusUser(focusUserBean);
                    }

                    @Override
                    public void netWorkError(Throwable throwable) throws NetworkErrorException {
                        view.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        view.dataError(throwable);
                    }
                });
    }

    /**
     * 添加/取消用户关注
     */
    @Override
    public void onCodedEvent(int status, String followId, String uId, int position) {

        // followType is fixed at 3 both here and in the body; position never enters the signed
        // text or the body.
        String ext = "appId=YOUR_APP_ID&type=8&uId=" + uId + "&followType=3&" +
                "followId=" + followId + "&status=" + status + "&version=" + GlobalConfig.appVersion +
                "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" +
                GlobalConfig.imei + "||YOUR_SIGN_KEY";

        String sign = v.c(ext.getBytes()).toLowerCase();

        JSONObject jsonObject;
        try {
            // The body's followType must stay 3 to match the signed text; status goes in as a JSON
            // number, whose digits appear in the signed text.
            jsonObject = CommonParams.buildCommonParams()
                    .put("uId", uId)
                    .put("followType", 3)
                    .put("followId", followId)
                    .put("status", status)
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }

        RequestBody requestBody = CreateBody.createBodyWithJson(jsonObject.toString());

        DefaultApiClient.getInstance().getRetrofit()
                .a(MineApi.class)
                .followUser(requestBody)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        OperationAttentionBean operationAttentionBean = (OperationAttentionBean) o;
                        onFollowStatusUpdated(operationAttentionBean);
                    }

                    public void onFollowStatusUpdated(OperationAttentionBean operationAttentionBean) {
                        // position and status come from the enclosing call, not the response, so
                        // the presenter gets back which list row was acted on and which status was
                        // requested.
                        view.showFocusAttention(operationAttentionBean, position, status);
                    }

                    @Override
                    public void netWorkError(Throwable throwable) throws NetworkErrorException {
                        view.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        view.dataError(throwable);
                    }
                });

    }
}
