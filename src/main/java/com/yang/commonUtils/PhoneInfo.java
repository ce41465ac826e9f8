/*
 * Fills public static strings with the device id, the first IPv4 address and its interface's MAC
 * address. This happens in the static initializer, on first access to the class. Each read is
 * wrapped separately, so a failure such as a missing permission or no Application yet leaves only
 * its own fields empty. The values are never refreshed, so later network changes do not show.
 */
package com.yang.commonUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device ids read once, when the class is first used; a value that cannot be read stays "".
 */
public final class PhoneInfo {

    public static String imei = "";
    public static String ip = "";
    public static String mac = "";

    static {
        try {
            // Utils.getApplication throws IllegalStateException when no application exists, and
            // that is swallowed here along with any permission error.
            imei = readImei(Utils.getApplication());
        } catch (Exception ignored) {
        }
        try {
            readNetwork();
        } catch (Exception ignored) {
        }
    }

    private PhoneInfo() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String readImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String id = tm == null ? null : tm.getDeviceId();
        return id == null ? "" : id;
    }

    /**
     * Takes the first non-loopback IPv4 address and the hardware address of its interface.
     */
    private static void readNetwork() throws Exception {
        // Interfaces are checked in the order the platform lists them, and the first usable
        // address ends the whole search.
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (ni.isLoopback() || !ni.isUp()) {
                continue;
            }
            for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                // An IPv4 address is four bytes and an IPv6 address is sixteen, so only IPv4
                // passes.
                if (address.isLoopbackAddress() || address.getAddress().length != 4) {
                    continue;
                }
                ip = address.getHostAddress();
                byte[] hw = ni.getHardwareAddress();
                // Some interfaces report no hardware address, and then mac stays "".
                if (hw != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : hw) {
                        if (sb.length() > 0) {
                            sb.append(':');
                        }
                        // Each byte becomes two upper-case hex digits joined by colons; bytes 0x0A
                        // and 0xFF give 0A:FF, since a negative byte is formatted as unsigned.
                        sb.append(String.format("%02X", b));
                    }
                    mac = sb.toString();
                }
                // Stops after the first usable address, even when that interface gave no MAC.
                return;
            }
        }
    }
}
