/*
 * Lets the user choose a new password after recovery, using the phone number and verification code
 * passed in the launch extras. Both password fields are capped at 12 characters and must match.
 * Then ResetPasswordPresenter.verifyCode is called with the stored phone and code, not the typed
 * password. getAccount and getPassword expose the first and second field. showLoading toasts a
 * success message and closes every open activity except MainActivity and LoginActivity instances.
 */
package com.hf.gameApp.ui.register.mine;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.presenter.ResetPasswordPresenter;
import com.hf.gameApp.view.LoginView;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.register.LoginActivity;

import java.util.List;

public class SetPasswordActivity extends BaseActivity implements LoginView {
    @BindView(R.id.title_bar_iv)
    ImageView iv_title;
    @BindView(R.id.title_bar_tv)
    TextView tv_title;
    @BindView(R.id.et_change_password)
    EditText et_password;
    @BindView(R.id.iv_eyes)
    ImageView ivEyes;
    @BindView(R.id.et_again_password)
    EditText et_again;
    @BindView(R.id.btn_set)
    TextView btn_set;
    @BindView(R.id.tv_passwordtype)
    TextView tvCode;


    /**
     * Set only in getIntentData; stays null when the activity is started without extras.
     */
    private String phone;
    /**
     * 验证码
     */
    private String verifyCode;
    /**
     * Stays 0 without an extras bundle and becomes 102 when a bundle lacks the "flag" key.
     * FindPasswordActivity sends 101.
     */
    private int flag=0;

    @Override
    protected BasePresenterImpl createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void setLayout(Bundle bundle) {
        // setStatusBarColor exists only from API 21, so older devices keep the default window.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }


        setContentView(R.layout.activity_changepassword);
    }


    /**
     * Must return a ResetPasswordPresenter, because the click handler casts mPresenter to that
     * type.
     */
    protected ResetPasswordPresenter buildPresenter() {
        return new ResetPasswordPresenter();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("设置新密码");

        // setFilters replaces any filters set in the layout. Typed or pasted text beyond 12
        // characters is cut off.
        et_password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        et_again.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
    }


    @Override
    protected void initListener() {
        super.initListener();
        iv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first field is checked for emptiness. An empty second field then fails
                // the equality test, so "abc" and "" show the mismatch message. The comparison is
                // exact and case-sensitive.
                if (TextUtils.isEmpty(et_password.getText().toString())) {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode.setText("请输入密码");
                } else if (!et_password.getText().toString().equals(et_again.getText().toString())) {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode.setText("两次密码输入不正确");
                } else {
                    tvCode.setVisibility(View.GONE);

                    ((ResetPasswordPresenter) mPresenter).verifyCode(phone, verifyCode);

                }

            }
        });

        // Each field toggles from its own current type. Fields that start in different states stay
        // out of step.
        ivEyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility(et_password);
                togglePasswordVisibility(et_again);
            }
        });

    }

    /**
     * getExtras returns null when no extras were sent, and then the fields keep their defaults.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            verifyCode = bundle.getString("verifyCode");
            flag = bundle.getInt("flag",102);
        }
    }

    /**
     * Walks the activity list from ActivityUtils and finishes everything that is not a
     * MainActivity or LoginActivity. That includes this screen and FindPasswordActivity.
     */
    @Override
    public void showLoading() {
        ToastUtils.a("修改成功");
        List<Activity> list= ActivityUtils.getActivityList();
        for(int  i = 0;i<list.size();i++) {
            if (list.get(i) instanceof MainActivity||list.get(i) instanceof LoginActivity) {
            }
            else{
                ActivityUtils.finishActivity(list.get(i));
            }
        }
    }



    @Override
    public void pageStatusManager(int state) {

    }

    @Override
    public void onRefreshed() {

    }

    /**
     * Returns the first password field, not a phone number or account name.
     */
    @Override
    public String getAccount() {
        return et_password.getText().toString();
    }

    @Override
    public String getPassword() {
        return et_again.getText().toString();
    }


    // 129: hidden password text, 144: visible password text
    public void togglePasswordVisibility(EditText editText) {
        // Any type other than 129 is switched to 129, including the field's starting type from the
        // layout.
        if (editText.getInputType() == 129) {
            editText.setInputType(144);
            // Moves the cursor back to the end of the text after the type change, so typing
            // continues where it left off.
            editText.setSelection(editText.getText().length());
        } else {
            editText.setInputType(129);
            editText.setSelection(editText.getText().length());
        }
    }
}
