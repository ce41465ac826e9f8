package com.hf.gameApp.api2;

/** Callback carrying a label and two progress values. */
public interface RangeCallback {
    /**
     * Names suggest current is within zero to max; nothing here enforces it.
     */
    void onRange(String label, int currentProgress, int maxProgress);
}
