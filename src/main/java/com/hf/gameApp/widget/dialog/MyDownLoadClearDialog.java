/*
 * A centered two-button confirmation popup whose count field shows the string at.a().b returns for
 * the key "listCount". Cancel only dismisses; confirm first calls the listener's comfire and then
 * dismisses.
 */
package com.hf.gameApp.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.at;
import com.hf.gameApp.R;
import com.lxj.xpopup.core.CenterPopupView;

public class MyDownLoadClearDialog extends CenterPopupView {

    /**
     * Must be non-null, because the confirm handler calls it without a check.
     */
    private itemClick mListener;

    public MyDownLoadClearDialog(@NonNull Context context,itemClick listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView count = findViewById(R.id.tv_count);
        TextView cancel = findViewById(R.id.tv_dialog_cancel);
        TextView comfrim = findViewById(R.id.tv_dialog_comfirm);
        count.setText(at.a().b("listCount"));
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        comfrim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first and dismiss only after it returns, so an exception
                // thrown here leaves the popup open.
                mListener.comfire();
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_downloadclear;
    }
    public interface itemClick {
        void comfire();
    }
}
