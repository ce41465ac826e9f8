/*
 * Shows one of three account screens, picked by the string stored under "account" in SPUtils:
 * changing the password with an SMS code, binding a phone, or binding an email. With no stored
 * value it falls back to the password flow. initData finds the views, sets the three flags, shows
 * the matching section and attaches a BindPhonePresenter. onClick reads the inputs and passes them
 * to that presenter, which answers through the BindPhoneView methods: starting a code-button
 * countdown, showing a dialog or toast, moving the password section to its second step through
 * onResult, or closing the screen. The password flow has two ordered steps: checking the code
 * stores phone and verifyCode in fields, and the later submit sends them along with the new
 * password.
 */
package com.hf.gameApp.ui.mine;

import a.a.c_2;
import a.a.d.d;
import a.a.d.e;
import a.a.d_2;
import a.a.e_2;
import a.a.f_2;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.entity.User;
import com.hf.gameApp.mvp.presenter.BindPhonePresenter;
import com.hf.gameApp.mvp.view.BindPhoneView;
import com.hf.gameApp.widget.CleanableEditText;
import com.hf.gameApp.widget.HintDialog;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.BarUtils;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.StringUtils;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.klog.KLog;

import java.util.concurrent.TimeUnit;

/**
 * 绑定手机与邮箱 和 修改密码
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, BindPhoneView {

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.bind_info);

        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.c1786FB));

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views must be found first, because the branches below change their visibility and
        // findViews also registers this activity as the click listener.
        findViews();

        user = SPUtils.getInstance().getObjectData(User.class);
        // With nothing stored, the default "modifypassword" shows the password section. A stored
        // value that matches none of the three strings leaves all flags false, so no branch below
        // runs and neither the title nor the sections are changed here.
        account = SPUtils.getInstance().getString("account", "modifypassword");
        isModifyPassword = account.equals("modifypassword");
        isBindPhone = account.equals("bindphone");
        isBindEmail = account.equals("bindemail");


        if (isModifyPassword) {
            titleText.setText("修改密码");
            modifyPasswordAll.setVisibility(View.VISIBLE);
            bindEmailAll.setVisibility(View.GONE);
            bindPhoneAll.setVisibility(View.GONE);

        } else if (isBindPhone) {
            user = SPUtils.getInstance().getObjectData(User.class);
            // A user who already has a phone gets the title for replacing the bound phone; a null
            // user or an empty phone gets the plain bind title.
            if (user != null && !TextUtils.isEmpty(user.getUser_phone())) {
                titleText.setText("更换绑定手机");
            } else {
                titleText.setText("绑定手机");
            }
            bindPhoneAll.setVisibility(View.VISIBLE);
            modifyPasswordAll.setVisibility(View.GONE);
            bindEmailAll.setVisibility(View.GONE);

        } else if (isBindEmail) {
            titleText.setText("绑定邮箱");
            bindEmailAll.setVisibility(View.VISIBLE);
            modifyPasswordAll.setVisibility(View.GONE);
            bindPhoneAll.setVisibility(View.GONE);
        }

        // The presenter is created only after the views are set up; every click handler and the
        // password submit call into it.
        presenter = new BindPhonePresenter();
        presenter.attachView(this);


    }

    private LinearLayout modifyPasswordAll, modifyLayout, modifyPhoneLayout, bindEmailAll, bindPhoneAll;
    private CleanableEditText modifyUserPhone, modifyInputVerify, bindFidUserPhone, bindFidInputVerify, bindEmailUserPhone, bindEmailInputVerify;
    private EditText modifyPhoneFirstPassword, modifyPhoneSure;
    private Button modifyGetPhoneVerify, modifyNext, modifyPhoneSecondSure, bindFidGetPhoneVerify, bindFidPhoneSure,
            bindEmailGetPhoneVerify, bindEmailSure;

    private TextView titleText;
    /**
     * Set once in initData, and at most one is true. Besides choosing the visible section, they
     * decide which phone button startPhoneCountDown updates.
     */
    private boolean isModifyPassword, isBindPhone, isBindEmail;
    /**
     * phone and verifyCode stay null until the "next" step of the password flow fills them;
     * resetPassword later reads them from here.
     */
    private String newPassword, surePassword, verifyCode = null, phone = null;

    private User user;
    private String account;
    private BindPhonePresenter presenter;

    private void findViews() {
        modifyPasswordAll = findViewById(R.id.modify_password_all);

        modifyLayout = findViewById(R.id.modify_layout);
        modifyPhoneLayout = findViewById(R.id.modify_phone_layout);


        bindEmailAll = findViewById(R.id.bind_email_all);
        bindPhoneAll = findViewById(R.id.bind_phone_all);

        modifyUserPhone = findViewById(R.id.modify_userphone);
        modifyInputVerify = findViewById(R.id.modify_inputverfiy);
        modifyGetPhoneVerify = findViewById(R.id.modify_getphoneverify);
        modifyNext = findViewById(R.id.modify_next);
        modifyPhoneFirstPassword = findViewById(R.id.modify_phone_firstpassword);
        modifyPhoneSure = findViewById(R.id.modify_phone_sure);
        modifyPhoneSecondSure = findViewById(R.id.modify_phone_second_sure);

        bindFidUserPhone = findViewById(R.id.bind_fid_user_phone);
        bindFidInputVerify = findViewById(R.id.bind_fid_input_verfiy);
        bindFidGetPhoneVerify = findViewById(R.id.bind_fid_get_phoneverify);
        bindFidPhoneSure = findViewById(R.id.bind_fid_phone_sure);

        bindEmailUserPhone = findViewById(R.id.bind_email_userphone);
        bindEmailInputVerify = findViewById(R.id.bind_email_inputverfiy);
        bindEmailGetPhoneVerify = findViewById(R.id.bind_email_getphoneverify);
        bindEmailSure = findViewById(R.id.bind_email_sure);

        titleText = findViewById(R.id.txtTitleBar);

        modifyGetPhoneVerify.setOnClickListener(this);
        modifyNext.setOnClickListener(this);
        modifyPhoneSecondSure.setOnClickListener(this);

        bindFidGetPhoneVerify.setOnClickListener(this);
        bindFidPhoneSure.setOnClickListener(this);

        bindEmailGetPhoneVerify.setOnClickListener(this);
        bindEmailSure.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_getphoneverify://修改密码获取短信验证码
                String modifyPhone = modifyUserPhone.getText().toString().trim();
                // The password flow passes 7 as the first argument and phone binding passes 9; the
                // number is trimmed first.
                presenter.getPhoneVerifyCode(7, modifyPhone);
                break;
            case R.id.modify_next://修改密码下一步
                KLog.i("Bind", "onClick RePassword next ");
                // Kept in fields rather than locals because the final submit sends them with the
                // new password; unlike the other inputs they are read as typed, without trim.
                phone = modifyUserPhone.getText().toString();
                verifyCode = modifyInputVerify.getText().toString();
                // The same 1230 comes back through onResult, which then shows the new-password
                // step.
                presenter.checkVerifyCode(1230, phone, verifyCode);
                break;
            case R.id.modify_phone_second_sure: //设置新密码 确定
                KLog.i("Bind","onClick set new password to RePassword  ");
                // Also stored in fields, because checkAndSubmitPassword hands the fields, not its
                // parameters, to the presenter; at this point both hold the same values.
                newPassword = modifyPhoneFirstPassword.getText().toString().trim();
                surePassword = modifyPhoneSure.getText().toString().trim();
                checkAndSubmitPassword(newPassword, surePassword);
                break;
            case R.id.bind_fid_get_phoneverify://绑定手机获取验证码
                // This local shadows the field phone, so binding a phone leaves the number saved
                // by the password flow unchanged.
                String phone = bindFidUserPhone.getText().toString().trim();
                presenter.getPhoneVerifyCode(9, phone);
                break;
            case R.id.bind_fid_phone_sure://绑定手机 确定
                String surePhoneverify = bindFidInputVerify.getText().toString().trim();
                String FidPhone = bindFidUserPhone.getText().toString().trim();
                presenter.bindPhone(FidPhone, surePhoneverify);
                break;
            case R.id.bind_email_getphoneverify://绑定邮箱 获取验证码
                String FidEmail = bindEmailUserPhone.getText().toString().trim();
                presenter.getEmailVerifyCode(FidEmail);
                break;
            case R.id.bind_email_sure://绑定邮箱 确定
                String emailPhone = bindEmailUserPhone.getText().toString().trim();
                String emailsurePhoneverify = bindEmailInputVerify.getText().toString().trim();
                presenter.bindEmail(emailPhone, emailsurePhoneverify);
                break;
        }
    }



    /**
     * Checks run in order on the trimmed text: empty new password, empty confirmation, mismatch,
     * then a length of 6 to 12 inclusive. resetPassword is called only when all of them pass.
     * Example: "abc12" typed twice gives the length toast, while "abc123" typed twice submits.
     */
    private void checkAndSubmitPassword(String newPassword, String surePassword) {
        if (StringUtils.isEmpty(newPassword)) {
            ToastUtils.showLongToast("密码不能为空");
        } else if (StringUtils.isEmpty(surePassword)) {
            ToastUtils.showLongToast("确认密码不能为空");
        } else if (!newPassword.equals(surePassword)) {
            ToastUtils.showLongToast("两次密码不一致");
        } else if (surePassword.length() >= 6 && surePassword.length() <= 12) {
            // phone and verifyCode are whatever the "next" step stored; if that step was never
            // clicked, they are still null.
            presenter.resetPassword(this.newPassword, this.surePassword, this.verifyCode, this.phone);

        } else {
            ToastUtils.showLongToast("请输入长度为6-12位的密码");
        }

    }


    /**
     * Hides modifyLayout and shows modifyPhoneLayout, the same swap that onResult(1230) makes
     * through switchToNewPasswordLayout.
     */
    @Override
    public void showSetPasswordLayout() {
        modifyLayout.setVisibility(View.GONE);
        modifyPhoneLayout.setVisibility(View.VISIBLE);
    }

    private void switchToNewPasswordLayout() {
        modifyLayout.setVisibility(View.GONE);
        modifyPhoneLayout.setVisibility(View.VISIBLE);
    }

    // 手机验证码按钮 60 秒倒计时
    @Override
    public void startPhoneCountDown() {

        // The emitter receives 61 values, 60 down to 0. Each one is turned into its string with a
        // one-second argument, and the handler below updates the button for every string it
        // receives.
        c_2.a(new e_2<Integer>() {
            @Override
            public void a(d_2<Integer> emitter) {
                for (int i = 60; i >= 0; i--) {
                    emitter.a(i);
                }

            }
        }).a(new e<Integer, f_2<String>>() {
            @Override
            public f_2<String> a(Integer integer) {
                return c_2.a(integer.toString()).a(1L, TimeUnit.SECONDS);
            }
        }).b(a.a.h.a_2.b())
                .a(a.a.a.b.a_2.a())
                .a(new d<String>() {
                    @Override
                    public void a(String s) {
                        // "0" is the last value: it re-enables the button and restores its label.
                        // Any other value disables the button and shows the number with an "s"
                        // suffix. When neither isModifyPassword nor isBindPhone is set, no button
                        // changes.
                        if (s.equals("0")) {

                            if (isModifyPassword) {
                                modifyGetPhoneVerify.setEnabled(true);
                                modifyGetPhoneVerify.setText("获取验证码");
                            } else if (isBindPhone) {
                                bindFidGetPhoneVerify.setEnabled(true);
                                bindFidGetPhoneVerify.setText("获取验证码");
                            }

                        } else {
                            if (isModifyPassword) {
                                modifyGetPhoneVerify.setEnabled(false);
                                modifyGetPhoneVerify.setText(s + "s");
                            } else if (isBindPhone) {
                                bindFidGetPhoneVerify.setEnabled(false);
                                bindFidGetPhoneVerify.setText(s + "s");
                            }

                        }

                    }
                });
    }

    // 邮箱验证码按钮 60 秒倒计时
    @Override
    public void startEmailCountDown() {

        // Uses the same 60-to-0 sequence as startPhoneCountDown, but always drives the email
        // button, whatever the flags say.
        c_2.a(new e_2<Integer>() {
            @Override
            public void a(d_2<Integer> emitter) {
                for (int i = 60; i >= 0; i--) {
                    emitter.a(i);
                }

            }
        }).a(new e<Integer, f_2<String>>() {
            @Override
            public f_2<String> a(Integer integer) {
                return c_2.a(integer.toString()).a(1L, TimeUnit.SECONDS);
            }
        }).b(a.a.h.a_2.b())
                .a(a.a.a.b.a_2.a())
                .a(new d<String>() {
                    @Override
                    public void a(String s) {
                        // At "0" the button is enabled again and gets back its label, white text
                        // and the btn_login_selector background. Before that it stays disabled and
                        // shows the remaining count after "剩 :", in black on btn_verfiy_selector.
                        if (s.equals("0")) {


                            bindEmailGetPhoneVerify.setEnabled(true);
                            bindEmailGetPhoneVerify.setText("获取验证码");
                            bindEmailGetPhoneVerify.setTextColor(Color.WHITE);
                            bindEmailGetPhoneVerify.setBackgroundResource(R.drawable.btn_login_selector);
                        } else {

                            bindEmailGetPhoneVerify.setEnabled(false);
                            bindEmailGetPhoneVerify.setText("剩 :" + s);
                            bindEmailGetPhoneVerify.setTextColor(Color.BLACK);
                            bindEmailGetPhoneVerify.setBackgroundResource(R.drawable.btn_verfiy_selector);
                        }

                    }
                });
    }

    /**
     * A new HintDialog is built on every call, and affirmCallBack is handed to it unchanged.
     */
    @Override
    public void showHintDialog(String content, String okButton, HintDialog.CallBack affirmCallBack) {
        HintDialog hintDialog = new HintDialog(this);
        hintDialog.setTxtHint(content);
        hintDialog.setBtnName(okButton);
        hintDialog.setAffirmCallBack(affirmCallBack);
        hintDialog.showHintDialog();

    }


    @Override
    public void onResult(int flag) {
        // Only flag 1230, the one sent with checkVerifyCode, has an effect here; any other flag is
        // ignored.
        if (1230 == flag) {
            switchToNewPasswordLayout();
        }
    }

    @Override
    public void showToast(int arg1, String msg) {
        // arg1 is not used; only msg is shown.
        ToastUtils.showLongToast(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void closeView() {
        finish();
    }



    @Override
    public void onFinish(View view) {
        ActivityUtils.finishActivity(this);
    }
}
