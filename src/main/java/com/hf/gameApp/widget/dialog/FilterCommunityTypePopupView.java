/*
 * Shows a popup attached to a view with two sort choices and reports the chosen label and its
 * position to an onClickListener. dismiss() is overridden to tell the same listener, so a choice
 * produces onSelect followed by dismiss.
 */
package com.hf.gameApp.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.RadioButton;

import com.hf.gameApp.R;
import com.lxj.xpopup.core.AttachPopupView;

public class FilterCommunityTypePopupView extends AttachPopupView {
    private onClickListener selectListener;

    public FilterCommunityTypePopupView(@NonNull Context context, onClickListener selectListener) {
        super(context);
        this.selectListener = selectListener;
    }

    RadioButton tv_repeat_time, tv_send_time;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tv_repeat_time = findViewById(R.id.tv_repeat_time);
        tv_send_time = findViewById(R.id.tv_send_time);

        tv_repeat_time.setOnClickListener(v -> {
            // Positions are 1 and 2 rather than 0-based; the text sent is the radio button's
            // current label, so the reported string follows the layout.
            selectListener.onSelect(1, tv_repeat_time.getText().toString());
            dismiss();
        });
        tv_send_time.setOnClickListener(v -> {
            selectListener.onSelect(2, tv_send_time.getText().toString());
            dismiss();
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
        selectListener.dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.filter_community_type_pop_layout;
    }

    public interface onClickListener {
        void dismiss();

        void onSelect(int position, String text);
    }
}
