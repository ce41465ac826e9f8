/*
 * Fetches the evaluation data for one game. onInt builds a signed JSON request from GlobalConfig
 * device fields, the stored uid and the game id, and sends it through GameApi.getGameEvaluation.
 * The outcome goes to the GameEvaluationPresenter held in view: success to showGameEvaluation, and
 * each kind of failure to the presenter's matching error method.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.GameEvaluationBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.data.callback.IntCallback;
import com.hf.gameApp.contract.GameEvaluationPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class EvaluationRemote implements IntCallback {

    /**
     * Receives every result of this class; it is set once by the constructor and never reassigned.
     */
    private GameEvaluationPresenter view;

    public EvaluationRemote(GameEvaluationPresenter view) {
        this.view = view;
    }

    /**
     * 获取游戏评测
     */
    @Override
    public void onInt(int id) {
        String uid = at.a().b("uid");

        // The sign input joins fixed pairs with '&', then '||' and a literal suffix. With channel
        // c1, mac m and imei i it reads
        // gameType=&appId=80877&channel=c1&mac=m&imei=i||YOUR_SIGN_KEY. gameId and uid travel in
        // the body but are not part of this string, and any change to the order or spelling of the
        // pairs changes the sign.
        String Body = "gameType=" + "" + "&appId=" + "80877" + "&channel=" + GlobalConfig.channel +
                "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||" + "YOUR_SIGN_KEY";
        byte[] bytes = Body.getBytes();
        // getBytes uses the platform default charset; the v.c result is lower-cased before it is
        // sent as sign.
        String md5 = v.c(bytes).toLowerCase();

        JSONObject body = new JSONObject();
        try {
            body.put("mac", GlobalConfig.mac);
            body.put("ip", GlobalConfig.ip);
            body.put("platformType", "2");
            body.put("version", GlobalConfig.appVersion);
            body.put("imei", GlobalConfig.imei);
            body.put("type", "8");
            body.put("appId", "80877");
            body.put("channel", GlobalConfig.channel);
            body.put("sign", md5);
            body.put("uid", uid);
            body.put("gameType", "");
            body.put("gameId", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.i("trace: pingche: " + body.toString());
        RequestBody requestBody = CreateBody.createBodyWithJson(body.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .a(GameApi.class)
                .getGameEvaluation(requestBody)
                .a(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void netWorkError(Throwable e) throws NetworkErrorException {
                        view.netWorkError(e);
                    }

                    @Override
                    public void dataError(Throwable e) throws Exception {
                        view.dataError(e);
                        LogUtils.i("trace: dataError " + e.toString());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The cast assumes the observer delivers a GameEvaluationBean; any other
                        // type throws ClassCastException here.
                        onResult((GameEvaluationBean) o);
                    }

                    public void onResult(GameEvaluationBean gameEvaluationBean) {
                        view.showGameEvaluation(gameEvaluationBean);
                    }
                });
    }
}
