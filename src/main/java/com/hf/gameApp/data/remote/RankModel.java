/*
 * Fetches one page of a ranked game list for a StartingGameListPresenter. onTriple signs start,
 * end and rankType through CommonParams.buildSignedQuery and v.c. It adds the same three values
 * and the sign to the object from CommonParams.buildCommonParams and posts the body to
 * getStartingGame through DefaultApiClient. The response goes to showStartingGameList, and errors
 * go to netWorkError or dataError.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.api2.ProgressCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.StartingGameBean;
import com.hf.gameApp.contract.StartingGameListPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑推荐列表：按排行类型分页获取
 */
public class RankModel implements ProgressCallback {
    private StartingGameListPresenter view;

    public RankModel(StartingGameListPresenter view) {
        this.view = view;
    }

    @Override
    public void onTriple(int start, int end, int rankType) {
        // Values are appended in the order start, end, rankType before buildSignedQuery. Example:
        // start 0, end 19 and rankType 2 leave start=0&end=19&rankType=2 in the builder. The
        // result's bytes go through v.c and are lowercased.
        String sign = v.c(CommonParams.buildSignedQuery(new StringBuilder()
                .append("start=").append(start)
                .append("&end=").append(end)
                .append("&rankType=").append(rankType)).toString().getBytes()).toLowerCase();
        JSONObject params = null;
        try {
            // The body carries the three values as numbers, next to the common fields.
            params = CommonParams.buildCommonParams()
                    .put("start", start)
                    .put("end", end)
                    .put("rankType", rankType)
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        // This is the same endpoint as StartingGameRequest; only the presenter method that
        // receives the result differs.
        DefaultApiClient.getInstance().getRetrofit()
                .create(GameApi.class)
                .getStartingGame(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<StartingGameBean>() {
                    @Override
                    public void onSuccess(StartingGameBean bean) {
                        view.showStartingGameList(bean);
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
