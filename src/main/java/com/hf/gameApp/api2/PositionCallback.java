package com.hf.gameApp.api2;

/** Simple callback with single triple event. */
public interface PositionCallback {
    void onTriple(int num1, int num2, int num3);
}
