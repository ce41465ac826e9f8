/*
 * Binds ForgetPasswordActivity's six view fields to views found by id in the source view. Clicks
 * on btn_next go to next through a DebouncingOnClickListener, and unbind reverses both steps. Only
 * btn_next is wired here; the toolbar and check-code button get their listeners in the activity's
 * initListener.
 */
package com.hf.gameApp.ui.mine.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; cleared first in unbind so that a repeated call throws.
     */
    private ForgetPasswordActivity target;

    private View nextButton;

    /**
     * A required lookup fails if the id is missing from source or the view has the wrong type.
     */
    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitleTxt'", TextView.class);
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEdt'", EditText.class);
        target.checkCodeEdt = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'checkCodeEdt'", EditText.class);
        target.getCheckCodeEdt = Utils.findRequiredViewAsType(source, R.id.get_check_code, "field 'getCheckCodeEdt'", TextView.class);
        target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
        
        nextButton = Utils.findRequiredView(source, R.id.btn_next, "method 'next'");
        // Debouncing drops rapid repeated taps, so one quick double tap triggers only one
        // verification request.
        nextButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.next();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears target before touching fields, then nulls each bound field and removes
        // the next listener before dropping the view reference.
        ForgetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.toolbarTitleTxt = null;
        target.phoneEdt = null;
        target.checkCodeEdt = null;
        target.getCheckCodeEdt = null;
        target.deleteImg = null;

        nextButton.setOnClickListener(null);
        nextButton = null;
    }
}
