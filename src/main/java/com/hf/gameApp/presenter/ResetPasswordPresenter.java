/*
 * Checks two view fields, sends them with a phone and code to a RegisterRequest model, and handles
 * its responses. verifyCode proceeds only when getAccount has at least PASSWORD_MIN_LENGTH
 * characters and getPassword equals it. A RESET_OK_CODE status calls SPUtils.a().c, writes false
 * under Constants.LOGIN_SUCCESS, shows the message and calls showLoading. A UID response keeps the
 * part after the underscore. All error callbacks do nothing.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.RegisterBean;
import com.hf.gameApp.bean.UidBean;
import com.hf.gameApp.config.Constants;
import com.hf.gameApp.contract.RegisterVerifyPresenter;
import com.hf.gameApp.api2.StartCallback;
import com.hf.gameApp.data.remote.RegisterRequest;
import com.hf.gameApp.view.LoginView;

public class ResetPasswordPresenter extends BasePresenterImpl<LoginView>
        implements RegisterVerifyPresenter {
    /**
     * Only a minimum is enforced: 5 characters fails, and 6 or more passes.
     */
    private static final int PASSWORD_MIN_LENGTH = 6;
    private static final String REGISTER_OK_CODE = "YHZC_000";
    private static final String UID_OK_CODE = "YHYZ_000";
    private static final String RESET_OK_CODE = "YHZHMM_012";

    private StartCallback model = new RegisterRequest(this);

    @Override
    public void onResponseError() {

    }

    @Override
    public void netWorkError(Throwable e) {

    }

    @Override
    public void dataError(Throwable e) {

    }

    @Override
    public void verifyCode(String phone, String code) {
        // isCodeValid is evaluated only if isCodeSent has already passed.
        if (isCodeSent() && isCodeValid()) {
            // The first argument comes from the view's account field, not from this method's
            // parameters.
            model.onTriple(mView.getAccount(), phone, code);
        }

    }

    @Override
    public boolean isCodeSent() {
        if (TextUtils.isEmpty(mView.getAccount()))
            return false;
        return mView.getAccount().length() >= PASSWORD_MIN_LENGTH;
    }

    @Override
    public boolean isCodeValid() {
        if (TextUtils.isEmpty(mView.getPassword()))
            return false;
        // The comparison is exact and case-sensitive; when called through verifyCode, an empty
        // account has already been rejected by isCodeSent.
        return TextUtils.equals(mView.getAccount(), mView.getPassword());
    }

    @Override
    public void showRegisterVerifyResult(RegisterBean data) {
        if (TextUtils.equals(data.getStatus(), RESET_OK_CODE)) {//修改密码成功
            // SPUtils.a().c runs before LOGIN_SUCCESS is written, so the false value is the last
            // write.
            SPUtils.a().c();
            SPUtils.a().a(Constants.LOGIN_SUCCESS, false);
            ToastUtils.a(data.getMsg());
            mView.showLoading();
        } else {
            ToastUtils.a(data.getMsg());
        }
    }

    @Override
    public void showVerifyUid(UidBean data) {
        if (TextUtils.equals(data.getStatus(), UID_OK_CODE)) {//返回UID
            // Element 1 of the split is kept, so "u_42" stores "42"; the id must contain an
            // underscore.
            String[] result = data.getUserId().split("_");
            SPUtils.a().a("uid", result[1]);
        } else {
            ToastUtils.a(data.getMsg());
        }
    }


}
