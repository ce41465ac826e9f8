package com.hf.gameApp.api2;

/** Callback with three int values. */
public interface StateCallback {
    void onTriple(int v1, int v2, int v3);
}
