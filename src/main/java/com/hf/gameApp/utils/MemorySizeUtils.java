package com.hf.gameApp.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

/**
 * Total and free size of the internal storage.
 */
public class MemorySizeUtils {

    public static long getInternalMemoryLongSize(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static long getAvailableInternalMemoryLongSize(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    public static String getInternalMemorySize(Context context) {
        return Formatter.formatFileSize(context, getInternalMemoryLongSize(context));
    }

    public static String getAvailableInternalMemorySize(Context context) {
        return Formatter.formatFileSize(context, getAvailableInternalMemoryLongSize(context));
    }
}
