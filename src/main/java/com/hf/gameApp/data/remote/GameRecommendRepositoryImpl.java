/*
 * Fetches two lists for one game page: guessed-liked games (onTextPair) and official stickers
 * (onAltTextPair). Both methods build the same signed text and the same JSON body from gameId,
 * gameType and the device fields. They differ only in the GameApi endpoint, the response bean and
 * the presenter method called. The signed text has the layout of
 * GameDetailRepositoryImpl.onCodedInt, but gameId arrives here as a String, so the body carries it
 * as a JSON string where that method sends a number.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.api2.TextPairEventCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.GameDetailOfficialStickerBean;
import com.hf.gameApp.bean.GuessYouLikeGameBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.GameDetailStickerPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import com.blankj.utilcode.util.af;
import com.blankj.utilcode.util.v;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two methods share no state besides the presenter and may run in either order.
 */
public class GameRecommendRepositoryImpl implements TextPairEventCallback {
    /**
     * The constructor sets this, and both observers read it.
     */
    private GameDetailStickerPresenter view;

    public GameRecommendRepositoryImpl(GameDetailStickerPresenter view) {
        this.view = view;
    }

    /**
     * 猜你喜欢
     *
     * @param gameId
     * @param gameType
     */
    @Override
    public void onTextPair(String gameId, String gameType) {

        // With gameId "42" and gameType "1" this yields the same text as
        // GameDetailRepositoryImpl.onCodedInt with 42 and "1", so both get the same sign.
        String ext = "gameType=" + gameType + "&appId=YOUR_APP_ID" +
                "&channel=" + GlobalConfig.channel +
                "&mac=" + GlobalConfig.mac + "&gameId=" +
                gameId + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY";

        // The lowercased result of v.c on the text's bytes (UTF-8 on Android) becomes sign.
        String sign = v.c(ext.getBytes()).toLowerCase();

        // The body holds exactly the six signed values plus sign; no uid, type, version or ip is
        // sent.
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

        RequestBody requestBody = CreateBody.createBodyWithJson(jsonObject.toString());

        // getGuessYouLikeGames must yield a GuessYouLikeGameBean for the cast in onSuccess; the
        // bean then goes to showGuessYouLike.
        DefaultApiClient.getInstance().getRetrofit()
                .a(GameApi.class)
                .getGuessYouLikeGames(requestBody)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        GuessYouLikeGameBean guessYouLikeGameBean = (GuessYouLikeGameBean) o;
                        onGuessYouLikeLoaded(guessYouLikeGameBean);
                    }

                    public void onGuessYouLikeLoaded(GuessYouLikeGameBean guessYouLikeGameBean) {
                        view.showGuessYouLike(guessYouLikeGameBean);
                    }

                    @Override
                    public void netWorkError(Throwable throwable) throws NetworkErrorException {
                        view.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        // Text starting "gamedbg: Throwable " goes to af.c before the presenter
                        // sees the error; netWorkError skips this step.
                        af.c("gamedbg: Throwable " + throwable.toString());
                        view.dataError(throwable);
                    }
                });
    }

    /**
     * 官方贴纸
     *
     * @param gameId
     * @param gameType
     */
    @Override
    public void onAltTextPair(String gameId, String gameType) {

        // Identical to onTextPair's text but built separately, so editing one method's layout
        // leaves the other unchanged.
        String ext = "gameType=" + gameType + "&appId=YOUR_APP_ID" +
                "&channel=" + GlobalConfig.channel +
                "&mac=" + GlobalConfig.mac + "&gameId=" +
                gameId + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY";

        String sign = v.c(ext.getBytes()).toLowerCase();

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

        RequestBody requestBody = CreateBody.createBodyWithJson(jsonObject.toString());

        // Only this endpoint, the GameDetailOfficialStickerBean cast and showOfficialSticker
        // differ from onTextPair.
        DefaultApiClient.getInstance().getRetrofit()
                .a(GameApi.class)
                .getGameOfficialStickers(requestBody)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        GameDetailOfficialStickerBean gameDetailOfficialStickerBean = (GameDetailOfficialStickerBean) o;
                        onStickerLoaded(gameDetailOfficialStickerBean);
                    }

                    public void onStickerLoaded(GameDetailOfficialStickerBean gameDetailOfficialStickerBean) {
                        view.showOfficialSticker(gameDetailOfficialStickerBean);
                    }

                    @Override
                    public void netWorkError(Throwable throwable) throws NetworkErrorException {
                        view.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        // Same af.c step as in onTextPair's dataError.
                        af.c("gamedbg: Throwable " + throwable.toString());
                        view.dataError(throwable);
                    }
                });
    }

}
