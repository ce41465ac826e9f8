package com.hf.gameApp.api2;

/** Callback for combined text-pair and triple-int events. */
public interface MixedCallback {
    void onTextPairEvent(String text1, String text2);
    void onIntTripleEvent(int val1, int val2, int val3);
}
