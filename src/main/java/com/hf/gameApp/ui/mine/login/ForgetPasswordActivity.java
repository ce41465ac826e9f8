/*
 * Recovers a password by phone number. The user asks for a check code, enters it, and on success
 * is sent to SetLoginPasswordActivity. ForgetPasswordPresenter reads the phone and code through
 * getPhone and getCheckCode. It drives the code button through showCountdown and
 * resetCheckCodeButton, and reports verification through onCodeChecked.
 */
package com.hf.gameApp.ui.mine.login;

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
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.presenter.ForgetPasswordPresenter;
import com.hf.gameApp.mvp.view.ForgetPasswordView;
import com.hf.gameApp.ui.mine.SetLoginPasswordActivity;
import com.hf.gameApp.utils.EditTextHintUtil;
import com.hf.gameApp.utils.EditTextUtil;

import java.text.MessageFormat;

public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitleTxt;

    @BindView(R.id.phone)
    EditText phoneEdt;

    @BindView(R.id.check_code)
    EditText checkCodeEdt;

    @BindView(R.id.get_check_code)
    TextView getCheckCodeEdt;

    @BindView(R.id.delete_img)
    ImageView deleteImg;


    /**
     * The casts of mPresenter to ForgetPasswordPresenter in the click handlers depend on this
     * factory returning that type.
     */
    @Override
    protected BasePresenterImpl createPresenter() {
        return newForgetPasswordPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget_password);
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The toolbar is styled white with a black title and a back chevron so it matches the
        // light status bar set in setLayout.
        mToolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
        toolbarTitleTxt.setText("找回密码");
        toolbarTitleTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        EditTextHintUtil.setHint(phoneEdt,13,"请输入11位手机号");
        EditTextHintUtil.setHint(checkCodeEdt, 13,"请输入验证码");
        // Only the phone field gets a clear icon; the check-code field has none.
        EditTextUtil.clearEditText(phoneEdt,deleteImg);
    }

    protected ForgetPasswordPresenter newForgetPasswordPresenter() {
        return new ForgetPasswordPresenter(this);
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

        // An empty phone stops the request with a toast before the presenter is called. Any other
        // text, even fewer than 11 digits, goes on to sendCheckCode, which reads it through
        // getPhone.
        getCheckCodeEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(phoneEdt.getText().toString())) {
                    ToastUtils.showShort("手机号不能为空!");
                    return;
                }
                ((ForgetPasswordPresenter) mPresenter).sendCheckCode();
            }
        });
    }

    /**
     * Verification runs in the presenter; its outcome comes back through onCodeChecked.
     */
    @OnClick(R.id.btn_next)
    public void next() {
        ((ForgetPasswordPresenter) mPresenter).verifyCheckCode();
    }


    /**
     * Disables the button while showing the remaining seconds, so a code cannot be requested again
     * until resetCheckCodeButton runs. For example, 60 shows as "60s". MessageFormat groups
     * digits, so 1000 would show as "1,000s".
     */
    @Override
    public void showCountdown(int countdown) {
        getCheckCodeEdt.setEnabled(false);
        getCheckCodeEdt.setText(MessageFormat.format("{0}s", countdown));
    }

    /**
     * Re-enables the button and restores its original label.
     */
    @Override
    public void resetCheckCodeButton() {
        getCheckCodeEdt.setEnabled(true);
        getCheckCodeEdt.setText("获取验证码");
    }

    @Override
    public String getPhone() {
        return phoneEdt.getText().toString();
    }

    @Override
    public String getCheckCode() {
        return checkCodeEdt.getText().toString();
    }

    /**
     * A false result does nothing here. On true, the phone and code are read from the fields when
     * the result arrives, and the flag value 101 is passed unchanged.
     */
    @Override
    public void onCodeChecked(boolean result) {
        //result 为true时，表示校验成功，可以跳转到重置密码界面
        if (result) {
            //跳转到重置密码界面，传递手机号和验证码
            Bundle bundle = new Bundle();
            bundle.putString("phone", getPhone());
            bundle.putString("verifyCode", getCheckCode());
            bundle.putInt("flag", 101);
            ActivityUtils.startActivity(bundle, SetLoginPasswordActivity.class);
        }
    }

    @Override
    public void pageStatusManager(int flag) {

    }


}
