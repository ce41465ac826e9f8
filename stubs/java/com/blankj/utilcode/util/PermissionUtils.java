// Stand-in for blankj utilcode's PermissionUtils: opens the app's details settings page.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** launchAppDetailsSettings */
    public static void d() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.parse("package:" + Utils.getApp().getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starts without checking that the intent resolves, which utilcode checks first.
        Utils.getApp().startActivity(intent);
    }
}
