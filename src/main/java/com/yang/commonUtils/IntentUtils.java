/*
 * Builds an intent that starts another installed app at its launcher activity.
 */
package com.yang.commonUtils;

import android.content.Intent;

public final class IntentUtils {

    private IntentUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Null when the package is not installed or has no launcher activity.
     */
    public static Intent getLaunchAppIntent(String packageName) {
        if (packageName == null) {
            return null;
        }
        Intent intent = Utils.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return null;
        }
        // NEW_TASK lets the intent be started from the application context, which has no task of
        // its own.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
