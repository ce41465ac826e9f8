/*
 * Holds mutable public statics shared across the app. Each default holds until some code assigns
 * it.
 */
package com.hf.gameApp.constant;

/**
 * Device and app values that every request carries. AppInitApi fills them at launch; the splash
 * sets imei and channel.
 */
public class GlobalConfig {
    /**
     * Prefix of the channel entry in the apk file names (ChannelUtils).
     */
    public static final String CHANNEL_NAME = "channel";

    /**
     * Stays 1 until the splash sets it.
     */
    public static String channel = "1";
    public static String imei = "";
    public static String mac = "";
    /**
     * Same value as mac, since AppInitApi writes both.
     */
    public static String MAC = "";
    public static String ip = "";
    public static String appVersion = "";
    public static long versionCode;
    /**
     * After startup, SESSION_ID and token both hold the stored sid.
     */
    public static String SESSION_ID = "";
    public static String token = "";
    /**
     * Folder of cropped avatars.
     */
    public static String LAST_MESSAGE = "";
}
