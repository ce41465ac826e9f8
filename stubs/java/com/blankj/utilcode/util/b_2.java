// Stand-in for blankj utilcode's AppUtils under the obfuscated name b_2: installs an apk or launches an app.
package com.blankj.utilcode.util;

import java.io.File;

public final class b_2 {

    private b_2() {
    }

    /** Installs the apk when given the path of a file, otherwise launches the app of that package name. */
    public static void a(String pathOrPackage) {
        if (pathOrPackage != null && new File(pathOrPackage).isFile()) {
            AppUtils.installApp(new File(pathOrPackage));
        } else {
            AppUtils.launchApp(pathOrPackage);
        }
    }

    public static void a(File file) {
        AppUtils.installApp(file);
    }
}
