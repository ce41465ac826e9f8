/*
 * Connects ChangeChangePhoneActivity's fields for both step panels to views in its layout and
 * routes four kinds of taps. The new-number code link goes to getBindPhoneCode, the bind button to
 * bindPhone, the current-phone code link to getChangePhoneCode and the next button to next. The
 * views of both panels are looked up at once, so the layout must contain both, even though the
 * activity shows one at a time. unbind undoes everything exactly once: it clears the fourteen
 * fields, removes the four listeners and drops the target.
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

public class ChangeChangePhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect that it already ran.
     */
    private ChangeChangePhoneActivity target;
    /**
     * The four clickable views are kept only so unbind can detach their listeners.
     */
    private View viewGetBindPhoneCode;
    private View viewBindPhone;
    private View viewGetChangePhoneCode;
    private View viewNext;

    @UiThread
    public ChangeChangePhoneActivity_ViewBinding(ChangeChangePhoneActivity target) {
        // Searches from the decor view, so the activity's layout must already be set as its
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeChangePhoneActivity_ViewBinding(final ChangeChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type; the quoted
        // text names the field in that error.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEdtBindPhone = Utils.findRequiredViewAsType(source, R.id.edt_bind_phone, "field 'mEdtBindPhone'", EditText.class);
        target.mEdtInputBindPhoneCode = Utils.findRequiredViewAsType(source, R.id.edt_input_bind_phone_code, "field 'mEdtInputBindPhoneCode'", EditText.class);
        // One lookup is shared by the field and the click binding, which is why the message names
        // both.
        view = Utils.findRequiredView(source, R.id.tv_get_bind_phone_code, "field 'mTvGetBindPhoneCode' and method 'getBindPhoneCode'");
        target.mTvGetBindPhoneCode = Utils.castView(view, R.id.tv_get_bind_phone_code, "field 'mTvGetBindPhoneCode'", TextView.class);
        viewGetBindPhoneCode = view;
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // handled, so a fast double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getBindPhoneCode();
            }
        });
        target.mTvBindPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_tip, "field 'mTvBindPhoneTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_bind_phone, "field 'mBtnBindPhone' and method 'bindPhone'");
        target.mBtnBindPhone = Utils.castView(view, R.id.btn_bind_phone, "field 'mBtnBindPhone'", Button.class);
        viewBindPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bindPhone();
            }
        });
        target.mLlBindPhone = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone, "field 'mLlBindPhone'", LinearLayout.class);
        // These are step-one views; initView makes their panel the visible one.
        target.mTvAlreadyBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_already_bind_phone, "field 'mTvAlreadyBindPhone'", TextView.class);
        target.mEdtInputChangePhoneCode = Utils.findRequiredViewAsType(source, R.id.edt_input_change_phone_code, "field 'mEdtInputChangePhoneCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_change_phone_code, "field 'mTvGetChangePhoneCode' and method 'getChangePhoneCode'");
        target.mTvGetChangePhoneCode = Utils.castView(view, R.id.tv_get_change_phone_code, "field 'mTvGetChangePhoneCode'", TextView.class);
        viewGetChangePhoneCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getChangePhoneCode();
            }
        });
        target.mTvChangePhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_change_phone_tip, "field 'mTvChangePhoneTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'next'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        viewNext = view;
        // next checks the step-one code before it calls the presenter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.next();
            }
        });
        target.mLlChangePhone = Utils.findRequiredViewAsType(source, R.id.ll_change_phone, "field 'mLlChangePhone'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeChangePhoneActivity target = this.target;
        // A second unbind fails here rather than reaching the already-cleared click views further
        // down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer refers to the activity once unbind
        // has started.
        this.target = null;

        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mEdtBindPhone = null;
        target.mEdtInputBindPhoneCode = null;
        target.mTvGetBindPhoneCode = null;
        target.mTvBindPhoneTip = null;
        target.mBtnBindPhone = null;
        target.mLlBindPhone = null;
        target.mTvAlreadyBindPhone = null;
        target.mEdtInputChangePhoneCode = null;
        target.mTvGetChangePhoneCode = null;
        target.mTvChangePhoneTip = null;
        target.mBtnNext = null;
        target.mLlChangePhone = null;

        // Removing the listeners releases the anonymous handlers, each of which holds a reference
        // to the activity.
        viewGetBindPhoneCode.setOnClickListener(null);
        viewGetBindPhoneCode = null;
        viewBindPhone.setOnClickListener(null);
        viewBindPhone = null;
        viewGetChangePhoneCode.setOnClickListener(null);
        viewGetChangePhoneCode = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
