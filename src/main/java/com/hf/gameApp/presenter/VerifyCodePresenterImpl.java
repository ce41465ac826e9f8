/*
 * Presenter for an SMS verification-code step. The view supplies a key (getCacheKey) and a value
 * (getCacheValue). loadFindPwd requests a code only when the key passes isFindPwdSent. A matching
 * response starts a 60-second CountDownTimer that reports the remaining seconds to the view and
 * calls showLoading when it ends. resetFindPwd submits key and value once both checks pass, and
 * showFindPwdResult turns the view's switch on or off. clearFindPwd cancels the timer and should
 * be called when the view goes away, since the timer callbacks use mView.
 */
package com.hf.gameApp.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.FindPwdVerifyCodeBean;
import com.hf.gameApp.bean.RegisterBean;
import com.hf.gameApp.contract.FindPwdPresenter;
import com.hf.gameApp.data.remote.AccountRepositoryImpl;
import com.hf.gameApp.view.AccountSettingView;

public class VerifyCodePresenterImpl extends BasePresenterImpl<AccountSettingView> implements FindPwdPresenter {

    private static final String sentStatusCode = "YHZHMM_005";
    private static final String registeredStatusCode = "YHYZXX_000";
    private CountDownTimer countDownTimer;
    private AccountRepositoryImpl model;

    /**
     * 60 × 1000 = 60,000 ms in total, with one tick every 1,000 ms.
     */
    private final static int countdownMillis = 60 * 1000;
    private final static int tickMillis = 1000;

    public VerifyCodePresenterImpl() {
        // Created once and reused, so each successful send restarts the same timer.
        countDownTimer = new CountDownTimer(countdownMillis, tickMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, so 59,400 ms remaining shows as 59.
                mView.showCacheSize((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mView.showLoading();
            }
        };
        model = new AccountRepositoryImpl(this);
    }

    @Override
    public void loadFindPwd() {
        if (isFindPwdSent()) {
            // Nothing is sent when the key fails the check, and no toast explains why.
            model.onText(mView.getCacheKey());
        }
    }

    @Override
    public void showFindPwdVerifyCode(FindPwdVerifyCodeBean bean) {
        if (TextUtils.equals(bean.getStatus(), sentStatusCode)) {
            ToastUtils.a("验证码已发送");
            countDownTimer.start();
        } else {
            ToastUtils.a(bean.getMsg());
        }
    }

    @Override
    public void clearFindPwd() {
        countDownTimer.cancel();
    }

    @Override
    public boolean isFindPwdSent() {
        // A null or empty key fails before RegexUtils.a is called.
        if (TextUtils.isEmpty(mView.getCacheKey())) {
            return false;
        }
        // The double negation equals the plain result of RegexUtils.a for the key.
        return !(!RegexUtils.a(mView.getCacheKey()));

    }

    @Override
    public boolean isFindPwdValid() {
        return !TextUtils.isEmpty(mView.getCacheValue());
    }

    @Override
    public void resetFindPwd() {
        // Both the key check and the non-empty value check must pass, or no request is made.
        if (isFindPwdSent() && isFindPwdValid())
            model.onTextPair(mView.getCacheKey(), mView.getCacheValue());
    }

    @Override
    public void showFindPwdResult(RegisterBean bean) {
        if (TextUtils.equals(bean.getStatus(), registeredStatusCode)) {
            // Only a matching status sets true. Any other status toasts the message and sets
            // false.
            mView.setSwitch(true);
        } else {
            ToastUtils.a(bean.getMsg());
            mView.setSwitch(false);
        }
    }


    @Override
    public void netWorkError(Throwable e) {
        // The toast includes the exception's toString().
        ToastUtils.a("网络错误:" + e.toString());
    }

    @Override
    public void dataError(Throwable e) {
        ToastUtils.a("数据出错：" + e.toString());
    }


    @Override
    public void onResponseError() {

    }
}
