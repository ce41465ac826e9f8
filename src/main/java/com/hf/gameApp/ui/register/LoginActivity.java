/*
 * Drives a login screen that accepts an account and password or a WeChat or QQ sign-in, and hands
 * each attempt to a LoginPresenter. Views are bound through annotations, and click handlers are
 * attached in initListener. For account login the presenter gets no arguments; it reads the typed
 * text back through getAccount and getPassword. Each entry point records the action twice, once as
 * an HfUploader entry and once as a MobclickAgent event carrying the same values. When the
 * presenter calls showLoading the screen posts an event and closes. Leaving through the title-bar
 * icon or the back key sets result code 2 first.
 */
package com.hf.gameApp.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.e;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.LoginCallbackBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.LoginPresenter;
import com.hf.gameApp.view.AccountInfoView;
import com.hf.gameApp.ui.register.mine.FindPasswordActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.widget.umeng.LoginCallback;
import com.hf.gameApp.widget.umeng.ThirdLogin;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements AccountInfoView {

    @BindView(R.id.title_bar_tv)
    TextView tvtitle;
    @BindView(R.id.et_submite_phone)
    EditText et_phone;
    @BindView(R.id.et_submite_password)
    EditText et_password;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_sub)
    TextView btnSub;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.tv_llcode)
    TextView tvLlcode;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_eye)
    ImageView ivEye;

    private boolean isLoggingIn;

    /**
     * Supplies the presenter that BaseActivity exposes as mPresenter. The listeners below cast it
     * to LoginPresenter, so createLoginPresenter, which a subclass may override, must return that
     * type or a subclass of it.
     */
    @Override
    protected BasePresenterImpl createPresenter() {
        return createLoginPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        e.a(this, ContextCompat.getColor(this,R.color.transparent));
    }

    protected LoginPresenter createLoginPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvtitle.setText("11游戏账号登录");
    }
    /**
     * Has no field of its own; LoginActivity_ViewBinding attaches it to the title-bar icon. It
     * does the same as the back key in onKeyDown: sets result code 2, then finishes.
     */
    @OnClick(R.id.title_bar_iv)
    public void back(){
        setResult(2);
        finish();
    }

    @Override
    protected void initListener() {
        super.initListener();

        ivWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ThirdLogin runs the WeChat authorization. Only onSucceed does anything, so a
                // failed or cancelled authorization leaves the screen unchanged and shows nothing.
                new ThirdLogin().login(SHARE_MEDIA.WEIXIN, mActivity, new LoginCallback() {
                            @Override
                            public void onSucceed(Map<String, String> userInfo) {
                                // The keys "uid", "name" and "iconurl" are read exactly as
                                // written, and a missing key gives null, which is passed on to
                                // login. The last login argument is 1 here and 2 in the QQ
                                // handler; it is the only argument that differs between the two
                                // paths.
                                Log.i("weChatLogin: ", "uid: " + userInfo.get("uid") + " name: "
                                        + userInfo.get("name") + " avatar: " + userInfo.get("iconurl"));
                                ((LoginPresenter) mPresenter).login(userInfo.get("name"), userInfo.get("uid"), userInfo.get("iconurl"), 1);
                                // Both records are sent as soon as login is requested, without
                                // waiting for its result. The third field is 2 here, 3 for QQ, 1
                                // for account login and 4 for register.
                                HfUploader.addUplaodInfo(new UploadInfo(15, "登录", 2, " 微信登录", 1));
                                MobclickAgent.onEvent(LoginActivity.this, "login_wx", AppAnalysis.getMap("15", "登录", "2", "微信登录", "1"));
                            }

                            @Override
                            public void onFailed() {

                            }

                            @Override
                            public void onAuthStart() {

                            }

                            @Override
                            public void onAuthComplete() {

                            }

                            @Override
                            public void onAuthFailed() {

                            }

                            @Override
                            public void onAuthCancel() {

                            }
                        }
                );
            }
        });

        ivEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility(et_password);
            }
        });
        ivQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the WeChat handler, with SHARE_MEDIA.QQ and login type 2.
                new ThirdLogin().login(SHARE_MEDIA.QQ, mActivity, new LoginCallback() {
                            @Override
                            public void onSucceed(Map<String, String> userInfo) {
                                Log.i("weChatLogin: ", "uid: " + userInfo.get("uid") + " name: "
                                        + userInfo.get("name") + " avatar: " + userInfo.get("iconurl"));
                                ((LoginPresenter) mPresenter).login(userInfo.get("name"), userInfo.get("uid"), userInfo.get("iconurl"), 2);
                                HfUploader.addUplaodInfo(new UploadInfo(15, "登录", 3, " QQ登录", 1));
                                MobclickAgent.onEvent(LoginActivity.this, "login_qq", AppAnalysis.getMap("15", "登录", "3", "QQ登录", "1"));
                            }

                            @Override
                            public void onFailed() {

                            }

                            @Override
                            public void onAuthStart() {

                            }

                            @Override
                            public void onAuthComplete() {

                            }

                            @Override
                            public void onAuthFailed() {

                            }

                            @Override
                            public void onAuthCancel() {

                            }
                        }
                );
            }
        });
        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, so when both fields are empty only the account message
                // appears. Text is not trimmed, so a field holding a single space counts as filled
                // in.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode.setText("账号不能为空!");
                } else if (TextUtils.isEmpty(et_password.getText().toString())) {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode.setText("请输入密码");
                } else {

                    // INVISIBLE rather than GONE keeps the error line's space, so the layout does
                    // not shift. loginByAccount takes no arguments; the credentials reach the
                    // presenter only through getAccount and getPassword.
                    tvCode.setVisibility(View.INVISIBLE);
                    ((LoginPresenter) mPresenter).loginByAccount();
                    HfUploader.addUplaodInfo(new UploadInfo(15, "登录", 1, " 登录", 1));
                    MobclickAgent.onEvent(LoginActivity.this, "login_login", AppAnalysis.getMap("15", "登录", "1", "登录", "1"));


                }
            }
        });
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.a(FindPasswordActivity.class);
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.a(RegisterActivity.class);
                // Recorded as soon as the register screen is opened, with 4 as the third field.
                HfUploader.addUplaodInfo(new UploadInfo(15, "登录", 4, "注册", 1));
                MobclickAgent.onEvent(LoginActivity.this, "login_register", AppAnalysis.getMap("15", "登录", "4", "注册", "1"));
            }
        });
    }


    /**
     * The presenter calls this on the success path. It posts a new, empty LoginCallbackBean on the
     * default EventBus and then finishes. Unlike back, it sets no result code.
     */
    @Override
    public void showLoading() {
        LoginCallbackBean loginCallbackBean = new LoginCallbackBean();
        EventBus.getDefault().post(loginCallbackBean);
        ToastUtils.a("登录成功");
        finish();
    }

    @Override
    public void onRefreshed() {

    }

    /**
     * Returns the raw field text, with no trimming. It is empty only when the presenter calls it
     * outside the button's empty-field check.
     */
    @Override
    public String getAccount() {
        return et_phone.getText().toString();
    }

    @Override
    public String getPassword() {
        return et_password.getText().toString();
    }


    /**
     * Forwards every result to UMShareAPI, which delivers the outcome of the WeChat and QQ
     * authorizations started by ThirdLogin.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void pageStatusManager(int pageSign) {

    }

    // Switches the field between hidden and visible password input
    public void togglePasswordVisibility(EditText et_password) {
        // Only the exact combination TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD counts as
        // hidden, and any other input type switches back to it. For example, on a field declared
        // as textPassword the first tap shows the text, and the second tap restores that
        // combination and hides it again.
        if (et_password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Puts the cursor after the last character, so typing carries on at the end after the
            // input type changes.
            et_password.setSelection(et_password.getText().length());
        } else {
            et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            et_password.setSelection(et_password.getText().length());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press acts, so holding the key down does not call finish
        // again. The method returns false for every key, back included, so every event is reported
        // as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(2);
            finish();
        }
        return false;
    }
}
