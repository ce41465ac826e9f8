/*
 * Forwards messages to android.util.Log at verbose, debug, info or error level. String.valueOf
 * turns any object into text, so a null message logs as null.
 */
package com.yang.commonUtils.klog;

import android.util.Log;

/**
 * Logging with a default tag. The FromTagMap variants log under the tag given by the caller.
 */
public final class KLog {

    private static final String DEFAULT_TAG = "KLog";

    private KLog() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void v(Object msg) {
        Log.v(DEFAULT_TAG, String.valueOf(msg));
    }

    /**
     * Logs the fixed text execute under the default tag.
     */
    public static void i() {
        Log.i(DEFAULT_TAG, "execute");
    }

    public static void i(Object msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Same output as i(tag, msg); dFromTagMap differs only in using debug level.
     */
    public static void iFromTagMap(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void dFromTagMap(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
