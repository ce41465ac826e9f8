/*
 * Issues three requests for MyGiftPresenter: the user's gifts, the gift groups matching a keyword,
 * and the user's installed games. Each method builds a signed string and turns it into a lowercase
 * sign through v.c. It then adds that sign and its own fields to the object from
 * CommonParams.buildCommonParams and posts the JSON through DefaultApiClient. Results and both
 * kinds of failure reach the presenter set in the constructor, each request through its own
 * anonymous BaseObserver.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.GiftCenterBean;
import com.hf.gameApp.bean.MyGameInstealledBean;
import com.hf.gameApp.bean.MyGiftBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.MyGiftPresenter;
import com.hf.gameApp.data.source.GiftEventCallback;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GiftApi;
import com.hf.gameApp.api.UserApi;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftRemoteImpl implements GiftEventCallback {

    /**
     * Receives every result and error from the three requests; set once in the constructor.
     */
    private MyGiftPresenter view;

    public GiftRemoteImpl(MyGiftPresenter view) {
        this.view = view;
    }

    @Override
    public void onFullEvent(int start, int end, int gamePlatFormType, String uid, String gameId) {
        // Only start, end and uid go into the fragment handed to CommonParams.buildSignedQuery,
        // whose result is what gets hashed; for start 0, end 10 and uid 42 the fragment is
        // start=0&end=10&uid=42.
        StringBuilder sb = new StringBuilder();
        sb.append("start=");
        sb.append(start);
        sb.append("&");
        sb.append("end=");
        sb.append(end);
        sb.append("&");
        sb.append("uid=");
        sb.append(uid);
        String signTmp = CommonParams.buildSignedQuery(sb).toString();
        String sign= v.c(signTmp.getBytes()).toLowerCase();
        JSONObject params = null;
        try {
            // org.json's put returns the same object, so each chained call adds to the common
            // parameters; platformType 2 and games, taken from gameId, travel in the body without
            // being signed.
            params = CommonParams.buildCommonParams()
                    .put("start", start)
                    .put("end", end)
                    .put("sign", sign)
                    .put("platformType", 2)
                    .put("games", gameId)
                    .put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient
                .getInstance()
                .getRetrofit()
                .create(GiftApi.class)
                .fetchMyGifts(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object obj) {
                        // The cast assumes fetchMyGifts yields a MyGiftBean; the bean goes to
                        // showMyGift.
                        MyGiftBean bean = (MyGiftBean) obj;
                        onMyGift(bean);
                    }

                    public void onMyGift(MyGiftBean bean) {
                        view.showMyGift(bean);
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

    @Override
    public void onTaggedEvent(String keyWord, int start, int end, String gameId) {
        // The signed text holds only appId, channel, type and the device fields, in that order, so
        // start, end, keyWord and games are sent but not covered by the sign.
        String signTmp = "appId=80877&" +
                "channel=" + GlobalConfig.channel + "&" +
                "type=8&" +
                "ip=" + GlobalConfig.ip + "&" +
                "mac=" + GlobalConfig.MAC + "&" +
                "imei=" + GlobalConfig.imei +
                "||YOUR_SIGN_KEY";
        String sign = v.c(signTmp.getBytes()).toLowerCase();
        JSONObject params = null;
        try {
            params = CommonParams
                    .buildCommonParams()
                    .put("start", start)
                    .put("end", end)
                    .put("sign", sign)
                    .put("platformType", 2)
                    .put("games", gameId)
                    .put("keyWord", keyWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient
                .getInstance()
                .getRetrofit()
                .create(GiftApi.class)
                .fetchAvailableGiftGroups(requestBody)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object obj) {
                        // The cast assumes fetchAvailableGiftGroups yields a GiftCenterBean,
                        // passed on through showGiftCenter.
                        GiftCenterBean bean = (GiftCenterBean) obj;
                        onGiftCenter(bean);
                    }

                    public void onGiftCenter(GiftCenterBean bean) {
                        view.showGiftCenter(bean);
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

    @Override
    public void onBriefEvent(String uid, int start, int end) {
        // The uid used in both the sign and the body is the value stored under "uid" by at.a().b,
        // read fresh on each call.
        String str = at.a().b("uid");
        StringBuffer sb = new StringBuffer();
        // start is sent as gameType and end as gamePlatformType, in the signed text and in the
        // body alike. With stored uid 42, start 1 and end 2 the text begins
        // appId=80877&uid=42&gameType=1&gamePlatformType=2& and goes on with channel, mac and
        // imei, then || and the key. MyGameTotalRemoteImpl.onRange signs the same layout.
        sb.append("appId=").append("80877").append("&")
                .append("uid=").append(str).append("&")
                .append("gameType=").append(start).append("&")
                .append("gamePlatformType=").append(end).append("&")
                .append("channel=").append(GlobalConfig.channel).append("&")
                .append("mac=").append(GlobalConfig.MAC).append("&")
                .append("imei=").append(GlobalConfig.imei).append("||")
                .append("YOUR_SIGN_KEY");
        String sign = v.c(sb.toString().getBytes()).toLowerCase();
        JSONObject params = null;
        try {
            params = CommonParams
                    .buildCommonParams()
                    .put("sign", sign)
                    .put("uid", str)
                    .put("gameType", start)
                    .put("gamePlatformType", end);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = CreateBody.createBodyWithJson(params.toString());
        // This request goes to UserApi.getMyInstalledGames, not GiftApi, and the result reaches
        // the presenter as showMyGameInstalled.
        DefaultApiClient
                .getInstance()
                .getRetrofit()
                .create(UserApi.class)
                .getMyInstalledGames(requestBody)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object obj) {
                        MyGameInstealledBean bean = (MyGameInstealledBean) obj;
                        onMyGameInstalled(bean);
                    }

                    public void onMyGameInstalled(MyGameInstealledBean bean) {
                        view.showMyGameInstalled(bean);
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
