// Stand-in for blankj utilcode's AppUtils under the obfuscated name d: root check, install and launch.
package com.blankj.utilcode.util;

import java.io.File;

public final class d {

    private d() {
    }

    /** isAppRoot */
    public static boolean a() {
        return su("echo root");
    }

    /** installApp */
    public static void a(File file) {
        AppUtils.installApp(file);
    }

    /** installAppSilent: pm install as root, else the normal install. */
    public static void b(File file) {
        if (file == null || !file.isFile()) {
            return;
        }
        if (!su("pm install -r \"" + file.getAbsolutePath() + "\"")) {
            // Falling back to the install screen happens only in this stub; utilcode's
            // installAppSilent just reports failure.
            AppUtils.installApp(file);
        }
    }

    /** launchApp */
    public static void i(String packageName) {
        AppUtils.launchApp(packageName);
    }

    private static boolean su(String command) {
        if (!new File("/system/bin/su").exists() && !new File("/system/xbin/su").exists()) {
            return false;
        }
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"su", "-c", command});
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
