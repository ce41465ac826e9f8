package com.hf.gameApp.api2;

/** Callback for brief, tagged, and full event callbacks. */
public interface TaggedEventCallback {
    void onBriefEvent(String msg, int maxWidth, int maxHeight);
    void onTaggedEvent(String tag, int maxWidth, int maxHeight, String tagValue);
    /**
     * Carries a result id with a base64 string payload.
     */
    void onFullEvent(int resultID, int maxWidth, int maxHeight, String uuid, String base64data);
}
