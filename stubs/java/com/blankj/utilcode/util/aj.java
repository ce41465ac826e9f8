// Stand-in for blankj utilcode's ObjectUtils under the obfuscated name aj: isEmpty.
package com.blankj.utilcode.util;

public final class aj {

    private aj() {
    }

    public static boolean a(Object obj) {
        return ObjectUtils.a(obj);
    }
}
