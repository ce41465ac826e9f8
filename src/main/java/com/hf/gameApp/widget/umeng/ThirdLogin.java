/*
 * Starts a Umeng platform-info request for the chosen platform and turns each stage of its
 * listener into calls on the caller's LoginCallback.
 */
package com.hf.gameApp.widget.umeng;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 友盟第三方登录（微信、QQ）：授权并取得用户信息
 */
public class ThirdLogin {

    public void login(SHARE_MEDIA platform, Context context, LoginCallback callback) {
        // The context is cast to Activity, so passing any other kind of context throws
        // ClassCastException.
        UMShareAPI.get(context).getPlatformInfo((Activity) context, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                callback.onAuthStart();
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // Completion is reported twice, first as the auth stage and then as success
                // carrying the returned map.
                callback.onAuthComplete();
                callback.onSucceed(data);
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                callback.onAuthFailed();
                callback.onFailed();
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                // A cancel only gets the auth-stage call, with no onFailed after it.
                callback.onAuthCancel();
            }
        });
    }
}
