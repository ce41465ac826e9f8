/*
 * Loads four kinds of game-page data for one game: the detail (onCodedInt), two parameter sets
 * (onInt and onAltInt) and a collection check (onOtherInt). Each method signs a query-style string
 * of its fields, ending in "||" and a fixed key, with v.c. It fills a JSON body holding those
 * values and sign, and passes the body to a GameApi call. Three methods read the user id through
 * at.a().b("uid"); onCodedInt uses only game and device fields. Each result goes to its own show
 * method on the GameDetailPresenter, while errors go to its shared netWorkError and dataError.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.api2.IntCodeCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.GameDetailBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.bean.JudgeGameCollectionBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.GameDetailPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import com.blankj.utilcode.util.af;
import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The four callback methods share no state besides the presenter and can be called in any order,
 * each starting its own request.
 */
public class GameDetailRepositoryImpl implements IntCodeCallback {
    /**
     * Only the constructor sets this, and every observer below calls into it.
     */
    private GameDetailPresenter view;

    public GameDetailRepositoryImpl(GameDetailPresenter view) {
        this.view = view;
    }

    /**
     * 游戏详情信息
     *
     * @param gameId
     * @param gameType
     */
    @Override
    public void onCodedInt(int gameId, String gameType) {
        // This text starts with gameType and has no uid, type, version or ip. With gameId 42 and
        // gameType "1" it reads "gameType=1&appId=", then the app id, "&channel=", the channel,
        // "&mac=", the mac, "&gameId=42&imei=", the imei, "||" and the key.
        String ext = "gameType=" + gameType + "&appId=YOUR_APP_ID" +
                "&channel=" + GlobalConfig.channel +
                "&mac=" + GlobalConfig.mac + "&gameId=" + gameId + "&imei=" +
                GlobalConfig.imei + "||YOUR_SIGN_KEY";

        // The lowercased result of v.c on the text's bytes becomes the body's sign field.
        String sign = v.c(ext.getBytes()).toLowerCase();

        // The body holds exactly the six signed values plus sign; gameId goes in as a JSON number,
        // although the signed text holds its digits.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gameId", gameId);
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("channel", GlobalConfig.channel);
            jsonObject.put("gameType", gameType);
            jsonObject.put("appId", "YOUR_APP_ID");
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // CreateBody.createBodyWithJson receives the serialized object, so a key added after this
        // line is not sent.
        RequestBody requestBody = CreateBody.createBodyWithJson(jsonObject.toString());

        DefaultApiClient.getInstance().getRetrofit()
                .a(GameApi.class)
                .getGameDetail(requestBody)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        GameDetailBean gameDetailBean = (GameDetailBean) o;
                        onGameDetailLoaded(gameDetailBean);
                    }

                    public void onGameDetailLoaded(GameDetailBean gameDetailBean) {
                        view.showGameDetail(gameDetailBean);
                    }

