/*
 * Checks the three password fields from the view and, if they pass, posts the old and new
 * passwords through ApiRequest. The server message is always shown, and onPasswordChanged runs
 * only on the success status.
 */
package com.hf.gameApp.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.view.ChangePasswordView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Changing the login password: the old one, and a new one of 6 to 12 characters typed twice.
 */
public class ChangePasswordPresenter extends BasePresenterImpl<ChangePasswordView> {
    private static final String CHANGE_URL = ApiUrls.baseUrl + "mine/pup";
    private static final String CHANGED = "YHXGMM_000";

    public ChangePasswordPresenter(ChangePasswordView view) {
        super(view);
    }

    public void changePassword() {
        String oldPwd = mView.getOldPwd();
        String newPwd = mView.getNewPwd();
        // The checks run in order and stop at the first failure: empty fields, then length, then
        // whether the two new entries match.
        if (oldPwd.isEmpty() || newPwd.isEmpty() || mView.getNewAgainPwd().isEmpty()) {
            ToastUtils.showShort("密码不能为空");
            return;
        }
        // A new password of 5 characters, such as abc12, stops here before the two entries are
        // compared.
        if (newPwd.length() < 6) {
            ToastUtils.showShort("请输入6-12位新密码");
            return;
        }
        if (!newPwd.equals(mView.getNewAgainPwd())) {
            ToastUtils.showShort("两次输入的新密码不一致");
            return;
        }
        ApiRequest.post(CHANGE_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                // The message shows even when the status is not success, so the server's reason
                // reaches the user.
                ToastUtils.showShort(LoginPresenter.text(answer, "msg"));
                if (CHANGED.equals(LoginPresenter.text(answer, "status"))) {
                    mView.onPasswordChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort("网络连接不可用");
            }
        }, "oldPassword", oldPwd, "newPassword", newPwd);
    }
}
