/*
 * Collects a phone number and a verification code for password recovery, checking both on the UI
 * thread before handing each step to a VerifyCodePresenterImpl. The get-code link and the next
 * button both report errors through the tvCode label. The presenter calls back through the
 * AccountSettingView methods. showCacheSize and showLoading switch the get-code link between a
 * disabled countdown and its enabled state, and getCacheKey and getCacheValue read the two fields.
 * setSwitch(true) opens SetPasswordActivity with the phone, the code and flag 101.
 */
package com.hf.gameApp.ui.register.mine;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.presenter.VerifyCodePresenterImpl;
import com.hf.gameApp.view.AccountSettingView;

public class FindPasswordActivity extends BaseActivity implements AccountSettingView {
    @BindView(R.id.title_bar_iv)
    ImageView iv_title;
    @BindView(R.id.title_bar_tv)
    TextView tv_title;
    @BindView(R.id.et_forget_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_sub)
    TextView btn_next;

    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.tv_getcode)
    TextView tvGetcode;

    /**
     * Delegates to buildPresenter, whose narrower return type matches the casts of mPresenter in
     * the listeners and onDestroy.
     */
    @Override
    protected BasePresenterImpl createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void setLayout(Bundle bundle) {
        // setStatusBarColor exists only from API 21, so older devices keep the default window and
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_findpassword);


    }

    /**
     * An override must still return a VerifyCodePresenterImpl, or the casts of mPresenter throw
     * ClassCastException on the first click or on destroy.
     */
    protected VerifyCodePresenterImpl buildPresenter() {
        return new VerifyCodePresenterImpl();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("找回密码");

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
        tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The empty check runs before the pattern check, so RegexUtils.a never sees empty
                // text. Each failure shows its message and returns without calling the presenter.
                if (TextUtils.isEmpty(et_phone.getText().toString()))
                {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode.setText("手机号不能为空!");
                    return;
                }
                if (!RegexUtils.a(et_phone.getText().toString())) {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode.setText("请输入正确的手机号码!");
                    return;
                }
                ((VerifyCodePresenterImpl) mPresenter).loadFindPwd();

            }
        });

        // Repeats the two phone checks and adds a non-empty code check. The error label is hidden
        // and resetFindPwd called only when all three pass.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_phone.getText().toString()))
                {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode.setText("手机号不能为空!");
                    return;
                }
                if (!RegexUtils.a(et_phone.getText().toString())) {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode.setText("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText().toString()))
                {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode.setText("请输入验证码!");
                    return;
                }

                tvCode.setVisibility(View.INVISIBLE);
                ((VerifyCodePresenterImpl) mPresenter).resetFindPwd();
            }
        });
    }

    /**
     * Shows the countdown state: cacheSize is printed as remaining seconds, so 60 gives
     * "60秒后重新获取". The link is disabled so it cannot be tapped again until showLoading re-enables
     * it.
     */
    @Override
    public void showCacheSize(int cacheSize) {
        tvGetcode.setEnabled(false);
        tvGetcode.setTextColor(getResources().getColor(R.color.code_finish));
        tvGetcode.setText(cacheSize + "秒后重新获取");
    }

    /**
     * Restores the tappable get-code link with its start colour and default text.
     */
    @Override
    public void showLoading() {
        tvGetcode.setEnabled(true);
        tvGetcode.setTextColor(getResources().getColor(R.color.code_start));
        tvGetcode.setText("获取验证码");
    }

    /**
     * Reads the field text at call time, so later edits change what the presenter and setSwitch
     * receive.
     */
    @Override
    public String getCacheKey() {
        return et_phone.getText().toString();
    }

    @Override
    public String getCacheValue() {
        return et_code.getText().toString();
    }

    /**
     * Only true does anything. It passes the current phone and code plus flag 101 to
     * SetPasswordActivity, and this activity stays on the back stack.
     */
    @Override
    public void setSwitch(boolean isSwitch) {
        if(isSwitch) {
            Bundle bundle = new Bundle();
            bundle.putString("phone", getCacheKey());
            bundle.putString("verifyCode", getCacheValue());
            bundle.putInt("flag", 101);
            ActivityUtils.startActivity(bundle, SetPasswordActivity.class);
        }
    }

    /**
     * onDestroy also runs when the activity is recreated, for example on rotation, so clearFindPwd
     * is called for each destroyed instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((VerifyCodePresenterImpl) mPresenter).clearFindPwd();
    }

    /**
     * Left empty: page-state and refresh callbacks change nothing on this screen.
     */
    @Override
    public void pageStatusManager(int state) {

    }

    @Override
    public void onRefreshed() {

    }

}
