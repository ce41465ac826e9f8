/*
 * Sends the typed nickname to the server; once the reply's status is SAVED, it stores the nickname
 * locally and closes the page. The server's msg is toasted on every reply, and a failed request
 * only toasts.
 */
package com.hf.gameApp.mvp.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.view.SetNicknameView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Saves the nickname typed; an empty one is refused.
 */
public class SetNicknamePresenter extends BasePresenterImpl<SetNicknameView> {
    private static final String SAVE_URL = ApiUrls.baseUrl + "mine/uud";
    private static final String SAVED = "YHPAR_00";

    public SetNicknamePresenter(SetNicknameView view) {
        super(view);
    }

    public void submitNickname() {
        final String nickname = mView.getNickname();
        // Only an empty string is refused; a nickname of spaces passes and is sent as typed.
        if (nickname.isEmpty()) {
            ToastUtils.showShort("昵称不能为空");
            return;
        }
        ApiRequest.post(SAVE_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                ToastUtils.showShort(LoginPresenter.text(answer, "msg"));
                if (SAVED.equals(LoginPresenter.text(answer, "status"))) {
                    // The local "nick_name" value changes only after the server accepts the name,
                    // so a refused name leaves the old one stored.
                    SPUtils.getInstance().put("nick_name", nickname);
                    mView.closePage();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort("网络连接不可用");
            }
        }, "nick_name", nickname);
    }
}
