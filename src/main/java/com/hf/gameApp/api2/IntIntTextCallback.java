package com.hf.gameApp.api2;

/** Callback for int-int-text events. */
public interface IntIntTextCallback {
    void onIntIntText(int v1, int v2, String s);
}
