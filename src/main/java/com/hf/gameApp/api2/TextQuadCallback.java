/*
 * Declares text events taking one to four strings, one method per argument count.
 */
package com.hf.gameApp.api2;

/** Callback with four text events. */
public interface TextQuadCallback {
    void onText(String a);
    void onTextPair(String a, String b);
    void onTextTriple(String a, String b, String c);
    void onTextQuad(String a, String b, String c, String d);
}
