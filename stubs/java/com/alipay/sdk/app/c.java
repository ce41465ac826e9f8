// Stand-in for Alipay's PayTask (obfuscated com.alipay.sdk.app.c): no pay service; every payment answers cancelled (6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class c {
    private static volatile String resultForTest;

    public c(Activity activity) {
    }

    /** For tests only: the result the next payments answer; null restores the cancelled answer. */
    public static void setResultForTest(String result) {
        resultForTest = result;
    }

    // pay(orderInfo, showLoading)
    public String a(String orderInfo, boolean showLoading) {
        // orderInfo and showLoading are ignored, and nothing is sent or shown.
        return resultForTest != null ? resultForTest : "resultStatus={6001};memo={};result={}";
    }
}
