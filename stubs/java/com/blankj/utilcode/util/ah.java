// Stand-in for blankj utilcode's NetworkUtils under the obfuscated name ah: whether Wi-Fi is connected.
package com.blankj.utilcode.util;

public final class ah {

    private ah() {
    }

    public static boolean h() {
        return NetworkUtils.isWifiConnected();
    }
}
