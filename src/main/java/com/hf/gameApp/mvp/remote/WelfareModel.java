/*
 * Serves the welfare centre with three requests: the top banners, a page of the welfare list, and
 * claiming a gift. Each one reads the stored uid through at.a().b, builds a signature, sends a
 * JSON body through the shared Retrofit client, and forwards the answer or error to the
 * WelfarePresenter given in the constructor. The banner and list requests sign through
 * CommonParams.buildSignedQuery and send the common parameters. The gift claim builds both the
 * signed text and the body by hand.
 */
package com.hf.gameApp.mvp.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.api.GiftApi;
import com.hf.gameApp.api2.StartIntPairCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.ReceiveGiftsResultBean;
import com.hf.gameApp.bean.WelfareBannerBean;
import com.hf.gameApp.bean.WelfareListBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.WelfarePresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 福利中心：顶部广告、游戏福利列表和领取礼包
 */
public class WelfareModel implements StartIntPairCallback {
    private WelfarePresenter view;

    public WelfareModel(WelfarePresenter view) {
        this.view = view;
    }

    /**
     * 福利中心顶部广告
     */
    @Override
    public void onStart() {
        // Only the uid is signed and sent, besides the common parameters; the uid is read once for
        // the sign and again for the body.
        String sign = v.c(CommonParams.buildSignedQuery(new StringBuilder()
                .append("uid=").append(at.a().b("uid", ""))).toString().getBytes()).toLowerCase();
        JSONObject params = null;
        try {
            params = CommonParams.buildCommonParams()
                    .put("uid", at.a().b("uid", ""))
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        // The banners and the list are fetched through GiftApi, while the gift claim goes through
        // GameApi.
        DefaultApiClient.getInstance().getRetrofit()
                .create(GiftApi.class)
                .fetchWelfareBanners(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<WelfareBannerBean>() {
                    @Override
                    public void onSuccess(WelfareBannerBean bean) {
                        view.showWelfareBanner(bean);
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

    /**
     * 福利列表（start 为偏移量，end 为条数）
     */
    @Override
    public void onIntPair(int start, int end) {
        // The uid is read once here, so the signed text and the body use the same value.
        String uid = at.a().b("uid", "");
        // The signed order is start, end, uid, and the body puts the same three values. For
        // example, start 20, end 10 and uid "u1" sign "start=20&end=10&uid=u1".
        String sign = v.c(CommonParams.buildSignedQuery(new StringBuilder()
                .append("start=").append(start)
                .append("&end=").append(end)
                .append("&uid=").append(uid)).toString().getBytes()).toLowerCase();
        JSONObject params = null;
        try {
            params = CommonParams.buildCommonParams()
                    .put("start", start)
                    .put("end", end)
                    .put("uid", uid)
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(GiftApi.class)
                .fetchWelfareList(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<WelfareListBean>() {
                    @Override
                    public void onSuccess(WelfareListBean bean) {
                        view.showWelfareList(bean);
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

    /**
     * 领取礼包
     */
    @Override
    public void onAltIntPair(int giftId, int gameId) {
        // The same uid is used in the signature and the body.
        String uid = at.a().b("uid", "");
        // The text is assembled without buildSignedQuery. Its fields are appId, channel, uid, gid,
        // gameId, mac and imei in that order, followed by "||" and a fixed key. The appId literal
        // here and the one in the body must stay equal.
        String sign = v.c(("appId=" + "80877" + "&channel=" + GlobalConfig.channel
                + "&uid=" + uid
                + "&gid=" + giftId + "&gameId=" + gameId
                + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei
                + "||" + "YOUR_SIGN_KEY").getBytes()).toLowerCase();
        // A plain JSONObject is used instead of the common parameters, so this body holds only the
        // fields put below. The gift id is sent as "gid".
        JSONObject params = new JSONObject();
        try {
            params.put("appId", "80877");
            params.put("gid", giftId);
            params.put("uid", uid);
            params.put("gameId", gameId);
            params.put("mac", GlobalConfig.mac);
            params.put("imei", GlobalConfig.imei);
            params.put("channel", GlobalConfig.channel);
            params.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(GameApi.class)
                .receiveGift(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<ReceiveGiftsResultBean>() {
                    @Override
                    public void onSuccess(ReceiveGiftsResultBean bean) {
                        view.showReceiveGiftsResult(bean);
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
