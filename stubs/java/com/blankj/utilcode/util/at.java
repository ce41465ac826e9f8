// Stand-in for blankj utilcode's SPUtils under the obfuscated name at: the same SharedPreferences file as SPUtils.
package com.blankj.utilcode.util;

public final class at {

    private static final at INSTANCE = new at();

    private at() {
    }

    /** getInstance */
    public static at a() {
        return INSTANCE;
    }

    /** put */
    public void a(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public void a(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }

    public void a(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    /** getString */
    public String b(String key) {
        return SPUtils.getInstance().getString(key);
    }

    public String b(String key, String defaultValue) {
        return SPUtils.getInstance().getString(key, defaultValue);
    }

    /** put int */
    public void b(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }

    /** getInt */
    public int c(String key) {
        return SPUtils.getInstance().getInt(key);
    }

    /** getBoolean */
    public boolean f(String key) {
        return SPUtils.getInstance().getBoolean(key);
    }
}
