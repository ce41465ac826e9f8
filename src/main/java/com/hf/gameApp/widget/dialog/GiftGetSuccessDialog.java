/*
 * Shows a centred dialog with a claimed gift code, lets the user copy it to the system clipboard,
 * and hands an open-game tap to the caller. The code has to be set through setGiftCode before the
 * popup is created, because onCreate writes it into the text field only once. The copy action
 * reads the field when tapped, so it copies the latest value stored in the dialog.
 */
package com.hf.gameApp.widget.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Objects;

public class GiftGetSuccessDialog extends CenterPopupView {
    private String giftCode;
    private OnClickListener mListener;
    private Activity mActivity;

    public GiftGetSuccessDialog(@NonNull Context context, OnClickListener mListener) {
        super(context);
        // The cast requires an Activity; it is later used to fetch the clipboard service.
        mActivity = (Activity) context;
        this.mListener = mListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        EditText edt_code = findViewById(R.id.edt_code);
        TextView tv_copy = findViewById(R.id.tv_copy);
        FrameLayout fl_open_game = findViewById(R.id.fl_open_game);

        edt_code.setText(giftCode);
        tv_copy.setOnClickListener(v -> {
            ClipboardManager myClipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);;
            ClipData myClip = ClipData.newPlainText("Label", giftCode);
            // requireNonNull throws NullPointerException if no clipboard service is returned,
            // rather than failing silently.
            Objects.requireNonNull(myClipboard).setPrimaryClip(myClip);
            ToastUtils.a("礼包码复制成功");
        });
        fl_open_game.setOnClickListener(v -> {
            // The listener is called before the dialog is dismissed.
            mListener.openGameClick();
            dismiss();
        });


    }

    /**
     * Returns this so the code can be chained onto construction before the dialog is shown.
     */
    public GiftGetSuccessDialog setGiftCode(String giftCode) {
        this.giftCode = giftCode;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.gift_get_success_dialog_layout;
    }

    public interface OnClickListener {
        void openGameClick();
    }
}
