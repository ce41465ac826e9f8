package com.hf.gameApp.api2;

/** Minimal callback. */
public interface DoneCallback {
    void onDone();
}
