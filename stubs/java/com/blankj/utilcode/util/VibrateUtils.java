// Stand-in for blankj utilcode's VibrateUtils: vibrates through Vibrator (needs android.permission.VIBRATE).
package com.blankj.utilcode.util;

import android.content.Context;
import android.os.Vibrator;

public final class VibrateUtils {

    private VibrateUtils() {
    }

    public static void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
