package com.hf.gameApp.api2;

/** Callback for three integer values. */
public interface TripleIntCallback {
    void onIntTriple(int val1, int val2, int val3);
}
