package com.hf.gameApp.api2;

/** Callback for mixed text pair and int events. */
public interface MixedEventCallback {
    void onTextIntInt(String text, int a, int b);
    void onIntIntText(int a, int b, String text);
    void onTextPair(String a, String b);
}
