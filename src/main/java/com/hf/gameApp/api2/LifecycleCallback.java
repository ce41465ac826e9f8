package com.hf.gameApp.api2;

/** Start/Stop pattern callback for lifecycle events. */
public interface LifecycleCallback {
    void onStart();
    void onText(String text);
    void onStop();
    void onIntPair(int a, int b);
    void onPause();
    void onResume();
}
