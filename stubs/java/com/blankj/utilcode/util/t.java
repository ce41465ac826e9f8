// Stand-in for blankj utilcode's ToastUtils/DeviceUtils under the obfuscated name t: short toasts and device infos.
package com.blankj.utilcode.util;

import android.os.Build;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;

public final class t {

    private t() {
    }

    /** showShort */
    public static void a(CharSequence text) {
        ToastUtils.showShort(text);
    }

    /** SDK version code */
    public static int c() {
        return Build.VERSION.SDK_INT;
    }

    /** Android id, "" when unknown */
    public static String e() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null || "9774d56d682e549c".equals(id) ? "" : id;
    }

    /** MAC address of wlan0, "02:00:00:00:00:00" when unknown */
    public static String f() {
        // This stub reads only the wlan0 network interface, while utilcode's getMacAddress also
        // tries other sources, such as WifiInfo and a system file.
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if ("wlan0".equals(ni.getName()) && mac != null && mac.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception ignored) {
        }
        return "02:00:00:00:00:00";
    }

    /** manufacturer */
    public static String g() {
        return Build.MANUFACTURER;
    }

    /** model */
    public static String h() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim().replaceAll("\\s*", "");
    }
}
