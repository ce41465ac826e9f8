/*
 * Attached popup whose content comes from the personal-center toolbar layout and offers three
 * radio-button choices. Each tap passes a fixed index (share 0, complaint 1, add to blacklist 2)
 * with an empty string to the stored listener, then dismisses the popup.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.RadioButton;

import com.hf.gameApp.R;
import com.lxj.xpopup.c.f;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * Description: 个人中心界面右上角的功能dialog
 */
public class PersonalCenterToobarAttachPopupView extends AttachPopupView {

    /**
     * Set by the constructor or setOnSelectListener; clicks call it without a null check, so it
     * must be non-null by the time a choice is tapped.
     */
    private f selectListener;

    public PersonalCenterToobarAttachPopupView(@NonNull Context context, f selectListener) {
        super(context);
        this.selectListener = selectListener;
    }

    @Override
    protected int getImplLayoutId() { return R.layout.personal_center_toolbar_pop_layout; }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        RadioButton rbShare = findViewById(R.id.rb_share);
        RadioButton rbComplaint = findViewById(R.id.rb_complaint);
        RadioButton rbAddBlacklist = findViewById(R.id.rb_add_blacklist);

        rbShare.setOnClickListener(view -> {
            selectListener.a(0, "");
            dismiss();
        });

        rbComplaint.setOnClickListener(view -> {
            selectListener.a(1, "");
            dismiss();
        });

        rbAddBlacklist.setOnClickListener(view -> {
            selectListener.a(2, "");
            dismiss();
        });

    }

    public PersonalCenterToobarAttachPopupView setOnSelectListener(f listener) {
        this.selectListener = listener;
        return this;
    }

}
