package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;

/**
 * The change-password screen: the three passwords typed and the result.
 */
public interface ChangePasswordView extends BaseView {
    String getOldPwd();
    String getNewPwd();
    String getNewAgainPwd();
    void onPasswordChanged();

    default void closeView() {
    }
}
