/*
 * Presenter contract for login. login takes a type, id, token and an int tokenExpired, while
 * loginByAccount takes no arguments. Results arrive as uid, QQ login, account login or
 * personal-info beans, or as an error string.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.AccountLoginBean;
import com.hf.gameApp.bean.PersonalInfoBean;
import com.hf.gameApp.bean.QQLoginBean;
import com.hf.gameApp.bean.UidBean;

public interface LoginPresenter extends BasePresenter{
    // 获取uid结果
    void showUid(UidBean uidBean);
    // 获取QQ登录结果
    void showQQLogin(QQLoginBean qqLoginBean);
    // 获取账号密码登录结果
    void showAccountLogin(AccountLoginBean accountLoginBean);
    // 获取个人信息
    void showPersonalInfo(PersonalInfoBean personalInfoBean);
    // 显示错误信息
    void showError(String errorMsg);
    // 登录
    void login(String type, String id, String token,int tokenExpired);
    // 账号密码登录
    void loginByAccount();
}
