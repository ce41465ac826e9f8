/*
 * Drives phone-number registration and third-party sign-up through WeChat or QQ. Click listeners
 * set in initListener validate the form and pass work to the LoginRegisterPresenter held in
 * mPresenter. The presenter answers through the GameDownloadView methods below: a countdown on the
 * code button, success after registration, or a stored login flag. The agreed flag gates
 * submission and is toggled from either the checkbox image or its label, while phone and code hold
 * the values last submitted. Every cast of mPresenter relies on createPresenter returning a
 * LoginRegisterPresenter, and on destroy the presenter is told to show the login page.
 */
package com.hf.gameApp.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.LoginRegisterPresenter;
import com.hf.gameApp.view.GameDownloadView;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.widget.umeng.LoginCallback;
import com.hf.gameApp.widget.umeng.ThirdLogin;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

/**
 * 注册界面
 */

public class RegisterActivity extends BaseActivity implements GameDownloadView {


    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;

    @BindView(R.id.iv_wechat)
    ImageView ivWechat;


    //临时 手机号 验证码数据
    private String phone, code;
    @BindView(R.id.bar_fl)
    RelativeLayout barFl;
    @BindView(R.id.et_register_code)
    EditText et_code;
    @BindView(R.id.et_register_phone)
    EditText et_phone;
    @BindView(R.id.et_register_password)
    EditText et_password;
    @BindView(R.id.et_register_comfirm_password)
    EditText et_comfirm;


    @BindView(R.id.tv_resgiter_getcode)
    TextView tv_code;
    @BindView(R.id.btn_sub)
    TextView btnSub;
    @BindView(R.id.cb1)
    ImageView cb1;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;

