/*
 * Builds a signed JSON body describing this app install and device, then posts it to the app-info
 * URL through HttpUtils and delivers the reply to the caller's StringCallBack.
 */
package com.hf.gameApp.mvp.model;

import com.hf.gameApp.config.AppConstants;
import com.hf.gameApp.api.ApiConstants;
import com.hf.gameApp.tools.MD5Tool;
import com.yang.commonUtils.AppUtils;
import com.yang.commonUtils.PhoneInfo;
import com.yang.commonUtils.http.HttpUtils;
import com.yang.commonUtils.http.callback.StringCallBack;
import com.yang.commonUtils.klog.KLog;

import org.json.JSONObject;

public class AppModel {

    private final String TAG = "AppModel";

    /**
     * Builds the body afresh on every call, so version and PhoneInfo values are read at request
     * time.
     */
    public void getAppInfo(StringCallBack callBack) {
        HttpUtils.post(this, 0, ApiConstants.APP_INFO_URL, requesetAppInfoParmas(), callBack);
    }

    private JSONObject requesetAppInfoParmas() {
        // The signed string is key=value pairs joined by &, in the fixed order appId, channel,
        // type, versionCode, versionName, ip, mac, imei, then || and the app key; changing the
        // order or separators changes the MD5 digest.
        StringBuilder nosign = new StringBuilder();
        String sign;
        JSONObject requestBody = new JSONObject();

        nosign.append("appId=").append("YOUR_APP_ID").append("&");
        nosign.append("channel=").append(AppConstants.CHANNEL).append("&");
        nosign.append("type=").append("8").append("&");
        nosign.append("versionCode=").append(AppUtils.getAppVersionCode()).append("&");
        nosign.append("versionName=").append(AppUtils.getAppVersionName()).append("&");
        nosign.append("ip=").append(PhoneInfo.ip).append("&");
        nosign.append("mac=").append(PhoneInfo.mac).append("&");
        nosign.append("imei=").append(PhoneInfo.imei).append("||").append("YOUR_APP_KEY");
        sign = MD5Tool.calcMD5(nosign.toString().getBytes());

        try {
            requestBody.put("appId", "YOUR_APP_ID");
            requestBody.put("type", "8");
            // ext is sent in the body but is not part of the signed string.
            requestBody.put("ext", "1|0");
            requestBody.put("versionCode", AppUtils.getAppVersionCode());
            requestBody.put("versionName", AppUtils.getAppVersionName());
            requestBody.put("ip", PhoneInfo.ip);
            requestBody.put("mac", PhoneInfo.mac);
            requestBody.put("imei", PhoneInfo.imei);
            requestBody.put("channel", AppConstants.CHANNEL);
            requestBody.put("sign", sign);
            KLog.i(TAG, "requestBody:" + requestBody);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return requestBody;
    }
}
