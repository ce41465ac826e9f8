/*
 * Exposes the web host twice. baseUrl can be reassigned at run time, while H5_BASE_URL keeps the
 * value copied at class load.
 */
package com.hf.gameApp.config;

import com.hf.gameApp.api.ApiUrls;

public class UrlConfig {
    /**
     * Host of the web pages.
     */
    public static String baseUrl = ApiUrls.gameBaseUrl;
    public static final String H5_BASE_URL = ApiUrls.gameBaseUrl;
}
