/*
 * Presenter contract for registration. register and checkAccount send the form values, four
 * no-argument boolean queries report account, password, agreement and loading state, and results
 * arrive through uid, register, QQ login, account login and personal-info callbacks.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.AccountLoginBean;
import com.hf.gameApp.bean.PersonalInfoBean;
import com.hf.gameApp.bean.QQLoginBean;
import com.hf.gameApp.bean.RegisterBean;
import com.hf.gameApp.bean.UidBean;

public interface RegisterPresenter extends BasePresenter {
    /**
     * The phone argument is an int, not a String.
     */
    void register(String account, String password, String type, int phone);
    void checkAccount(String account, String password);
    void showError(String message);
    void showLoginPage();
    /**
     * showUidResult and showUid both take a UidBean, and showRegister, showRegisterResult and
     * showRegisterVerify all take a RegisterBean. Only the method name tells these outcomes apart.
     */
    void showUidResult(UidBean UidBean);
    void showRegister(RegisterBean registerBean);

    boolean isAccountValid();

    boolean isPasswordValid();

    boolean isAgreed();

    void clearForm();

    boolean isLoading();

    void showUid(UidBean uidBean);

    void showRegisterResult(RegisterBean registerBean);

    void showRegisterVerify(RegisterBean registerBean);

    // 显示QQ登录结果
    void showQQLogin(QQLoginBean qqLoginBean);
    // 显示账号密码登录结果
    void showAccountLogin(AccountLoginBean accountLoginBean);
    // 显示个人信息
    void showPersonalInfo(PersonalInfoBean personalInfoBean);
    // 退出登录
    void logout();
}
