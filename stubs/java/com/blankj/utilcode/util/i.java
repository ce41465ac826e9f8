// Stand-in for blankj utilcode's LogUtils under the obfuscated name i.
package com.blankj.utilcode.util;

public final class i {

    private i() {
    }

    public static void a(Object... contents) {
        LogUtils.b(contents);
    }
}
