/*
 * Wrappers that return the app's internal files and cache directories, external storage
 * directories and mount state. A root-directory choice prefers external storage when it is mounted
 * and writable, and otherwise falls back to the internal files directory.
 */
package com.yang.commonUtils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.yang.commonUtils.klog.KLog;

import java.io.File;

public class AndroidStoragerUtils {

    public static final String TAG = "AndroidStoragerUtils";

    public static String getExternalStorageState() {
        return Environment.getExternalStorageState();
    }

    public static String getExternalStorageState(File path) {
        // Environment.getExternalStorageState(File) exists only from API 21, so older versions get
        // null and callers must handle it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
             return Environment.getExternalStorageState(path);
        }
        return null;
    }


    public static File getProjectFiles(Context context) {
        return context.getFilesDir();
    }

    public static String getProjectFiles2Path(Context context) {
        return context.getFilesDir().getPath();
    }


    public static String getSdcardDir2Path() {
        return Environment.getExternalStorageDirectory().getPath();
    }


    public static File getSdcardDir() {
        return Environment.getExternalStorageDirectory();
    }

    public static File getProjectCache(Context context) {
        return context.getCacheDir();
    }


    public static String getProjectCache2Path(Context context) {
        return context.getCacheDir().getPath();
    }


    /**
     * type selects a subdirectory such as Environment.DIRECTORY_PICTURES, and null gives the root
     * of the app-specific external files.
     */
    public static String getSdcardDir2Path(Context context, String type) {
        return context.getExternalFilesDir(type).getPath();
    }

    public static File getSdcardDir(Context context, String type) {
        return context.getExternalFilesDir(type);
    }


    /**
     * Logs which branch was taken through KLog under this class's tag; getRootDir2Path below makes
     * the same choice without logging.
     */
    public static File getRootDir(Context context) {
        if (AndroidStoragerUtils.isAvailableFromSdCard()) {
            KLog.iFromTagMap(TAG, "获取到sdcard目录");
            return getSdcardDir();
        } else {
            KLog.iFromTagMap(TAG, "获取到项目下的目录");
            return getProjectFiles(context);
        }
    }


    public static String getRootDir2Path(Context context) {
        if (isAvailableFromSdCard()) {
            return getSdcardDir2Path();
        } else {
            return getProjectFiles2Path(context);
        }
    }

    public static boolean isAvailableFromSdCard() {
        // A mounted state alone is not enough: the directory must also report canWrite, or callers
        // fall back to internal storage.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().canWrite() : false;
    }

}
