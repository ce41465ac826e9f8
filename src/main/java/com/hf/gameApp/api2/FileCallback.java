package com.hf.gameApp.api2;

import java.io.File;

/** Callback interface for file operations. */
public interface FileCallback {
    void onStart();
    void onDetailed(String msg, String tag, String data, int id);
    /**
     * Delivers a File object once the operation produces one.
     */
    void onFile(File file);
}
