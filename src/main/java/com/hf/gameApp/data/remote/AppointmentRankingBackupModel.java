/*
 * Posts the same signed ranking-appointment request as the submit flow, but sends the
 * RankingAppointmentBean to the presenter's cancel display. onTriple builds the params through
 * buildRankingParams, sends them via RankingApi.getRankingAppointments, and lets an anonymous
 * BaseObserver route success and both error kinds to the presenter. The presenter is held from
 * construction onward and is the only state.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.RankingApi;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.RankingAppointmentBean;
import com.hf.gameApp.data.callback.TripleIntCancelCallback;
import com.hf.gameApp.contract.RankingAppointmentCancelPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentRankingBackupModel implements TripleIntCancelCallback{
    /**
     * Set once in the constructor. Every callback of every request made by this instance reports
     * here.
     */
    private RankingAppointmentCancelPresenter view;

    public AppointmentRankingBackupModel(RankingAppointmentCancelPresenter view) {
        this.view = view;
    }

    private JSONObject buildRankingParams(int rankType, int start, int end) {
        // The fixed order start, end, rankType determines the signed text. For example,
        // rankType=3, start=10, end=19 yields "start=10&end=19&rankType=3" before buildSignedQuery
        // extends it.
        StringBuilder body = CommonParams.buildSignedQuery(new StringBuilder(
                "start=" + start + "&" +
                        "end=" + end + "&" +
                        "rankType=" + rankType));
        // Lowercasing is applied after v.c, so the sent sign is always lowercase.
        String sign = v.c(body.toString().getBytes()).toLowerCase();

        // A JSONException leaves this null. onTriple then fails when it calls toString on it.
        JSONObject param = null;
        try {
            param = CommonParams.buildCommonParams()
                    .put("start", start)
                    .put("end", end)
                    .put("sign", sign)
                    .put("rankType", rankType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    @Override
    public void onTriple(int rankType, int start, int end) {
        JSONObject params = buildRankingParams(rankType, start, end);
        // The whole JSON object, common params included, becomes the request body.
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
                        // Assumes a RankingAppointmentBean. Another response type would raise
                        // ClassCastException here.
                        deliverRanking((RankingAppointmentBean) o);
                    }

                    public void deliverRanking(RankingAppointmentBean bean) {
                        // Only the cancel display is called on success.
                        view.showRankingAppointmentCancel(bean);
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
