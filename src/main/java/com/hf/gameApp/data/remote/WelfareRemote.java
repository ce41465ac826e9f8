/*
 * Handles a game's welfare: onInt fetches the welfare list for a game id, and onIntPair claims one
 * gift. Each method signs its own field set, sends JSON through GameApi and reports to the
 * GameDetailWelfarePresenter in view. Listing ends in showGameWelfare and claiming in
 * showGameWelfareResult, while both route failures to the same error methods. The two calls share
 * only view and the stored uid, so they may run in either order.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.GameDetailWelfareBean;
import com.hf.gameApp.bean.ReceiveGiftsResultBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.data.callback.IntPairCallback;
import com.hf.gameApp.contract.GameDetailWelfarePresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WelfareRemote implements IntPairCallback {

    private GameDetailWelfarePresenter view;

    public WelfareRemote(GameDetailWelfarePresenter view) {
        this.view = view;
    }

    /**
     * 获取游戏福利
     */
    @Override
    public void onInt(int gameId) {
        String uid = at.a().b("uid");
        // uid is sent in the body but left out of this signed string, which covers appId, channel,
        // mac, gameId and imei. With gameId 1001, channel c1, mac m and imei i it reads
        // appId=80877&channel=c1&mac=m&gameId=1001&imei=i||YOUR_SIGN_KEY.
        String segment = "appId=" + "80877" + "&channel=" + GlobalConfig.channel + "&" +
                "mac=" + GlobalConfig.mac + "&gameId=" + gameId + "&imei=" + GlobalConfig.imei + "||" + "YOUR_SIGN_KEY";
        byte[] queryBytes = segment.getBytes();
        String sign = v.c(queryBytes).toLowerCase();

        JSONObject body = null;
        try {
            // This sign is built by hand rather than through CommonParams.buildSignedQuery, yet
            // the body still starts from buildCommonParams, with sign, gameId and uid added on
            // top.
            body = CommonParams.buildCommonParams()
                    .put("sign", sign)
                    .put("gameId", gameId)
                    .put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = CreateBody.createBodyWithJson(body.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .a(GameApi.class)
                .getGameWelfare(requestBody)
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
                        onResult((GameDetailWelfareBean) o);
                    }

                    public void onResult(GameDetailWelfareBean gameDetailWelfareBean) {
                        view.showGameWelfare(gameDetailWelfareBean);
                    }
                });
    }

    /**
     * 领取游戏福利
     */
    @Override
    public void onIntPair(int uid, int channel) {
        // The parameter named uid is sent as gid, the one named channel is sent as gameId, and the
        // uid field comes from storage. For onIntPair(5, 1001) the signed text holds &uid=<stored
        // uid>&gid=5&gameId=1001 between channel and mac.
        String spUid = at.a().b("uid");
        String Body = "appId=" + "80877" + "&channel=" + GlobalConfig.channel
                + "&uid=" + spUid
                + "&gid=" + uid + "&gameId=" + channel
                + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei
                + "||" + "YOUR_SIGN_KEY";
        byte[] bytes = Body.getBytes();
        String md5 = v.c(bytes).toLowerCase();

        JSONObject params = new JSONObject();
        try {
            params.put("appId", "80877");
            params.put("gid", uid);
            params.put("uid", spUid);
            params.put("gameId", channel);
            params.put("mac", GlobalConfig.mac);
            params.put("imei", GlobalConfig.imei);
            params.put("channel", GlobalConfig.channel);
            // gid and gameId are put as JSON numbers, while the signed text carries their decimal
            // form; both must come from the same two arguments.
            params.put("sign", md5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .a(GameApi.class)
                .receiveGift(body)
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
                        // The cast assumes the observer delivers a ReceiveGiftsResultBean; any
                        // other type throws ClassCastException before showGameWelfareResult runs.
                        onResult((ReceiveGiftsResultBean) o);
                    }

                    public void onResult(ReceiveGiftsResultBean receiveGiftsResultBean) {
                        view.showGameWelfareResult(receiveGiftsResultBean);
                    }
                });
    }
}
