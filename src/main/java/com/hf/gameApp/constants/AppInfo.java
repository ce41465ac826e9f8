/*
 * Copies the app version once at class load. If read before AppInitApi runs, it stays empty.
 */
package com.hf.gameApp.constants;

import com.hf.gameApp.constant.GlobalConfig;

public class AppInfo {
    public static final String versionName = GlobalConfig.appVersion;
}
