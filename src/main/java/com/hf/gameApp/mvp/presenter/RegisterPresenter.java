/*
 * Sends a registration code to a phone number and checks a typed code against the server. A send
 * whose status is CODE_SENT starts a 60-second countdown, which updates the view each second and
 * resets the button at the end. The view learns the outcome of a check as true or false through
 * onCheckCodeResult. The timer is held in a field, and stopCountdown ends it early.
 */
package com.hf.gameApp.mvp.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.view.RegisterView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Registration, first step: a code sent to the phone (then 60 s before another), and its check.
 */
public class RegisterPresenter extends BasePresenterImpl<RegisterView> {
    private static final String CODE_URL = ApiUrls.baseUrl + "register/v2/rvcode";
    private static final String CHECK_URL = ApiUrls.baseUrl + "register/v2/rvc";
    private static final String CODE_SENT = "YHZCYZ_000";
    private static final String CODE_RIGHT = "YHXGPH_003";
    private CountDownTimer countDownTimer;

    public RegisterPresenter(RegisterView view) {
        super(view);
    }

    public void sendVerifyCode() {
        String phone = mView.getPhoneNumber();
        // The number must be exactly eleven digits beginning with 1; ten digits, a leading 2 or
        // any space fail before any request.
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        ApiRequest.post(CODE_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                // The server's msg is toasted whatever the status, and only CODE_SENT starts the
                // countdown.
                ToastUtils.showShort(LoginPresenter.text(answer, "msg"));
                if (CODE_SENT.equals(LoginPresenter.text(answer, "status"))) {
                    startCountdown();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort("网络连接不可用");
            }
        }, "mobile", phone);
    }

    public void checkVerifyCode() {
        String phone = mView.getPhoneNumber();
        String code = mView.getVerifyCode();
        // Only emptiness is checked here; the phone is not matched against the pattern used when
        // sending.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            ToastUtils.showShort("手机号和验证码不能为空");
            return;
        }
        ApiRequest.post(CHECK_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                boolean right = CODE_RIGHT.equals(LoginPresenter.text(answer, "status"));
                if (!right) {
                    ToastUtils.showShort(LoginPresenter.text(answer, "msg"));
                }
                mView.onCheckCodeResult(right);
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort("网络连接不可用");
                // A failed request still reports false, so the view gets a result on both paths.
                mView.onCheckCodeResult(false);
            }
        }, "phone", phone, "vcode", code);
    }

    private void startCountdown() {
        // Cancelling any running timer first stops a second send from leaving two timers updating
        // the same view.
        stopCountdown();
        countDownTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated; e.g. 4,999 ms left shows 4.
                mView.showCountdown((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mView.resetCheckCodeButton();
            }
        }.start();
    }

    public void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
