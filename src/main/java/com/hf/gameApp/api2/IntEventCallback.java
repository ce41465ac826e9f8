/*
 * Declares six listener events: three carry one int, one carries an int pair, and two mix three
 * ints with strings.
 */
package com.hf.gameApp.api2;

/** Callback for int, int-pair and multi-field events. */
public interface IntEventCallback {
    void onOtherInt(int val);
    void onIntSixEvent(int v1, int v2, int v3, String name, String msg, String url);
    void onAltInt(int val);
    void onIntFiveEvent(int v1, int v2, int v3, String name, int v4);
    void onInt(int val);
    void onIntPair(int v1, int v2);
}
