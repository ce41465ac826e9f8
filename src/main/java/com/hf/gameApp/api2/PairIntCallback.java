package com.hf.gameApp.api2;

/** Callback for two integer values. */
public interface PairIntCallback {
    void onIntPair(int val1, int val2);
}
