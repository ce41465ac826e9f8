// Stand-in for blankj utilcode's PhoneUtils under the obfuscated name al: the device serial.
package com.blankj.utilcode.util;

import android.os.Build;

public final class al {

    private al() {
    }

    /** getSerial */
    public static String d() {
        // Always Build.SERIAL, whereas utilcode calls Build.getSerial() from Android 8.
        return Build.SERIAL;
    }
}
