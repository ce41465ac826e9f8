/*
 * Shows a centred popup that pre-fills a phone field from stored preferences and reports a confirm
 * tap to its caller. The layout is inflated by the popup library from getImplLayoutId, and
 * initPopupContent then wires the clear, cancel and confirm views. The listener given to the
 * constructor is the only way the result leaves the dialog.
 */
package com.hf.gameApp.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.lxj.xpopup.core.CenterPopupView;

public class AppoitmentDialog extends CenterPopupView {
    /**
     * Receives confirm taps; it must be non-null, because the confirm handler calls it without a
     * check.
     */
    private itemClick mListener;

    public AppoitmentDialog(@NonNull Context context,itemClick mListener) {
        super(context);
        this.mListener = mListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        EditText etDialogPhone = findViewById(R.id.et_dialog_phone);
        ImageView ivDialogClear = findViewById(R.id.iv_dialog_clear);
        TextView tvDialogCancel = findViewById(R.id.tv_dialog_cancel);
        TextView tvDialogComfire = findViewById(R.id.tv_dialog_comfirm);

        tvDialogCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivDialogClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              etDialogPhone.setText("");
            }
        });
        // The field starts with the "user_phone" string from SPUtils, so a stored number appears
        // ready to edit; the clear icon empties it.
        String u_phone = SPUtils.getInstance().getString("user_phone");
        etDialogPhone.setText(u_phone);
        // Confirm only notifies the listener: it neither dismisses the dialog nor passes the
        // edited number, so the caller must do both if it needs them.
        tvDialogComfire.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.comfire();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_appoitment;
    }

    public interface itemClick{
        void comfire();
    }
}
