package com.hf.gameApp.api2;

/** Callback for coded, text, five and six field events. */
public interface FieldEventCallback {
    void onCodeEvent(int resultID, String uuid, String base64data);
    void onTextEvent(String msg, String tag, String label);
    void onFiveFieldEvent(String uuid, int val1, int val2, int val3, String tag);
    void onSixFieldEvent(String uuid, int val1, int val2, int val3, String tag, String extra);
}
