/*
 * Reads a keyboard threshold saved as an int in a private preferences file, always opened through
 * the application context.
 */
package com.lzy.imagepicker.keyboard;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the keyboard height threshold kept in the app's preferences.
 */
public class ScreenUtils {

    private static final String PREFS_NAME = "imagepicker_keyboard";
    private static final String KEY_THRESHOLD = "keyboard_threshold";

    public static boolean hasKeyboardThreshold(Context context) {
        return prefs(context).contains(KEY_THRESHOLD);
    }

    public static int getKeyboardThreshold(Context context) {
        // Returns 0 when nothing is saved; hasKeyboardThreshold tells that case apart from a saved
        // 0.
        return prefs(context).getInt(KEY_THRESHOLD, 0);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
