package com.hf.gameApp.api2;

/** Callback interface for text and triple value events. */
public interface TextTripleCallback {
    void onTextIntInt(String text, int w, int h);
    void onTextTriple(String a, String b, String c);
}
