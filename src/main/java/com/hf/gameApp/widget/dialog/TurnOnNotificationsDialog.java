/*
 * A centered popup with a close icon, which calls the listener's close and dismisses, and a button
 * that calls PermissionUtils.d() and leaves the popup open.
 */
package com.hf.gameApp.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.ImageView;

import com.blankj.utilcode.util.PermissionUtils;
import com.hf.gameApp.R;
import com.lxj.xpopup.core.CenterPopupView;

public class TurnOnNotificationsDialog extends CenterPopupView {

    private OnClickListener mListener;

    public TurnOnNotificationsDialog(@NonNull Context context, OnClickListener listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView close = findViewById(R.id.iv_close);
        Button toOpen = findViewById(R.id.btn_to_open_notifications);
        close.setOnClickListener(view -> {
            mListener.close();
            dismiss();
        });
        // There is no dismiss here, so the popup stays showing after this tap; only the close icon
        // notifies the listener.
        toOpen.setOnClickListener(view -> PermissionUtils.d());

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_turn_on_notifications;
    }

    public interface  OnClickListener{
        void close();
    }
}
