/*
 * Shows a user's profile (avatar, nickname, introduction, birthday, sex, phone) for editing, while
 * UserInfoPresenter does the loading, saving and avatar upload. Each onResume asks the presenter
 * to load. showInformation fills the views and records a snapshot of the nickname, introduction,
 * birthday and sex label. The back arrow and system back compare the views against that snapshot
 * to choose between finishing at once and asking for confirmation. The sex and birthday rows open
 * pickers that only change the shown text and the sex field; Save passes the current values to
 * saveInformation, and onSaveSuccess reloads, shows a toast and closes.
 */
package com.hf.gameApp.ui.personal_center;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.e;
import com.bumptech.glide.Glide;
import com.codbking.widget.b.b_2;
import com.codbking.widget.c_2;
import com.codbking.widget.g;
import com.codbking.widget.h;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.bean.EditInformationBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.UserInfoPresenter;
import com.hf.gameApp.view.EditInformationView;
import com.hf.gameApp.ui.personal_center.phone_manager.BindPhoneActivity;
import com.hf.gameApp.ui.personal_center.phone_manager.ChangeChangePhoneActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.EditTextUtil;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.widget.CircleImageView;
import com.hf.gameApp.widget.PopWindowSexSelect;
import com.hf.gameApp.widget.dialog.CustomNormalDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 编辑个人信息
 */

