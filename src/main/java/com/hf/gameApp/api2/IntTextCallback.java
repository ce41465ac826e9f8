package com.hf.gameApp.api2;

/** Callback for text-int-int events. */
public interface IntTextCallback {
    void onTextIntInt(String text, int a, int b);
}
