/*
 * Formats epoch milliseconds, or the current time, as text with SimpleDateFormat patterns in the
 * default locale and time zone.
 */
package com.yang.commonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    /**
     * Date patterns; toString gives the pattern.
     */
    public enum DATE_FROMAT {
        /**
         * Pass FORMAT1.toString() wherever a pattern string is expected.
         */
        FORMAT1("yyyy-MM-dd HH:mm:ss");

        private final String pattern;

        DATE_FROMAT(String pattern) {
            this.pattern = pattern;
        }

        @Override
        public String toString() {
            return pattern;
        }
    }

    private TimeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTime(String pattern) {
        return format(getNowMills(), pattern);
    }

    public static String format(long millis, String pattern) {
        // A new formatter is built on each call, so callers on different threads never share one;
        // SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
