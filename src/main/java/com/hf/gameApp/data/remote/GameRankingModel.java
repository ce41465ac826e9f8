/*
 * Serves two request flows for the ranking-appointment presenter. onIntTripleEvent signs a rank
 * type and start/end range, adds the value returned by at.a().b("uid"), posts it through
 * RankingApi.getRankingAppointments, and hands the bean to showRankingAppointment. onTextPairEvent
 * signs a game id and user id together with the device fields from GlobalConfig, posts them
 * through UserApi.getAgam, and hands the AgamBean to showAgam. Both flows report results and
 * network or data errors to the same presenter field.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.RankingApi;
import com.hf.gameApp.api.UserApi;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.AgamBean;
import com.hf.gameApp.bean.RankingAppointmentBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.api2.MixedCallback;
import com.hf.gameApp.contract.RankingAppointmentPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GameRankingModel implements MixedCallback {
    private String userId;
    /**
     * Target of both request flows. It is set only in the constructor.
     */
    private RankingAppointmentPresenter view;

    public GameRankingModel(RankingAppointmentPresenter view) {
        this.view = view;
    }

    private JSONObject buildRankingParams(int rankType, int start, int end) {
        // Read on every call rather than cached, so each request carries whatever value is stored
        // under "uid" at that moment.
        String uid = at.a().b("uid");
        // The query holds start, end and rankType in that order, so rankType=1, start=0, end=9
        // gives "start=0&end=9&rankType=1". The uid is added to the JSON below but is not part of
        // this text, so it does not affect the sign.
        StringBuilder body = CommonParams.buildSignedQuery(new StringBuilder(
                "start=" + start + "&" +
                        "end=" + end + "&" +
                        "rankType=" + rankType));
        // Lowercased after v.c, like every sign in these requests.
        String sign = v.c(body.toString().getBytes()).toLowerCase();

        JSONObject param = null;
        try {
            param = CommonParams.buildCommonParams()
                    .put("start", start)
                    .put("end", end)
                    .put("sign", sign)
                    .put("rankType", rankType)
                    .put("uid", uid);
        } catch (JSONException e) {
            // If a put fails, param stays null. onIntTripleEvent then throws when it calls
            // toString on it.
            e.printStackTrace();
        }
        LogUtils.d("params=    " + param + "  sign=    " + body.toString());
        return param;
    }

    @Override
    public void onIntTripleEvent(int rankType, int start, int end) {
        JSONObject params = buildRankingParams(rankType, start, end);
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient
                .getInstance()
                .getRetrofit()
                .create(RankingApi.class)
                .getRankingAppointments(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        // Assumes the response is a RankingAppointmentBean. Any other type throws
                        // ClassCastException.
                        deliverRanking((RankingAppointmentBean) o);
                    }

                    public void deliverRanking(RankingAppointmentBean bean) {
                        view.showRankingAppointment(bean);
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
    public void onTextPairEvent(String uid, String gameId) {
        LogUtils.d("uid="+uid+"gameId="+gameId);
        // The signed text joins gameId, userId, appId, channel, ip, mac and imei in this fixed
        // order, followed by a section after "||". The value signed as userId is sent under the
        // JSON key uid, so both must carry the same argument.
        String primalSign = "gameId=" + gameId + "&userId=" + uid + "&appId=YOUR_APP_ID&"  +
                "channel=" + GlobalConfig.channel + "&ip=" + GlobalConfig.ip + "&" +
                "mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SECRET_KEY";
        // Built from the default-charset bytes of the text above, then lowercased.
        String sign = v.c(primalSign.getBytes()).toLowerCase();
        // Starts from an empty JSONObject rather than CommonParams.buildCommonParams, so only the
        // eight keys below are sent.
        JSONObject json = new JSONObject();
        try {
            json.put("appId", "YOUR_APP_ID");
            json.put("gameId", gameId);
            json.put("uid", uid);
            json.put("ip", GlobalConfig.ip);
            json.put("mac", GlobalConfig.mac);
            json.put("imei", GlobalConfig.imei);
            json.put("channel", GlobalConfig.channel);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(json.toString());
        DefaultApiClient.getInstance()
                .getRetrofit()
                .create(UserApi.class)
                .getAgam(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        // The cast expects an AgamBean. Another response type throws
                        // ClassCastException.
                        deliverAgam((AgamBean) o);
                    }

                    public void deliverAgam(AgamBean o) {
                        view.showAgam(o);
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
