// Stand-in for blankj utilcode's BarUtils under the obfuscated name c_2: status bar light mode.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class c_2 {

    private c_2() {
    }

    public static void a(Activity activity, boolean isLightMode) {
        BarUtils.setStatusBarLightMode(activity, isLightMode);
    }
}
