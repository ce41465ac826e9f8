package com.hf.gameApp.api2;

/** Callback for single value and pair event. */
public interface IntValueCallback {
    void onIntPair(int val1, int val2);
    void onInt(int v);
}
