/*
 * Scans the entries of the app's own installed APK for a name carrying the channel, and falls back
 * to a default when none is found. The archive is always closed before returning once it has been
 * opened.
 */
package com.hf.gameApp.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the channel written into the installed APK as an empty file named
 * META-INF/{channelName}_{channel}.
 */
public class ChannelUtils {

    /**
     * Returns the part after the first "_" of the first matching entry name, or defaultChannel
     * when the APK has no such entry or cannot be read.
     */
    public static String getChannelFromFileNameSplit(Context context, String channelName, String defaultChannel) {
        if (context == null || TextUtils.isEmpty(channelName)) {
            return defaultChannel;
        }
        // With channelName "ch", an entry "META-INF/ch_abc" yields "abc", which is everything
        // after this prefix.
        String prefix = "META-INF/" + channelName + "_";
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(prefix)) {
                    String channel = name.substring(prefix.length());
                    // An entry named exactly the prefix gives an empty remainder and is skipped,
                    // so the scan goes on to later entries.
                    if (!TextUtils.isEmpty(channel)) {
                        return channel;
                    }
                }
            }
        } catch (Exception e) {
            // A failure to open or read the APK is only logged and ends in the default below.
            LogUtils.d("ChannelUtils", "no channel in apk: " + e.getMessage());
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        return defaultChannel;
    }
}
