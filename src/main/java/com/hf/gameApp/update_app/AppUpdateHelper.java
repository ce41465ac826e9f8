/*
 * Forwards to UpdateChecker.checkUpdate, passing the toast flag through, true as the third
 * argument and null as the last.
 */
package com.hf.gameApp.update_app;

import android.content.Context;

/**
 * The update check of the mine tab: the same check as the drawer's, with a toast when the app is
 * up to date.
 */
public class AppUpdateHelper {

    public static void checkUpdate(Context context, boolean showToastOnNoUpdate) {
        UpdateChecker.checkUpdate(context, showToastOnNoUpdate, true, null);
    }
}
