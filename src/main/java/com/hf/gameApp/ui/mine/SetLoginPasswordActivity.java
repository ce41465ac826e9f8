/*
 * Screen where the user types and confirms a new login password, then hands it to
 * SetLoginPresenter either as a password reset or as the password for a newly registered account.
 * getIntentData reads phone, verifyCode and flag from the launching extras, and flag decides which
 * presenter call the confirm button makes. The typed passwords leave the screen only through
 * getNewPassword and getConfirmPassword. navigateToMain and navigateToLogin each start the next
 * screen and then finish this one.
 */
package com.hf.gameApp.ui.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.c_2;
import com.blankj.utilcode.util.m;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.constant.AppConstants;
import com.hf.gameApp.mvp.presenter.SetLoginPresenter;
import com.hf.gameApp.mvp.view.SetLoginView;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.mine.login.AccountLoginActivity;
import com.hf.gameApp.utils.EditTextHintUtil;
import com.hf.gameApp.utils.EditTextUtil;

public class SetLoginPasswordActivity extends BaseActivity implements SetLoginView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitleTxt;

    @BindView(R.id.new_pwd)
    EditText newPwdEdt;
    @BindView(R.id.new_pwd_again)
    EditText newPwdAgainEdt;
    @BindView(R.id.pwd_delete_img)
    ImageView pwdDeleteImg;
    @BindView(R.id.pwd_again_delete_img)
    ImageView pwdAgainDeleteImg;
    /**
     * Both are kept only to be forwarded unchanged to the presenter in sure(); they stay null when
     * the screen opens without extras.
     */
    private String phone;
    private String verifyCode;//短信验证码

    /**
     * 0x65 is 101 and 0x66 is 102; as constant finals they can serve as case labels in sure().
     */
    private final int flagResetPwd = 0x65; //重置密码flag
    private final int flagSetPwd = 0x66; //验证码登录(注册)成功，设置登录密码flag
    /**
     * Starts at 0 and is overwritten in getIntentData; when extras exist without a "flag" key it
     * becomes flagSetPwd (102).
     */
    private int flag = 0; //判断是通过哪个入口去设置登录密码

    @Override
    protected BasePresenterImpl createPresenter() {
        // The instance created here is what sure() casts back to SetLoginPresenter, so
        // newPresenter and those casts must stay in agreement.
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_login_password);
        c_2.a(this, true);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            verifyCode = bundle.getString("verifyCode");
            flag = bundle.getInt("flag", flagSetPwd);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
        toolbarTitleTxt.setText("设置登陆密码");
        toolbarTitleTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));

        // The hint asks for 6 to 12 characters, but on this screen only the upper bound is
        // enforced, by the length filters below.
        EditTextHintUtil.setHint(newPwdEdt, 13, "请输入6-12位登录密码");
        EditTextHintUtil.setHint(newPwdAgainEdt, 13, "请再次输入登录密码");
        //限制密码长度为12位
        newPwdEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        newPwdAgainEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        //设置监听输入框变化和输入框小图标的删除事件
        EditTextUtil.clearEditText(newPwdEdt, pwdDeleteImg);
        // Each input is paired with its own delete icon, so swapping the pairs would clear the
        // wrong field.
        EditTextUtil.clearEditText(newPwdAgainEdt, pwdAgainDeleteImg);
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

    protected SetLoginPresenter newPresenter() {
        return new SetLoginPresenter(this);
    }

    /**
     * 确认
     */
    @OnClick(R.id.btn_sure)
    public void sure() {
        // Any other flag value, including the 0 left when there were no extras, matches neither
        // case, and the tap does nothing.
        switch (flag) {
            case flagResetPwd:
                ((SetLoginPresenter) mPresenter).resetPassword(phone, verifyCode);
                break;
            case flagSetPwd:
                //注册并进行登录
                ((SetLoginPresenter) mPresenter).setPassword(phone, verifyCode);
                break;
        }
    }

    @Override
    public void pageStatusManager(int status) {

    }

    @Override
    public void navigateToMain() {
        Bundle bundle = new Bundle();
        bundle.putInt("selectMenu", 3);
        // IS_LOGIN is stored as true through m before MainActivity is launched with selectMenu set
        // to 3.
        m.a().a(AppConstants.IS_LOGIN, true);
        //跳转到我的页面
        ActivityUtils.startActivity(bundle, MainActivity.class);
        finish();
    }

    @Override
    public String getNewPassword() {
        // Returns the raw, untrimmed text, which the length filter caps at 12 characters; an empty
        // field gives an empty string.
        return newPwdEdt.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        // Same rules as getNewPassword; comparing the two values is left to the caller.
        return newPwdAgainEdt.getText().toString();
    }

    @Override
    public void navigateToLogin() {
        // The account login screen is started and this one finished, so back navigation does not
        // return here.
        ActivityUtils.startActivity(AccountLoginActivity.class);
        finish();
    }

}
