/*
 * Changes the password from three fields (the old password and the new one typed twice), or opens
 * RegisterActivity through the forget-password link. The views are filled from the @BindView ids,
 * and clicks on the link and the confirm button reach onViewClick through
 * ChangePasswordActivity_ViewBinding. initPresenter attaches a ChangePasswordPresenterImpl.
 * submitPassword checks the input locally and calls changePassword only when every check passes.
 */
package com.hf.gameApp.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.mvp.contract.ChangePasswordPresenter;
import com.hf.gameApp.mvp.presenter.ChangePasswordPresenterImpl;
import com.hf.gameApp.mvp.view.ChangePasswordView;
import com.hf.gameApp.widget.CleanableEditText;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.ToastUtils;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {


    /**
     * These fields must not be private, because the binding class in the same package assigns them
     * directly and sets them to null on unbind.
     */
    @BindView(R.id.txtTitleBar)
    TextView txtTitleBar;
    @BindView(R.id.iBtnBack)
    ImageButton iBtnBack;
    @BindView(R.id.rLayoutTitleBar)
    RelativeLayout rLayoutTitleBar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.edt_old_password)
    CleanableEditText edtOldPassword;
    @BindView(R.id.edt_new_password)
    CleanableEditText edtNewPassword;
    @BindView(R.id.edt_sure_password)
    CleanableEditText edtSurePassword;
    @BindView(R.id.txt_forget_password)
    TextView txtForgetPassword;
    @BindView(R.id.btn_sure)
    Button btnSure;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_revise_password);
    }

    /**
     * Null until initPresenter runs; submitPassword relies on it being set.
     */
    ChangePasswordPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new ChangePasswordPresenterImpl();
        presenter.attachView(this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        txtTitleBar.setText("修改密码");
    }

    @OnClick({R.id.txt_forget_password, R.id.btn_sure})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.txt_forget_password:
                // The "findpassword" flag is saved as true before RegisterActivity is started.
                SPUtils.getInstance().savaBoolean("findpassword", true);
                ActivityUtils.startActivity(ChangePasswordActivity.this, RegisterActivity.class);
                break;
            case R.id.btn_sure:
                submitPassword();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order on the trimmed text: the old password is present, the new password is 6
     * to 12 characters, the confirmation is 6 to 12 characters, then the two are equal. The first
     * failing check shows its toast and stops. Example: new "123456" with confirmation "1234567"
     * passes both length checks and fails on equality.
     */
    private void submitPassword() {
        String oldPassword = edtOldPassword.getText().toString().trim();
        String newPassword = edtNewPassword.getText().toString().trim();
        String surePassword = edtSurePassword.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showLongToast("原密码不能为空");
        } else if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6 || newPassword.length() > 12) {
            ToastUtils.showLongToast("请输入6-12位的新密码");
        } else if (TextUtils.isEmpty(surePassword) || surePassword.length() < 6 || surePassword.length() > 12) {
            ToastUtils.showLongToast("请再次输入新密码");
        } else if (!TextUtils.equals(newPassword, surePassword)) {
            ToastUtils.showLongToast("两次新密码输入不一致");
        } else {
            //调用修改密码接口
            presenter.changePassword(oldPassword, newPassword);
        }
    }

    @Override
    public void closeView() {
        finish();
    }
}
