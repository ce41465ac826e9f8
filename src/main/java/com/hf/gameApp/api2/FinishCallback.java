package com.hf.gameApp.api2;

/** Minimal callback with void method. */
public interface FinishCallback {
    void onFinish();
}
