/*
 * First step of phone registration. The user enters a phone number, requests a code and types it
 * in. RegisterPresenter handles sending, checking and the countdown, and reads the inputs back
 * through getPhoneNumber and getVerifyCode. The presenter drives the code button through
 * showCountdown and resetCheckCodeButton, and reports the check through onCheckCodeResult; on
 * success that opens SetLoginPasswordActivity with the phone, the code and flag 102. The countdown
 * is stopped in onDestroy.
 */
package com.hf.gameApp.ui.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.c_2;
import com.blankj.utilcode.util.t;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.presenter.RegisterPresenter;
import com.hf.gameApp.mvp.view.RegisterView;
import com.hf.gameApp.utils.EditTextHintUtil;
import com.hf.gameApp.utils.EditTextUtil;

import java.text.MessageFormat;

public class RegisterActivity extends BaseActivity implements RegisterView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitleTxt;
    @BindView(R.id.phone)
    EditText phoneEdt;
    @BindView(R.id.check_code)
    EditText checkCodeEdt;
    @BindView(R.id.tv_check_code)
    TextView tvCheckCode;
    @BindView(R.id.delete_img)
    ImageView deleteImg;


    @Override
    protected BasePresenterImpl createPresenter() {
        return createRegisterPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        c_2.a(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
        toolbarTitleTxt.setText("快速注册");
        toolbarTitleTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        EditTextHintUtil.setHint(phoneEdt, 13, "请输入11位手机号");
        EditTextHintUtil.setHint(checkCodeEdt, 13, "请输入验证码");
        EditTextUtil.clearEditText(phoneEdt, deleteImg);

    }

    protected RegisterPresenter createRegisterPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCheckCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is checked here; in that case t.a is called with a message
                // and no code is requested.
                if (TextUtils.isEmpty(phoneEdt.getText().toString())) {
                    t.a("手机号不能为空!");
                } else {
                    ((RegisterPresenter) mPresenter).sendVerifyCode();
                }
            }
        });
    }

    @Override
    public void pageStatusManager(int pageStatus) {

    }


    @OnClick(R.id.btn_next)
    public void next() {
        ((RegisterPresenter) mPresenter).checkVerifyCode();
    }

    @Override
    public void showCountdown(int countdown) {
        // Disabled while counting down so repeated taps cannot request another code;
        // resetCheckCodeButton re-enables it.
        tvCheckCode.setEnabled(false);
        tvCheckCode.setText(MessageFormat.format("{0}s", countdown));
    }

    @Override
    public void resetCheckCodeButton() {
        tvCheckCode.setEnabled(true);
        tvCheckCode.setText("获取验证码");
    }

    @Override
    public String getPhoneNumber() {
        return phoneEdt.getText().toString();
    }

    @Override
    public String getVerifyCode() {
        return checkCodeEdt.getText().toString();
    }

    @Override
    public void onCheckCodeResult(boolean isSuccess) {
        // On success, the phone and code as currently typed are passed on with flag 102; a false
        // result leaves the user on this page.
        if (isSuccess) {
            Bundle bundle = new Bundle();
            bundle.putString("phone", getPhoneNumber());
            bundle.putString("verifyCode", getVerifyCode());
            bundle.putInt("flag", 102);
            ActivityUtils.startActivity(bundle, SetLoginPasswordActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's countdown once the activity is destroyed, so it no longer updates
        // this screen's button.
        super.onDestroy();
        ((RegisterPresenter) mPresenter).stopCountdown();
    }

}
