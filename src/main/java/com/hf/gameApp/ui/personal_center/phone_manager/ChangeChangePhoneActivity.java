/*
 * Two-step screen for replacing the bound phone number. Step one (phoneStep 1, mLlChangePhone
 * shown) shows the current number masked and asks for a code. Its next button calls
 * clearPhoneVerify. When setNickname is called, it stores verifyToken, calls sendPhoneVerify,
 * switches to the new-number panel and sets phoneStep to 0. Step two validates the new number and
 * its code, then calls bindPhone with userPhone and verifyToken. onSaveSuccess records the new
 * number and closes the screen. Across both steps, the UserProfileView getters supply the field
 * texts, and the countdown callbacks read phoneStep to pick which code link to update.
 */
package com.hf.gameApp.ui.personal_center.phone_manager;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ao;
import com.blankj.utilcode.util.at;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.presenter.PhoneBindPresenter2;
import com.hf.gameApp.view.UserProfileView;

import java.text.MessageFormat;

/**
 * 这是修改绑定手机
 */
public class ChangeChangePhoneActivity extends BaseActivity implements UserProfileView {

    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edt_bind_phone)
    EditText mEdtBindPhone;
    @BindView(R.id.edt_input_bind_phone_code)
    EditText mEdtInputBindPhoneCode;
    @BindView(R.id.tv_get_bind_phone_code)
    TextView mTvGetBindPhoneCode;
    @BindView(R.id.tv_bind_phone_tip)
    TextView mTvBindPhoneTip;
    @BindView(R.id.btn_bind_phone)
    Button mBtnBindPhone;
    @BindView(R.id.ll_bind_phone)
    LinearLayout mLlBindPhone;

    @BindView(R.id.tv_already_bind_phone)
    TextView mTvAlreadyBindPhone;
    @BindView(R.id.edt_input_change_phone_code)
    EditText mEdtInputChangePhoneCode;
    @BindView(R.id.tv_get_change_phone_code)
    TextView mTvGetChangePhoneCode;
    @BindView(R.id.tv_change_phone_tip)
    TextView mTvChangePhoneTip;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.ll_change_phone)
    LinearLayout mLlChangePhone;
    /**
     * Read from the launching intent's extras under user_phone. It stays null without extras,
     * which leaves the masked-number line unset, and it is passed to the presenter in step two.
     */
    private String userPhone;
    /**
     * Null until setNickname supplies it at the end of step one; getBindPhoneCode and bindPhone
     * pass whatever it holds at that moment.
     */
    private String verifyToken;

    @Override
    protected BasePresenterImpl createPresenter() {

        return newPresenter();
    }

    protected PhoneBindPresenter2 newPresenter() {

        return new PhoneBindPresenter2();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_change_phone);
    }

    @Override
    protected void getIntentData() {

        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userPhone = bundle.getString("user_phone");
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        super.initView(savedInstanceState);
        SpanUtils.a(mTvGetBindPhoneCode).a("获取验证码").b().i();
        SpanUtils.a(mTvGetChangePhoneCode).a("获取验证码").b().i();
        mToolbarTitle.setText("修改绑定手机");
        // initView sets these unconditionally, so the screen opens on step one with the new-number
        // panel hidden.
        mLlBindPhone.setVisibility(View.GONE);
        mLlChangePhone.setVisibility(View.VISIBLE);
        // Masks characters 3 to 6, so the number must have at least 7 characters or substring
        // throws; for example, 12345678901 becomes 123****8901.
        if (!TextUtils.isEmpty(userPhone)) {
            int length = userPhone.length();
            String end = userPhone.substring(0, 3) + "****" + userPhone.substring(7, length);
            mTvAlreadyBindPhone.setText(MessageFormat.format("当前已绑定手机号{0}", end));
        }
    }

    @OnClick(R.id.tv_get_change_phone_code)
    public void getChangePhoneCode() {
        ((PhoneBindPresenter2) mPresenter).loadPhoneVerify();
    }

    @OnClick(R.id.btn_next)
    public void next() {

        // The current number is not typed on this screen, so only its code is checked; the error
        // goes to step one's own tip line.
        if (TextUtils.isEmpty(mEdtInputChangePhoneCode.getText().toString().trim())) {
            mTvChangePhoneTip.setText("验证码不能为空");
        } else {
            ((PhoneBindPresenter2) mPresenter).clearPhoneVerify();
        }
    }

    @OnClick(R.id.tv_get_bind_phone_code)
    public void getBindPhoneCode() {

        // Emptiness is tested on trimmed text, but ao.a receives the raw text; the new number must
        // pass both checks.
        if (TextUtils.isEmpty(mEdtBindPhone.getText().toString().trim())) {
            mTvBindPhoneTip.setText("需要绑定的手机号码不能为空");
            return;
        }
        // When both checks pass, checkPhoneVerify receives the old number and the step-one token;
        // the new number is exposed through getNickname.
        if (!ao.a(mEdtBindPhone.getText().toString())) {
            mTvBindPhoneTip.setText("请输入正确的手机号码!");
            return;
        }
        ((PhoneBindPresenter2) mPresenter).checkPhoneVerify(userPhone, verifyToken);
    }

    @OnClick(R.id.btn_bind_phone)
    public void bindPhone() {
        if (TextUtils.isEmpty(mEdtBindPhone.getText().toString().trim())) {
            mTvBindPhoneTip.setText("请输入需要绑定的手机号码");
            return;
        }
        if (!ao.a(mEdtBindPhone.getText().toString())) {
            mTvBindPhoneTip.setText("请输入正确的手机号码!");
            return;
        }
        // Three checks run in order, and the first failure writes its message to step two's tip
        // line and stops.
        if (TextUtils.isEmpty(mEdtInputBindPhoneCode.getText().toString().trim())) {
            mTvBindPhoneTip.setText("验证码不能为空");
            return;
        }
        ((PhoneBindPresenter2) mPresenter).bindPhone(userPhone, verifyToken);
    }

    @Override
    protected void initListener() {

        super.initListener();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * The UserProfileView getters are mapped onto this screen's fields: getNickname is the new
     * number, getSignature is what at.a().b returns for user_phone, getBirthday is the new-number
     * code and getAvatar is the current-phone code.
     */
    @Override
    public String getNickname() {

        return mEdtBindPhone.getText().toString().trim();
    }

    @Override
    public String getSignature() {

        return at.a().b("user_phone");
    }

    @Override
    public String getBirthday() {

        return mEdtInputBindPhoneCode.getText().toString().trim();
    }

    @Override
    public String getAvatar() {

        return mEdtInputChangePhoneCode.getText().toString().trim();
    }

    // 1: 验证当前手机；0: 绑定新手机
    private int phoneStep = 1;

    /**
     * 正在倒计时
     */
    @Override
    public void showGender(int score) {
        // Two separate tests on phoneStep mean only the active step's link changes. For example,
        // showGender(30) during step one sets the current-phone link to 30s后重新获取 and leaves the
        // other link untouched.
        if (phoneStep == 0) {
            mTvGetBindPhoneCode.setEnabled(false);
            mTvGetBindPhoneCode.setTextColor(ContextCompat.getColor(this, R.color.secondary_title));
            SpanUtils.a(mTvGetBindPhoneCode).a(MessageFormat.format("{0}s后重新获取", score)).i();
        }
        if (phoneStep == 1) {
            mTvGetChangePhoneCode.setEnabled(false);
            mTvGetChangePhoneCode.setTextColor(ContextCompat.getColor(this, R.color.secondary_title));
            SpanUtils.a(mTvGetChangePhoneCode).a(MessageFormat.format("{0}s后重新获取", score)).i();
        }
    }

    /**
     * 倒计时结束，恢复获取验证码
     */
    @Override
    public void showSaving() {
        // phoneStep is read at call time, so a countdown that began in step one but ends after the
        // switch to step 0 re-enables the new-number link, while the hidden current-phone link
        // stays disabled.
        if (phoneStep == 0) {
            mTvGetBindPhoneCode.setEnabled(true);
            SpanUtils.a(mTvGetBindPhoneCode).a("获取验证码").b(ContextCompat.getColor(this, R.color.green_title)).b().i();
        }
        if (phoneStep == 1) {
            mTvGetChangePhoneCode.setEnabled(true);
            SpanUtils.a(mTvGetChangePhoneCode).a("获取验证码").b(ContextCompat.getColor(this, R.color.green_title)).b().i();
        }
    }

    /**
     * 当前手机验证通过，进入绑定新手机
     */
    @Override
    public void setNickname(String nickname) {
        // Keeps the received value as the step-two token, clears step one's tip, swaps the panels
        // and sets phoneStep to 0; from then on, the countdown callbacks drive the new-number
        // link.
        verifyToken = nickname;
        mTvChangePhoneTip.setText("");
        ((PhoneBindPresenter2) mPresenter).sendPhoneVerify();
        mLlBindPhone.setVisibility(View.VISIBLE);
        mLlChangePhone.setVisibility(View.GONE);
        phoneStep = 0;

    }

    @Override
    public void setSignature(String signature) {
        // Step one's messages go to its own tip line; setBirthday writes to step two's.
        mTvChangePhoneTip.setText(signature);
    }

    /**
     * 保存成功
     */
    @Override
    public void onSaveSuccess() {
        // Passes the trimmed new number to at.a().a under user_phone, the same key getSignature
        // reads through at.a().b, then closes the screen.
        mTvBindPhoneTip.setText("");
        at.a().a("user_phone", mEdtBindPhone.getText().toString().trim());
        finish();
    }

    @Override
    public void setBirthday(String birthday) {

        mTvBindPhoneTip.setText(birthday);
    }

    @Override
    protected void onDestroy() {

        // After the base teardown, makes the same sendPhoneVerify call that setNickname makes when
        // entering step two.
        super.onDestroy();
        ((PhoneBindPresenter2) mPresenter).sendPhoneVerify();
    }
}
