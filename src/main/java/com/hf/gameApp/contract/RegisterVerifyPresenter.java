/*
 * Presenter contract for the registration code step. verifyCode sends the account and code, and
 * two no-argument checks report whether the code is valid and whether it was sent.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.RegisterBean;
import com.hf.gameApp.bean.UidBean;

public interface RegisterVerifyPresenter extends BasePresenter {
    void verifyCode(String account, String code);

    boolean isCodeValid();

    boolean isCodeSent();

    void showVerifyUid(UidBean verifyUidBean);
    void showRegisterVerifyResult(RegisterBean registerBean);
}
