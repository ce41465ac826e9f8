/*
 * Lets a signed-in user change the password by typing the old one and the new one twice. Each
 * field gets a hint, a clear icon and a 12-character cap; sure hands off to
 * ChangePasswordPresenter, which reads the three values through the getters. When the presenter
 * reports success through onPasswordChanged, all stored user data is wiped and this page finishes
 * after AccountLoginActivity is passed to ActivityUtils.a.
 */
package com.hf.gameApp.ui.mine.setting;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.presenter.ChangePasswordPresenter;
import com.hf.gameApp.mvp.view.ChangePasswordView;
import com.hf.gameApp.ui.mine.login.AccountLoginActivity;
import com.hf.gameApp.ui.mine.login.ForgetPasswordActivity;
import com.hf.gameApp.utils.EditTextHintUtil;
import com.hf.gameApp.utils.EditTextUtil;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {

    @BindView(R.id.edt_old_pwd)
    EditText edtOldPwd;//原密码
    @BindView(R.id.img_clear_old_pwd)
    ImageView imgClearOldPwd;
    @BindView(R.id.edt_new_pwd)
    EditText edtNewPwd;//新密码
    @BindView(R.id.img_clear_new_pwd)
    ImageView imgClearNewPwd;
    @BindView(R.id.edt_new_again_pwd)
    EditText edtNewAgainPwd;//再次输入新密码
    @BindView(R.id.img_clear_new_again_pwd)
    ImageView imgClearNewAgainPwd;

    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EditTextHintUtil.setHint(edtOldPwd, 13, "请输入原密码");
        EditTextHintUtil.setHint(edtNewPwd, 13, "请输入新密码");
        EditTextHintUtil.setHint(edtNewAgainPwd, 13, "请再次输入新密码");
        EditTextUtil.clearEditText(edtOldPwd, imgClearOldPwd);
        EditTextUtil.clearEditText(edtNewPwd, imgClearNewPwd);
        EditTextUtil.clearEditText(edtNewAgainPwd, imgClearNewAgainPwd);

        // setFilters replaces any filters already on the field with a single 12-character cap, so
        // longer typed or pasted text is cut to its first 12 characters.
        edtOldPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        edtNewPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        edtNewAgainPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
    }

    @Override
    public void pageStatusManager(int status) {

    }

    protected ChangePasswordPresenter newPresenter() {
        return new ChangePasswordPresenter(ChangePasswordActivity.this);
    }

    @OnClick
    public void back() {//返回
        finish();
    }

    @OnClick
    public void forgetPwd() {//忘记密码
        // Passes ForgetPasswordActivity's class to ActivityUtils.a; this page is not finished
        // here.
        ActivityUtils.a(ForgetPasswordActivity.class);
    }

    @OnClick
    public void sure() {//确定
        ((ChangePasswordPresenter) mPresenter).changePassword();
    }

    @Override
    public void onPasswordChanged() {
        // clear drops every stored key, not only the login ones, before the login class is handed
        // on and this page finishes.
        SPUtils.getInstance().clear();// 删除本地用户信息
        ActivityUtils.a(AccountLoginActivity.class);
        finish();
    }

    @Override
    public String getNewPwd() {
        // The getters return raw text without trimming, so leading or trailing spaces count as
        // part of each password.
        return edtNewPwd.getText().toString();
    }

    @Override
    public String getOldPwd() {
        return edtOldPwd.getText().toString();
    }

    @Override
    public String getNewAgainPwd() {
        return edtNewAgainPwd.getText().toString();
    }
}
