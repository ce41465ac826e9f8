/*
 * Posts an old and a new password through Requests with no local checks, and shows the server
 * message as a long toast on every answer. On the success status, the new password is saved under
 * password in SPUtils before the view closes.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.contract.ChangePasswordPresenter;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.view.ChangePasswordView;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.ToastUtils;

/**
 * Changes the logged-in user's password (mine/pup); the new one is kept for the calls that send the account.
 */
public class ChangePasswordPresenterImpl extends BasePresenterImpl<ChangePasswordView> implements ChangePasswordPresenter {
    private static final String CHANGE_URL = ApiUrls.baseUrl + "mine/pup";
    private static final String CHANGED = "YHXGMM_000";

    @Override
    public void changePassword(String oldPassword, final String newPassword) {
        Requests.post(CHANGE_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                ToastUtils.showLongToast(Requests.text(json, "msg"));
                if (CHANGED.equals(Requests.text(json, "status"))) {
                    SPUtils.getInstance().savaString("password", newPassword);
                    mView.closeView();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Also shown for bodies that are not JSON objects, which Answer treats as
                // failures; in that case the password is not saved.
                ToastUtils.showLongToast("网络连接失败");
            }
        }, "oldPassword", oldPassword, "newPassword", newPassword);
    }
}
