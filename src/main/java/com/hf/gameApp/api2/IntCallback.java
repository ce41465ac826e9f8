package com.hf.gameApp.api2;

/** Callback for simple integer event. */
public interface IntCallback {
    void onInt(int val);
}
