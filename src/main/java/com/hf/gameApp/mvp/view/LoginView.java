/*
 * Every member has a default, so each login screen overrides only the getters and callbacks it
 * uses.
 */
package com.hf.gameApp.mvp.view;

import android.content.Context;

import com.hf.gameApp.base.BaseView;

/**
 * The login screens: the credentials typed and the login result.
 */
public interface LoginView extends BaseView {
    /**
     * getAccount, getPassword and getViewContext default to null, so a caller must allow for null
     * from a screen that does not override them.
     */
    default String getAccount() {
        return null;
    }

    default String getPassword() {
        return null;
    }

    default void onLoginSuccess() {
    }

    default void onLoginSuccess(int code, String msg) {
    }

    default void onLoginFailure(int code, String msg) {
    }

    default Context getViewContext() {
        return null;
    }

    default void closeView() {
    }
}
