package com.hf.gameApp.api2;

/** Callback for text and coded events. */
public interface QuadCodeCallback {
    void onTextEvent(String msg, String tag, int num1, int num2, int num3);
    void onCodedEvent(int id, String text, String tag, int num);
}
