// Stand-in for blankj utilcode's BarUtils under the obfuscated name e: status bar colour and light mode.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;

public final class e {

    private e() {
    }

    /** setStatusBarColor; the activity may be given as a Context (a fragment's host) */
    public static void a(Context activity, int color) {
        BarUtils.setStatusBarColor((Activity) activity, color);
    }

    /** setStatusBarLightMode */
    public static void b(Activity activity, boolean isLightMode) {
        BarUtils.setStatusBarLightMode(activity, isLightMode);
    }
}
