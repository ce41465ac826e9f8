// Stand-in for the QQ SDK's Tencent (com.tencent.tauth): sign-in completes with an identity made on this device.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static final Map<String, Tencent> INSTANCES = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long EXPIRES_IN = 7776000L;

    private final String appId;
    private final Context context;
    private String openId;
    private String accessToken;
    private long expiresAt;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        Tencent tencent = INSTANCES.get(appId);
        if (tencent == null) {
            tencent = new Tencent(appId, context);
            INSTANCES.put(appId, tencent);
        }
        return tencent;
    }

    /** The sign-in result goes to the listener given to login(), so nothing is left to deliver here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }

    /**
     * Unlike the QQ SDK, which opens QQ or a web page for the user to authorize, this grants
     * sign-in at once and ignores the activity and scope. The openid is made once per appId and
     * kept in preferences, while the token is new on every call.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("qq_signin_" + appId, Context.MODE_PRIVATE);
        String id = prefs.getString("openid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("openid", id).apply();
        }
        openId = id;
        accessToken = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        expiresAt = System.currentTimeMillis() + EXPIRES_IN * 1000;
        final JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
            result.put("openid", openId);
            result.put("access_token", accessToken);
            result.put("pay_token", "");
            result.put("expires_in", EXPIRES_IN);
            result.put("msg", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        MAIN.post(() -> listener.onComplete(result));
        return 0;
    }

    public void logout(Context context) {
        accessToken = null;
        openId = null;
        expiresAt = 0;
    }

    /** Answers the user-info request with the profile of the device-made identity. */
    public void request(String graphPath, Bundle params, String httpMethod, final IRequestListener listener, Object state) {
        // graphPath, params and httpMethod are ignored and no network call is made, whereas the QQ
        // SDK sends the request to its server; the nickname is "QQ" plus the last six openid
        // characters.
        final JSONObject result = new JSONObject();
        String id = openId != null ? openId : "";
        try {
            result.put("ret", 0);
            result.put("msg", "");
            result.put("nickname", "QQ" + id.substring(Math.max(0, id.length() - 6)));
            result.put("gender", "男");
            result.put("province", "");
            result.put("city", "");
            result.put("figureurl", "");
            result.put("figureurl_qq_1", "");
            result.put("figureurl_qq_2", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        MAIN.post(() -> listener.onComplete(result));
    }

    public void setAccessToken(String token, String expires) {
        accessToken = token;
        try {
            expiresAt = System.currentTimeMillis() + Long.parseLong(expires) * 1000;
        } catch (NumberFormatException e) {
            expiresAt = 0;
        }
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
