/*
 * Two-button confirm/cancel dialog built on CommonDialog with the dialog_2btn layout. initView
 * binds the content text and both buttons, and one handler tells the buttons apart by view ID.
 * Each click goes, along with the dialog, to the matching method of an optional
 * Dialog2BtnListener. Content is set through a chaining setter; the listener can come from a
 * constructor or from a setter.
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

public class Dialog2Btn extends CommonDialog {

    @BindView(R.id.tv_dialog_content)
    TextView tvDialogContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;
    Unbinder unbinder;
    private Dialog2BtnListener mDialog2BtnListener;

    public Dialog2Btn(Context context) {
        super(context, R.layout.dialog_2btn);
    }

    public Dialog2Btn(Context context, Dialog2BtnListener dialog2BtnListener) {
        super(context, R.layout.dialog_2btn);
        mDialog2BtnListener = dialog2BtnListener;
    }

    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this, getContentView());
    }

    @Override
    protected void initEvent() {

    }


    /**
     * Both buttons share this handler: btn_sure calls onPositiveListener and btn_cancel calls
     * onCancelListener, and either click does nothing when no listener is set.
     */
    @OnClick({R.id.btn_sure, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                if (mDialog2BtnListener != null) {
                    mDialog2BtnListener.onPositiveListener(this);
                }
                break;
            case R.id.btn_cancel:
                if (mDialog2BtnListener != null) {
                    mDialog2BtnListener.onCancelListener(this);
                }
                break;
        }
    }

    /**
     * Requires initView to have bound tvDialogContent; returns the dialog so calls can be chained.
     */
    public Dialog2Btn setContent(String content) {
        tvDialogContent.setText(content);
        return this;
    }

    /**
     * Both methods must be implemented, even by callers that only care about one button.
     */
    public interface Dialog2BtnListener {
        void onPositiveListener(Dialog2Btn dialog);

        void onCancelListener(Dialog2Btn dialog);
    }


    public Dialog2Btn setDialog2BtnListener(Dialog2BtnListener dialog2BtnListener) {
        mDialog2BtnListener = dialog2BtnListener;
        return this;
    }
}
