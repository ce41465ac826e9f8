package com.hf.gameApp.api2;

/** Callback for text pair result. */
public interface TextPairCallback {
    void onText(String text);
    void onTextPair(String text1, String text2);
}
