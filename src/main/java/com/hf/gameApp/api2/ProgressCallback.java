package com.hf.gameApp.api2;

/** Callback with three int values. */
public interface ProgressCallback {
    void onTriple(int x, int y, int z);
}
