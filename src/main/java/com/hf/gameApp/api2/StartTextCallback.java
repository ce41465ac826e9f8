package com.hf.gameApp.api2;

/** Callback with start followed by text event. */
public interface StartTextCallback {
    void onStart();
    void onText(String msg);
}
