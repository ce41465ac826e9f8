/*
 * Fetches a topic and one page of its games for a SpecialPresenter. onTriple signs topicId, start
 * and end, adds them and the sign to the common parameters, and posts to searchTopic through
 * DefaultApiClient. The SpecialBean result goes to showSpecial, and errors go to netWorkError or
 * dataError.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.api2.ProgressCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.SpecialBean;
import com.hf.gameApp.contract.SpecialPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专题详情：专题信息和分页的游戏列表
 */
public class SpecialRequest implements ProgressCallback {
    private SpecialPresenter view;

    public SpecialRequest(SpecialPresenter view) {
        this.view = view;
    }

    /**
     * RankModel and StartingGameRequest also implement ProgressCallback, but here the first
     * argument is a topicId, and start and end come second and third.
     */
    @Override
    public void onTriple(int topicId, int start, int end) {
        // Example: topicId 12, start 0 and end 9 leave topicId=12&start=0&end=9 in the builder
        // before buildSignedQuery. The result goes through v.c and is lowercased.
        String sign = v.c(CommonParams.buildSignedQuery(new StringBuilder()
                .append("topicId=").append(topicId)
                .append("&start=").append(start)
                .append("&end=").append(end)).toString().getBytes()).toLowerCase();
        JSONObject params = null;
        try {
            // The body carries the same three values as numbers, so it matches what was signed.
            params = CommonParams.buildCommonParams()
                    .put("topicId", topicId)
                    .put("start", start)
                    .put("end", end)
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(GameApi.class)
                .searchTopic(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<SpecialBean>() {
                    @Override
                    public void onSuccess(SpecialBean bean) {
                        view.showSpecial(bean);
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
