/*
 * Shows a centred two-button dialog with a title, a body text and an optional custom confirm
 * label, and forwards the button taps to a DialogListener. The listener is notified first and the
 * dialog is dismissed afterwards, so the callback still runs while the dialog is on screen.
 */
package com.hf.gameApp.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CustomNormalDialog extends CenterPopupView {


    private String title;
    private String content;
    private DialogListener mListener;

    /**
     * Stays null when the four-argument constructor is used, which keeps the confirm text from the
     * layout.
     */
    private String confirm;

    public CustomNormalDialog(@NonNull Context context, @NonNull String title, @NonNull String content, DialogListener mListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.mListener = mListener;
    }
    public CustomNormalDialog(@NonNull Context context, @NonNull String title, @NonNull String content, String confirm,DialogListener mListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.mListener = mListener;
        this.confirm=confirm;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tv_dialog_title = findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_content = findViewById(R.id.tv_dialog_content);
        TextView bt_dialog_cancel = findViewById(R.id.tv_dialog_cancel);
        TextView bt_dialog_confirm = findViewById(R.id.tv_dialog_confirm);

        tv_dialog_title.setText(title);
        tv_dialog_content.setText(content);

        // Only a non-empty label replaces the layout's confirm text; both null and "" leave it
        // unchanged.
        if(!TextUtils.isEmpty(confirm)){
            bt_dialog_confirm.setText(confirm);
        }

        // The listener is called without a null check, so both constructors need a non-null
        // listener.
        bt_dialog_cancel.setOnClickListener(v->{
            mListener.cancel();
            dismiss();
        });
        bt_dialog_confirm.setOnClickListener(v->{
            mListener.confirm();
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_custom_normal;
    }

    public interface DialogListener {
        void cancel();

        void confirm();
    }
}
