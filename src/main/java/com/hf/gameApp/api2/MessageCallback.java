package com.hf.gameApp.api2;

/** Simple callback with single onText method. */
public interface MessageCallback {
    void onText(String msg);
}
