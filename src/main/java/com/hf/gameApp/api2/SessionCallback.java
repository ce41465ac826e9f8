/*
 * Declares a start event followed by string-pair, message and four-field detailed message events.
 */
package com.hf.gameApp.api2;

/** Callback for start/pair/message/detail methods. */
public interface SessionCallback {
    void onStart();
    void onPair(String a, String b);
    void onMessage(String text);
    void onDetailedMessage(String title, String text, String date, int icon);
}
