/*
 * Sends one request carrying an id to UserApi's getCommonResult and passes the
 * CommonThreeFieldBean result or either error to the CommonFieldPresenter. The signature comes
 * from CommonParams.buildSignedQuery applied to "id=" plus the id, run through v.c and lowercased,
 * and it is put with the id into the common JSON parameters.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.UserApi;
import com.hf.gameApp.api2.IntCallback;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.CommonThreeFieldBean;
import com.hf.gameApp.contract.CommonFieldPresenter;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共字段接口
 */
public class GameDeleteModel implements IntCallback {

    private CommonFieldPresenter view;

    public GameDeleteModel(CommonFieldPresenter view) {
        this.view = view;
    }

    @Override
    public void onInt(int id) {
        // For id 15 the builder starts as id=15; buildSignedQuery adds the rest, so the order of
        // the shared fields is decided there.
        StringBuilder query = CommonParams.buildSignedQuery(new StringBuilder("id=" + id));
        String sign = v.c(query.toString().getBytes()).toLowerCase();
        JSONObject params = null;
        try {
            // The body carries the id as an int beside sign, on top of the shared fields from
            // buildCommonParams.
            params = CommonParams.buildCommonParams()
                    .put("id", id)
                    .put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(params.toString());
        // Success goes to showCommonField and each error kind to the view method of the same name.
        DefaultApiClient.getInstance()
                .getRetrofit()
                .create(UserApi.class)
                .getCommonResult(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<CommonThreeFieldBean>() {
                    @Override
                    public void onSuccess(CommonThreeFieldBean bean) {
                        view.showCommonField(bean);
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
