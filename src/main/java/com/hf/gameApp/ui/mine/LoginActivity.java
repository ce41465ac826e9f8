/*
 * Runs the account-and-password login screen and also starts QQ and WeChat sign-in, recording each
 * outcome in SPUtils preferences. A password login is checked locally first. The credentials are
 * then stored, and an MVPLoginBean goes to LoginPresenter, which answers through onLoginSuccess or
 * onLoginFailure. A QQ login goes through QQListener, which stores the returned User and requests
 * the QQ profile. UserInfoListener merges that profile into the stored User and passes it to
 * presenter.thirdPartyLogin. The click handlers depend on initPresenter having attached the
 * presenter and created the QQ and WeChat instances.
 */
package com.hf.gameApp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.entity.MVPLoginBean;
import com.hf.gameApp.entity.User;
import com.hf.gameApp.mvp.presenter.LoginPresenter;
import com.hf.gameApp.mvp.view.LoginView;
import com.hf.gameApp.tools.QQLoginUtils;
import com.hf.gameApp.tools.WXLoginUtils;
import com.hf.gameApp.widget.CleanableEditText;
import com.tencent.open.d.e;
import com.tencent.tauth.d;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.BarUtils;
import com.yang.commonUtils.DialogUtils;
import com.yang.commonUtils.JsonUtil;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.StringUtils;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.klog.KLog;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView {

    private CleanableEditText usernameInput;
    private CleanableEditText passwordInput;
    private Button           loginButton;
    private TextView         findPasswordText;
    private TextView         phoneRegisterText;
    private ImageView        qqImage;
    private ImageView        weixinImage;
    /**
     * Created and attached in initPresenter; login and UserInfoListener both call into it.
     */
    private LoginPresenter   presenter;
    /**
     * Holds the last values read from the input fields on a login click, already trimmed.
     */
    private String           account;
    private String           password;
    private ImageView        backImage;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.login);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.c1786FB));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        usernameInput = (CleanableEditText) findViewById(R.id.username);
        passwordInput = (CleanableEditText) findViewById(R.id.password);
        loginButton = (Button) findViewById(R.id.login);
        findPasswordText = (TextView) findViewById(R.id.findpassword);
        phoneRegisterText = (TextView) findViewById(R.id.phoneregister);
        qqImage = (ImageView) findViewById(R.id.ivQQ);
        weixinImage = (ImageView) findViewById(R.id.ivWeixin);
        backImage = (ImageView) findViewById(R.id.imgBack);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        loginButton.setOnClickListener(this);
        findPasswordText.setOnClickListener(this);
        phoneRegisterText.setOnClickListener(this);
        qqImage.setOnClickListener(this);
        weixinImage.setOnClickListener(this);
        // Only raises the back arrow above its sibling views in drawing order; no listener is
        // attached to it here.
        backImage.bringToFront();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //已经登录就关闭页面
        int loginFlag = SPUtils.getInstance().getInt(getString(R.string.login_flag));
        boolean isLogin = SPUtils.getInstance().getBoolean(getResources().
                        getString(R.string.is_login), false);
        if (loginFlag == 1 && isLogin) {
            closeView();
        }
    }

    /**
     * Checks run in order: empty account, then empty password, then a length of 6 to 12 inclusive,
     * and only the first failing rule shows its toast. For example, a 5-character password shows
     * the length message and sends nothing, while a 6-character one shows a non-cancelable
     * progress dialog, stores both values and calls presenter.login.
     */
    private void login(String name, String pass) {

        if (StringUtils.isEmpty(name)) {
            ToastUtils.showLongToast("账号不能为空");
        } else if (StringUtils.isEmpty(pass)) {
            ToastUtils.showLongToast("密码不能为空");
        } else if (pass.length() >= 6 && pass.length() <= 12) {
            DialogUtils.showDefaultProgressDialogBeCancelable(LoginActivity.this, "请等待", false,
                            -1);
            //保存账号和密码
            SPUtils.getInstance().savaString("accounts",name);
            SPUtils.getInstance().savaString("password",pass);

            MVPLoginBean bean = new MVPLoginBean(name, pass);
            presenter.login(bean);
        } else {
            ToastUtils.showLongToast("请输入长度为6-12位的密码");
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; every view registered in bindListeners comes here.
        switch (v.getId()) {
            case R.id.login://登录
                KLog.i("LoginActivity", "server login  onClick");
                // Trimmed so that spaces alone count as empty in login, and padding does not count
                // toward the 6 to 12 length.
                account = usernameInput.getText().toString().trim();
                password = passwordInput.getText().toString().trim();
                login(account, password);
                break;
            case R.id.phoneregister://注册
                KLog.i("LoginActivity", "phone LOGIN onClick");
                // Register and find-password both open RegisterActivity and finish this page; the
                // findpassword flag stored first is the only difference between the two branches.
                SPUtils.getInstance().savaBoolean("findpassword", false);
                ActivityUtils.startActivityAndFinish(LoginActivity.this, RegisterActivity.class);
                break;
            case R.id.findpassword://找回密码
                KLog.i("LoginActivity", "findPassWord onClick");
                SPUtils.getInstance().savaBoolean("findpassword", true);
                ActivityUtils.startActivityAndFinish(LoginActivity.this, RegisterActivity.class);
                break;
            case R.id.ivWeixin://微信登陆
                KLog.i("LoginActivity", "WX LOGIN onClick");
                // The loading dialog is shown before the WeChat call and dismissed at once when
                // wxLogin returns false.
                DialogUtils.showDefaultProgressDialog(this, getResources().getString(R.string.loading));
                boolean flag = WXLoginUtils.getInstance().wxLogin();
                KLog.i("LoginActivity", "是否已经调起微信登录：    " + flag);
                if (!flag) {
                    DialogUtils.dissmissDefaultProgressDialog();
                }
                break;
            case R.id.ivQQ://QQ登录

                KLog.i("LoginActivity", "QQ LOGIN onClick");
                // Shows a non-cancelable dialog before qqLogin2. The dialog is closed there if the
                // call returns false, or later on one of the QQListener or UserInfoListener error
                // or cancel paths.
                DialogUtils.showDefaultProgressDialogBeCancelable(LoginActivity.this, "请等待", false,
                                -1);
                qqLogin2();
                break;
            default:
                break;
        }
    }

    /**
     * Passes a QQListener of type 2, the only type whose completion branch parses and stores the
     * user.
     */
    private void qqLogin2() {
        boolean qqFlag = QQLoginUtils.getInstance().qqLogin(this, new QQListener(2));
        if (!qqFlag) {
            DialogUtils.dissmissDefaultProgressDialog();
        }
    }

    /**
     * Forwards every activity result to QQLoginUtils with a QQListener of the default type 0. With
     * that type the listener's completion method only logs, so the user is parsed only through the
     * type-2 listener created in qqLogin2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        QQLoginUtils.getInstance().setActivityResult(requestCode, resultCode, data,
                        new QQListener());
    }

    /**
     * Only sets is_login to true and shows the server message.
     */
    @Override
    public void onLoginSuccess(int code, String msg) {
        SPUtils.getInstance().savaBoolean(getResources().getString(R.string.is_login), true);
        ToastUtils.showShortToast(msg);
    }

    /**
     * Rolls back all stored login state: login_flag becomes 0, the stored User is removed, the
     * saved account and password are blanked and is_login becomes false. onResume and the other
     * screens therefore see a logged-out user; then the message is shown and the progress dialog
     * is closed.
     */
    @Override
    public void onLoginFailure(int code, String msg) {
        SPUtils.getInstance().saveInt(getString(R.string.login_flag), 0);
        SPUtils.getInstance().removeObjectData(User.class);
        SPUtils.getInstance().savaString(getString(R.string.accounts),"");
        SPUtils.getInstance().savaString(getString(R.string.password),"");
        SPUtils.getInstance().savaBoolean(getResources().getString(R.string.is_login), false);
        ToastUtils.showLongToast(msg);
        DialogUtils.dissmissDefaultProgressDialog();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void closeView() {
        // Finishes through ActivityUtils; onResume calls this when the stored flags show the user
        // is already logged in.
        ActivityUtils.finishActivity(this);
    }

    @Override
    protected void initPresenter() {
        // Attaching this activity as the LoginView lets the presenter reach onLoginSuccess,
        // onLoginFailure and closeView.
        presenter = new LoginPresenter();
        presenter.attachView(this);
        // Creates the QQ and WeChat instances that qqLogin2, onActivityResult and the WeChat click
        // all use.
        QQLoginUtils.getInstance().createQQInstance(this);
        WXLoginUtils.getInstance().createWXInstance(this, true);
    }


    /**
     * Receives QQ login outcomes. loginType decides what the completion method does: 0 is the
     * default, and 2 marks a QQ login whose result is stored.
     */
    private class QQListener implements com.tencent.tauth.b {
        /**
         * 登录类型
         */
        private int loginType = 0;

        public QQListener() {
            super();
        }

        public QQListener(int loginType) {
            super();
            this.loginType = loginType;
        }

        @Override
        public void a(Object object) {
            Log.i("LoginActivity", "QQ login complete");
            if (object != null) {
                switch (loginType) {
                    case 2://QQ登录
                        User user = JsonUtil.parserGson2Object(object.toString(),User.class);
                        KLog.i("LoginActivity","QQ登录信息  user "+user.toString());
                        SPUtils.getInstance().savaBoolean(
                            getResources().getString(R.string.is_login), true);
                        SPUtils.getInstance().saveObjectData(user);
                        QQLoginUtils.getInstance().getInfo(
                            user.getAccess_token(), user.getOpenid(), new UserInfoListener());
                        break;
                    default:
                        break;
                }
            }

        }

        @Override
        public void a(d error) {
            KLog.e("LoginActivity", " + e.errorCode + " + error.b + ", detail:"+ error.c);
            DialogUtils.dissmissDefaultProgressDialog();
        }

        @Override
        public void a() {
            DialogUtils.dissmissDefaultProgressDialog();
            Log.i("LoginActivity", "onCancel");
        }
    }

    /**
     * Receives the profile request started in QQListener. The JSON method finishes the third-party
     * login, and every other overload logs its exception and closes the progress dialog.
     */
    private class UserInfoListener implements com.tencent.tauth.a_2 {

        @Override
        public void a(JSONObject response) {
            KLog.i("LoginActivity", "个人信息" + response.toString());
            User user = JsonUtil.parserGson2Object(response.toString(),User.class);
            KLog.i("LoginActivity",
                "QQ个人信息  userInfor  "+user.toString());
            //保存用户信息
            User oldUser = SPUtils.getInstance().getObjectData(User.class);
            if (oldUser != null) {
                oldUser.setNickname(user.getNickname());
                oldUser.setGender(user.getGender());
                oldUser.setProvince(user.getProvince());
                oldUser.setCity(user.getCity());
                oldUser.setFigureurl(user.getFigureurl());
                user = oldUser;
            }
            SPUtils.getInstance().saveObjectData(user);
            presenter.thirdPartyLogin(user);
        }

        @Override
        public void a(IOException arg0) {
            // Like the other failure overloads, this only logs and closes the dialog; the stored
            // User and is_login flag stay as QQListener set them.
            KLog.e("LoginActivity", arg0.toString());
            DialogUtils.dissmissDefaultProgressDialog();
        }

        @Override
        public void a(MalformedURLException arg0) {
            KLog.e("LoginActivity", arg0.toString());
            DialogUtils.dissmissDefaultProgressDialog();
        }

        @Override
        public void a(JSONException arg0) {
            KLog.e("LoginActivity", arg0.toString());
            DialogUtils.dissmissDefaultProgressDialog();
        }

        @Override
        public void a(ConnectTimeoutException arg0) {
            KLog.e("LoginActivity", arg0.toString());
            DialogUtils.dissmissDefaultProgressDialog();
        }

        @Override
        public void a(SocketTimeoutException arg0) {
            KLog.e("LoginActivity", arg0.toString());
            DialogUtils.dissmissDefaultProgressDialog();
        }

        @Override
        public void a(e.e_2 arg0) {
            KLog.e("LoginActivity", arg0.toString());
            DialogUtils.dissmissDefaultProgressDialog();
        }

        @Override
        public void a(e.b arg0) {
            KLog.e("LoginActivity", arg0.toString());
            DialogUtils.dissmissDefaultProgressDialog();
        }

        @Override
        public void a(Exception e) {
            KLog.e("LoginActivity", e.toString());
            DialogUtils.dissmissDefaultProgressDialog();
        }

    }


}
