/*
 * Copies plain text to the system clipboard through the application context. When the clipboard
 * service is unavailable, nothing is copied and nothing is reported.
 */
package com.yang.commonUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {

    private ClipboardUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void copyText(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) Utils.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // "text" is only the clip's label; the copied content is the argument.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
