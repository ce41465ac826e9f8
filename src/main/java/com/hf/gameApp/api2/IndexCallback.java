package com.hf.gameApp.api2;

/** Simple callback with single triple event. */
public interface IndexCallback {
    void onTriple(int p, int q, int r);
}
