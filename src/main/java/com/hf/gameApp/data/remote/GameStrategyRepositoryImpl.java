/*
 * Fetches strategy articles for one game, filtered by newsType. onIntPair signs a text of appId,
 * gameId, newsType, channel, mac and imei, ending in "||" and a fixed key, using v.c. It builds
 * the body from CommonParams.buildCommonParams() with newsType, sign and gameId added, and passes
 * it to GameApi.getGameStrategy. The result or error goes through a BaseObserver to the
 * GameDetailStrategyPresenter given to the constructor.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.api2.IntPairCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.GameDetailStrategyBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.GameDetailStrategyPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GameStrategyRepositoryImpl implements IntPairCallback {

    private GameDetailStrategyPresenter view;

    public GameStrategyRepositoryImpl(GameDetailStrategyPresenter view) {
        this.view = view;
    }

    /**
     * 游戏攻略(文章)
     *
     * @param gameId
     * @param newsType
     */
    @Override
    public void onIntPair(int gameId, int newsType) {

        String uid = at.a().b("uid");

        // With gameId 42 and newsType 2 the text reads "appId=" plus the app id, then
        // "&gameId=42&newsType=2&channel=", followed by channel, mac and imei. The order is fixed
        // for the sign.
        String ext = "appId=YOUR_APP_ID" +
                "&gameId=" + gameId + "&newsType=" +
                newsType + "&channel=" + GlobalConfig.channel +
                "&mac=" + GlobalConfig.mac + "&imei=" +
                GlobalConfig.imei + "||YOUR_SIGN_KEY";
        String sign = v.c(ext.getBytes()).toLowerCase();

        JSONObject jsonObject;
        try {
            // Chained puts return the same object, so the three fields are added to the
            // common-params object itself; gameId and newsType go in as JSON numbers.
            jsonObject = CommonParams.buildCommonParams()
                    .put("newsType", newsType).put("sign", sign).put("gameId", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }

        RequestBody requestBody = CreateBody.createBodyWithJson(jsonObject.toString());

        DefaultApiClient.getInstance().getRetrofit().a(GameApi.class).getGameStrategy(requestBody)
                .a(RxJavaCustomTransform.defaultSchedulers()).d(new BaseObserver() {
            @Override
            public void onSuccess(Object o) {
                GameDetailStrategyBean gameDetailStrategyBean = (GameDetailStrategyBean) o;
                onGameStrategyLoaded(gameDetailStrategyBean);
            }

            public void onGameStrategyLoaded(GameDetailStrategyBean gameDetailStrategyBean) {
                view.showGameStrategy(gameDetailStrategyBean);
            }

            @Override
            public void netWorkError(Throwable throwable) throws NetworkErrorException {
                view.netWorkError(throwable);
            }

            @Override
            public void dataError(Throwable throwable) throws Exception {
                // Errors pass straight to the presenter, with no af.c step as in the game-detail
                // classes.
                view.dataError(throwable);
            }
        });
    }
}
