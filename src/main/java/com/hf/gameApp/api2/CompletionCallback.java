package com.hf.gameApp.api2;

/** Simple callback with onDone method. */
public interface CompletionCallback {
    void onDone();
}
