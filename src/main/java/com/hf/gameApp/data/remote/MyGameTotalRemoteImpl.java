/*
 * Requests getMyGameTotal data for one uid on behalf of MyGameTotalPresenter. onRange builds a
 * key=value text from its arguments and GlobalConfig and turns it into a lowercase sign through
 * v.c. It adds the sign and fields to the CommonParams base object and posts it through UserApi;
 * the result or error goes to the presenter held since construction.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.v;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.MyGameTotleBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.MyGameTotalPresenter;
import com.hf.gameApp.api2.RangeCallback;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.UserApi;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGameTotalRemoteImpl implements RangeCallback {

    private MyGameTotalPresenter view;

    public MyGameTotalRemoteImpl(MyGameTotalPresenter view) {
        this.view = view;
    }

    @Override
    public void onRange(String uid, int start, int end) {
        StringBuffer sb = new StringBuffer();
        // start is sent as gameType and end as gamePlatformType. With uid 42, start 1 and end 2
        // the text begins appId=80877&uid=42&gameType=1&gamePlatformType=2& and continues with
        // channel, mac and imei, then || and the key; version and ip are not part of it.
        sb.append("appId=").append("80877").append("&")
                .append("uid=").append(uid).append("&")
                .append("gameType=").append(start).append("&")
                .append("gamePlatformType=").append(end).append("&")
                .append("channel=").append(GlobalConfig.channel).append("&")
                .append("mac=").append(GlobalConfig.MAC).append("&")
                .append("imei=").append(GlobalConfig.imei).append("||")
                .append("YOUR_SIGN_KEY");
        String sign = v.c(sb.toString().getBytes()).toLowerCase();
        JSONObject jsonData = null;
        try {
            // The body is the common parameters plus the sign and the three signed argument
            // fields, uid, gameType and gamePlatformType.
            jsonData = CommonParams
                    .buildCommonParams()
                    .put("sign", sign)
                    .put("uid", uid)
                    .put("gameType", start)
                    .put("gamePlatformType", end);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(jsonData.toString());
        DefaultApiClient
                .getInstance()
                .getRetrofit()
                .create(UserApi.class)
                .getMyGameTotal(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object obj) {
                        // The cast assumes getMyGameTotal yields a MyGameTotleBean; any other type
                        // throws ClassCastException before the presenter is reached.
                        MyGameTotleBean bean = (MyGameTotleBean) obj;
                        onMyGameTotal(bean);
                    }

                    public void onMyGameTotal(MyGameTotleBean bean) {
                        LogUtils.d("bean=" + bean, toString());
                        view.showMyGameTotal(bean);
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
