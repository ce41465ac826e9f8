package com.hf.gameApp.api2;

/** Callback for an integer pair and a named triple of integers. */
public interface CountCallback {
    /**
     * Current is presumably at most max; callers must not assume it.
     */
    void onCount(int current, int max);
    void onNamedTriple(String tag, int val1, int val2, int val3);
}
