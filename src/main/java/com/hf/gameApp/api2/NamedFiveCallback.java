package com.hf.gameApp.api2;

/** Callback with named event and multiple params. */
public interface NamedFiveCallback {
    void onNamedEvent(String label, int v1, String str, int v2, int v3);
}
