/*
 * Serves the home screen with six independent requests. Each callback method, whatever its name,
 * reads the stored uid or takes its arguments, signs selected fields, puts the fields and sign
 * into a JSON body, and sends it through UserApi or GameApi. Every request has its own observer,
 * which routes network and data failures to the same two methods of the HomePresenter in view and
 * hands a success to one distinct show method. The methods share no state besides view and
 * GlobalConfig, so they can be called in any order and any number of times.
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
import com.hf.gameApp.bean.GameBannerBean;
import com.hf.gameApp.bean.GameModeBean;
import com.hf.gameApp.bean.HomeAdPopBean;
import com.hf.gameApp.bean.HomeSmallBuoyBean;
import com.hf.gameApp.bean.RecommendInstallGamesBean;
import com.hf.gameApp.bean.UnReadNotice;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.api2.LifecycleCallback;
import com.hf.gameApp.contract.HomePresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeRemote implements LifecycleCallback {

    /**
     * Target for all six results; it is assigned only in the constructor.
     */
    private HomePresenter view;

    public HomeRemote(HomePresenter view) {
        this.view = view;
    }

    /**
     * 获取未读通知
     */
    @Override
    public void onText(String text) {

        // text is used as the user id in both the signed string and the body, so the caller must
        // pass the user id here.
        String UserId = text;
        StringBuffer buffer = new StringBuffer();
        byte[] bytes;
        // Signs seven pairs in a fixed order, then '||' and a literal suffix. With userId 42,
        // version 1.0, ip x, mac m and imei i the input is
        // appId=80877&type=8&userId=42&version=1.0&ip=x&mac=m&imei=i||YOUR_SIGN_KEY. channel is
        // added to the body below but is not part of this string.
        buffer.append("appId=").append("80877")
                .append("&").append("type=").append("8")
                .append("&").append("userId=").append(text)
                .append("&").append("version=").append(GlobalConfig.appVersion)
                .append("&").append("ip=").append(GlobalConfig.ip)
                .append("&").append("mac=").append(GlobalConfig.mac)
                .append("&").append("imei=").append(GlobalConfig.imei)
                .append("||").append("YOUR_SIGN_KEY");
        bytes = buffer.toString().getBytes();
        String md5 = v.c(bytes).toLowerCase();

        JSONObject UserBody = new JSONObject();
        try {
            UserBody.put("appId", "80877");
            // type goes into the JSON as the number 8, whereas EvaluationRemote puts the string
            // "8". The signed text carries 8 in both cases.
            UserBody.put("type", 8);
            UserBody.put("userId", UserId);
            UserBody.put("version", GlobalConfig.appVersion);
            UserBody.put("ip", GlobalConfig.ip);
            UserBody.put("mac", GlobalConfig.mac);
            UserBody.put("imei", GlobalConfig.imei);
            UserBody.put("channel", GlobalConfig.channel);
            UserBody.put("sign", md5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody userBody = CreateBody.createBodyWithJson(UserBody.toString());
        // UserApi serves only the unread notice; the other five requests here go through GameApi.
        DefaultApiClient.getInstance().getRetrofit()
                .a(UserApi.class)
                .getUnreadNotice(userBody)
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
                        // The cast assumes the observer delivers an UnReadNotice; any other type
                        // throws ClassCastException before the presenter is called.
                        onResult((UnReadNotice) o);
                    }

                    public void onResult(UnReadNotice unReadNotice) {
                        view.showHomeUnReadNotice(unReadNotice);
                    }
                });
    }


    /**
     * 获取首页banner
     */
    @Override
    public void onStart() {
        // The uid read here feeds both the signed string and the uid field, so the two always
        // carry the same value.
        String uid = at.a().b("uid", "");

        // Banner sign order is appId, channel, uid, ip, mac, imei; version and platformType go in
        // the body unsigned. With uid 7 and channel c1 the input starts
        // appId=80877&channel=c1&uid=7&ip=.
        String Body = "appId=" + "80877" + "&channel=" + GlobalConfig.channel
                + "&uid=" + uid + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac
                + "&imei=" + GlobalConfig.imei + "||" + "YOUR_SIGN_KEY";
        byte[] bytes = Body.getBytes();
        String md5 = v.c(bytes).toLowerCase();

        JSONObject body = new JSONObject();
        try {
            body.put("appId", "80877");
            body.put("imei", GlobalConfig.imei);
            body.put("mac", GlobalConfig.mac);
            body.put("channel", GlobalConfig.channel);
            body.put("ip", GlobalConfig.ip);
            body.put("version", GlobalConfig.appVersion);
            body.put("platformType", "2");
            body.put("uid", uid);
            body.put("sign", md5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = CreateBody.createBodyWithJson(body.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .a(GameApi.class)
                .getHomeBanners(requestBody)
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
                        onResult((GameBannerBean) o);
                    }

                    public void onResult(GameBannerBean gameBannerBean) {
                        af.c(new Object[]{"GameBannerBean: ", gameBannerBean.toString()});
                        view.showGameBanner(gameBannerBean);
                    }
                });
    }


    /**
     * 获取游戏分类
     */
    @Override
    public void onIntPair(int start, int end) {
        String mUid = at.a().b("uid", "");
        // start and end are spliced between channel and uid in the signed text. For start 0 and
        // end 10 that segment reads &start=0&end=10&uid=, and the same two ints go into the body
        // as JSON numbers, so the caller's range reaches both unchanged.
        String Body = "appId=" + "80877" + "&channel=" + GlobalConfig.channel
                + "&start=" + start + "&end=" + end
                + "&uid=" + mUid + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac
                + "&imei=" + GlobalConfig.imei + "||" + "YOUR_SIGN_KEY";
        byte[] bytes = Body.getBytes();
        String md5 = v.c(bytes).toLowerCase();

        JSONObject data = new JSONObject();
        try {
            data.put("appId", "80877");
            data.put("start", start);
            data.put("end", end);
            data.put("uid", mUid);
            data.put("imei", GlobalConfig.imei);
            data.put("mac", GlobalConfig.mac);
            data.put("channel", GlobalConfig.channel);
            data.put("ip", GlobalConfig.ip);
            data.put("version", GlobalConfig.appVersion);
            // platformType is sent as the string "2" and, as in onStart, is left out of the signed
            // text.
            data.put("platformType", "2");
            data.put("sign", md5);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = CreateBody.createBodyWithJson(data.toString());

        DefaultApiClient.getInstance()
                .getRetrofit()
                .a(GameApi.class)
                .getGameModes(body)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void netWorkError(Throwable e) throws NetworkErrorException {
                        view.netWorkError(e);
                    }

                    @Override
                    public void dataError(Throwable e) throws Exception {
                        view.dataError(e);
                        // Data errors for the game-mode request also reach af.c with a trace
                        // prefix, after the presenter has been told.
                        af.c(new Object[]{"trace: dataError: " + e.toString()});
                    }

                    @Override
                    public void onSuccess(Object o) {
                        onResult((GameModeBean) o);
                    }

                    public void onResult(GameModeBean gameModeBean) {
                        view.showGameMode(gameModeBean);
                    }
                });
    }


    /**
     * 获取推荐安装游戏
     */
    @Override
    public void onStop() {

        String mUid = at.a().b("uid");

        // Only start, end and uid are written here. CommonParams.buildSignedQuery receives this
        // builder, and its returned text, not this fragment alone, is what v.c receives. The
        // fragment is start=0&end=8&uid=<uid>, and the body below must carry the same 0 and 8 for
        // the two to agree.
        String sign = v.c(CommonParams.buildSignedQuery(new StringBuilder()
                .append("start=").append(0)
                .append("&end=").append(8)
                .append("&uid=").append(mUid)).toString().getBytes()).toLowerCase();

        // body starts as null and is assigned only after every chained put has returned.
        // buildCommonParams supplies the base object, and the puts add this call's own fields.
        JSONObject body = null;
        try {
            // The range is fixed at 0 to 8 for this request and is not taken from any argument.
            body = CommonParams.buildCommonParams()
                    .put("uid", mUid)
                    .put("start", 0)
                    .put("end", 8)
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = CreateBody.createBodyWithJson(body.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .a(GameApi.class)
                .getRecommendInstallGames(requestBody)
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
                        onResult((RecommendInstallGamesBean) o);
                    }

                    public void onResult(RecommendInstallGamesBean recommendInstallGamesBean) {
                        view.showRecommendInstallGames(recommendInstallGamesBean);
                    }
                });
    }


    /**
     * 获取广告
     */
    @Override
    public void onPause() {

        // The ad-popup and small-buoy requests build the same body, uid plus a sign over
        // uid=<uid>. They differ only in the GameApi method they call and the show method they
        // feed.
        String mUid = at.a().b("uid", "");
        String sign = v.c(CommonParams.buildSignedQuery(new StringBuilder()
                .append("uid=").append(mUid)).toString().getBytes()).toLowerCase();

        JSONObject body = null;
        try {
            body = CommonParams.buildCommonParams()
                    .put("uid", mUid)
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = CreateBody.createBodyWithJson(body.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .a(GameApi.class)
                .getHomeAdPop(requestBody)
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
                        onResult((HomeAdPopBean) o);
                    }

                    public void onResult(HomeAdPopBean homeAdPopBean) {
                        view.showHomeAdPop(homeAdPopBean);
                    }
                });
    }


    /**
     * 获取首页小浮标
     */
    @Override
    public void onResume() {
        // Same signing and body as onPause; only the endpoint getHomeSmallBuoy and the show method
        // differ.
        String mUid = at.a().b("uid", "");
        String sign = v.c(CommonParams.buildSignedQuery(new StringBuilder()
                .append("uid=").append(mUid)).toString().getBytes()).toLowerCase();

        JSONObject body = null;
        try {
            body = CommonParams.buildCommonParams()
                    .put("uid", mUid)
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = CreateBody.createBodyWithJson(body.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .a(GameApi.class)
                .getHomeSmallBuoy(requestBody)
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
                        onResult((HomeSmallBuoyBean) o);
                    }

                    public void onResult(HomeSmallBuoyBean homeSmallBuoyBean) {
                        view.showHomeSmallBuoy(homeSmallBuoyBean);
                    }
                });
    }

}
