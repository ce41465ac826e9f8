/*
 * Lets a presenter read the entered account and password and show a loading state.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;

/**
 * AccountInfo view
 */

public interface AccountInfoView extends BaseView {

    String getPassword();

    String getAccount();

    void showLoading();
}
