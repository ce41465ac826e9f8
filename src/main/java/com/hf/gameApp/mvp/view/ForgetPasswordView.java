/*
 * Lets a caller read the typed phone and code, then push countdown ticks, a button reset and the
 * boolean check outcome back to the screen.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;

/**
 * The forgot-password screen: the phone and code typed, the code countdown and the check result.
 */
public interface ForgetPasswordView extends BaseView {
    String getPhone();
    String getCheckCode();
    void showCountdown(int countdown);
    void resetCheckCodeButton();
    void onCodeChecked(boolean result);
}
