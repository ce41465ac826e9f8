// Stand-in for blankj utilcode's StringUtils under the obfuscated name az: isEmpty.
package com.blankj.utilcode.util;

public final class az {

    private az() {
    }

    public static boolean a(CharSequence s) {
        return StringUtils.isEmpty(s);
    }
}
