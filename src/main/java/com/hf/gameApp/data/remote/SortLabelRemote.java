/*
 * Loads one page of games for a sort label. onIntIntText signs uid, start, end and the label, adds
 * them to the common parameters from CommonParams, and posts the body to
 * SearchApi.getSortLabelGames. The resulting SortLabelGameBean goes to showSortLabelGame on the
 * SortLabelGamePresenter in view, and failures go to that presenter's error methods.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.SearchApi;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.SortLabelGameBean;
import com.hf.gameApp.api2.IntIntTextCallback;
import com.hf.gameApp.contract.SortLabelGamePresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SortLabelRemote implements IntIntTextCallback {

    private SortLabelGamePresenter view;

    public SortLabelRemote(SortLabelGamePresenter view) {
        this.view = view;
    }

    @Override
    public void onIntIntText(int start, int end, String tag) {
        String uid = at.a().b("uid", "");

        // The label is appended as-is after name=. For uid 7, start 0, end 20 and tag RPG, the
        // fragment handed to buildSignedQuery is uid=7&start=0&end=20&name=RPG, and the body must
        // repeat exactly those values.
        String sign = v.c(CommonParams.buildSignedQuery(new StringBuilder()
                .append("uid=").append(uid)
                .append("&start=").append(start)
                .append("&end=").append(end)
                .append("&name=").append(tag)).toString().getBytes()).toLowerCase();

        JSONObject body = null;
        try {
            // The chained puts add this page's range and label to the object from
            // buildCommonParams; body is assigned only after the last put returns.
            body = CommonParams.buildCommonParams()
                    .put("uid", uid)
                    .put("start", start)
                    .put("end", end)
                    .put("name", tag)
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = CreateBody.createBodyWithJson(body.toString());
        // Retrofit.create builds the SearchApi implementation, compose applies the transformer
        // from RxJavaCustomTransform.defaultSchedulers, and subscribe starts the call with the
        // observer below.
        DefaultApiClient.getInstance().getRetrofit()
                .create(SearchApi.class)
                .getSortLabelGames(requestBody)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver() {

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
                        // The cast assumes the observer delivers a SortLabelGameBean; any other
                        // type throws ClassCastException.
                        onResult((SortLabelGameBean) o);
                    }

                    public void onResult(SortLabelGameBean bean) {
                        view.showSortLabelGame(bean);
                    }
                });
    }
}
