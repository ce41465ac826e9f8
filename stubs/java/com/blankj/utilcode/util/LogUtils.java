// Stand-in for blankj utilcode's LogUtils (real and obfuscated names): logs through android.util.Log.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void b(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void c(Object... contents) {
        log(Log.INFO, contents);
    }

    static void log(int priority, Object... contents) {
        StringBuilder sb = new StringBuilder();
        if (contents != null) {
            for (Object o : contents) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(o);
            }
        }
        // Always tagged LogUtils, whereas utilcode takes the tag from the caller and adds borders.
        Log.println(priority, TAG, sb.toString());
    }
}