                    @Override
                    public void netWorkError(Throwable throwable) throws NetworkErrorException {
                        view.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        // Only dataError first passes text to af.c, built from "gamedbg: Throwable
                        // " and the Throwable's toString; netWorkError forwards directly.
                        af.c("gamedbg: Throwable " + throwable.toString());
                        view.dataError(throwable);
                    }
                });
    }

    /**
     * 游戏信息
     *
     * @param gameId
     */
    @Override
    public void onInt(int gameId) {

        // at.a().b gets only the "uid" key here, while AccountRepositoryImpl passes an extra ""
        // argument; the value goes into both the signed text and the body.
        String uid = at.a().b("uid");

        // The signed order is appId, type, userId, gameId, version, ip, mac, imei. onOtherInt
        // signs the same fields with gameId before userId, so the two texts differ, and neither
        // layout can be copied to the other without changing its sign.
        String ext = "appId=YOUR_APP_ID&type=8&userId=" + uid + "&gameId=" +
                gameId + "&version=" + GlobalConfig.appVersion + "&ip=" +
                GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" +
                GlobalConfig.imei + "||YOUR_SIGN_KEY";

        String sign = v.c(ext.getBytes()).toLowerCase();

        // Key order in the body does not affect the sign, which covers only the text above;
        // channel is sent here but not signed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign", sign);
            jsonObject.put("userId", uid);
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

        RequestBody requestBody = CreateBody.createBodyWithJson(jsonObject.toString());

        // The getGameDetailParam result goes to showGameDetailParam; onAltInt builds an identical
        // body and differs only in endpoint and presenter method.
        DefaultApiClient.getInstance().getRetrofit()
                .a(GameApi.class)
                .getGameDetailParam(requestBody)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        // Both onInt and onAltInt expect a GeneralThreeParamBean; a different
                        // response type throws ClassCastException at this cast.
                        GeneralThreeParamBean generalTwoParamBean =
                                (GeneralThreeParamBean) o;
                        onGameInfoLoaded(generalTwoParamBean);
                    }

                    public void onGameInfoLoaded(GeneralThreeParamBean generalTwoParamBean) {
                        view.showGameDetailParam(generalTwoParamBean);
                    }

                    @Override
                    public void netWorkError(Throwable throwable) throws NetworkErrorException {
                        view.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        af.c("gamedbg: Throwable " + throwable.toString());
                        view.dataError(throwable);
                    }
                });
    }

    /**
     * 游戏参数信息
     *
     * @param gameId
     */
    @Override
    public void onAltInt(int gameId) {
        // Same uid read as in onInt; the signed text and body below match onInt's field for field.
        String uid = at.a().b("uid");

        String ext = "appId=YOUR_APP_ID&type=8&userId=" + uid + "&gameId=" +
                gameId + "&version=" + GlobalConfig.appVersion + "&ip=" +
                GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" +
                GlobalConfig.imei + "||YOUR_SIGN_KEY";

        String sign = v.c(ext.getBytes()).toLowerCase();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign", sign);
            jsonObject.put("userId", uid);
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

        RequestBody requestBody = CreateBody.createBodyWithJson(jsonObject.toString());

        // Apart from passing the result to showGameDetailResult, getGameDetailResult is the only
        // step that differs from onInt.
        DefaultApiClient.getInstance().getRetrofit()
                .a(GameApi.class)
                .getGameDetailResult(requestBody)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        GeneralThreeParamBean generalTwoParamBean =
                                (GeneralThreeParamBean) o;
                        onGameExtrasLoaded(generalTwoParamBean);
                    }

                    public void onGameExtrasLoaded(GeneralThreeParamBean generalTwoParamBean) {
                        view.showGameDetailResult(generalTwoParamBean);
                    }

                    @Override
                    public void netWorkError(Throwable throwable) throws NetworkErrorException {
                        view.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        af.c("gamedbg: Throwable " + throwable.toString());
                        view.dataError(throwable);
                    }
                });
    }

    /**
     * 游戏收藏信息
     *
     * @param gameId
     */
    @Override
    public void onOtherInt(int gameId) {
        String uid = at.a().b("uid");

        // gameId comes before userId here, unlike in onInt. With gameId 42 and uid "5" the text
        // reads "…&type=8&gameId=42&userId=5&version=…".
        String ext = "appId=YOUR_APP_ID" +
                "&type=8&gameId=" + gameId +
                "&userId=" + uid + "&version=" + GlobalConfig.appVersion + "&ip=" +
                GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" +
                GlobalConfig.imei + "||YOUR_SIGN_KEY";

        String sign = v.c(ext.getBytes()).toLowerCase();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign", sign);
            jsonObject.put("userId", uid);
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

        RequestBody requestBody = CreateBody.createBodyWithJson(jsonObject.toString());

        // The judgeGameCollection result arrives as a JudgeGameCollectionBean and goes to
        // showGameCollection.
        DefaultApiClient.getInstance().getRetrofit()
                .a(GameApi.class)
                .judgeGameCollection(requestBody)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        JudgeGameCollectionBean judgeGameCollectionBean =
                                (JudgeGameCollectionBean) o;
                        onCollectionJudged(judgeGameCollectionBean);
                    }

                    public void onCollectionJudged(JudgeGameCollectionBean judgeGameCollectionBean) {
                        view.showGameCollection(judgeGameCollectionBean);
                    }

                    @Override
                    public void netWorkError(Throwable throwable) throws NetworkErrorException {
                        view.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        // Same af.c step as the other dataError handlers in this class.
                        af.c("gamedbg: Throwable " + throwable.toString());
                        view.dataError(throwable);
                    }
                });
    }
}
