/*
 * Requests one page of the stored user's vouchers of a given type for MyVoucherPresenter.
 * onIntTriple builds a key=value text from the type, the stored uid and GlobalConfig and turns it
 * into a lowercase sign through v.c. It fills a JSONObject by hand instead of starting from
 * CommonParams and posts it through MineApi.getMyVouchers. The result or error goes to the
 * presenter held since construction.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.MyVoucherBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.contract.MyVoucherPresenter;
import com.hf.gameApp.api2.TripleIntCallback;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.MineApi;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VoucherRemoteImpl implements TripleIntCallback {

    private MyVoucherPresenter view;

    public VoucherRemoteImpl(MyVoucherPresenter view) {
        this.view = view;
    }

    @Override
    public void onIntTriple(int cType, int page, int pageSize) {
        // Read from at.a().b("uid") on each call and used in both the signed text and the body.
        String str = at.a().b("uid");
        StringBuffer sb = new StringBuffer();
        // Only appId, type, uid, cType, version, ip, mac and imei are signed, in that order;
        // channel, platformType, page and the page size are sent unsigned. For uid 42 and cType 1
        // the text begins appId=80877&type=8&uid=42&cType=1&version=...
        sb.append("appId=").append("80877").append("&")
                .append("type=").append("8").append("&")
                .append("uid=").append(str).append("&")
                .append("cType=").append(cType).append("&")
                .append("version=").append(GlobalConfig.appVersion).append("&")
                .append("ip=").append(GlobalConfig.ip).append("&")
                .append("mac=").append(GlobalConfig.MAC).append("&")
                .append("imei=").append(GlobalConfig.imei).append("||")
                .append("YOUR_SIGN_KEY");
        String sign = v.c(sb.toString().getBytes()).toLowerCase();
        JSONObject json = new JSONObject();
        // Field order in the body does not follow the signed text; only the values of the signed
        // keys need to match it.
        try {
            json.put("appId", "80877");
            json.put("imei", GlobalConfig.imei);
            json.put("mac", GlobalConfig.MAC);
            json.put("channel", GlobalConfig.channel);
            json.put("ip", GlobalConfig.ip);
            json.put("uid", str);
            json.put("cType", cType);
            json.put("version", GlobalConfig.appVersion);
            json.put("platformType", "1");
            json.put("page", page);
            json.put("pageSzie", pageSize);
            json.put("sign", sign);
            json.put("type", "8");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody voucherBody = CreateBody.createBodyWithJson(json.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(MineApi.class)
                .getMyVouchers(voucherBody)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .d(new BaseObserver() {
                    @Override
                    public void onSuccess(Object obj) {
                        // The cast assumes getMyVouchers yields a MyVoucherBean, handed on through
                        // showMyVoucher.
                        MyVoucherBean bean = (MyVoucherBean) obj;
                        onMyVoucher(bean);
                    }

                    public void onMyVoucher(MyVoucherBean bean) {
                        view.showMyVoucher(bean);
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
