/*
 * Reads the two typed passwords and offers two exits: on to the main screen or back to login.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;

/**
 * The set-password screen: the two passwords typed and where to go after.
 */
public interface SetLoginView extends BaseView {
    String getNewPassword();
    String getConfirmPassword();
    void navigateToMain();
    void navigateToLogin();
}
