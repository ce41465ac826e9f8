/*
 * Declares events for single text, alternate text, text pairs and coded text.
 */
package com.hf.gameApp.api2;

public interface TextCallback {
    void onAltText(String text);
    void onCodedText(int tag, String action, String dir);
    void onText(String text);
    void onTextPair(String text1, String text2);
}
