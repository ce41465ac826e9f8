/*
 * Shows the user's profile settings: avatar, nickname, bound phone, a change-password row and
 * logout. Stored preferences drive the screen; the avatar and password row are set once in
 * initView, while nickname and phone are reread in every onResume so edits made on the nickname
 * and bind-phone screens show on return. selectImage calls the presenter's chooseImage, each file
 * path arriving in onActivityResult goes to uploadAvatar, and refreshAvatar reloads the picture
 * from preferences.
 */
package com.hf.gameApp.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.mvp.presenter.SettingPresenter;
import com.hf.gameApp.mvp.view.SettingView;
import com.hf.gameApp.tools.QQLoginUtils;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.util.List;

public class SettingActivity extends BaseActivity implements SettingView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.header_img)
    ImageView headerImg;//头像
    @BindView(R.id.nickname)
    TextView nicknameText;//昵称文本
    @BindView(R.id.bind_phone)
    TextView bindPhoneText;//手机号文本
    @BindView(R.id.bind_phone_chevron_right)
    ImageView bindPhoneChevronRightImg;//手机号
    @BindView(R.id.line)
    View line;
    @BindView(R.id.change_pwd_layout)
    RelativeLayout changePwdLayout;//修改登录密码按钮

    /**
     * Cached by onResume and read by bindPhoneLayout, so a tap reflects the number stored when the
     * screen last resumed.
     */
    private String phone = "";

    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mToolbarTitle.setText("个人设置");
        // With no stored avatar URL Glide is not called and headerImg keeps its layout default.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("head_portrait"))) {
            Glide.with(this)
                    .load(SPUtils.getInstance().getString("head_portrait"))
                    .into(headerImg);
        }
        //登录方式为3时才显示修改密码
        if (SPUtils.getInstance().getInt("loginFlag", 3) == 3) {
            line.setVisibility(View.VISIBLE);
            changePwdLayout.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            changePwdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void pageStatusManager(int status) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread here rather than in initView so that returning from SetNicknameActivity or
        // BindPhoneActivity shows the updated values.
        phone = SPUtils.getInstance().getString("phone");
        String nickname = SPUtils.getInstance().getString("nick_name");

        if (TextUtils.isEmpty(phone)) {
            bindPhoneText.setText("未设置");
        } else {
            bindPhoneText.setText(phone);
        }

        if (TextUtils.isEmpty(nickname)) {
            nicknameText.setText("未设置");
        } else {
            nicknameText.setText(nickname);
        }

        // The arrow shows only while no phone is bound, matching bindPhoneLayout, which does
        // nothing once a number is stored; INVISIBLE keeps its space in the row.
        if (TextUtils.isEmpty(phone))
            bindPhoneChevronRightImg.setVisibility(View.VISIBLE);
        else
            bindPhoneChevronRightImg.setVisibility(View.INVISIBLE);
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

    @OnClick
    public void setNickname() {//昵称
        ActivityUtils.a(SetNicknameActivity.class);
    }

    @OnClick
    public void bindPhoneLayout() {//绑定手机
        // Once a phone is bound the tap is ignored, so the number cannot be changed from this
        // screen.
        if (TextUtils.isEmpty(phone))
            ActivityUtils.a(BindPhoneActivity.class);
    }

    @OnClick
    public void changePwd() {//修改密码
        ActivityUtils.a(ChangePasswordActivity.class);
    }

    protected SettingPresenter newPresenter() {
        // This activity is passed for both constructor arguments.
        return new SettingPresenter(SettingActivity.this, this);
    }

    @OnClick
    public void exitLogin() {//退出登录
        new MaterialDialog.Builder(this)
                .title(R.string.warm_tip)
                .content("即将退出当前账号")
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Order matters: clear wipes every key first, the QQ instance is created
                        // before it is asked to log out, and SPUtils.a with INDEX_DIALOG_SHOW
                        // comes after the clear, so the clear cannot undo its effect on that key;
                        // only then does the page finish.
                        SPUtils.getInstance().clear();// 删除本地用户信息
                        QQLoginUtils.getInstance().createQQInstance(SettingActivity.this);
                        QQLoginUtils.getInstance().qqLogout(SettingActivity.this);

                        SPUtils.getInstance().a(AppConstants.INDEX_DIALOG_SHOW, false);
                        finish();
                    }
                }).show();
    }

    @OnClick
    public void selectImage() {//头像

        ((SettingPresenter) mPresenter).chooseImage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with request code 1001 and RESULT_OK are handled, so a cancelled pick does
        // nothing. Each returned path is uploaded on its own: an empty list uploads nothing and
        // two paths mean two calls.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<String> durban = Durban.parseResult(data);
            for (String s : durban) {
                File file = new File(s);
                ((SettingPresenter) mPresenter).uploadAvatar(file);
            }
        }
    }

    @Override
    public void refreshAvatar() {
        // Reads the URL from preferences on each call, so it shows whatever "head_portrait" holds
        // at that moment; unlike initView it does not skip an empty value.
        Glide.with(this)
                .load(SPUtils.getInstance().getString("head_portrait"))
                .into(headerImg);
    }
}
