package com.hf.gameApp.api2;

/** Callback for single value event. */
public interface SingleIntCallback {
    void onInt(int v);
}
