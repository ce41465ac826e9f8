/*
 * Lets a user sign in with an account and password, with WeChat, or with QQ. The typed account and
 * password reach LoginPresenter through getAccount and getPassword, and the presenter reports back
 * through onLoginSuccess. QQ sign-in runs in two steps. QQAuthorizeListener turns the
 * authorization reply into an access token and openid and asks QQLoginUtils for the user's
 * profile. QQUserInfoListener then hands that profile and the openid to the presenter's qqLogin.
 * The WeChat and QQ helpers are created in initEngines, and the WeChat one is released in
 * onDestroy.
 */
package com.hf.gameApp.ui.mine.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.QQAuthorizeInfoBean;
import com.hf.gameApp.bean.QQUserInfoBean;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.mvp.presenter.LoginPresenter;
import com.hf.gameApp.mvp.view.LoginView;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.ui.mine.RegisterActivity;
import com.hf.gameApp.ui.search.SearchActivity;
import com.hf.gameApp.utils.EditTextHintUtil;
import com.hf.gameApp.utils.EditTextUtil;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.tools.QQLoginUtils;
import com.hf.gameApp.tools.WXLoginUtils;
import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountLoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.account)
    EditText accountEdt;
    @BindView(R.id.password)
    EditText passwordEdit;
    @BindView(R.id.account_delete_img)
    ImageView accountDeleteImg;
    @BindView(R.id.pwd_delete_img)
    ImageView pwdDeleteImg;

    /**
     * The casts of mPresenter to LoginPresenter in login and QQUserInfoListener only hold if this
     * factory returns a LoginPresenter, which newLoginPresenter does unless a subclass overrides
     * it.
     */
    @Override
    protected BasePresenterImpl createPresenter() {
        return newLoginPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EditTextHintUtil.setHint(accountEdt, 13, "用户名/手机号");
        EditTextHintUtil.setHint(passwordEdit, 13, "密码");
        // Pairs each input with its own delete icon, so each icon clears only its own field.
        EditTextUtil.clearEditText(accountEdt, accountDeleteImg);
        EditTextUtil.clearEditText(passwordEdit, pwdDeleteImg);
    }

    protected LoginPresenter newLoginPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initEngines(){
        super.initEngines();
        // weChatLogin, qqLogin and onActivityResult use these singleton instances, so they must
        // exist before any of those runs.
        WXLoginUtils.getInstance().createWXInstance(this, true);
        QQLoginUtils.getInstance().createQQInstance(this);
    }

    @OnClick
    public void back() {
        finish();
    }

    @OnClick
    public void register() {
        ActivityUtils.startActivity(RegisterActivity.class);
    }

    @OnClick
    public void login() {
        ((LoginPresenter) mPresenter).login();
    }

    @OnClick
    public void forgetPassword() {
        ActivityUtils.startActivity(ForgetPasswordActivity.class);
    }

    @OnClick
    public void weChatLogin() {
        WXLoginUtils.getInstance().wxLogin();
    }

    @OnClick
    public void qqLogin(){
        // Type 2 marks this listener as the one that goes on to fetch the QQ profile in
        // onComplete.
        QQLoginUtils.getInstance().qqLogin(this,new QQAuthorizeListener(2));
    }

    /**
     * Sets the logged-in flag, then walks every open activity and finishes each one that is not
     * MainActivity, HomeGameDetailActivity or SearchActivity, this screen included. For example,
     * with [MainActivity, HomeGameDetailActivity, AccountLoginActivity, RegisterActivity] open,
     * only the last two are finished.
     */
    @Override
    public void onLoginSuccess() {
        //登录成功后，除主页、游戏详情页和搜索页外的界面全部 finish
        SPUtils.getInstance().put(AppConstants.SP_IS_LOGIN_QIANT, true);
        List<Activity> activities = ActivityUtils.getActivityList();
        for(int i=0;i<activities.size();i++)
        {
            LogUtils.i(" "+i+" : "+activities.get(i));
            if(!(activities.get(i) instanceof MainActivity)&&!(activities.get(i)instanceof HomeGameDetailActivity)&&!(activities.get(i) instanceof SearchActivity))
            {
                ActivityUtils.finishActivity(activities.get(i));
            }
        }
    }

    @Override
    public String getAccount() {
        return accountEdt.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordEdit.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener given here has the default type 0, so its onComplete returns after the null
        // check without fetching anything; only the type-2 listener passed in qqLogin requests the
        // profile.
        QQLoginUtils.getInstance().setActivityResult(requestCode,resultCode,data,new QQAuthorizeListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WXLoginUtils.getInstance().release();
    }

    @Override
    public void pageStatusManager(int flag) {

    }


    /**
     * QQ 登录回调监听
     */
    private class QQAuthorizeListener implements IUiListener {

        //默认是0，为2时表示QQ登录
        private int loginType = 0;


        /**
         * Leaves loginType at 0, the type used for activity results.
         */
        QQAuthorizeListener() {
        }

        QQAuthorizeListener(int loginType) {
            this.loginType = loginType;
        }

        /**
         * Parses the reply's string form with Gson and requests the profile with the token and
         * openid. The openid travels inside QQUserInfoListener so it is on hand when the profile
         * arrives.
         */
        @Override
        public void onComplete(Object o) {
            // A null reply is ignored before any parsing.
            if (o == null) {
                return;
            }
            if(loginType == 2) {
                QQAuthorizeInfoBean bean = new Gson().fromJson(o.toString(), QQAuthorizeInfoBean.class);
                QQLoginUtils.getInstance().getInfo(bean.getAccess_token(), bean.getOpenid(), new QQUserInfoListener(bean.getOpenid()));
            }
        }

        /**
         * Errors and cancellation leave the screen as it is, with no message.
         */
        @Override
        public void onError(UiError error) {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * QQ 登录获取用户信息监听
     */
    private class QQUserInfoListener implements IRequestListener {

        /**
         * Starts empty; onComplete forwards to the presenter only when this is non-empty.
         */
        String openId = "";

        public QQUserInfoListener(String id){
            this.openId = id;
        }

        /**
         * Stores the nickname under "username" in SharedPreferences whether or not the openid is
         * present, then passes the profile and openid to the presenter.
         */
        @Override
        public void onComplete(JSONObject jsonObject) {
            QQUserInfoBean bean = new Gson().fromJson(jsonObject.toString(), QQUserInfoBean.class);
            LogUtils.i("qqlogin: " + bean.toString());
            SPUtils.getInstance().put("username", bean.getNickname());
            if(!TextUtils.isEmpty(openId))
            ((LoginPresenter) AccountLoginActivity.this.mPresenter).qqLogin(bean,openId);
        }

        /**
         * None of the request failure callbacks below act, so a failed profile request shows
         * nothing to the user.
         */
        @Override
        public void onMalformedURLException(MalformedURLException e) {

        }

        @Override
        public void onSocketTimeoutException(SocketTimeoutException e) {

        }

        @Override
        public void onConnectTimeoutException(ConnectTimeoutException e) {

        }

        @Override
        public void onUnknowException(Exception e) {

        }

        @Override
        public void onIOException(IOException e) {

        }

        @Override
        public void onJSONException(JSONException e) {

        }

        @Override
        public void onHttpStatusException(HttpUtils.HttpStatusException e) {

        }

        @Override
        public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e) {

        }
    }
}
