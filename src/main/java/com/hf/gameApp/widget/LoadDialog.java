/*
 * Dialog whose whole content is an indeterminate ProgressBar in the given theme.
 */
package com.hf.gameApp.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A plain loading circle shown while a page waits for its first answer.
 */
public class LoadDialog extends Dialog {

    public LoadDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
        // Touches outside do not dismiss it. Cancelability is left at the Dialog default, so the
        // back key still can.
        setCanceledOnTouchOutside(false);
    }
}
