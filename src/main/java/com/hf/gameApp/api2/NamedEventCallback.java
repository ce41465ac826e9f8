package com.hf.gameApp.api2;

/** Callback for named coded and text events. */
public interface NamedEventCallback {
    void onCodedEvent(int id, String text, int num);
    void onTextEvent(String text, String tag, int num);
}
