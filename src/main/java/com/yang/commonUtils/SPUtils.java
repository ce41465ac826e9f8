/*
 * Wraps one private SharedPreferences file behind a lazily created singleton for strings,
 * booleans, ints and whole objects. Every write uses apply, so it returns at once and is saved in
 * the background. Objects are turned into JSON with Gson and keyed by their class's full name.
 * Only one object per class is kept, and saving another instance replaces it.
 */
package com.yang.commonUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences wrapper. An object is stored as JSON under its class name.
 */
public final class SPUtils {

    private static final String NAME = "common_utils_sp";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SPUtils instance;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private SPUtils() {
        // Utils.getApplication throws when no application exists yet, so the first getInstance
        // fails in that case.
        sp = Utils.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils();
                }
            }
        }
        return instance;
    }

    public void savaString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void savaBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void saveInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as -1, so a stored -1 looks the same as no value.
        return sp.getInt(key, -1);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void saveObjectData(Object object) {
        // A null object is ignored and does not clear the stored value.
        if (object != null) {
            // A subclass instance is stored under the subclass's name, so getObjectData with the
            // superclass will not find it.
            sp.edit().putString(object.getClass().getName(), gson.toJson(object)).apply();
        }
    }

    public <T> T getObjectData(Class<T> clazz) {
        String json = sp.getString(clazz.getName(), null);
        // Null when nothing was saved for this class.
        return json == null ? null : gson.fromJson(json, clazz);
    }

    public void removeObjectData(Class<?> clazz) {
        remove(clazz.getName());
    }
}
