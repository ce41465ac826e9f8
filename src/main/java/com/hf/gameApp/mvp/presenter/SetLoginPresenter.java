/*
 * Two submits share one password check: setPassword registers the phone with the code and
 * password, and resetPassword changes the password of an existing phone. Both toast the server's
 * msg on any reply. Only the matching status moves on: to the main screen after the login is
 * saved, or to the login screen. A failed request only toasts.
 */
package com.hf.gameApp.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.view.SetLoginView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The login password: 6 to 12 characters, typed twice. Either it completes a registration (and
 * logs the new user in) or it resets a forgotten password (and asks for a new login).
 */
public class SetLoginPresenter extends BasePresenterImpl<SetLoginView> {
    private static final String REGISTER_URL = ApiUrls.baseUrl + "register/v2/mr";
    private static final String RESET_URL = ApiUrls.baseUrl + "retrievePwd/v2/c";
    private static final String REGISTERED = "YHZC_000";
    private static final String RESET_DONE = "YHZHMM_012";

    public SetLoginPresenter(SetLoginView view) {
        super(view);
    }

    /**
     * Registration sends the phone under "mobile", while resetPassword sends it under "phone"; the
     * other two names are the same.
     */
    public void setPassword(String phone, String verifyCode) {
        String password = checkedPassword();
        if (password == null) {
            return;
        }
        ApiRequest.post(REGISTER_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                ToastUtils.showShort(LoginPresenter.text(answer, "msg"));
                if (REGISTERED.equals(LoginPresenter.text(answer, "status"))) {
                    // The whole reply goes to LoginPresenter.saveLogin with the value 3 before the
                    // move to the main screen.
                    LoginPresenter.saveLogin(answer, 3);
                    mView.navigateToMain();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort("网络连接不可用");
            }
        }, "mobile", phone, "vcode", verifyCode, "password", password);
    }

    public void resetPassword(String phone, String verifyCode) {
        String password = checkedPassword();
        if (password == null) {
            return;
        }
        ApiRequest.post(RESET_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                ToastUtils.showShort(LoginPresenter.text(answer, "msg"));
                if (RESET_DONE.equals(LoginPresenter.text(answer, "status"))) {
                    mView.navigateToLogin();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort("网络连接不可用");
            }
        }, "phone", phone, "vcode", verifyCode, "password", password);
    }

    /**
     * The password typed, or null (after a toast) when it is empty, too short or typed differently.
     */
    private String checkedPassword() {
        String password = mView.getNewPassword();
        // Both fields are checked for emptiness first, so an empty confirmation gets the
        // empty-password toast rather than the mismatch one.
        if (password.isEmpty() || mView.getConfirmPassword().isEmpty()) {
            ToastUtils.showShort("密码不能为空");
            return null;
        }
        // The checks run in order and stop at the first that fails; e.g. "abc12" with a different
        // confirmation gets only the length toast.
        if (password.length() < 6) {
            ToastUtils.showShort("请输入6-12位登录密码");
            return null;
        }
        // The string returned is the one the callers send; nothing is trimmed, so spaces count
        // toward the length.
        if (!password.equals(mView.getConfirmPassword())) {
            ToastUtils.showShort("两次输入的密码不一致");
            return null;
        }
        return password;
    }
}
