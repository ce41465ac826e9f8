package com.hf.gameApp.api2;

/** Callback with start followed by triple int event. */
public interface StartTripleCallback {
    void onStart();
    void onTriple(int a, int b, int c);
}
