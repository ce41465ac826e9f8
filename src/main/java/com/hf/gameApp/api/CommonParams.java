/*
 * Builds the fields every request carries. They come from GlobalConfig values plus a few device
 * lookups. buildSignedQuery produces a flat key=value string, and buildCommonParams produces a
 * JSON object that callers extend and turn into a request body.
 */
package com.hf.gameApp.api;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.t;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.utils.UuidUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonParams {
    /**
     * Returns a new StringBuilder and leaves the argument unchanged. The caller's part goes after
     * the fixed fields, followed by "||" and a fixed key. For example, "gameId=5" yields
     * "appId=80877&type=8&...&platformType=2&gameId=5||" plus the key.
     */
    public static StringBuilder buildSignedQuery(StringBuilder builder) {
        return new StringBuilder().append("appId=").append("80877")
                .append("&").append("type=").append("8")
                .append("&").append("version=").append(GlobalConfig.appVersion)
                .append("&").append("ip=").append(GlobalConfig.ip)
                .append("&").append("mac=").append(GlobalConfig.mac)
                .append("&").append("imei=").append(GlobalConfig.imei)
                .append("&").append("channel=").append(GlobalConfig.channel)
                .append("&").append("platformType=").append("2")
                .append("&").append(builder).append("||").append("YOUR_APP_KEY");
    }

    public static JSONObject buildCommonParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("mac", GlobalConfig.mac);
            params.put("ip", GlobalConfig.ip);
            params.put("platformType", "2");
            params.put("version", GlobalConfig.appVersion);
            params.put("imei", GlobalConfig.imei);
            params.put("type", "8");
            params.put("channel", GlobalConfig.channel);
            params.put("appId", "80877");
            // userId comes from at.a().b, called with "uid" and an empty string.
            params.put("userId", at.a().b("uid", ""));
            // The same GlobalConfig.ip is sent under both ip and clientIp.
            params.put("clientIp", GlobalConfig.ip);
            // generateUUID is called on every build, so each params object gets whatever value it
            // returns at that moment.
            params.put("uuid", UuidUtils.generateUUID());
            params.put("androidLevel", t.c());
            params.put("brand", t.g());
            params.put("model", t.h());
            params.put("android_id", t.e());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }
}
