/*
 * Carries a login through several server steps and records the results with SPUtils. A successful
 * account or QQ login result stores the session id, the password, a loginFlag of 3 or 2 and
 * balance fields, then calls the remote's onStart. showUid then stores the part of the user id
 * after the first underscore and passes it through showError to onMessage. showPersonalInfo
 * finally stores the profile, sets LOGIN_SUCCESS and calls showLoading. Later steps read values
 * written by earlier ones, so the token request in showUid happens only after an account login has
 * stored loginFlag 3.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.bd;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.AccountLoginBean;
import com.hf.gameApp.bean.PersonalInfoBean;
import com.hf.gameApp.bean.QQLoginBean;
import com.hf.gameApp.bean.UidBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.constant.TokenApi;
import com.hf.gameApp.api2.SessionCallback;
import com.hf.gameApp.data.remote.AccountRemoteImpl;
import com.hf.gameApp.view.AccountInfoView;

public class LoginPresenter extends BasePresenterImpl<AccountInfoView> implements com.hf.gameApp.contract.LoginPresenter {
    private static final String SUCCESS_CODE = "20000000";
    private static final String ACCOUNT_LOGIN_CODE = "YHDL_000";
    private static final String UID_CODE = "YHYZ_000";
    private static final String PERSONAL_INFO_CODE = "YHCXYH_000";
    private static final String PERSONAL_INFO_QUERY_CODE = "YHCXYH_000";
    /**
     * Remote that sends each request. It is built in the constructor with this presenter and typed
     * as SessionCallback.
     */
    private SessionCallback loginModel;

    public LoginPresenter() {
        loginModel = new AccountRemoteImpl(this);
    }

    @Override
    public void netWorkError(Throwable throwable) {
        // Network failures set page status 1 and data failures set 2. The throwable itself is not
        // used.
        mView.pageStatusManager(1);
    }

    @Override
    public void dataError(Throwable throwable) {
        mView.pageStatusManager(2);
    }

    @Override
    public void loginByAccount() {
        // Account and password are read from the view when this is called, not passed in.
        loginModel.onPair(mView.getAccount(), mView.getPassword());
    }

    @Override
    public void login(String account, String pwd, String baseKey, int loginType) {
        loginModel.onDetailedMessage(account, pwd, baseKey, loginType);
    }

    @Override
    public void showQQLogin(QQLoginBean qqLoginBean) {
        // On a non-matching status nothing is stored and no message is shown.
        if (TextUtils.equals(qqLoginBean.getStatus(), SUCCESS_CODE)) {
            SPUtils.getInstance().a("pwd", mView.getPassword());
            SPUtils.getInstance().a("sid", qqLoginBean.getSid());
            // QQ login records loginFlag 2, so showUid will not request a token for it.
            SPUtils.getInstance().b("loginFlag", 2);
            SPUtils.getInstance().a("money", qqLoginBean.getMoney() );
            SPUtils.getInstance().a("user_email", qqLoginBean.getUser_email());
            loginModel.onStart();
        }
    }

    @Override
    public void showAccountLogin(AccountLoginBean accountLoginBean) {
        if (TextUtils.equals(accountLoginBean.getStatus(), ACCOUNT_LOGIN_CODE)) {
            //获取sid成功
            SPUtils.getInstance().a("pwd", mView.getPassword());
            SPUtils.getInstance().a("sid", accountLoginBean.getSid());
            // loginFlag 3 marks an account login, and showUid reads it back to decide on the token
            // request.
            SPUtils.getInstance().b("loginFlag", 3);
            // When the status matches, getData().getUser() must be non-null.
            SPUtils.getInstance().a("money", String.valueOf(accountLoginBean.getData().getUser().getMoney()));
            SPUtils.getInstance().a("user_email", accountLoginBean.getData().getUser().getUser_email());
            SPUtils.getInstance().b("channel_id", accountLoginBean.getData().getUser().getChannel_id());
            SPUtils.getInstance().a("account",
                    mView.getAccount());

            loginModel.onStart();
        } else {
            bd.a((accountLoginBean.getMsg()));
        }
    }

    @Override
    public void showUid(UidBean uidBean) {
        if (TextUtils.equals(uidBean.getStatus(), UID_CODE)) {
            //设置uid
            if (SPUtils.getInstance().getInt("loginFlag") == 3) {
                TokenApi.requestToken(0, BaseApplication.application);
            }
            // The uid is the part after the first underscore: "abc_123" stores "123" and "a_1_2"
            // stores "1". An id with no underscore has no index 1 and throws.
            String[] id = uidBean.getUserId().split("_");
            SPUtils.getInstance().a("uid", id[1]);
            showError(id[1]);
        } else {
            bd.a(uidBean.getMsg());
        }
    }

    @Override
    public void showError(String uid) {
        // Despite its name, this forwards the uid to the remote's onMessage; showUid calls it with
        // the uid it has just stored.
        loginModel.onMessage(uid);
    }

    @Override
    public void showPersonalInfo(PersonalInfoBean personalInfoBean) {
        if (TextUtils.equals(personalInfoBean.getStatus(), PERSONAL_INFO_CODE)) {
            SPUtils.getInstance().a("user_name", personalInfoBean.getData().getInfo().getUser_name());
            SPUtils.getInstance().a("head_portrait", personalInfoBean.getData().getInfo().getHead_portrait());
            SPUtils.getInstance().a("nick_name", personalInfoBean.getData().getInfo().getNick_name());
            SPUtils.getInstance().a("user_phone", personalInfoBean.getData().getInfo().getUser_phone());
            SPUtils.getInstance().a("vip_grade", personalInfoBean.getData().getInfo().getGrade());
            // Set only after all the profile fields are stored, and before showLoading.
            SPUtils.getInstance().a(PrefKeys.LOGIN_SUCCESS, true);
            mView.showLoading();
        } else {
            bd.a(personalInfoBean.getMsg());
        }
    }

    @Override
    public void onResponseError() {

    }


}
