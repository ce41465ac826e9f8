package com.hf.gameApp.api2;

/** Callback with three int values. */
public interface StatsCallback {
    void onTriple(int a, int b, int c);
}
