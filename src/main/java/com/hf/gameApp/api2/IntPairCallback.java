package com.hf.gameApp.api2;

/** Callback for two integer values. */
public interface IntPairCallback {
    void onIntPair(int a, int b);
}
