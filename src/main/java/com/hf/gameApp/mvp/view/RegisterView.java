/*
 * Mirrors ForgetPasswordView under other names: typed phone and code go out, countdown ticks,
 * button reset and check result come in.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;

/**
 * The register screen: the phone and code typed, the code countdown and the check result.
 */
public interface RegisterView extends BaseView {
    String getPhoneNumber();
    String getVerifyCode();
    void showCountdown(int countdown);
    void resetCheckCodeButton();
    void onCheckCodeResult(boolean isSuccess);
}
