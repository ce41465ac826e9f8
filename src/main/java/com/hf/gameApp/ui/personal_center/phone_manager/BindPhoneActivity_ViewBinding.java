/*
 * Connects BindPhoneActivity's annotated fields to the views in its layout, and routes taps on the
 * code link to verifyCode and taps on the bind button to checkVerifyCode. The constructor looks up
 * each view by id under a root view, which is the window's decor view by default. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind clears every field the
 * constructor set and may run only once.
 */
package com.hf.gameApp.ui.personal_center.phone_manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private BindPhoneActivity target;
    /**
     * Held only so unbind can remove the listener; the matching field on the activity is cleared
     * separately.
     */
    private View viewGetBindPhoneCode;
    private View viewBindPhone;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Searches from the decor view, so the activity's content view must already be set when
        // binding happens.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type; the quoted
        // text names the field in that error.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEdtBindPhone = Utils.findRequiredViewAsType(source, R.id.edt_bind_phone, "field 'mEdtBindPhone'", EditText.class);
        target.mEdtInputBindPhoneCode = Utils.findRequiredViewAsType(source, R.id.edt_input_bind_phone_code, "field 'mEdtInputBindPhoneCode'", EditText.class);
        // One lookup serves both the field and the click binding, so the message names both.
        view = Utils.findRequiredView(source, R.id.tv_get_bind_phone_code, "field 'mTvGetBindPhoneCode' and method 'verifyCode'");
        target.mTvGetBindPhoneCode = Utils.castView(view, R.id.tv_get_bind_phone_code, "field 'mTvGetBindPhoneCode'", TextView.class);
        viewGetBindPhoneCode = view;
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // handled, so a fast double tap requests one code.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.verifyCode();
            }
        });
        target.mTvBindPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_tip, "field 'mTvBindPhoneTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_bind_phone, "field 'mBtnBindPhone' and method 'checkVerifyCode'");
        target.mBtnBindPhone = Utils.castView(view, R.id.btn_bind_phone, "field 'mBtnBindPhone'", Button.class);
        viewBindPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.checkVerifyCode();
            }
        });
        target.mLlBindPhone = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone, "field 'mLlBindPhone'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second call fails here instead of reaching the already-cleared click views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mEdtBindPhone = null;
        target.mEdtInputBindPhoneCode = null;
        target.mTvGetBindPhoneCode = null;
        target.mTvBindPhoneTip = null;
        target.mBtnBindPhone = null;
        target.mLlBindPhone = null;

        // Removing the listeners releases the anonymous handlers, each of which holds a reference
        // to the activity.
        viewGetBindPhoneCode.setOnClickListener(null);
        viewGetBindPhoneCode = null;
        viewBindPhone.setOnClickListener(null);
        viewBindPhone = null;
    }
}
