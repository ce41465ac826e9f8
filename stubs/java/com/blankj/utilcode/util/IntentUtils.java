// Stand-in for blankj utilcode's IntentUtils (real and obfuscated names): launch intents via PackageManager.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.text.TextUtils;

public final class IntentUtils {

    private IntentUtils() {
    }

    /** getLaunchAppIntent */
    public static Intent c(String packageName) {
        return getLaunchAppIntent(packageName);
    }

    /** The launch intent of an installed package, or null. */
    public static Intent getLaunchAppIntent(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        Intent intent = Utils.getApp().getPackageManager().getLaunchIntentForPackage(packageName);
        return intent == null ? null : intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
