/*
 * Puts text on the system clipboard as a plain-text clip labelled "text", replacing the current
 * clip; without a clipboard service nothing happens.
 */
package com.hf.gameApp.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制文字到剪贴板
 */
public class ClipBoardUtil {
    public static void copyText(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
