package com.hf.gameApp.api2;

/** Callback with start followed by two-int pair events. */
public interface StartIntPairCallback {
    void onStart();
    /**
     * Two int-pair events share a signature; implementers must tell them apart by method, not
     * arguments.
     */
    void onIntPair(int current, int max);
    void onAltIntPair(int current, int max);
}
