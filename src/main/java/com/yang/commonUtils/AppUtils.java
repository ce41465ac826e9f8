/*
 * Static helpers that act on this app through the application object from Utils: reading its
 * version, handing an APK to the system installer, and exiting. The constructor throws, so the
 * class is only used through its static methods.
 */
package com.yang.commonUtils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class AppUtils {

    private AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        // -1 means the package info could not be read; getAppVersionName returns null in that same
        // case.
        return info == null ? -1 : info.versionCode;
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? null : info.versionName;
    }

    /**
     * Opens the system installer for the file; from Android 7 the file is shared through the
     * FileProvider of the given authority.
     */
    public static void installApp(File file, String authority) {
        // A null or missing file returns without starting anything.
        if (file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android 7 a file URI cannot be handed to another app, so a content URI with a read
        // grant is used. The authority must match a FileProvider declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(Utils.getApplication(), authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the activity is started from the application context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApplication().startActivity(intent);
    }

    /**
     * Finishes every activity, then ends the process.
     */
    public static void exitApp() {
        ActivityUtils.finishAllActivities();
        // Ends the process with status 0; no code after this runs.
        System.exit(0);
    }

    private static PackageInfo getPackageInfo() {
        try {
            PackageManager pm = Utils.getApplication().getPackageManager();
            return pm.getPackageInfo(Utils.getApplication().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
