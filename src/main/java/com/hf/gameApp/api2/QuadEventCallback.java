package com.hf.gameApp.api2;

/** Callback with coded and text events of four fields each. */
public interface QuadEventCallback {
    void onCodedEvent(int id, String text, String tag, int num);
    void onTextEvent(String a, String b, int num1, int num2);
}
