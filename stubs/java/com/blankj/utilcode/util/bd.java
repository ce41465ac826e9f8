// Stand-in for blankj utilcode's ToastUtils under the obfuscated name bd: short toasts.
package com.blankj.utilcode.util;

public final class bd {

    private bd() {
    }

    public static void a(CharSequence text) {
        ToastUtils.showShort(text);
    }

    /** showShort(@StringRes int) */
    public static void e(int resId) {
        ToastUtils.e(resId);
    }
}
