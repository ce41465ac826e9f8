package com.hf.gameApp.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载提示框
 */
public class LoadingDialog {
    private ProgressDialog dialog;

    public void showLoadingTip(Context context, String message, boolean cancelable, boolean cancelOnTouchOutside) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    public void cancelLoadingTip() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
