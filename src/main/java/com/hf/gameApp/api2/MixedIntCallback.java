package com.hf.gameApp.api2;

/** Callback for mixed int and string-based events. */
public interface MixedIntCallback {
    void onTextFourInts(String tag, int v1, int v2, int v3, int v4);
    void onIntFiveEvent(int v1, int v2, int v3, String name, int v4);
    void onCodedText(int result, String msg);
    void onIntPair(int v1, int v2);
    void onInt(int value);
}
