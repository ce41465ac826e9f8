/*
 * Lets the user bind a phone number: they enter a number, ask for a verification code, type it and
 * confirm. The activity only gathers input and shows state; BindPhonePresenter does the work and
 * calls back through the BindPhoneView methods, reading input through getPhone and getVerifyCode
 * and driving the code button through showCountdown and resetVerifyCode. An intent extra can open
 * a reminder dialog first, and the presenter is released when the activity is destroyed.
 */
package com.hf.gameApp.ui.mine.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.presenter.BindPhonePresenter;
import com.hf.gameApp.mvp.view.BindPhoneView;
import com.hf.gameApp.utils.EditTextHintUtil;
import com.hf.gameApp.utils.EditTextUtil;

import java.text.MessageFormat;

public class BindPhoneActivity extends BaseActivity implements BindPhoneView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.delete_img)
    ImageView deleteImg;//清除按钮
    @BindView(R.id.edt_verify_code)
    EditText edtVerifyCode;//验证码
    @BindView(R.id.tv_verify_code)
    TextView tvVerifyCode;//获取验证码
    /**
     * Set from the "showDialogTip" intent extra; stays false when the extra is absent.
     */
    private boolean showDialogTip = false;

    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        // When the flag is true the tip dialog opens straight away, with a single confirm button
        // and no action attached to it.
        showDialogTip = getIntent().getBooleanExtra("showDialogTip", false);
        if (showDialogTip)
            showBindPhoneTip();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mToolbarTitle.setText("绑定手机");
        EditTextHintUtil.setHint(edtPhone, 13, "请输入11位手机号");
        EditTextHintUtil.setHint(edtVerifyCode, 13, "请输入验证码");
        EditTextUtil.clearEditText(edtPhone, deleteImg);
    }

    private void showBindPhoneTip() {

        new MaterialDialog.Builder(this)
                .title(R.string.warm_tip)
                .content("充值前请先绑定手机号!")
                .positiveText(R.string.confirm)
                .show();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void pageStatusManager(int status) {

    }

    protected BindPhonePresenter newPresenter() {
        return new BindPhonePresenter(BindPhoneActivity.this);
    }


    @OnClick
    public void getBindPhoneVerifyCode() {//获取验证码
        // Only an empty field is stopped here, with a toast; any non-empty text, whatever its
        // length, goes on to the presenter's code request.
        if (TextUtils.isEmpty(edtPhone.getText().toString())) {
            ToastUtils.a("手机号不能为空!");
        } else {
            ((BindPhonePresenter) mPresenter).requestVerifyCode();
        }
    }

    /**
     * Passes no values itself; the presenter reads the number and the code back through getPhone
     * and getVerifyCode.
     */
    @OnClick
    public void sure() {//确认
        ((BindPhonePresenter) mPresenter).bindPhone();
    }

    @Override
    public String getPhone() {
        // Returns the text exactly as typed, without trimming.
        return edtPhone.getText().toString();
    }

    @Override
    public String getVerifyCode() {
        return edtVerifyCode.getText().toString();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showCountdown(int count) {
        tvVerifyCode.setEnabled(false);
        tvVerifyCode.setText(MessageFormat.format("{0}s", count));
    }

    @Override
    public void resetVerifyCode() {
        tvVerifyCode.setEnabled(true);
        tvVerifyCode.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        // The presenter is released after the base class teardown; the cast relies on mPresenter
        // holding the BindPhonePresenter built in newPresenter.
        super.onDestroy();
        ((BindPhonePresenter) mPresenter).release();
    }
}
