/*
 * Requests one page of the activity list. The signature is built from the query text newsType,
 * start and end, passed through CommonParams.buildSignedQuery and v.c and then lowercased. The
 * same three values plus the signature are added to the common JSON parameters and sent with
 * GameApi.getActivityList. The answer goes to the ActivityCenterPresenter given in the
 * constructor, through one of three callbacks: success, network error or data error.
 */
package com.hf.gameApp.mvp.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.api2.ProgressCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.ActivityCenterBean;
import com.hf.gameApp.contract.ActivityCenterPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动中心列表，分页
 */
public class ActivityCenterModel implements ProgressCallback {
    private ActivityCenterPresenter view;

    public ActivityCenterModel(ActivityCenterPresenter view) {
        this.view = view;
    }

    /**
     * The three ints become newsType, start and end, in that order.
     */
    @Override
    public void onTriple(int newsType, int start, int end) {
        // The signed text and the JSON body must hold the same values in the same order. For
        // example, newsType 2, start 0 and end 10 sign "newsType=2&start=0&end=10".
        String sign = v.c(CommonParams.buildSignedQuery(new StringBuilder()
                .append("newsType=").append(newsType)
                .append("&start=").append(start)
                .append("&end=").append(end)).toString().getBytes()).toLowerCase();
        JSONObject params = null;
        try {
            // If building the JSON throws, the exception is only printed.
            params = CommonParams.buildCommonParams()
                    .put("newsType", newsType)
                    .put("start", start)
                    .put("end", end)
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(GameApi.class)
                .getActivityList(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<ActivityCenterBean>() {
                    @Override
                    public void onSuccess(ActivityCenterBean bean) {
                        // Every outcome is forwarded to the view unchanged; nothing is retried or
                        // cached here.
                        view.showActivityCenter(bean);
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
