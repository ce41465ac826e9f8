/*
 * Collects preference keys, a crop folder path and a shared counter used across screens.
 */
package com.hf.gameApp.constants;

import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.constant.PrefKeys;

public class AppConstants {
    /**
     * Every login key is the one of PrefKeys, so all screens share one login state.
     */
    public static final String IS_LOGIN = PrefKeys.LOGIN_SUCCESS;
    public static final String KEY_LOGGED_IN = PrefKeys.LOGIN_SUCCESS;
    public static final String LOGIN_KEY = PrefKeys.LOGIN_SUCCESS;
    public static final String loginKey = PrefKeys.LOGIN_SUCCESS;
    public static final String SP_IS_LOGIN_QIANT = PrefKeys.LOGIN_SUCCESS;
    /**
     * A key separate from the login aliases.
     */
    public static final String INDEX_DIALOG_SHOW = "index_dialog_show";
    /**
     * Resolved at class load, so BaseApplication.application must be set first. It is the same
     * crop folder under the cache dir as GlobalConfig.LAST_MESSAGE, here with a trailing slash.
     */
    public static final String IMAGE_CROP_PATH = BaseApplication.application.getCacheDir() + "/crop/";
    /**
     * Starts at 0, and nothing here resets it.
     */
    public static int pendingCount;
}
