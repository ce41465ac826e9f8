/*
 * Keeps two static dialog slots, one custom-layout Dialog and one ProgressDialog, so callers can
 * show and dismiss them without holding references. A custom dialog takes two steps. A create
 * method inflates the layout, replaces any custom dialog already held and returns the view for
 * binding. Then showCustomDialog displays it. A progress dialog is built and shown in one call.
 * Each dismiss method hides its dialog and empties its slot, so a show call after it does nothing
 * until a new create.
 */
package com.yang.commonUtils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Keeps one custom-layout dialog and one progress dialog at a time; creating a new one dismisses
 * the previous.
 */
public final class DialogUtils {

    /**
     * Set only by createCustomDialog and emptied only by dismissCustomProgressDialog; the Dialog
     * is built on the Activity passed in.
     */
    private static Dialog customDialog;
    private static ProgressDialog progressDialog;

    private DialogUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Builds the dialog from the layout and returns its view so the caller can bind it before
     * showCustomDialog.
     */
    public static View createCustomDialogBeCancelable(Activity activity, int layoutId, boolean cancelable, int style) {
        View view = createCustomDialog(activity, layoutId, style);
        customDialog.setCancelable(cancelable);
        return view;
    }

    public static View createCustomDialogBeTouchOutside(Activity activity, int layoutId, boolean touchOutside, int style) {
        View view = createCustomDialog(activity, layoutId, style);
        customDialog.setCanceledOnTouchOutside(touchOutside);
        return view;
    }

    public static void showCustomDialog() {
        if (customDialog != null && !customDialog.isShowing()) {
            customDialog.show();
        }
    }

    public static void dismissCustomProgressDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
        // Emptied even when the dialog was not showing, so showCustomDialog does nothing until the
        // next create call.
        customDialog = null;
    }

    public static void showDefaultProgressDialog(Context context, String message) {
        showDefaultProgressDialogBeCancelable(context, message, true, -1);
    }

    /**
     * A style of -1 keeps the default progress dialog theme.
     */
    public static void showDefaultProgressDialogBeCancelable(Context context, String message, boolean cancelable, int style) {
        // Any earlier progress dialog is dismissed first, so at most one is held.
        dissmissDefaultProgressDialog();
        progressDialog = style == -1 ? new ProgressDialog(context) : new ProgressDialog(context, style);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void dissmissDefaultProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    private static View createCustomDialog(Activity activity, int layoutId, int style) {
        // Drops the custom dialog held before, dismissing it if it is showing, so only the newest
        // one is kept.
        dismissCustomProgressDialog();
        // Inflated with a null parent, so the layout params declared on the layout's root view are
        // not applied.
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        customDialog = new Dialog(activity, style);
        customDialog.setContentView(view);
        return view;
    }
}
