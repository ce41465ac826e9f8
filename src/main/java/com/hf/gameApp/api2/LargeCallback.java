/*
 * Declares start and stop events plus text events of one to three strings and a detailed event
 * ending in an int id.
 */
package com.hf.gameApp.api2;

/** Callback with start/stop, text and detail events. */
public interface LargeCallback {
    void onStart();
    void onMessage(String text);
    void onPair(String a, String b);
    void onTriple(String a, String b, String c);
    void onDetailed(String msg, String tag, String data, int id);
    void onStop();
    void onAltMessage(String text);
    void onAltPair(String a, String b);
}
