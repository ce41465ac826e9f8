// Stand-in for blankj utilcode's StringUtils under the obfuscated name q: isEmpty and equals.
package com.blankj.utilcode.util;

import android.text.TextUtils;

public final class q {

    private q() {
    }

    /** isEmpty */
    public static boolean a(CharSequence s) {
        return StringUtils.isEmpty(s);
    }

    /** equals */
    public static boolean a(CharSequence s1, CharSequence s2) {
        return TextUtils.equals(s1, s2);
    }
}
