// Stand-in for Umeng's UMShareAPI (com.umeng.socialize): sign-in completes with an identity made on this device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static UMShareAPI instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /** Sign-in answers come straight to the listener, so there is nothing to take from the result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        complete(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        complete(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    /**
     * Unlike Umeng, which asks the platform's app, no user or network is involved. The uid is made
     * once per platform and kept, and onError or onCancel never fire.
     */
    private void complete(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_signin", Context.MODE_PRIVATE);
        String uid = prefs.getString(platform.name(), null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(platform.name(), uid).apply();
        }
        final Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("name", platform.name() + uid.substring(uid.length() - 6));
        data.put("iconurl", "");
        data.put("gender", "男");
        main.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, action, data);
        });
    }
}
