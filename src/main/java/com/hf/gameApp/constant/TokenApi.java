/*
 * Reloads the session token from stored preferences, with no network call.
 */
package com.hf.gameApp.constant;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.base.BaseApplication;

/**
 * Token of an account login (loginFlag 3): the session id, sent as appToken with the analytics
 * events and as sid to the web pages.
 */
public class TokenApi {

    public static void requestToken(int type, BaseApplication application) {
        // Reads the sid preference, or empty text if it is absent, and writes it to both token and
        // SESSION_ID.
        GlobalConfig.token = SPUtils.getInstance().getString("sid", "");
        GlobalConfig.SESSION_ID = GlobalConfig.token;
    }

    /**
     * Makes sure a download started after an account login carries the token.
     */
    public static void getTokenFilePath(int progress) {
        // Reloads only when token is null or empty. If the preference is empty too, token stays
        // empty.
        if (TextUtils.isEmpty(GlobalConfig.token)) {
            requestToken(progress, BaseApplication.application);
        }
    }
}
