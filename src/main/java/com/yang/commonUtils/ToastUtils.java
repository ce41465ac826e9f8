/*
 * Shows toasts on the main thread whichever thread calls, and keeps the current Toast so the next
 * call can cancel it.
 */
package com.yang.commonUtils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts from any thread; each new toast replaces the one showing.
 */
public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside posted runnables, so every access is on the main thread.
     */
    private static Toast toast;

    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void showShortToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int duration) {
        // Posting lets background threads call this, and the toast appears on a later main-loop
        // turn rather than before show returns.
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(Utils.getApplication(), text, duration);
                toast.show();
            }
        });
    }
}
