package com.hf.gameApp.api2;

/** Callback with three int values. */
public interface ValuesCallback {
    void onTriple(int v1, int v2, int v3);
}
