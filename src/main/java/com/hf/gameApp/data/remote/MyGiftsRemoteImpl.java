/*
 * Requests a range of the stored user's gifts for MyGiftsPresenter. onIntPair reads the uid from
 * at.a().b and has CommonParams.buildSignedQuery complete a short start/uid/end fragment. It turns
 * the result into a lowercase sign through v.c and posts the common parameters with those fields
 * through MineApi.getMyGifts; the result or error goes to the presenter.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.MyGiftsBean;
import com.hf.gameApp.contract.MyGiftsPresenter;
import com.hf.gameApp.api2.PairIntCallback;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.MineApi;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGiftsRemoteImpl implements PairIntCallback {

    private MyGiftsPresenter view;

    public MyGiftsRemoteImpl(MyGiftsPresenter view) {
        this.view = view;
    }

    @Override
    public void onIntPair(int start, int end) {
        // Read on every call, so the request always uses whatever uid was stored last.
        String str = at.a().b("uid");
        // The fragment order is start, uid, end; for start 0, end 20 and uid 42 it is
        // start=0&uid=42&end=20 before buildSignedQuery works on it.
        String signTmp = CommonParams.buildSignedQuery(new StringBuilder().append("start=").append(start)
                .append("&uid=").append(str).append("&end=").append(end)).toString();
        String sign = v.c(signTmp.getBytes()).toLowerCase();
        JSONObject json = null;
        try {
            json = CommonParams
                    .buildCommonParams()
                    .put("start", start)
                    .put("uid", str)
                    .put("sign", sign)
                    .put("end", end);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = CreateBody.createBodyWithJson(json.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(MineApi.class)
                .getMyGifts(requestBody)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object obj) {
                        // The cast assumes getMyGifts yields a MyGiftsBean, which goes to
                        // showMyGifts.
                        MyGiftsBean bean = (MyGiftsBean) obj;
                        onMyGifts(bean);
                    }

                    public void onMyGifts(MyGiftsBean bean) {
                        view.showMyGifts(bean);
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
