package com.hf.gameApp.api2;

/** Minimal callback with single void event. */
public interface ActionCallback {
    void onDone();
}
