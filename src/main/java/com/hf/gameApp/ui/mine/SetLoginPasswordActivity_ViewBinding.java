/*
 * Connects SetLoginPasswordActivity to its inflated layout. The constructor finds each view by id
 * inside source, writes it into the activity's fields, and wires the confirm button to sure().
 * unbind reverses that work exactly once, dropping the activity and view references and detaching
 * the click listener.
 */
package com.hf.gameApp.ui.mine;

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

public class SetLoginPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null afterwards marks the bindings as cleared.
     */
    private SetLoginPasswordActivity target;

    /**
     * Kept only so unbind can remove the listener installed on it.
     */
    private View sureView;

    @UiThread
    public SetLoginPasswordActivity_ViewBinding(final SetLoginPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type, so layout ids and field types must stay in sync.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.toolbarTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitleTxt'", TextView.class);
        target.newPwdEdt = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwdEdt'", EditText.class);
        target.newPwdAgainEdt = Utils.findRequiredViewAsType(source, R.id.new_pwd_again, "field 'newPwdAgainEdt'", EditText.class);
        target.pwdDeleteImg = Utils.findRequiredViewAsType(source, R.id.pwd_delete_img, "field 'pwdDeleteImg'", ImageView.class);
        target.pwdAgainDeleteImg = Utils.findRequiredViewAsType(source, R.id.pwd_again_delete_img, "field 'pwdAgainDeleteImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'sure'");
        sureView = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, which keeps a double tap from running sure() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sure();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetLoginPasswordActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.toolbarTitleTxt = null;
        target.newPwdEdt = null;
        target.newPwdAgainEdt = null;
        target.pwdDeleteImg = null;
        target.pwdAgainDeleteImg = null;

        // After the listener is removed, a later tap on the button no longer reaches the released
        // activity.
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