    @BindView(R.id.title_bar_iv)
    ImageView titleBarIv;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv111)
    TextView tv111;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    /**
     * Starts false, so submit is refused until the user taps the checkbox or its label; each tap
     * flips it and swaps the cb_true / cb_false image to match.
     */
    private boolean agreed;
    @BindView(R.id.iv_eye1)
    ImageView ivEye1;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_three)
    TextView tvThree;
    /**
     * Goes through createRegisterPresenter, so a subclass overriding that method changes the
     * presenter that every mPresenter cast below expects.
     */
    @Override
    protected BasePresenterImpl createPresenter() {
        return createRegisterPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        // On API 21 and up the layout extends under a transparent status bar; the stable flag
        // keeps the layout insets fixed while system bars show or hide.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_register);
    }


    @Override
    protected void initEngines() {
        super.initEngines();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // A new ThirdLogin is made on each tap to request WeChat authorization, and on success the
        // returned uid, name and iconurl are registered with the presenter. The auth and failure
        // callbacks are empty, so a cancelled or failed login leaves the screen unchanged.
        ivWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThirdLogin thirdLogin = new ThirdLogin();
                thirdLogin.login(SHARE_MEDIA.WEIXIN, mActivity, new LoginCallback() {
                    @Override
                    public void onSucceed(Map<String, String> userInfo) {
                        Log.i("weChatLogin: ", "uid: " + userInfo.get("uid") + " name: " + userInfo.get("name") + " avatar: " + userInfo.get("iconurl"));
                        ((LoginRegisterPresenter) mPresenter).register(userInfo.get("name"), userInfo.get("uid"), userInfo.get("iconurl"), 1);
                        // WeChat sends type 1 and QQ type 2, as on the login screen; the upload
                        // record's third argument is 2 here, 3 for QQ.
                        HfUploader.addUplaodInfo(new UploadInfo(15, "登录", 2, " 微信登录", 1));
                    }

                    @Override
                    public void onAuthComplete() {

                    }

                    @Override
                    public void onAuthStart() {

                    }

                    @Override
                    public void onAuthFailed() {

                    }

                    @Override
                    public void onAuthCancel() {

                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        });
        // Same flow as the WeChat listener above, with SHARE_MEDIA.QQ as the platform.
        ivQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThirdLogin thirdLogin = new ThirdLogin();
                thirdLogin.login(SHARE_MEDIA.QQ, mActivity, new LoginCallback() {
                    @Override
                    public void onSucceed(Map<String, String> userInfo) {
                        Log.i("weChatLogin: ", "uid: " + userInfo.get("uid") + " name: " + userInfo.get("name") + " avatar: " + userInfo.get("iconurl"));
                        ((LoginRegisterPresenter) mPresenter).register(userInfo.get("name"), userInfo.get("uid"), userInfo.get("iconurl"), 2);
                        // This is the same flow as WeChat, with QQ's type (2) and upload record (3, " QQ登录").
                        HfUploader.addUplaodInfo(new UploadInfo(15, "登录", 3, " QQ登录", 1));
                    }

                    @Override
                    public void onAuthComplete() {

                    }

                    @Override
                    public void onAuthStart() {

                    }

                    @Override
                    public void onAuthFailed() {

                    }

                    @Override
                    public void onAuthCancel() {

                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        });
        // Back arrow: unless the stored isCheck preference is true, the exit is recorded to
        // HfUploader and as the Umeng register_back event before the screen closes. SPUtils
        // returns false for an absent key, so a first visit is recorded.
        titleBarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(SPUtils.getInstance().getBoolean("isCheck"))) {
                    HfUploader.addUplaodInfo(new UploadInfo(16, "注册", 1, " 验证手机返回", 1));
                    MobclickAgent.onEvent(RegisterActivity.this, "register_back", AppAnalysis.getMap("16", "注册", "1", "验证手机返回", "1"));
                }
                finish();
            }
        });
        titleBarTv.setText("手机号注册");
        // The phone must be non-empty and match RegexUtils.isMobileExact, otherwise the reason
        // shows in tvCode. A valid number clears the message and calls the presenter's logout(),
        // and showProgress and showLoading below repaint this button.
        tv_code.setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                tvCode.setVisibility(View.VISIBLE);
                tvCode.setText("手机号不能为空");
            } else if (!RegexUtils.isMobileExact(et_phone.getText().toString())) {
                tvCode.setVisibility(View.VISIBLE);
                tvCode.setText("请输入正确的手机号");
            } else {
                // INVISIBLE keeps tvCode's space in the layout, whereas the submit path uses GONE.
                tvCode.setVisibility(View.INVISIBLE);
                ((LoginRegisterPresenter) mPresenter).logout();
            }
        });


        // Checks run in order (agreement, phone format, empty phone, empty code, empty password,
        // matching confirmation), and only the first failure is shown in tvCode. When every check
        // passes, the phone and code read at the top are sent to checkAccount.
        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = et_phone.getText().toString();
                code = et_code.getText().toString();
                if (!agreed) {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode.setText("请阅读或同意用户协议");
                } else if (!RegexUtils.isMobileExact(et_phone.getText().toString())) {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode.setText("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode.setText("手机号不能为空");
                } else if (TextUtils.isEmpty(et_code.getText().toString())) {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode.setText("请输入验证码");
                } else if (TextUtils.isEmpty(et_password.getText().toString())) {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode.setText("请输入密码");
                } else if (!(et_password.getText().toString().equals(et_comfirm.getText().toString()))) {
                    tvCode.setVisibility(View.VISIBLE);
                    tvCode.setText("两次密码输入不正确");
                } else {
                    tvCode.setVisibility(View.GONE);
                    ((LoginRegisterPresenter) mPresenter).checkAccount(phone, code);
                }
            }
        });
        // The checkbox image and the tv111 label run the same toggle, so tapping either one flips
        // agreed.
        cb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed) {
                    cb1.setImageResource(R.mipmap.cb_false);
                } else {
                    cb1.setImageResource(R.mipmap.cb_true);
                }
                agreed = !agreed;
            }
        });

        // Opens the agreement text; coming back does not change agreed.
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterActivity.this, UserAgreeMentActivity.class));
            }
        });
        // Same toggle as cb1, so tapping the label text also flips agreed.
        tv111.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed) {
                    cb1.setImageResource(R.mipmap.cb_false);
                } else {
                    cb1.setImageResource(R.mipmap.cb_true);
                }
                agreed = !agreed;
            }
        });
    }


    /**
     * Umeng回调
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result of the WeChat or QQ authorization screen to UMShareAPI so Umeng can
        // finish the authorization and reach its listeners.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    protected LoginRegisterPresenter createRegisterPresenter() {
        return new LoginRegisterPresenter();
    }


    /**
     * Left empty along with pageStatusManager: this screen has no refresh or page-status display.
     */
    @Override
    public void onRefreshed() {

    }

    @Override
    public void pageStatusManager(int code) {

    }

    /**
     * Countdown display: disables the code button and shows the remaining seconds, for example
     * total 60 gives "60秒后重新获取".
     */
    @Override
    public void showProgress(int total) {
        tv_code.setEnabled(false);
        tv_code.setTextColor(getResources().getColor(R.color.code_finish));
        String dd = total + "秒后重新获取";
        tv_code.setText(dd);
    }

    /**
     * Restores the code button: enabled again, in the code_start colour, with the original label.
     */
    @Override
    public void showLoading() {
        tv_code.setEnabled(true);
        tv_code.setTextColor(getResources().getColor(R.color.code_start));
        tv_code.setText("获取验证码");
    }

    /**
     * These getters expose the form to callers of the view interface, each reading the field fresh
     * at call time. getGameId returns the phone, getGameName the code, getDownloadUrl the password
     * and getConfirmPassword the confirmation.
     */
    @Override
    public String getGameId() {
        return et_phone.getText().toString();
    }

    @Override
    public String getGameName() {
        return et_code.getText().toString();
    }

    /**
     * Registration succeeded: records upload event 16/2 and the Umeng register_complete event and
     * shows a toast. It then finishes every open activity other than MainActivity and
     * LoginActivity, which closes this screen but keeps those two.
     */
    @Override
    public void startDownload() {
        HfUploader.addUplaodInfo(new UploadInfo(16, "注册", 2, "完成注册", 1));
        MobclickAgent.onEvent(RegisterActivity.this, "register_complete", AppAnalysis.getMap("16", "注册", "2", "完成注册", "1"));
        ToastUtils.showShort("注册成功");
        List<Activity> list = ActivityUtils.getActivityList();
        for (int o = 0; o < list.size(); o++) {
            Activity activity = list.get(o);
            if ((activity instanceof MainActivity) || (activity instanceof LoginActivity)) {
                continue;
            } else {
                ActivityUtils.finishActivity(list.get(o));
            }
        }
    }

    @Override
    public String getDownloadUrl() {
        return et_password.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return et_comfirm.getText().toString();
    }

    /**
     * Marks the user as logged in under PrefKeys.LOGIN_SUCCESS, then finishes every activity
     * except MainActivity, so unlike startDownload it closes the login screen too.
     */
    @Override
    public void pauseDownload() {
        SPUtils.getInstance().put(PrefKeys.LOGIN_SUCCESS, true);
        List<Activity> list = ActivityUtils.getActivityList();
        for (int o = 0; o < list.size(); o++) {
            Activity activity = list.get(o);
            if (activity instanceof MainActivity) {
                continue;
            } else {
                ActivityUtils.finishActivity(list.get(o));
            }
        }
    }

    /**
     * After the base teardown, tells the presenter to show the login page; this runs on any exit,
     * including finish() from the back arrow or the loops above.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((LoginRegisterPresenter) mPresenter).showLoginPage();
    }

    /**
     * Flips one field between hidden and visible password. Only the exact TEXT|PASSWORD type
     * counts as hidden, and any other type, including the visible one set here, is switched to
     * hidden. The cursor is put back at the end of the text after each change.
     */
    public void togglePasswordVisibility(EditText password) {
        if (password.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            password.setSelection(password.getText().length());
        } else {
            password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            password.setSelection(password.getText().length());
        }
    }

    /**
     * Each password field toggles from its own current type, so the two stay in step as long as
     * they start the same.
     */
    @OnClick(R.id.iv_eye1)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_eye1:
                togglePasswordVisibility(et_password);
                togglePasswordVisibility(et_comfirm);
                break;
        }
    }
}
