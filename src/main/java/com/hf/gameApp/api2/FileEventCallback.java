/*
 * Declares two listener events: one pairs a label with a file, one carries six fields.
 */
package com.hf.gameApp.api2;

import java.io.File;

/** Callback for file-related events. */
public interface FileEventCallback {
    void onNamedFile(String label, File file);
    void onFullEvent(String msg, String tag, String err, String name, int num, String suffix);
}
