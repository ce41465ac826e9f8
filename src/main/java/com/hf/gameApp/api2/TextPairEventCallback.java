package com.hf.gameApp.api2;

/** Callback interface for text-pair events. */
public interface TextPairEventCallback {
    void onTextPair(String first, String second);
    void onAltTextPair(String first, String second);
}
