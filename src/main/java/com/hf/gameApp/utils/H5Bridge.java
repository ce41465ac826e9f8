/*
 * Exposes login and page closing to JavaScript, holding the host activity only weakly so the
 * bridge itself does not keep a finished activity in memory.
 */
package com.hf.gameApp.utils;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.hf.gameApp.ui.register.LoginActivity;

import java.lang.ref.WeakReference;

/**
 * The object "android" that the app's web pages call. A page asks for login here and learns of it
 * through its loginSuccess(), which the screen calls on resume.
 */
public class H5Bridge {

    private final WeakReference<? extends Activity> activityRef;

    public H5Bridge(WeakReference<? extends Activity> activityRef) {
        this.activityRef = activityRef;
    }

    //打开登录页
    @JavascriptInterface
    public void login() {
        Activity activity = activityRef.get();
        if (activity != null) {
            // JavaScript interface methods are called on a WebView thread, not the main thread, so
            // the UI work is posted with runOnUiThread.
            activity.runOnUiThread(() -> activity.startActivity(new Intent(activity, LoginActivity.class)));
        }
    }

    //关闭当前页面
    @JavascriptInterface
    public void closePage() {
        // A collected activity means the call is ignored.
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.runOnUiThread(activity::finish);
        }
    }
}
