/*
 * Callbacks that the bind-phone presenters use to read the typed phone and code and to drive the
 * countdowns, dialogs, toasts and page closing. Every method has an empty default, so a screen
 * overrides only the callbacks it uses.
 */
package com.hf.gameApp.mvp.view;

import android.content.Context;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.widget.HintDialog;

/**
 * The bind-phone screens: the phone and code typed, the code countdown and the result.
 */
public interface BindPhoneView extends BaseView {
    /**
     * Returns null unless the screen overrides it, so a presenter that reads it must handle null
     * input.
     */
    default String getPhone() {
        return null;
    }

    default String getVerifyCode() {
        return null;
    }

    default void showCountdown(int count) {
    }

    default void resetVerifyCode() {
    }

    default void closePage() {
    }

    default void showSetPasswordLayout() {
    }

    default void startPhoneCountDown() {
    }

    default void startEmailCountDown() {
    }

    default void showHintDialog(String content, String okButton, HintDialog.CallBack callBack) {
    }

    default void onResult(int flag) {
    }

    default void showToast(int type, String msg) {
    }

    /**
     * Returns null unless the screen overrides it; callers that need a Context depend on the
     * override.
     */
    default Context getContext() {
        return null;
    }

    default void closeView() {
    }
}
