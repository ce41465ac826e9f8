// Stand-in for blankj utilcode's TimeUtils under the obfuscated name bc: current time and string to millis.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class bc {

    private bc() {
    }

    /** getNowMills */
    public static long a() {
        return System.currentTimeMillis();
    }

    /** getNowString(format) */
    public static String a(DateFormat format) {
        return format.format(new Date());
    }

    /** string2Millis with "yyyy-MM-dd HH:mm:ss" */
    public static long a(String time) {
        return a(time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    /** string2Millis, -1 when the text does not parse */
    public static long a(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
