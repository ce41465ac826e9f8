/*
 * Connects AccountLoginActivity's fields and click handlers to views found by id in the source
 * view, and undoes that in unbind. The constructor assigns four input views to the activity's
 * fields. It then wires six clickable views, each through a DebouncingOnClickListener, to the
 * matching activity method. unbind clears the target first, then nulls the fields and detaches
 * every listener, so a second call throws.
 */
package com.hf.gameApp.ui.mine.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class AccountLoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses the null value to detect a repeated call.
     */
    private AccountLoginActivity target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    private View backView;
    private View registerView;
    private View loginView;
    private View forgetPasswordView;
    private View weChatLoginView;
    private View qqLoginView;

    /**
     * Each required lookup fails if the id is absent from source or has the wrong type, and the
     * quoted text names the field or method in that error.
     */
    @UiThread
    public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
        this.target = target;

        target.accountEdt = Utils.findRequiredViewAsType(source, R.id.account, "field 'accountEdt'", EditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEdit'", EditText.class);
        target.accountDeleteImg = Utils.findRequiredViewAsType(source, R.id.account_delete_img, "field 'accountDeleteImg'", ImageView.class);
        target.pwdDeleteImg = Utils.findRequiredViewAsType(source, R.id.pwd_delete_img, "field 'pwdDeleteImg'", ImageView.class);
        
        backView = Utils.findRequiredView(source, R.id.back, "method 'back'");
        // The debouncing listener ignores rapid repeated taps, so a quick double tap does not run
        // back twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });

        registerView = Utils.findRequiredView(source, R.id.register, "method 'register'");
        registerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.register();
            }
        });

        // The btn_login view drives login, which hands the account and password to the presenter.
        loginView = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.login();
            }
        });

        forgetPasswordView = Utils.findRequiredView(source, R.id.forget_pwd, "method 'forgetPassword'");
        forgetPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.forgetPassword();
            }
        });

        weChatLoginView = Utils.findRequiredView(source, R.id.weChat_login, "method 'weChatLogin'");
        weChatLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.weChatLogin();
            }
        });

        // The qq_login view drives qqLogin, which starts authorization with the type-2 listener.
        qqLoginView = Utils.findRequiredView(source, R.id.qq_login, "method 'qqLogin'");
        qqLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.qqLogin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target and setting it to null before anything else means a repeated call reaches
        // the null check and throws.
        AccountLoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.accountEdt = null;
        target.passwordEdit = null;
        target.accountDeleteImg = null;
        target.pwdDeleteImg = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // points back into the activity.
        backView.setOnClickListener(null);
        backView = null;

        registerView.setOnClickListener(null);
        registerView = null;

        loginView.setOnClickListener(null);
        loginView = null;

        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;

        weChatLoginView.setOnClickListener(null);
        weChatLoginView = null;

        qqLoginView.setOnClickListener(null);
        qqLoginView = null;
    }
}
