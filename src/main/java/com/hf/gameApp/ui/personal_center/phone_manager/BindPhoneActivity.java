/*
 * Screen for binding a phone number to the account: the user types a number and a verification
 * code, and PhoneBindPresenter makes the requests. A tap on the code link calls loadGeneralTwo. A
 * tap on the bind button calls refreshGeneralTwo, but only once both fields are non-empty.
 * getContent and getVerifyCode expose the trimmed inputs through the CommentPublishView interface,
 * whose other methods write the tip line, run the code link's countdown display, or store the
 * number and finish the screen.
 */
package com.hf.gameApp.ui.personal_center.phone_manager;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.bd;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.presenter.PhoneBindPresenter;
import com.hf.gameApp.view.CommentPublishView;

import java.text.MessageFormat;

public class BindPhoneActivity extends BaseActivity implements CommentPublishView {
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edt_bind_phone)
    EditText mEdtBindPhone;
    @BindView(R.id.edt_input_bind_phone_code)
    EditText mEdtInputBindPhoneCode;
    @BindView(R.id.tv_get_bind_phone_code)
    TextView mTvGetBindPhoneCode;
    @BindView(R.id.tv_bind_phone_tip)
    TextView mTvBindPhoneTip;
    @BindView(R.id.btn_bind_phone)
    Button mBtnBindPhone;
    @BindView(R.id.ll_bind_phone)
    LinearLayout mLlBindPhone;

    @Override
    protected BasePresenterImpl createPresenter() {

        return newPresenter();
    }

    /**
     * The click handlers and onDestroy cast mPresenter to PhoneBindPresenter, so any override of
     * this method must still return that type.
     */
    protected PhoneBindPresenter newPresenter() {

        return new PhoneBindPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        super.initView(savedInstanceState);
        mToolbarTitle.setText("绑定手机");
        // Sets the link's idle label, the same text showSubmitting puts back when a countdown
        // ends.
        SpanUtils.a(mTvGetBindPhoneCode).a("获取验证码").b().i();
    }

    @OnClick(R.id.tv_get_bind_phone_code)
    public void verifyCode() {
        ((PhoneBindPresenter) mPresenter).loadGeneralTwo();
    }

    @OnClick(R.id.btn_bind_phone)
    public void checkVerifyCode() {
        // The checks run in order and stop at the first empty field, writing the reason to the tip
        // line. They test the raw text, so a field holding only spaces passes here even though
        // getContent trims it to empty.
        if (TextUtils.isEmpty(mEdtBindPhone.getText().toString())) {
            mTvBindPhoneTip.setText("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(mEdtInputBindPhoneCode.getText().toString())) {
            mTvBindPhoneTip.setText("请输入验证码");
            return;
        }
        ((PhoneBindPresenter) mPresenter).refreshGeneralTwo();
    }

    @Override
    protected void initListener() {

        super.initListener();
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public String getContent() {

        // This is the same trimmed value that onSubmitError later passes on under the key
        // user_phone.
        return mEdtBindPhone.getText().toString().trim();
    }

    @Override
    public String getVerifyCode() {

        return mEdtInputBindPhoneCode.getText().toString().trim();
    }

    /**
     * 提示语
     */
    @Override
    public void setContent(String content) {

        mTvBindPhoneTip.setText(content);
    }

    /**
     * 正在倒计时
     */
    @Override
    public void showScore(int score) {
        // Called with the seconds left; for score 45 the label reads 45s后重新获取. A disabled view
        // does not perform clicks, so verifyCode cannot fire again until showSubmitting re-enables
        // the link.
        mTvGetBindPhoneCode.setEnabled(false);
        mTvGetBindPhoneCode.setTextColor(ContextCompat.getColor(this, R.color.secondary_title));
        SpanUtils.a(mTvGetBindPhoneCode).a(MessageFormat.format("{0}s后重新获取", score)).i();
    }

    /**
     * 倒计时结束，恢复获取验证码
     */
    @Override
    public void showSubmitting() {
        // Puts back the idle label together with the highlight color that showScore replaced with
        // the secondary color.
        mTvGetBindPhoneCode.setEnabled(true);
        SpanUtils.a(mTvGetBindPhoneCode).a("获取验证码").b(ContextCompat.getColor(this, R.color.green_title)).b().i();
    }

    @Override
    public void onSubmitSuccess() {
        mTvBindPhoneTip.setText(" ");
        bd.a("验证码已发送");
    }

    @Override
    public void setTitle(String title) {
        mTvBindPhoneTip.setText(title);
    }

    /**
     * 提交成功
     */
    @Override
    public void onSubmitError() {
        // Finishes a bind: clears the tip, passes the trimmed number under the key user_phone to
        // at.a().a and closes the screen.
        bd.a("绑定成功");
        mTvBindPhoneTip.setText(" ");
        at.a().a("user_phone", mEdtBindPhone.getText().toString().trim());
        finish();
    }

    @Override
    public void setHint(String s) {

        mTvBindPhoneTip.setText(s);
    }

    /**
     * Calls clearGeneralTwo on the presenter after the base class teardown has run.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        ((PhoneBindPresenter) mPresenter).clearGeneralTwo();
    }
}
