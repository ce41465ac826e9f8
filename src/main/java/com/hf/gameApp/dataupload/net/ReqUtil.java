/*
 * Signs a record, sends it as JSON through UploadApi, and turns the server's reply into one of
 * three result codes. reqSign builds a query-style string from fixed fields in a fixed order,
 * appends a salt after "||", passes the bytes to v.c, and stores the lowercased result as the
 * sign. post2Server calls reqSign, serialises the record with the gson field, runs the request
 * synchronously, and reads status and code from the JSON reply.
 */
package com.hf.gameApp.dataupload.net;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.v;
import com.google.a.f;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.utils.CreateBody;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class ReqUtil {
    private static f gson = null;

    static {
        if (gson == null) {
            gson = new f();
        }
    }

    /**
     * 获取sign
     */
    public static UploadInfo reqSign(UploadInfo uploadInfo) {
        // The field names and their order make up the signed text, so changing either changes
        // every sign. A null field is appended as the text null, e.g. "&uid=null".
        StringBuilder sb = new StringBuilder();
        sb.append("appId=");
        sb.append(uploadInfo.getAppId());
        sb.append("&type=");
        sb.append(uploadInfo.getType());
        sb.append("&uid=");
        sb.append(uploadInfo.getUid());
        sb.append("&channel=");
        sb.append(uploadInfo.getChannel());
        sb.append("&moduleId=");
        sb.append(uploadInfo.getModuleId());
        sb.append("&subModuleId=");
        sb.append(uploadInfo.getSubModuleId());
        sb.append("&optCode=");
        sb.append(uploadInfo.getOptCode());
        sb.append("&appToken=");
        sb.append(uploadInfo.getAppToken());
        sb.append("&platformType=");
        sb.append(uploadInfo.getPlatformType());
        sb.append("&version=");
        sb.append(uploadInfo.getVersion());
        sb.append("&ip=");
        sb.append(uploadInfo.getIp());
        sb.append("&mac=");
        sb.append(uploadInfo.getMac());
        sb.append("&imei=");
        sb.append(uploadInfo.getImei());
        sb.append("||");
        sb.append("YOUR_SIGN_SALT");
        String sign = v.c(sb.toString().getBytes()).toLowerCase();

        uploadInfo.setSign(sign);
        return uploadInfo;
    }

    /**
     * 数据接口的返回bean
     */
    public static class UploadResult {
        public static int SUCCESS = 0;
        public static int FAIL_SERVER = 1;
        public static int FAIL_CLIENT = -1;
        /**
         * Starts as FAIL_CLIENT, so a reply with neither known status nor a code of "0" counts as
         * a client failure.
         */
        public int code = FAIL_CLIENT;
        public UploadInfo uploadInfo;
    }

    /**
     * 发送到服务器
     */
    public static UploadResult post2Server(UploadInfo uploadInfo) {
        UploadResult resp = new UploadResult();
        try {
            final UploadInfo uploadInfo2 = reqSign(uploadInfo);  //加入sign字段

            String json = gson.b(uploadInfo2);
            Log.i("hf_report", "上传的json:" + json);
            RequestBody body = CreateBody.createBodyWithJson(json);
            String respStr = DefaultApiClient.getInstance().getRetrofit()
                    .a(UploadApi.class).upload(body).a().f().string(); //同步方法，要注意4.0+必须放在子线程中执行

            Log.w("hf_report", "resp:" + respStr);
            JSONObject jsonObject = new JSONObject(respStr);
            // Status is checked before code, and a code of "0" overrides either status; for
            // example, status YHYZXX_110 with code "0" ends as SUCCESS.
            if (TextUtils.equals(jsonObject.optString("status"), "YHYZXX_110")) {
                resp.code = UploadResult.FAIL_SERVER;
                Log.w("hf_report", "服务内部错误");
            } else if (TextUtils.equals(jsonObject.optString("status"), "YHYZQM_001")) {
                resp.code = UploadResult.FAIL_CLIENT;
                Log.w("hf_report", "签名sign无效");
            }
            if (TextUtils.equals("0", jsonObject.optString("code"))) {
                resp.code = UploadResult.SUCCESS;
                Log.w("hf_report", "成功");
            }
        } catch (Exception e) {
            // Network errors and unparsable responses also end here, so such events are kept
            // for retry.
            resp.code = UploadResult.FAIL_SERVER;
            Log.e("hf_report", "post2Server error:" + e.getMessage());
            e.printStackTrace();
        }
        // Returns the same instance that was passed in, now carrying the sign set by reqSign.
        resp.uploadInfo = uploadInfo;
        return resp;
    }


}
