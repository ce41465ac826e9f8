/*
 * Builds endpoint URLs by appending a path to a base URL from ApiUrls. The static final fields are
 * joined once, when the class initializes. The two getters join theirs again on every call.
 */
package com.hf.gameApp.api;

public class ApiConstants {
    public static final String APP_INFO_URL = ApiUrls.baseUrl + "appInfo";
    public static final String INFO_DETAIL_URL = ApiUrls.gameBaseUrl + "infoDetail";
    public static final String OPEN_SERVICE_URL = ApiUrls.baseUrl + "openService";
    public static final String PAY_SERVER_URL = ApiUrls.baseUrl + "payServer";
    public static final String UP_USER_INFO_URL = ApiUrls.baseUrl + "upUserInfo";

    public static String getClassifyListUrl() {
        return ApiUrls.baseUrl + "classifyList";
    }

    public static String getWalletUrl() {
        return ApiUrls.baseUrl + "wallet";
    }
}
