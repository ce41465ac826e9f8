// Stand-in for blankj utilcode's AppUtils (real and obfuscated names): app info, launch and install via PackageManager.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public final class AppUtils {

    private AppUtils() {
    }

    /** getAppPackageName */
    public static String i() {
        return Utils.getApp().getPackageName();
    }

    /** getAppVersionName */
    public static String l() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    /** getAppVersionCode */
    public static int m() {
        PackageInfo info = packageInfo();
        return info == null ? -1 : info.versionCode;
    }

    /** launchApp */
    public static void i(String packageName) {
        launchApp(packageName);
    }

    public static void launchApp(String packageName) {
        Intent intent = IntentUtils.getLaunchAppIntent(packageName);
        if (intent == null) {
            android.util.Log.e("AppUtils", "Didn't exist launcher activity: " + packageName);
            return;
        }
        Utils.getApp().startActivity(intent);
    }

    public static void installApp(File file) {
        if (file == null || !file.isFile()) {
            return;
        }
        // The apk is handed over as a file: URI on every Android version, unlike utilcode, which
        // goes through its FileProvider on newer versions and grants read permission on the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    private static PackageInfo packageInfo() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(i(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
