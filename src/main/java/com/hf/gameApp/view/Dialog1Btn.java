/*
 * Single-button message dialog built on CommonDialog with the dialog_1btn layout. initView binds
 * the content text and the confirm button, and a confirm click is handed, together with the dialog
 * itself, to an optional Dialog1BtnListener. Content and listener can be passed to a constructor
 * or set later through setters that return the dialog for chaining.
 */
package com.hf.gameApp.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hf.gameApp.R;
import com.yang.commonUtils.view.CommonDialog;

public class Dialog1Btn extends CommonDialog {

    @BindView(R.id.tv_dialog_content)
    TextView tvDialogContent;
    @BindView(R.id.btn_sure)
    Button btnSure;
    Unbinder unbinder;
    private Dialog1BtnListener mDialog1BtnListener;

    public Dialog1Btn(Context context) {
        super(context, R.layout.dialog_1btn);
    }

    public Dialog1Btn(Context context, Dialog1BtnListener dialog1BtnListener) {
        super(context, R.layout.dialog_1btn);
        mDialog1BtnListener = dialog1BtnListener;
    }

    /**
     * Calls setContent straight after super, so it depends on the base constructor having already
     * run initView to bind tvDialogContent.
     */
    public Dialog1Btn(Context context, String content, Dialog1BtnListener dialog1BtnListener) {
        super(context, R.layout.dialog_1btn);
        mDialog1BtnListener = dialog1BtnListener;
        setContent(content);
    }

    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this, getContentView());
    }

    @Override
    protected void initEvent() {

    }

    /**
     * With no listener set, a click does nothing here; closing the dialog is left to the listener,
     * which receives the dialog.
     */
    @OnClick(R.id.btn_sure)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                if (mDialog1BtnListener != null) {
                    mDialog1BtnListener.onPositiveListener(this);
                }
                break;
        }
    }

    /**
     * Requires initView to have bound tvDialogContent first; returns the dialog so calls can be
     * chained.
     */
    public Dialog1Btn setContent(String content) {
        tvDialogContent.setText(content);
        return this;
    }

    public interface Dialog1BtnListener {
        void onPositiveListener(Dialog1Btn dialog);
    }

    public Dialog1Btn setDialog1BtnListener(Dialog1BtnListener dialog1BtnListener) {
        mDialog1BtnListener = dialog1BtnListener;
        return this;
    }
}
