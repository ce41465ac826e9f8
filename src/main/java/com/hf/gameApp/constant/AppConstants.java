/*
 * Resolves the cache and download folders when this class first loads, so
 * BaseApplication.application must be set by then. IS_LOGIN is the shared login key.
 */
package com.hf.gameApp.constant;

import com.hf.gameApp.base.BaseApplication;

public class AppConstants {
    public static final String IS_LOGIN = PrefKeys.LOGIN_SUCCESS;
    public static final String CACHE_PATH = BaseApplication.application.getCacheDir().getAbsolutePath();
    /**
     * Plain string concatenation, so the result always ends with /download/.
     */
    public static final String DOWNLOAD_PATH = BaseApplication.application.getExternalFilesDir(null) + "/download/";
}
