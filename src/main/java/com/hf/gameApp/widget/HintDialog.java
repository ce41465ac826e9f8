/*
 * A dialog with a hint text, a confirm button and a close icon, built from its layout in init() by
 * both constructors. Callers set the texts, register callbacks, and show or dismiss it through
 * helpers that check the current showing state first.
 */
package com.hf.gameApp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.gameApp.R;

/**
 * 类功能描述:  用于提示操作
 */

public class HintDialog extends Dialog implements View.OnClickListener {

    private ImageView imgClose;
    private Button btnAffirm;
    private TextView txtHint;
    private  CallBack callBack;
    private  CallBack closeCallBack;
    private  Context context;

    public HintDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public HintDialog(Context ctx, int themeResId) {
        super(ctx, themeResId);
        this.context = ctx;
        init();
    }

    private void init() {
        // Requesting the no-title feature has to come before setContentView, because window
        // features cannot be requested once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hint);

        imgClose = (ImageView) findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);
        btnAffirm = (Button) findViewById(R.id.btnAffirm);
        btnAffirm.setOnClickListener(this);
        txtHint = (TextView) findViewById(R.id.txtHint);

    }

    /**
     * A null name is ignored, so the button keeps the text it got from the layout.
     */
    public void setBtnName(String btnName) {
        if (btnName != null) {
            btnAffirm.setText(btnName);
        }
    }

    /**
     * Null is ignored here too, leaving the layout's hint text in place.
     */
    public void setTxtHint(String hint) {
        if (hint != null) {
            txtHint.setText(hint);
        }
    }

    /**
     * The isShowing checks make repeated show or dismiss calls do nothing instead of acting twice.
     */
    public void showHintDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissHintDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
                dismissHintDialog();
                if (closeCallBack != null) {
                    closeCallBack.callback();
                }
                break;
            case R.id.btnAffirm:
                // Throws if setAffirmCallBack was not called before the confirm button is
                // pressed.
                callBack.callback();
                break;
        }
    }

    /**
     * The confirm button invokes the affirm callback; the close icon dismisses and then invokes
     * the close callback, if one was set.
     */
    public void setCloseCallBack(CallBack closeCallBack) {
        this.closeCallBack = closeCallBack;
    }
    public void setAffirmCallBack(CallBack affirmCallBack) {
        this.callBack = affirmCallBack;
    }

    public interface CallBack {
        void callback();
    }
}
