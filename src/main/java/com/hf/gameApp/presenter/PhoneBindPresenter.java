/*
 * Drives a two-step phone binding. loadGeneralTwo checks the number typed in the view and sends it
 * through PhoneCodeApi; refreshGeneralTwo later sends the number together with the verification
 * code. When the first reply carries CHANGE_PHONE_SUCCESS_STATUS, a 60-second countdown starts
 * that reports the seconds left each second and calls showSubmitting at the end. clearGeneralTwo
 * cancels that countdown.
 */
package com.hf.gameApp.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GeneralTwoParamBean;
import com.hf.gameApp.contract.GeneralTwoParamPresenter;
import com.hf.gameApp.data.remote.PhoneCodeApi;
import com.hf.gameApp.view.CommentPublishView;

/**
 * 用途：手机号码绑定或变更
 */

public class PhoneBindPresenter extends BasePresenterImpl<CommentPublishView> implements GeneralTwoParamPresenter{

    // 更换手机号码 status：YHXGPH_002
    private final static String CHANGE_PHONE_SUCCESS_STATUS = "YHXGPH_002";

    // 绑定成功 status: YHBD_000
    private final static String BIND_SUCCESS_STATUS = "YHBD_000";

    // 验证码有效时间 60s
    private final int COUNTDOWN_MILLIS = 60 * 1000;

    // 间隔 1s
    private final int TICK_INTERVAL_MILLIS = 1000;

    /**
     * One timer is created per presenter and reused by every start. Its fixed duration and tick
     * interval come from the two constants above.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, TICK_INTERVAL_MILLIS) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59,400 ms left shows 59.
            mView.showScore((int) (millisUntilFinished/1000));
        }

        @Override
        public void onFinish() {
            // Called once when the 60 s run out, unless clearGeneralTwo cancelled the timer first.
            mView.showSubmitting();
        }
    };

    private PhoneCodeApi phoneBindModel;

    public PhoneBindPresenter() {
        phoneBindModel = new PhoneCodeApi(this);
    }

    @Override
    public void loadGeneralTwo() {
        // Nothing is sent when validation fails, because validatePhone has already written the
        // reason into the view.
        if (validatePhone()) {
            phoneBindModel.onText(mView.getContent());
        }
    }

    @Override
    public void showGeneralTwo(GeneralTwoParamBean generalTwoParamBean) {
        // Only this status starts the timer. Any other status sends the server message to setTitle
        // and leaves the timer untouched.
        if (TextUtils.equals(generalTwoParamBean.getStatus(), CHANGE_PHONE_SUCCESS_STATUS)) {
            // 若手机号验证通过，则进入倒计时
            countDownTimer.start();

            mView.onSubmitSuccess();

        } else {
            mView.setTitle(generalTwoParamBean.getMsg());
        }
    }

    @Override
    public void refreshGeneralTwo() {
        // Sends the number and code without running validatePhone again.
        phoneBindModel.onTextPair(mView.getContent(), mView.getVerifyCode());
    }

    @Override
    public void showGeneralTwoResult(GeneralTwoParamBean generalTwoParamBean) {
        if (TextUtils.equals(generalTwoParamBean.getStatus(), BIND_SUCCESS_STATUS)) {
            mView.onSubmitError();
        } else {
            mView.setHint(generalTwoParamBean.getMsg());
        }
    }

    /**
     * Checks for an empty number first, then passes the content to RegexUtils.a. Each failure
     * writes its message into the content field and returns false, so an empty number never
     * reaches the regex check.
     */
    private boolean validatePhone() {
        if (TextUtils.isEmpty(mView.getContent())) {
            mView.setContent("请输入手机号码");
            return false;
        }

       else if (!RegexUtils.a(mView.getContent())) {
            mView.setContent("手机号码格式有误");
            return false;
        }
        return true;
    }

    /**
     * Errors are ignored: a failed request neither starts the countdown nor updates the view.
     */
    @Override
    public void netWorkError(Throwable t) {

    }

    @Override
    public void dataError(Throwable t) {

    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void clearGeneralTwo() {
        // After cancel, no further onTick or onFinish calls are made for this run.
        countDownTimer.cancel();
    }
}
