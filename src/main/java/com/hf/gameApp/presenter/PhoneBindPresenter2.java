/*
 * Changes the bound phone number in steps through a PhoneBindApi built with this presenter: send a
 * code to the current number, verify it, send a code to the new number, then bind. Inputs come
 * from view getters. The token returned by the verify step is written with setNickname, and the
 * later steps read getNickname, so they depend on verification having succeeded. One 60-second
 * CountDownTimer is shared by both send steps and reports whole seconds to the view.
 */
package com.hf.gameApp.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.CheckOriginalPhoneVerifyBean;
import com.hf.gameApp.bean.GeneralTwoParamBean;
import com.hf.gameApp.contract.PhoneVerifyPresenter;
import com.hf.gameApp.data.remote.PhoneBindApi;
import com.hf.gameApp.view.UserProfileView;

public class PhoneBindPresenter2 extends BasePresenterImpl<UserProfileView> implements PhoneVerifyPresenter {
    private PhoneBindApi phoneBindModel;

    private static final String STATUS_SENT = "YHXGPH_002";
    private static final String STATUS_SUCCESS = "YHXGPH_000";
    private static final String STATUS_VERIFIED = "YHXGPH_003";

    private final int COUNTDOWN_TOTAL_MS = 60_000;
    private final int COUNTDOWN_INTERVAL_MS = 1_000;

    /**
     * Created along with the presenter; mView is only read when a tick or finish fires. Example:
     * 45,300 ms left gives 45,300 / 1,000 = 45 passed to showGender; onFinish calls showSaving
     * once the full 60,000 ms have run.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(COUNTDOWN_TOTAL_MS, COUNTDOWN_INTERVAL_MS) {
        @Override
        public void onTick(long l) {
            mView.showGender((int) (l / COUNTDOWN_INTERVAL_MS));
        }

        @Override
        public void onFinish() {
            mView.showSaving();
        }
    };

    public PhoneBindPresenter2() {
        phoneBindModel = new PhoneBindApi(this);
    }

    @Override
    public void loadPhoneVerify() {
        // 发送验证短信
        phoneBindModel.onText(mView.getSignature());
    }

    @Override
    public void showPhoneVerify(GeneralTwoParamBean bean) {
        // The countdown starts only on STATUS_SENT, so a failed send leaves the timer unchanged.
        if (TextUtils.equals(bean.getStatus(), STATUS_SENT)) {
            ToastUtils.a("验证码已发送");
            countDownTimer.start();
        } else {
            ToastUtils.a(bean.getMsg());
        }
    }

    @Override
    public void clearPhoneVerify() {
        // 验证原手机号
        phoneBindModel.onTextPair(mView.getSignature(), mView.getAvatar());
    }

    @Override
    public void showCheckOriginalPhone(CheckOriginalPhoneVerifyBean bean) {
        // On STATUS_VERIFIED the token goes to setNickname; any other status sends the error
        // message to setSignature.
        if (TextUtils.equals(bean.getStatus(), STATUS_VERIFIED)) {
            // 验证原手机号成功
            mView.setNickname(bean.getToken());
        } else {
            mView.setSignature(bean.getMsg());
        }
    }

    /**
     * The second argument is getNickname(), the field that showCheckOriginalPhone fills with the
     * token.
     */
    @Override
    public void checkPhoneVerify(String newPhone, String code) {
        // 发送新手机验证码
        phoneBindModel.onTextTriple(newPhone, mView.getNickname(), code);
    }

    @Override
    public void showPhoneVerifyResult(GeneralTwoParamBean bean) {
        // Same handling as showPhoneVerify; a second successful send starts the same shared timer.
        if (TextUtils.equals(bean.getStatus(), STATUS_SENT)) {
            ToastUtils.a("验证码已发送");
            countDownTimer.start();
        } else {
            ToastUtils.a(bean.getMsg());
        }
    }

    @Override
    public void bindPhone(String newPhone, String code) {
        // 绑定新手机
        phoneBindModel.onTextQuad(newPhone, mView.getNickname(), code, mView.getBirthday());
    }

    @Override
    public void showPhoneVerifyError(GeneralTwoParamBean bean) {
        // STATUS_SUCCESS ends the flow with a prompt and onSaveSuccess; any other status sends the
        // message to setBirthday.
        if (TextUtils.equals(bean.getStatus(), STATUS_SUCCESS)) {
            ToastUtils.a("修改绑定成功");
            mView.onSaveSuccess();
        } else {
            mView.setBirthday(bean.getMsg());
        }
    }

    /**
     * 检查手机号是否有效
     */
    private boolean isPhoneValid() {
        // An empty number is rejected first, then one that fails RegexUtils.a; each rejection
        // passes its own prompt to ToastUtils.a and returns false.
        if (TextUtils.isEmpty(mView.getNickname())) {
            ToastUtils.a("手机号不能为空!");
            return false;
        }
        if (!RegexUtils.a(mView.getNickname())) {
            ToastUtils.a("请输入正确的手机号码!");
            return false;
        }
        return true;
    }

    @Override
    public void sendPhoneVerify() {
        // Cancels the shared countdown, so onFinish and its showSaving call do not run.
        countDownTimer.cancel();
    }

    @Override
    public void dataError(Throwable e) {

    }

    @Override
    public void netWorkError(Throwable e) {

    }

    @Override
    public void onResponseError() {

    }
}
