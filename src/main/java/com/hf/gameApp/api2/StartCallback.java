package com.hf.gameApp.api2;

/** Simple start callback followed by triple event. */
public interface StartCallback {
    void onStart();
    void onTriple(String a, String b, String c);
}
