/*
 * Drives login, registration, verification-code and password flows for a GameDownloadView. Form
 * fields are read from the view and checked before being passed to a LoginModel, whose response
 * beans come back to the show methods. On success, these pass values such as sid, loginFlag, money
 * and user fields to SPUtils.a() under fixed keys, then make a further model call or notify the
 * view. On failure, the server message goes to ToastUtils.a. A single 60-second CountDownTimer is
 * started by a code-sent response and cancelled by showLoginPage.
 */
package com.hf.gameApp.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ao;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.AccountLoginBean;
import com.hf.gameApp.bean.PersonalInfoBean;
import com.hf.gameApp.bean.QQLoginBean;
import com.hf.gameApp.bean.RegisterBean;
import com.hf.gameApp.bean.UidBean;
import com.hf.gameApp.contract.RegisterPresenter;
import com.hf.gameApp.api2.LargeCallback;
import com.hf.gameApp.data.remote.LoginModel;
import com.hf.gameApp.view.GameDownloadView;

public class LoginRegisterPresenter extends BasePresenterImpl<GameDownloadView> implements RegisterPresenter {
    /**
     * Created with this presenter as its callback target; typed as LargeCallback, so only that
     * interface's calls are made on it.
     */
    private LargeCallback model = new LoginModel(this);

    private static final String LOGIN_OK_CODE = "YHDL_000";
    private static final String DEFAULT_MONEY = "20000000";
    private static final String QUERY_OK_CODE = "YHCXYH_000";//查询用户状态
    private static final String QUERY_OK_CODE_ALT = "YHCXYH_000";
    private static final String CODE_SENT_CODE = "YHZCYZ_000";//验证码已发送
    private static final String UID_OK_CODE = "YHYZ_000";//查询UID成功
    private static final String PASSWORD_RESET_OK_CODE = "YHXGPH_003";

