package com.hf.gameApp.api2;

/** Callback for text and text-pair events. */
public interface MessagePairCallback {
    void onText(String msg);
    void onTextPair(String a, String b);
}
