package com.hf.gameApp.api2;

/** Callback for integer and int-int-text events. */
public interface IntMessageCallback {
    void onAltInt(int val);
    void onInt(int v);
    void onIntIntText(int a, int b, String s);
}
