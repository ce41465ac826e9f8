// Stand-in for the pay SDK's WxPayUtils (com.pay.sdk.wechat.query): no pay service; every order answers unpaid.
package com.pay.sdk.wechat.query;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class WxPayUtils {
    private static volatile String statusForTest;

    public interface PayStatusCallback {
        void onPayStatus(String status);
    }

    /** For tests only: the status the next queries answer; null restores "NOTPAY". */
    public static void setStatusForTest(String status) {
        statusForTest = status;
    }

    public void queryPayStatus(Activity activity, String orderNo, String callbackId, final PayStatusCallback callback) {
        final String status = statusForTest != null ? statusForTest : "NOTPAY";
        new Handler(Looper.getMainLooper()).post(() -> callback.onPayStatus(status));
    }
}
