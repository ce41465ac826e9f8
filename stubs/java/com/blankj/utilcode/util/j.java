// Stand-in for blankj utilcode's NetworkUtils under the obfuscated name j: whether Wi-Fi is connected.
package com.blankj.utilcode.util;

public final class j {

    private j() {
    }

    public static boolean e() {
        return NetworkUtils.isWifiConnected();
    }
}
