package com.hf.gameApp.api2;

/** Callback for various text/pair int events. */
public interface MultiCallback {
    void onTextIntPair(String text, int a, int b);
    void onIntPair(int a, int b);
    void onText(String text);
    void onAltIntPair(int a, int b);
}
