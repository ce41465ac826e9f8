// Stand-in for blankj utilcode's LogUtils under the obfuscated name af.
package com.blankj.utilcode.util;

public final class af {

    private af() {
    }

    public static void b(Object... contents) {
        LogUtils.b(contents);
    }

    public static void c(Object... contents) {
        LogUtils.c(contents);
    }
}
