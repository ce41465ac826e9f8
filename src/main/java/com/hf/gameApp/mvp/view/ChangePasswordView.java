/*
 * The change-password contract has three typed fields, a success callback and a close callback.
 * Each has a default (empty strings, and methods that do nothing), so a screen only overrides what
 * it uses.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;

/**
 * The change-password screen: the three passwords typed and the result.
 */
public interface ChangePasswordView extends BaseView {
    // the older change-password screen (ui/mine/ChangePasswordActivity) reads its fields itself and only closes
    default String getOldPwd() {
        return "";
    }

    default String getNewPwd() {
        return "";
    }

    default String getNewAgainPwd() {
        return "";
    }

    /**
     * Does nothing by default; a screen that reacts to success overrides it.
     */
    default void onPasswordChanged() {
    }

    default void closeView() {
    }
}
