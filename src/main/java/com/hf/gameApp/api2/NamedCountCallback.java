package com.hf.gameApp.api2;

/** Callback for named count events. */
public interface NamedCountCallback {
    void onNamedRange(String tag, int current, int max);
    void onNamedCount(String tag, int val);
}
