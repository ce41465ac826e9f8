/*
 * Copies the channel and version from GlobalConfig once, when this class first loads. Later
 * changes there are not seen here.
 */
package com.hf.gameApp.config;

import com.hf.gameApp.constant.GlobalConfig;

public class AppConstants {
    public static final String CHANNEL = GlobalConfig.channel;
    public static final String VERSION = GlobalConfig.appVersion;
}
