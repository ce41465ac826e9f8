/*
 * Carries the user's game-collection requests to the server: listing, removing and adding
 * collected games. Each result goes back to a MyCollectionPresenter. Every method builds a
 * name=value sign string ending in "||" and a key literal, lower-cases v.c of its bytes as sign,
 * and puts sign and the request fields into a JSONObject. That JSONObject becomes a JSON
 * RequestBody through CreateBody, and a BaseObserver whose callbacks call the presenter is
 * subscribed. Listing takes userId from its caller, while removing and adding read it from
 * at.a().b("uid"). Listing and removing go through UserApi, and adding goes through GameApi.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.af;
import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.api.UserApi;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.DeleteMyCollectionBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.bean.MyCollectionBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.MyCollectionPresenter;
import com.hf.gameApp.data.source.MyCollectionSource;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 功能描述：我的收藏详细接口
 */
public class MyCollectionModel implements MyCollectionSource {

    /**
     * Shared target for all three requests' replies and errors; set only by the constructor.
     */
    private MyCollectionPresenter presenter;

    public MyCollectionModel(MyCollectionPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 网络请求
     */
    @Override
    public void getMyCollection(int start, int size, String userId) {
        // showId is read from at.a().b("uid"), while userId is the caller's argument. Both go into
        // the body, but only userId enters the sign string.
        String showId = at.a().b("uid");
        // Same field order as the feedback requests, with userId in place of uid. start and size
        // are not signed, so sign stays fixed across pages for one userId.
        String signBytes = "appId" + "=" + "YOUR_APP_ID" + "&" + "type" + "=" + 8 + "&" + "userId" + "=" + userId + "&" + "version" + "=" + GlobalConfig.appVersion + "&" + "ip" + "=" + GlobalConfig.ip + "&" + "mac" + "=" + GlobalConfig.mac + "&" + "imei" + "=" + GlobalConfig.imei + "||" + "YOUR_SIGN_KEY";
        StringBuffer signBuffer = new StringBuffer(signBytes);
        // sign is the lower-cased text of v.c's result for these bytes.
        String sign = v.c(signBuffer.toString().getBytes()).toLowerCase();
        JSONObject jsonObject = null;
        try {
            // Starts from CommonParams.buildCommonParams() and adds sign, showId, userId, start
            // and size. org.json's put returns the same object, which is what lets the calls chain
            // and assign to jsonObject.
            jsonObject = CommonParams.buildCommonParams()
                    .put("sign", sign)
                    .put("showId", showId)
                    .put("userId", userId)
                    .put("start", start)
                    .put("size", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text, common fields included, is sent as the request body.
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        // The listing goes to UserApi.getMyCollection, and the reply is parsed as
        // MyCollectionBean.
        DefaultApiClient.getInstance().getRetrofit()
                .a(UserApi.class)
                .getMyCollection(body)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<MyCollectionBean>() {
                    @Override
                    public void onSuccess(MyCollectionBean myCollectionBean) {
                        // The parsed list is passed to the presenter as received.
                        presenter.showMyCollection(myCollectionBean);
                    }

                    @Override
                    public void netWorkError(Throwable e) throws NetworkErrorException {
                        // Network and data errors are forwarded unchanged through separate
                        // presenter methods.
                        presenter.netWorkError(e);
                    }

                    @Override
                    public void dataError(Throwable e) throws Exception {
                        presenter.dataError(e);
                    }
                });
    }

    /**
     * 网络请求  删除收藏
     */
    @Override
    public void deleteMyCollection(int gameId) {
        // The user id comes from at.a().b("uid") here, not from a parameter, so this acts for
        // whoever that stored value names.
        String userId = at.a().b("uid");
        // gameId sits between userId and version. For userId "7" and gameId 15 the text begins
        // "appId=YOUR_APP_ID&type=8&userId=7&gameId=15&version=". collectGame builds the identical
        // string, so removing and adding the same game give the same sign.
        String signBytes = "appId" + "=" + "YOUR_APP_ID" + "&" + "type" + "=" + 8 + "&" + "userId" + "=" + userId + "&" + "gameId" + "=" + gameId + "&" + "version" + "=" + GlobalConfig.appVersion + "&" + "ip" + "=" + GlobalConfig.ip + "&" + "mac" + "=" + GlobalConfig.mac + "&" + "imei" + "=" + GlobalConfig.imei + "||" + "YOUR_SIGN_KEY";
        // Builds sign straight from the string, without the StringBuffer used by getMyCollection;
        // the bytes passed to v.c are the same either way.
        String sign = v.c(signBytes.getBytes()).toLowerCase();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign", sign);
            jsonObject.put("userId", userId);
            // gameId is stored in the JSON as a number, while the sign string holds its decimal
            // text.
            jsonObject.put("gameId", gameId);
            jsonObject.put("appId", "YOUR_APP_ID");
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("type", "8");
            // channel is sent in the body but is not part of the sign string.
            jsonObject.put("channel", GlobalConfig.channel);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("version", GlobalConfig.appVersion);
        } catch (Exception e) {
            // Catches any Exception, not just JSONException, and only prints it; the request is
            // still sent.
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        // Removal posts to UserApi.deleteMyCollection, and the reply is parsed as
        // DeleteMyCollectionBean.
        DefaultApiClient.getInstance().getRetrofit()
                .a(UserApi.class)
                .deleteMyCollection(body)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<DeleteMyCollectionBean>() {
                    @Override
                    public void onSuccess(DeleteMyCollectionBean deleteMyCollectionBean) {
                        // The removal result goes to its own presenter method, separate from the
                        // listing result.
                        presenter.showDeleteMyCollection(deleteMyCollectionBean);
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
     * 网络请求   收藏游戏
     */
    @Override
    public void collectGame(int  gameId) {
        // As in deleteMyCollection, the user id is read from at.a().b("uid") rather than passed
        // in.
        String userId = at.a().b("uid");
        // Character for character the same string as in deleteMyCollection.
        String signBytes = "appId" + "=" + "YOUR_APP_ID" + "&" + "type" + "=" + 8 + "&" + "userId" + "=" + userId + "&" + "gameId" + "=" + gameId + "&" + "version" + "=" + GlobalConfig.appVersion + "&" + "ip" + "=" + GlobalConfig.ip + "&" + "mac" + "=" + GlobalConfig.mac + "&" + "imei" + "=" + GlobalConfig.imei + "||" + "YOUR_SIGN_KEY";
        String sign = v.c(signBytes.getBytes()).toLowerCase();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign", sign);
            jsonObject.put("userId", userId);
            // The body fields match deleteMyCollection's exactly; only the endpoint and reply type
            // differ.
            jsonObject.put("gameId", gameId);
            jsonObject.put("appId", "YOUR_APP_ID");
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("type", "8");
            jsonObject.put("channel", GlobalConfig.channel);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("version", GlobalConfig.appVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        // Adding goes through GameApi.addGameCollection, unlike the other two requests, which use
        // UserApi. The reply is parsed as GeneralThreeParamBean.
        DefaultApiClient.getInstance().getRetrofit().a(GameApi.class)
                .addGameCollection(body)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver<GeneralThreeParamBean>() {
                    @Override
                    public void onSuccess(GeneralThreeParamBean generalThreeParamBean) {
                        // The add result reaches the presenter through showMyCollectionParam.
                        presenter.showMyCollectionParam(generalThreeParamBean);
                    }

                    @Override
                    public void netWorkError(Throwable e) throws NetworkErrorException {
                        presenter.netWorkError(e);
                    }

                    @Override
                    public void dataError(Throwable e) throws Exception {
                        // Logs the Throwable's text through af.c with a fixed prefix before
                        // forwarding it; no other callback in this class logs.
                        af.c("talronix: Throwable " + e.toString());
                        presenter.dataError(e);
                    }
                });
    }
}
