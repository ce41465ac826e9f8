/*
 * Logs a user in by account and password, or by an openId through the QQ login path, and on
 * success stores the session in two preference stores. All login requests share LoginCallback,
 * which carries the status that counts as success and the loginFlag to store. saveLogin and text
 * are package-level so other presenters, such as H5GamePresenter, can read answers the same way.
 * The view is told twice on success, and once with a code on failure.
 */
package com.hf.gameApp.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.QQUserInfoBean;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.entity.MVPLoginBean;
import com.hf.gameApp.entity.User;
import com.hf.gameApp.mvp.view.LoginView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Login by account and password, or by a QQ identity. A successful login stores the user
 * (loginFlag 1 WeChat, 2 QQ, 3 account) and the login key.
 */
public class LoginPresenter extends BasePresenterImpl<LoginView> {
    private static final String ACCOUNT_LOGIN_URL = ApiUrls.baseUrl + "mine/mbl";
    private static final String QQ_LOGIN_URL = ApiUrls.baseUrl + "mine/qql";
    private static final String ACCOUNT_OK = "YHDL_000";
    private static final String QQ_OK = "20000000";

    public LoginPresenter() {
    }

    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void login() {
        // The no-argument form reads account and password from the view, so a view must already be
        // attached.
        login(mView.getAccount(), mView.getPassword());
    }

    public void login(MVPLoginBean bean) {
        login(bean.getUser_name(), bean.getPassword());
    }

    private void login(String account, String password) {
        // An empty or null field stops the login with a toast before any request is sent.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtils.showShort("账号和密码不能为空");
            return;
        }
        ApiRequest.post(ACCOUNT_LOGIN_URL, new LoginCallback(ACCOUNT_OK, 3), "account", account, "password", password);
    }

    public void qqLogin(QQUserInfoBean info, String openId) {
        // loginType 2 and loginFlag 2 mark this as the QQ path, and success here is the QQ_OK
        // status, not ACCOUNT_OK.
        ApiRequest.post(QQ_LOGIN_URL, new LoginCallback(QQ_OK, 2), "openId", openId, "loginType", 2,
                "nickname", info.getNickname());
    }

    public void thirdPartyLogin(User user) {
        // Uses the same endpoint, status and flag as qqLogin, but takes the fields from a User and
        // also sends its head image URL.
        ApiRequest.post(QQ_LOGIN_URL, new LoginCallback(QQ_OK, 2), "openId", user.getOpenid(), "loginType", 2,
                "nickname", user.getNickname(), "headImageUrl", user.getFigureurl());
    }

    /**
     * Stores what a login or registration answer tells about the user, as the screens read it.
     */
    static void saveLogin(JsonObject answer, int loginFlag) {
        SPUtils sp = SPUtils.getInstance();
        sp.put("uid", text(answer, "uid"));
        sp.put("sid", text(answer, "sid"));
        if (loginFlag == 3) {
            // a QQ or WeChat login keeps the name the sign-in screen stored
            sp.put("username", text(answer, "user_name"));
        }
        sp.put("phone", text(answer, "user_phone"));
        sp.put("money", text(answer, "money"));
        sp.put("head_portrait", text(answer, "head_portrait"));
        // nick_name comes from the nested data object and is written only when data is an object;
        // otherwise the value stored earlier stays.
        JsonElement data = answer.get("data");
        if (data != null && data.isJsonObject()) {
            sp.put("nick_name", text(data.getAsJsonObject(), "nickname"));
        }
        sp.put("loginFlag", loginFlag);
        // The login key is set last in this store, after all the user fields.
        sp.put(AppConstants.loginKey, true);
        // the version-1 screens (ui/mine/MyTFIFragment and the screens it opens) read the login from their own store
        com.yang.commonUtils.SPUtils store = com.yang.commonUtils.SPUtils.getInstance();
        store.savaString("userId", text(answer, "uid"));
        store.savaString("sid", text(answer, "sid"));
        store.savaBoolean("isLogin", true);
        store.saveInt("loginFlag", loginFlag);
        // Only an account login saves the whole answer as a User object in the second store.
        if (loginFlag == 3) {
            store.saveObjectData(new Gson().fromJson(answer, User.class));
        }
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // A missing key and a JSON null both map to an empty string, so callers can compare and
        // store the result without null checks.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private class LoginCallback extends StringCallback {
        private final String okStatus;
        private final int loginFlag;

        LoginCallback(String okStatus, int loginFlag) {
            this.okStatus = okStatus;
            this.loginFlag = loginFlag;
        }

        @Override
        public void onSuccess(Response<String> response) {
            JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
            String msg = text(answer, "msg");
            // The answer's status is compared with the status this callback was built with.
            // Anything else counts as a failure, including a missing status, which text reads as
            // empty.
            if (okStatus.equals(text(answer, "status"))) {
                // The session is stored before the view hears of success, so screens it opens can
                // already read the login.
                saveLogin(answer, loginFlag);
                ToastUtils.showShort("登录成功");
                // Both onLoginSuccess overloads are called; the second carries code 0 and the
                // server's message.
                mView.onLoginSuccess();
                mView.onLoginSuccess(0, msg);
            } else {
                ToastUtils.showShort(msg);
                // A rejected login reports code 1 with the server's message, while a failed
                // request reports -1.
                mView.onLoginFailure(1, msg);
            }
        }

        @Override
        public void onError(Response<String> response) {
            ToastUtils.showShort("网络连接不可用");
            mView.onLoginFailure(-1, "网络连接不可用");
        }
    }
}
