/*
 * Lets a presenter read the login account and password and show loading.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;

/**
 * Login view
 */

public interface LoginView extends BaseView {
    String getAccount();

    String getPassword();

    void showLoading();
}
