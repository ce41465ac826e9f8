/*
 * Drives the bind screens and the older reset screen. Each action reads input and posts it through
 * the private post helper, which shows the server message. When the status matches the expected
 * one for that URL, a success step runs, such as starting a countdown, saving the phone or closing
 * the view. The presenter owns at most one 60-second timer; requestVerifyCode starts it and
 * release cancels it.
 */
package com.hf.gameApp.mvp.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.mvp.view.BindPhoneView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Binding a phone (or an email) to the logged-in account with a code sent to it, and the password
 * reset of the older screen.
 */
public class BindPhonePresenter extends BasePresenterImpl<BindPhoneView> {
    private static final String BIND_CODE_URL = ApiUrls.baseUrl + "mine/bnma";
    private static final String BIND_URL = ApiUrls.baseUrl + "mine/bnmb";
    private static final String RESET_CODE_URL = ApiUrls.baseUrl + "retrievePwd/v2/a";
    private static final String RESET_CHECK_URL = ApiUrls.baseUrl + "retrievePwd/v2/b";
    private static final String RESET_URL = ApiUrls.baseUrl + "retrievePwd/v2/c";
    private static final String EMAIL_CODE_URL = ApiUrls.baseUrl + "mine/emailCode";
    private static final String BIND_EMAIL_URL = ApiUrls.baseUrl + "mine/bindEmail";
    /**
     * Code request type of the older screen that asks for a password-reset code.
     */
    private static final int TYPE_RESET = 7;
    /**
     * Set only by startCountdown; release cancels the timer and clears this field.
     */
    private CountDownTimer countDownTimer;

    public BindPhonePresenter() {
    }

    public BindPhonePresenter(BindPhoneView view) {
        super(view);
    }

    /**
     * Requests a code for the phone in the view, with no local check of the phone. On success, the
     * presenter's own timer drives the view's countdown.
     */
    public void requestVerifyCode() {
        String phone = mView.getPhone();
        post(BIND_CODE_URL, "YHXGPH_002", new Runnable() {
            @Override
            public void run() {
                startCountdown();
            }
        }, "phone", phone);
    }

    public void bindPhone() {
        final String phone = mView.getPhone();
        // Only the code is checked for emptiness before sending; the phone is sent as read.
        if (TextUtils.isEmpty(mView.getVerifyCode())) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        post(BIND_URL, "YHBD_000", new Runnable() {
            @Override
            public void run() {
                // After a success, the bound number is kept under phone in SPUtils.
                SPUtils.getInstance().put("phone", phone);
                mView.closePage();
            }
        }, "phone", phone, "vcode", mView.getVerifyCode());
    }

    /**
     * Type 7 picks the reset-code URL and its success status; any other type uses the bind-code
     * pair. Here the view runs its own countdown instead of the presenter's timer.
     */
    public void getPhoneVerifyCode(int type, String phone) {
        post(type == TYPE_RESET ? RESET_CODE_URL : BIND_CODE_URL, type == TYPE_RESET ? "YHZHMM_005" : "YHXGPH_002",
                new Runnable() {
                    @Override
                    public void run() {
                        mView.startPhoneCountDown();
                    }
                }, "phone", phone);
    }

    /**
     * flag is not sent. It comes back unchanged through onResult so the caller can tell which step
     * the check was for.
     */
    public void checkVerifyCode(final int flag, String phone, String verifyCode) {
        post(RESET_CHECK_URL, "YHYZXX_000", new Runnable() {
            @Override
            public void run() {
                mView.onResult(flag);
            }
        }, "phone", phone, "vcode", verifyCode);
    }

    /**
     * Same request as the no-argument bindPhone, but it takes values from the caller, skips the
     * empty-code check and calls closeView instead of closePage.
     */
    public void bindPhone(final String phone, String verifyCode) {
        post(BIND_URL, "YHBD_000", new Runnable() {
            @Override
            public void run() {
                SPUtils.getInstance().put("phone", phone);
                mView.closeView();
            }
        }, "phone", phone, "vcode", verifyCode);
    }

    public void getEmailVerifyCode(String email) {
        post(EMAIL_CODE_URL, "YHBDYX_002", new Runnable() {
            @Override
            public void run() {
                mView.startEmailCountDown();
            }
        }, "email", email);
    }

    public void bindEmail(String email, String verifyCode) {
        post(BIND_EMAIL_URL, "YHBDYX_000", new Runnable() {
            @Override
            public void run() {
                mView.closeView();
            }
        }, "email", email, "vcode", verifyCode);
    }

    public void resetPassword(String newPassword, String surePassword, String verifyCode, String phone) {
        post(RESET_URL, "YHZHMM_012", new Runnable() {
            @Override
            public void run() {
                mView.closeView();
            }
        }, "phone", phone, "vcode", verifyCode, "password", newPassword);
    }

    /**
     * Cancelling stops further onTick and onFinish calls; with no timer set, this does nothing.
     */
    public void release() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Posts the request; the answer's message is shown, and onOk runs when its status is okStatus.
     */
    private void post(String url, final String okStatus, final Runnable onOk, Object... keyValues) {
        ApiRequest.post(url, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                ToastUtils.showShort(LoginPresenter.text(answer, "msg"));
                if (okStatus.equals(LoginPresenter.text(answer, "status"))) {
                    onOk.run();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShort("网络连接不可用");
            }
        }, keyValues);
    }

    private void startCountdown() {
        // Cancels any running timer first, so repeated code requests never leave two timers
        // updating the view.
        release();
        countDownTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated: 45,600 ms shows as 45.
                mView.showCountdown((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mView.resetVerifyCode();
            }
        }.start();
    }
}
