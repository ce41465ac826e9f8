/*
 * Presenter contract for password recovery. The code step is shown with a FindPwdVerifyCodeBean,
 * and the final result with a RegisterBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.FindPwdVerifyCodeBean;
import com.hf.gameApp.bean.RegisterBean;

public interface FindPwdPresenter extends BasePresenter {
    void loadFindPwd();

    void resetFindPwd();

    void clearFindPwd();

    /**
     * This check takes no arguments, so the inputs it validates are not passed in.
     */
    boolean isFindPwdValid();

    // 是否已发送
    boolean isFindPwdSent();

    // 显示找回密码验证码
    void showFindPwdVerifyCode(FindPwdVerifyCodeBean data);
    // 显示找回密码结果
    void showFindPwdResult(RegisterBean data);
}