public class EditInformationActivity extends BaseActivity<UserInfoPresenter> implements EditInformationView {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.civ_header)
    CircleImageView mCivHeader;
    @BindView(R.id.fl_change_header_image)
    FrameLayout mFlChangeHeaderImage;
    @BindView(R.id.fl_header)
    FrameLayout mFlHeader;
    @BindView(R.id.edt_nickname)
    EditText mEdtNickname;
    @BindView(R.id.edt_introduction)
    EditText mEdtIntroduction;
    @BindView(R.id.fl_birthday)
    FrameLayout mFlBirthday;
    @BindView(R.id.fl_sex)
    FrameLayout mFlSex;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.view_red_point)
    View viewRedPoint;

    /**
     * Raw phone number from the last showInformation call; it stays null until the first load, so
     * a tap on the phone row before then opens the bind screen.
     */
    private String userPhone;


    /**
     * Snapshot of the values as last loaded, compared by exitIfUnchanged against the views'
     * current trimmed text; the sex entry stores the label text ("男", "女" or "保密") rather than the
     * code.
     */
    private String originalIntroduction;
    private String originalNickname;
    private String originalSex;
    private String originalBirthday;

    /**
     * Sex code sent on save: showInformation sets it to 1, 2 or 3 (3 for any other server value),
     * and the sex picker can overwrite it only with 1 or 2.
     */
    private int sex;

    /**
     * Request code that onActivityResult must match, together with RESULT_OK, before it reads the
     * returned image paths.
     */
    public static final int REQUEST_PICK_HEADER = 0x03E9;

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_information);
        e.a(this, ContextCompat.getColor(this, R.color.transparent));
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }


    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Applies the project's input filter to both text fields, passing 8 for the nickname and
        // 20 for the introduction.
        EditTextUtil.filterSpecialCharacter(mEdtNickname,8);
        EditTextUtil.filterSpecialCharacter(mEdtIntroduction,20);
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.fl_change_header_image, R.id.fl_sex, R.id.fl_birthday, R.id.fl_bind_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                exitIfUnchanged();
                break;
            case R.id.tv_save:
                // Save sends the trimmed field texts as they stand, so a birthday chosen in the
                // picker but not yet saved is sent in its yyyy-MM-dd form.
                String nickName = mEdtNickname.getText().toString().trim();
                String introduce = mEdtIntroduction.getText().toString().trim();
                String birthday = mTvBirthday.getText().toString().trim();
                // The local copy shadows the field; it is the code from showInformation or from
                // the last sex-picker choice.
                int sex = this.sex;
                mPresenter.saveInformation(nickName, introduce, birthday, sex);
                break;
            case R.id.fl_change_header_image:
                // Records the tap in two analytics channels before asking the presenter to clear
                // the edit information.
                HfUploader.addUplaodInfo(new UploadInfo(17,"个人设置",1,"头像",1));
                MobclickAgent.onEvent(this, "setting_header", AppAnalysis.getMap("17","个人设置","1","头像","1"));
                mPresenter.clearEditInformation();
                break;
            case R.id.fl_sex:
                new com.lxj.xpopup.b_2.a_2(this)
                        .a(mFlSex)
                        .d(false)
                        .a(new PopWindowSexSelect(this, (gender, menduText) -> {
                            // Only genders 1 and 2 change the stored code; any other value leaves
                            // the previous code while the label below still updates, so the text
                            // and the code can differ.
                            switch (gender) {
                                case 1:
                                    this.sex = gender;
                                    break;
                                case 2:
                                    this.sex = gender;
                                    break;
                                default:
                                    break;
                            }
                            // Changing this label is what makes exitIfUnchanged see an edit,
                            // because it compares the label text with originalSex.
                            mTvSex.setText(menduText);
                        })).show();
                break;
            case R.id.fl_birthday:
                c_2 datePicker = new c_2(this);
                datePicker.a(100);
                datePicker.a(b_2.TYPE_YMD);
                datePicker.a((g) null);
                // The listener formats the chosen date as yyyy-MM-dd and only updates the text
                // view; nothing is saved until tv_save is tapped.
                datePicker.a((h) date -> {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    String dateString = formatter.format(date);
                    mTvBirthday.setText(dateString);
                });
                datePicker.show();
                break;
            case R.id.fl_bind_phone:
                Bundle bundle = new Bundle();
                // An empty or not-yet-loaded number opens the bind screen with an empty bundle;
                // otherwise the change screen receives the raw number under the key "user_phone".
                if (TextUtils.isEmpty(userPhone)) {
                    ActivityUtils.startActivity(bundle, BindPhoneActivity.class);
                } else {
                    bundle.putString("user_phone", userPhone);
                    ActivityUtils.startActivity(bundle, ChangeChangePhoneActivity.class);
                }
                HfUploader.addUplaodInfo(new UploadInfo(17,"个人设置",4,"绑定手机",1));
                MobclickAgent.onEvent(this, "setting_bind_phone", AppAnalysis.getMap("17","个人设置","4","绑定手机","1"));
                break;
            default:
                break;
        }
    }

    /**
     * Reloads on every resume, so the views are refreshed after returning from the phone screens
     * this activity starts; a reload replaces any unsaved text with the loaded values.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.loadEditInformation();
    }

    /**
     * Fills the views from the loaded data, then records the originals used by exitIfUnchanged;
     * nickname and introduction are written only when non-empty, and the cursor is moved to the
     * end of the text.
     */
    @Override
    public void showInformation(EditInformationBean.DataBean dataUserInfo) {
        //头像
        if (TextUtils.isEmpty(dataUserInfo.getHead_portrait())) {
            mCivHeader.setImageResource(R.mipmap.user_default_avatar);
        } else {
            GlideUtil.showImage(dataUserInfo.getHead_portrait(), mCivHeader);
        }
        //昵称
        if (!TextUtils.isEmpty(dataUserInfo.getNick_name())) {
            mEdtNickname.setText(dataUserInfo.getNick_name());
            mEdtNickname.setSelection(dataUserInfo.getNick_name().length());
        }
        //简介
        if (!TextUtils.isEmpty(dataUserInfo.getIntroduce())) {
            mEdtIntroduction.setText(dataUserInfo.getIntroduce());
            mEdtIntroduction.setSelection(dataUserInfo.getIntroduce().length());
        }
        //生日
        mTvBirthday.setText(dataUserInfo.getBirthday());
        //性别
        if (dataUserInfo.getSex() == 1) {
            sex = 1;
            mTvSex.setText("男");
            originalSex = "男";
        } else if (dataUserInfo.getSex() == 2) {
            sex = 2;
            mTvSex.setText("女");
            originalSex = "女";
        }else {
            sex =3;
            mTvSex.setText("保密");
            originalSex = "保密";
        }
        //手机
        userPhone = dataUserInfo.getUser_phone();
        if (!TextUtils.isEmpty(userPhone)) {
            // Masks the middle digits: "12345678901" keeps its first 3 and its characters from
            // index 7 on, giving "123****8901"; the red dot shows only when no number is bound.
            int length = userPhone.length();
            String phone = userPhone.substring(0, 3);
            phone += "****";
            phone += userPhone.substring(7, length);
            tvPhone.setText(phone);
            viewRedPoint.setVisibility(View.GONE);
        } else {
            viewRedPoint.setVisibility(View.VISIBLE);
        }

        // The originals are taken straight from the data, not from the views, so a null nickname
        // is compared as null against the empty field text.
        originalNickname = dataUserInfo.getNick_name();
        originalIntroduction = dataUserInfo.getIntroduce();
        originalBirthday = dataUserInfo.getBirthday();

    }

    @Override
    public void onBackPressed() {
        exitIfUnchanged();
    }

    /**
     * Reloads the header image with Glide from the value that at.a().b returns for the key
     * "head_portrait".
     */
    @Override
    public void showSaving() {
        Glide.with(this).load(at.a().b("head_portrait")).into(mCivHeader);
    }

    /**
     * Starts one more load through the presenter, then shows the success toast and closes the
     * screen.
     */
    @Override
    public void onSaveSuccess() {
        mPresenter.loadEditInformation();
        ToastUtils.a("个人信息更新成功!");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_HEADER && resultCode == RESULT_OK) {
            // Each path that com.yanzhenjie.durban.b_2.a returns from the intent is wrapped in a
            // File and uploaded on its own.
            for (String path : com.yanzhenjie.durban.b_2.a(data)) {
                File file = new File(path);
                mPresenter.uploadAvatar(file);
            }
        }
    }

    /**
     * 有修改信息则提示退出确认弹出框，否则直接退出页面
     */
    private void exitIfUnchanged() {
        // Checks run in order and stop at the first field whose trimmed text differs from its
        // snapshot; the screen finishes directly only if all four match.
        if (!TextUtils.equals(originalNickname, mEdtNickname.getText().toString().trim())) {
            showExitConfirmDialog();
            return;
        }
        if (!TextUtils.equals(originalIntroduction, mEdtIntroduction.getText().toString().trim())) {
            showExitConfirmDialog();
            return;
        }
        if (!TextUtils.equals(originalBirthday, mTvBirthday.getText().toString().trim())) {
            showExitConfirmDialog();
            return;
        }
        if (!TextUtils.equals(originalSex, mTvSex.getText().toString().trim())) {
            showExitConfirmDialog();
            return;
        }
        finish();
    }

    /**
     * 显示退出确认弹出框
     */
    private void showExitConfirmDialog() {
        // Confirm finishes the activity without saving; cancel does nothing, so the dialog closes
        // and the edits stay.
        new com.lxj.xpopup.b_2.a_2(this)
                .a(new CustomNormalDialog(this, "退出编辑", "退出编辑将放弃当前已修改信息，确定退出吗？", new CustomNormalDialog.DialogListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                })).show();
    }
    /**
     * Only records analytics for a tap on the nickname field; editing itself goes through the
     * EditText.
     */
    @OnClick(R.id.edt_nickname)
    public void nickNameClick(){
        HfUploader.addUplaodInfo(new UploadInfo(17,"个人设置",2,"昵称",1));
        MobclickAgent.onEvent(this, "setting_nickname",AppAnalysis.getMap("17","个人设置","2","昵称","1"));
    }
}
