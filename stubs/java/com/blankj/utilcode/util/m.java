// Stand-in for blankj utilcode's SPUtils under the obfuscated name m: the same SharedPreferences file as SPUtils.
package com.blankj.utilcode.util;

public final class m {

    private static final m INSTANCE = new m();

    private m() {
    }

    /** getInstance */
    public static m a() {
        return INSTANCE;
    }

    /** put */
    public void a(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    /** getBoolean */
    public boolean c(String key) {
        return SPUtils.getInstance().getBoolean(key);
    }
}
