/*
 * Runs WeChat login as two requests through the model. weChatLogin sends the JSON; a reply with
 * WECHAT_LOGIN_SUCCESS_STATUS stores phone, sid, login flag, money, nickname, email and portrait
 * through SPUtils and then calls loginModel.onStart. showWeChatUid handles a user-id reply: on
 * WECHAT_UID_SUCCESS_STATUS it stores the id segment after the first underscore as uid and calls
 * onRefreshed2.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.UidBean;
import com.hf.gameApp.bean.WeChatLoginBean;
import com.hf.gameApp.api2.StartTextCallback;
import com.hf.gameApp.data.remote.LoginPresenter;
import com.hf.gameApp.view.RefreshView;

/**
 * 用途：微信登陆
 */

public class WeChatLoginPresenter extends BasePresenterImpl<RefreshView> implements com.hf.gameApp.contract.WeChatLoginPresenter {

    // 微信登陆成功 status：20000000
    private final static String WECHAT_LOGIN_SUCCESS_STATUS = "20000000";

    // 微信获取UID status: YHYZ_000
    private final static String WECHAT_UID_SUCCESS_STATUS = "YHYZ_000";

    /**
     * The field is typed as the StartTextCallback interface; the concrete LoginPresenter receives
     * this presenter at construction.
     */
    private StartTextCallback loginModel = new LoginPresenter(this);

    public WeChatLoginPresenter(RefreshView refreshView) {
        // The view goes to the BasePresenterImpl constructor here, so mView is available from the
        // start.
        super(refreshView);
    }

    @Override
    public void weChatLogin(String json) {
        loginModel.onText(json);
    }

    @Override
    public void showWeChatLogin(WeChatLoginBean weChatLoginBean) {
        if (TextUtils.equals(weChatLoginBean.getStatus(), WECHAT_LOGIN_SUCCESS_STATUS)) {

            SPUtils.a().a("user_phone", weChatLoginBean.getUser_phone());
            SPUtils.a().a("sid", weChatLoginBean.getSid());
            SPUtils.a().b("loginFlag", 1);

            // 钱包
            SPUtils.a().a("money", String.valueOf(weChatLoginBean.getMoney()));
            // 用户名
            SPUtils.a().a("user_name", weChatLoginBean.getData().getNickname());
            // 邮箱
            SPUtils.a().a("user_email", weChatLoginBean.getUser_email());
            SPUtils.a().a("head_portrait", weChatLoginBean.getHead_portrait());

            // The follow-up request is made only after a successful login. A failed login passes
            // its message to ToastUtils.a and goes no further.
            loginModel.onStart();

        } else {
            ToastUtils.a(weChatLoginBean.getMsg());
        }
    }

    @Override
    public void showWeChatUid(UidBean uidBean) {
        if (TextUtils.equals(uidBean.getStatus(), WECHAT_UID_SUCCESS_STATUS)) {

            ToastUtils.a("登陆成功!");

            String uid = uidBean.getUserId();
            // The id must contain an underscore or split[1] throws. For example, "wx_1024_a" is
            // stored as uid "1024".
            String[] split = uid.split("_");

            SPUtils.a().a("uid", split[1]);

            mView.onRefreshed2();

        } else {
            ToastUtils.a(uidBean.getMsg());
        }
    }

    @Override
    public void netWorkError(Throwable t) {
        // Network failures pass 1 to pageStatusManager and data failures pass 2. Neither error
        // ends a refresh.
        mView.pageStatusManager(1);
    }

    @Override
    public void dataError(Throwable t) {
        mView.pageStatusManager(2);
    }

    @Override
    public void onResponseError() {

    }
}
