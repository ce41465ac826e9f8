// Stand-in for blankj utilcode's SPUtils (real and obfuscated names): the default SharedPreferences file.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {

    /**
     * One shared instance over the file spUtils; utilcode's getInstance(String) for other file
     * names does not exist in this stub.
     */
    private static final SPUtils INSTANCE = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    /** getInstance */
    public static SPUtils a() {
        return getInstance();
    }

    public void put(String key, String value) {
        // Every write uses apply(), as utilcode does by default, but this stub has no put variant
        // that takes a commit flag.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public void clear() {
        sp().edit().clear().apply();
    }

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    /** put */
    public void a(String key, String value) {
        put(key, value);
    }

    public void a(String key, int value) {
        put(key, value);
    }

    public void a(String key, long value) {
        put(key, value);
    }

    public void a(String key, float value) {
        put(key, value);
    }

    public void a(String key, boolean value) {
        put(key, value);
    }

    /** getString */
    public String b(String key) {
        return getString(key);
    }

    public String b(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    /** put int */
    public void b(String key, int value) {
        put(key, value);
    }

    public void b(String key, long value) {
        put(key, value);
    }

    /** clear */
    public void c() {
        clear();
    }

    /** getBoolean */
    public boolean c(String key) {
        return getBoolean(key);
    }

    /** getInt */
    public int c(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    /** getBoolean */
    public boolean f(String key) {
        return getBoolean(key);
    }
}
