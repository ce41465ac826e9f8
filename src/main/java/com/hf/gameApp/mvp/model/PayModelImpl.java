/*
 * Implements PayModel's payment steps: ordering coin top-ups from the pay server, reading the
 * wallet, turning a WeChat order reply into a Unifypay, and passing order data on to the classes
 * named c. Every server request is a JSON string sent through OkGoUtils, carrying an MD5 sign over
 * key=value pairs joined by & and ended with || and the app key. The two order bodies are
 * identical except for payType, which is 1 for payAli2Serve and 2 for payWx2Serve. The user id is
 * read from SPUtils under userId each time a body is built.
 */
package com.hf.gameApp.mvp.model;

import android.app.Activity;

import com.f.a.a.b.c;
import com.hf.gameApp.callback.HttpCallback;
import com.hf.gameApp.config.AppConstants;
import com.hf.gameApp.api.ApiConstants;
import com.hf.gameApp.entity.Unifypay;
import com.hf.gameApp.mvp.model.interfaces.PayModel;
import com.hf.gameApp.tools.MD5Tool;
import com.hf.gameApp.tools.okgo.OkGoUtils;
import com.yang.commonUtils.PhoneInfo;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.klog.KLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PayModelImpl implements PayModel {
    private static final String TAG = "PayModelImpl";
    /**
     * Hands data unchanged to a new c built from the activity and true; no parsing or checking
     * happens here.
     */
    @Override
    public void payWx(Activity context, String data) {

        c api = new c(context, true);

        api.a(data);
    }

    /**
     * requestCode is forwarded to OkGoUtils in the position that getWallet fills with 0; the body
     * comes from createWeChatPay2ServeParams, with price signed as given.
     */
    @Override
    public void payWx2Serve(int requestCode, String price, HttpCallback<String> callback) {
        OkGoUtils.getInstance().asynHttpByString(ApiConstants.PAY_SERVER_URL, createWeChatPay2ServeParams(price), requestCode, callback);
    }

    /**
     * Returns whatever aliPay.a gives back for data and true, with no handling of its own.
     */
    @Override
    public String payAli(Activity context, String data) {
        String reuslt;
        com.alipay.sdk.app.c aliPay=new com.alipay.sdk.app.c(context);
         reuslt=aliPay.a(data,true);
        return reuslt;
    }

    /**
     * Uses the same URL as payWx2Serve; only the payType inside the body differs.
     */
    @Override
    public void payAli2Serve(int requestCode, String price, HttpCallback<String> callback) {
        OkGoUtils.getInstance().asynHttpByString(ApiConstants.PAY_SERVER_URL, createAliPayServeParams(price), requestCode, callback);
    }

    /**
     * Builds the signed body from createGetVerfiyParams and sends it as a string with tag 0.
     */
    @Override
    public void getWallet(HttpCallback<String> callback) {
        JSONObject jsonParams=createGetVerfiyParams();
        OkGoUtils.getInstance().asynHttpByString(ApiConstants.getWalletUrl(), jsonParams.toString(), 0, callback);
    }

    private JSONObject createGetVerfiyParams() {
        // Signed order: appId, type, uid, version, ip, mac, imei, then || and the app key; channel
        // goes into the body only.
        StringBuffer noSign = new StringBuffer();
        noSign.append("appId=").append("YOUR_APP_ID").append("&");
        noSign.append("type=").append("8").append("&");
        noSign.append("uid=").append(SPUtils.getInstance().getString("userId", "")).append("&");
        noSign.append("version=").append(AppConstants.VERSION).append("&");
        noSign.append("ip=").append(PhoneInfo.ip).append("&");
        noSign.append("mac=").append(PhoneInfo.mac).append("&");
        noSign.append("imei=").append(PhoneInfo.imei).append("||").append("YOUR_APP_KEY");
        String sign = MD5Tool.calcMD5(noSign.toString().getBytes());

        JSONObject requeset_body = new JSONObject();
        // Any exception from a put is discarded without logging, and the partial body is returned.
        try {
            requeset_body.put("appId", "YOUR_APP_ID");
            requeset_body.put("type", "8");
            requeset_body.put("uid", SPUtils.getInstance().getString("userId", ""));
            requeset_body.put("version", AppConstants.VERSION);
            requeset_body.put("ip", PhoneInfo.ip);
            requeset_body.put("mac", PhoneInfo.mac);
            requeset_body.put("imei", PhoneInfo.imei);
            requeset_body.put("channel", AppConstants.CHANNEL);
            requeset_body.put("sign", sign);
        } catch (Exception e) {
        }
        return requeset_body;
    }

    //拉起微信 支付 后台服务 签名
    private String createWeChatPay2ServeParams(String price) {
        // Signed order: appId, channel, type, uid, price, goodsName, payType, version, ip, mac,
        // imei, then || and the app key; price is signed and sent exactly as the caller wrote it,
        // so "10" and "10.00" produce different signs.
        StringBuffer noSign = new StringBuffer();
        noSign.append("appId=").append("YOUR_APP_ID").append("&");
        noSign.append("channel=").append(AppConstants.CHANNEL).append("&");
        noSign.append("type=").append("8").append("&");
        noSign.append("uid=").append(SPUtils.getInstance().getString("userId", "")).append("&");
        noSign.append("price=").append(price).append("&");
        // goodsName is not ASCII, and getBytes() uses the platform default charset, so the digest
        // depends on that encoding.
        noSign.append("goodsName=").append("app平台币").append("&");
        noSign.append("payType=").append("2").append("&");
        noSign.append("version=").append(AppConstants.VERSION).append("&");
        noSign.append("ip=").append(PhoneInfo.ip).append("&");
        noSign.append("mac=").append(PhoneInfo.mac).append("&");
        noSign.append("imei=").append(PhoneInfo.imei).append("||").append("YOUR_APP_KEY");
        String sign = MD5Tool.calcMD5(noSign.toString().getBytes());

        JSONObject requeset_body = null;
        try {
            // The no-argument JSONObject constructor does not throw, so requeset_body is set
            // before any put, and the final toString never meets null.
            requeset_body = new JSONObject();
            requeset_body.put("appId", "YOUR_APP_ID");
            requeset_body.put("channel", AppConstants.CHANNEL);
            requeset_body.put("type", "8");
            requeset_body.put("uid", SPUtils.getInstance().getString("userId", ""));
            requeset_body.put("price", price);  //订单金额
            requeset_body.put("goodsName", "app平台币");
            requeset_body.put("payType", "2");
            requeset_body.put("version", AppConstants.VERSION);
            requeset_body.put("ip", PhoneInfo.ip);
            requeset_body.put("mac", PhoneInfo.mac);
            requeset_body.put("imei", PhoneInfo.imei);
            requeset_body.put("sign", sign);

            KLog.i("pay_wx requeset Body:" + requeset_body.toString());
        } catch (Exception e) {
        }
        return requeset_body.toString();
    }

    //创建微信支付 参数
    @Override
    public Unifypay createWXPayParame(String data) {
        // Parses the server's order reply: each field falls back to an empty string when its key
        // is missing, while text that is not a JSON object yields null, which callers must check
        // before use.
        Unifypay unifypay = null;
        try {
            unifypay = new Unifypay();
            JSONObject object = new JSONObject(data);
            unifypay.setSign(object.optString("sign", ""));
            unifypay.setPrepay_id(object.optString("prepay_id", ""));
            unifypay.setResult_code(object.optString("result_code", ""));
            unifypay.setMch_id(object.optString("mch_id", ""));
            unifypay.setPrepay_url(object.optString("prepay_url", ""));
            unifypay.setReturn_code(object.optString("return_code", ""));
            unifypay.setTrade_type(object.optString("trade_type", ""));
            unifypay.setReturn_msg(object.optString("return_msg", ""));
            unifypay.setErr_code(object.optString("err_code", ""));
            unifypay.setErr_code_des(object.optString("err_code_des", ""));
            unifypay.setOut_trade_no(object.optString("out_trade_no", ""));

        } catch (JSONException e) {
            e.printStackTrace();
            KLog.v("创建订单参数错误");
            unifypay=null;
        }
        return unifypay;
    }

    /**
     * Matches createWeChatPay2ServeParams field for field, including the order in the signed
     * string, except that payType is 1 instead of 2.
     */
    private String createAliPayServeParams(String price) {
        StringBuffer noSign = new StringBuffer();
        noSign.append("appId=").append("YOUR_APP_ID").append("&");
        noSign.append("channel=").append(AppConstants.CHANNEL).append("&");
        noSign.append("type=").append("8").append("&");
        noSign.append("uid=").append(SPUtils.getInstance().getString("userId", "")).append("&");
        noSign.append("price=").append(price).append("&");
        noSign.append("goodsName=").append("app平台币").append("&");
        noSign.append("payType=").append("1").append("&");
        noSign.append("version=").append(AppConstants.VERSION).append("&");
        noSign.append("ip=").append(PhoneInfo.ip).append("&");
        noSign.append("mac=").append(PhoneInfo.mac).append("&");
        noSign.append("imei=").append(PhoneInfo.imei).append("||").append("YOUR_APP_KEY");
        String sign = MD5Tool.calcMD5(noSign.toString().getBytes());

        JSONObject requeset_body = null;
        try {
            requeset_body = new JSONObject();
            requeset_body.put("appId", "YOUR_APP_ID");
            requeset_body.put("channel", AppConstants.CHANNEL);
            requeset_body.put("type", "8");
            requeset_body.put("uid", SPUtils.getInstance().getString("userId", ""));
            requeset_body.put("price", price);  //订单金额
            requeset_body.put("goodsName", "app平台币");
            requeset_body.put("payType", "1");
            requeset_body.put("version", AppConstants.VERSION);
            requeset_body.put("ip", PhoneInfo.ip);
            requeset_body.put("mac", PhoneInfo.mac);
            requeset_body.put("imei", PhoneInfo.imei);
            requeset_body.put("sign", sign);

            KLog.i("pay_ali requeset Body:" + requeset_body.toString());
        } catch (Exception e) {
        }
        return requeset_body.toString();
    }
}
