/*
 * Builds signed request bodies for the classify list, open-service list and user info requests and
 * sends them through the OkGoUtils singleton with an HttpCallback. Each signature is an MD5 of
 * key=value pairs joined by &, followed by || and the app key. The key set and order differ per
 * request, and any change to a sign string's order or content changes its digest. Device values
 * come from PhoneInfo and stored credentials from SPUtils.
 */
package com.hf.gameApp.mvp.model;

import com.hf.gameApp.callback.HttpCallback;
import com.hf.gameApp.config.AppConstants;
import com.hf.gameApp.api.ApiConstants;
import com.hf.gameApp.tools.MD5Tool;
import com.hf.gameApp.tools.okgo.OkGoUtils;
import com.yang.commonUtils.PhoneInfo;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.klog.KLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GameModel {
    private String TAG = "GameModel";


    /**
     * Sends params exactly as given with the caller's tag, so the caller supplies the signature,
     * for example through getClassifyListParameter.
     */
    public void getClassifyList(JSONObject params, int tag, HttpCallback<String> resultCallback) {
        OkGoUtils.getInstance().asynHttpByJSON(ApiConstants.getClassifyListUrl(), params, tag, resultCallback);
    }

    /**
     * Unlike the other two requests, this one goes out as a JSON string via asynHttpByString, with
     * tag 0.
     */
    public void getOpenServiceData(HttpCallback<String> resultCallback) {
        OkGoUtils.getInstance().asynHttpByString(ApiConstants.OPEN_SERVICE_URL, getOpenServiceParameter(), 0, resultCallback);
    }



    public void getUpUserInfor(String gameId, HttpCallback<String> resultCallback) {
        OkGoUtils.getInstance().asynHttpByJSON(ApiConstants.UP_USER_INFO_URL, getUpUserInforParameter(gameId), 0, resultCallback);
    }


    private JSONObject getUpUserInforParameter(String gameId) {
        // Reads the stored accounts and password values from SPUtils, falling back to an empty
        // string when nothing is stored; the same values go into both the sign and the body.
        String useName = SPUtils.getInstance().getString("accounts", "");
        String password = SPUtils.getInstance().getString("password", "");

        // Signed order: appId, gameId, channel, imei, password, userName, then || and the app key;
        // the body carries exactly these keys plus sign.
        StringBuilder nosign = new StringBuilder();
        nosign.append("appId=").append("YOUR_APP_ID").append("&");
        nosign.append("gameId=").append(gameId).append("&");
        nosign.append("channel=").append(AppConstants.CHANNEL).append("&");
        nosign.append("imei=").append(PhoneInfo.imei).append("&");
        nosign.append("password=").append(password).append("&");
        nosign.append("userName=").append(useName);
        nosign.append("||").append("YOUR_APP_KEY");
        String sign = MD5Tool.calcMD5(nosign.toString().getBytes());
        KLog.i("param sign:   " + sign);

        JSONObject requeset_body = new JSONObject();
        try {
            requeset_body.put("appId", "YOUR_APP_ID");
            requeset_body.put("gameId", gameId);
            requeset_body.put("userName", useName);
            requeset_body.put("password", password);
            requeset_body.put("imei", PhoneInfo.imei);
            requeset_body.put("channel", AppConstants.CHANNEL);
            requeset_body.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return requeset_body;
    }

    public JSONObject getClassifyListParameter() {

        JSONObject requeset_body = new JSONObject();
        try {
            requeset_body.put("appId", "YOUR_APP_ID");
            requeset_body.put("type", "8");
            requeset_body.put("platformType", "2");
            requeset_body.put("version", AppConstants.VERSION);
            requeset_body.put("ip", PhoneInfo.ip);
            requeset_body.put("mac", PhoneInfo.mac);
            requeset_body.put("imei", PhoneInfo.imei);
            requeset_body.put("channel", AppConstants.CHANNEL);

            // Asks for a fixed window, start 0 to end 100; the method takes no paging parameter.
            requeset_body.put("start", 0);
            requeset_body.put("end", 100);

            // The sign from getClassifyListSign covers only appId, channel, mac and imei, so type,
            // platformType, version, ip, start and end are sent without being signed.
            requeset_body.put("sign", getClassifyListSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.i(TAG, requeset_body);
        return requeset_body;
    }

    /**
     * With channel C, mac M and imei I, the hashed text is
     * appId=<appId>&channel=C&mac=M&imei=I||<key>.
     */
    public String getClassifyListSign() {
        StringBuilder nosign = new StringBuilder();
        nosign.append("appId=").append("YOUR_APP_ID").append("&");
        nosign.append("channel=").append(AppConstants.CHANNEL).append("&");
        nosign.append("mac=").append(PhoneInfo.mac).append("&");
        nosign.append("imei=").append(PhoneInfo.imei);
        nosign.append("||").append("YOUR_APP_KEY");
        return MD5Tool.calcMD5(nosign.toString().getBytes());
    }

    //获取开服列表的签名
    private String getOpenServiceSign() {
        // Covers appId, type, version, ip, mac, imei and channel in that order, the same keys
        // getOpenServiceParameter puts in the body.
        StringBuilder nosign = new StringBuilder();
        nosign.append("appId=").append("YOUR_APP_ID").append("&");
        nosign.append("type=").append("8").append("&");
        nosign.append("version=").append(AppConstants.VERSION).append("&");
        nosign.append("ip=").append(PhoneInfo.ip).append("&");
        nosign.append("mac=").append(PhoneInfo.mac).append("&");
        nosign.append("imei=").append(PhoneInfo.imei).append("&");
        nosign.append("channel=").append(AppConstants.CHANNEL);
        nosign.append("||").append("YOUR_APP_KEY");
        return MD5Tool.calcMD5(nosign.toString().getBytes());
    }

    //获取开服列表参数
    private String getOpenServiceParameter() {
        // Returns the body as a string because getOpenServiceData sends it with asynHttpByString;
        // a failing put is only logged, and the partial body is still returned.
        JSONObject requeset_body = new JSONObject();
        try {
            requeset_body.put("appId", "YOUR_APP_ID");
            requeset_body.put("type", "8");
            requeset_body.put("version", AppConstants.VERSION);
            requeset_body.put("ip", PhoneInfo.ip);
            requeset_body.put("mac", PhoneInfo.mac);
            requeset_body.put("imei", PhoneInfo.imei);
            requeset_body.put("channel", AppConstants.CHANNEL);
            requeset_body.put("sign", getOpenServiceSign());

            KLog.i(TAG, "requeset Body:" + requeset_body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requeset_body.toString();
    }


}