    /**
     * Runs for 60 seconds with a 1-second tick; start is only called from showRegister.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining milliseconds to whole seconds, e.g. 42999 ms
            // gives 42.
            mView.showProgress((int) (millisUntilFinished / 1000L));
        }

        @Override
        public void onFinish() {
            // Reached once the 60 seconds run out, unless showLoginPage cancelled the timer first.
            mView.showLoading();
        }
    };

    @Override
    public void onResponseError() {

    }

    @Override
    public void netWorkError(Throwable e) {
        ToastUtils.a("网络错误:" + e.toString());
    }

    @Override
    public void dataError(Throwable e) {
        ToastUtils.a("数据出错：" + e.toString());
    }

    @Override
    public void logout() {
        // Nothing is sent unless the gameId field is non-empty and passes ao.a.
        if (isAccountValid()) {
            model.onMessage(mView.getGameId());
            // The "isCheck" value is written right after the request is issued, not when its
            // response arrives.
            SPUtils.a().a("isCheck", true);
        }
    }

    @Override
    public void showRegister(RegisterBean data) {
        // TextUtils.equals never throws and returns false for a null status, so a null status
        // falls to the message branch.
        if (TextUtils.equals(data.getStatus(), CODE_SENT_CODE)) {
            ToastUtils.a("验证码已发送");
            countDownTimer.start();
        } else {
            ToastUtils.a(data.getMsg());
        }
    }

    @Override
    public void showLoginPage() {
        countDownTimer.cancel();//移除倒计时
    }

    @Override
    public boolean isAccountValid() {
        // The empty check comes first, so ao.a is never given an empty or null gameId.
        if (TextUtils.isEmpty(mView.getGameId())) {
            return false;
        } else if (!ao.a(mView.getGameId())) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isPasswordValid() {
        // Any non-empty text passes; no length rule is applied here.
        return !TextUtils.isEmpty(mView.getGameName());
    }

    @Override
    public void clearForm() {
        // Because of &&, isPasswordValid is only evaluated when isAccountValid has already passed.
        if (isAccountValid() && isPasswordValid()) {
            model.onPair(mView.getGameId(), mView.getGameName());
        }
    }

    @Override
    public void showRegisterResult(RegisterBean data) {
        // Only a status other than PASSWORD_RESET_OK_CODE produces a message; the matching status
        // does nothing further here.
        if (!TextUtils.equals(data.getStatus(), PASSWORD_RESET_OK_CODE)) {
            ToastUtils.a(data.getMsg());
        }
    }

    @Override
    public void checkAccount(String packageName, String summary) {
        // isAgreed can show a length message; isLoading then requires the confirmation field to
        // equal the same getDownloadUrl text. Only when both pass does the model get that text
        // plus both arguments.
        if (isAgreed() && isLoading()) {
            model.onTriple(mView.getDownloadUrl(), packageName, summary);
        }
    }

    @Override
    public void register(String phoneNumber, String password, String code, int inviteCode) {
        model.onDetailed(phoneNumber, password, code, inviteCode);
    }

    @Override
    public void showQQLogin(QQLoginBean data) {
        // The status is compared with DEFAULT_MONEY; when they differ, the response is dropped
        // with no message.
        if (TextUtils.equals(data.getStatus(), DEFAULT_MONEY)) {
            SPUtils.a().a("sid", data.getSid());
            // loginFlag is written as 2 here through SPUtils.a().b, whereas showRegisterVerify and
            // showAccountLogin write 3.
            SPUtils.a().b("loginFlag", 2);
            SPUtils.a().a("money", data.getMoney());
            SPUtils.a().a("user_email", data.getUser_email());
            model.onStop();
        }
    }

    @Override
    public boolean isAgreed() {
        if (TextUtils.isEmpty(mView.getDownloadUrl())) {
            return false;
        } else if (mView.getDownloadUrl().length() < 6) {
            ToastUtils.a("请输入6-12的密码");
            return false;
        }
        return true;
    }

    @Override
    public boolean isLoading() {
        if (TextUtils.isEmpty(mView.getConfirmPassword())) {
            return false;
        } else if (!TextUtils.equals(mView.getDownloadUrl(), mView.getConfirmPassword())) {
            return false;
        }
        return true;
    }

    @Override
    public void showRegisterVerify(RegisterBean data) {
        if (TextUtils.equals(data.getStatus(), "YHZC_000")) {//注册成功
            // The saved "pwd" is read from the view's confirmation field when the response
            // arrives, not from the request arguments.
            SPUtils.a().a("pwd", mView.getConfirmPassword());
            SPUtils.a().a("user_phone", data.getUser_phone());
            SPUtils.a().a("sid", data.getSid());
            SPUtils.a().b("loginFlag", 3);//已登陆成功
            SPUtils.a().a("money", String.valueOf(data.getMoney()));
            SPUtils.a().a("user_name", data.getUser_name());
            SPUtils.a().a("user_email", data.getUser_email());
            SPUtils.a().a("head_portrait", data.getHead_portrait());
            // model.onStart runs only after every value above has been written.
            model.onStart();
        } else {
            ToastUtils.a(data.getMsg());
        }
    }

    @Override
    public void showUid(UidBean data) {
        if (TextUtils.equals(data.getStatus(), LoginRegisterPresenter.UID_OK_CODE)) {
            // Element 1 of the split is kept, so "u_42" yields "42"; the id must contain an
            // underscore, or index 1 does not exist.
            String[] result = data.getUserId().split("_");
            SPUtils.a().a("uid", result[1]);
            mView.startDownload();
        } else {
            ToastUtils.a(data.getMsg());
        }
    }

    @Override
    public void showUidResult(UidBean data) {
        if (TextUtils.equals(data.getStatus(), LoginRegisterPresenter.UID_OK_CODE)) {
            String[] result = data.getUserId().split("_");
            SPUtils.a().a("uid", result[1]);
            // Unlike showUid, the extracted id is also sent on through showError to
            // model.onAltMessage.
            showError(result[1]);
        } else {
            ToastUtils.a(data.getMsg());
        }
    }

    @Override
    public void showError(String result) {
        // Only forwards the text to model.onAltMessage; showUidResult uses it to pass the uid.
        model.onAltMessage(result);
    }

    @Override
    public void showPersonalInfo(PersonalInfoBean data) {
        if (TextUtils.equals(data.getStatus(), QUERY_OK_CODE)) {
            // Each getter chain assumes data and info are present; all five values are written
            // before the success message and pauseDownload.
            SPUtils.a().a("user_name", data.getData().getInfo().getUser_name());
            SPUtils.a().a("head_portrait", data.getData().getInfo().getHead_portrait());
            SPUtils.a().a("nick_name", data.getData().getInfo().getNick_name());
            SPUtils.a().a("user_phone", data.getData().getInfo().getUser_phone());
            SPUtils.a().a("vip_grade", data.getData().getInfo().getGrade());
            ToastUtils.a("登陆成功");
            mView.pauseDownload();

        } else {
            ToastUtils.a(data.getMsg());
        }
    }

    @Override
    public void showAccountLogin(AccountLoginBean data) {
        if (TextUtils.equals(data.getStatus(), LOGIN_OK_CODE)) {//登录成功
            SPUtils.a().a("sid", data.getSid());
            SPUtils.a().b("loginFlag", 3);//已登陆成功
            SPUtils.a().a("money", String.valueOf(data.getData().getUser().getMoney()));
            SPUtils.a().a("user_email", data.getData().getUser().getUser_email());
            // channel_id goes through SPUtils.a().b, like loginFlag; the other values go through
            // a.
            SPUtils.a().b("channel_id", data.getData().getUser().getChannel_id());
            model.onStop();
        } else {
            ToastUtils.a(data.getMsg());
        }
    }

}
