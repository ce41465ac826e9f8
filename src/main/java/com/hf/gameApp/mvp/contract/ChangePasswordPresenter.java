/*
 * Contract for changing a password: attach a ChangePasswordView, then submit the old and new
 * password.
 */
package com.hf.gameApp.mvp.contract;

import com.hf.gameApp.mvp.view.ChangePasswordView;

public interface ChangePasswordPresenter {
    void attachView(ChangePasswordView view);

    void changePassword(String oldPassword, String newPassword);
}
