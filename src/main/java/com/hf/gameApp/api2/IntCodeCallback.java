package com.hf.gameApp.api2;

/** Callback for int and coded int events. */
public interface IntCodeCallback {
    void onInt(int val);
    void onCodedInt(int id, String msg);
    void onOtherInt(int val);
    void onAltInt(int val);
}
