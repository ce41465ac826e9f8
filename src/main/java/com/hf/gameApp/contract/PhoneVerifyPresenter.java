/*
 * Presenter contract for phone verification. Loading and sending codes take no arguments, while
 * bindPhone and checkPhoneVerify send a code with a mobile number. Results arrive as a
 * GeneralTwoParamBean or a CheckOriginalPhoneVerifyBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.CheckOriginalPhoneVerifyBean;
import com.hf.gameApp.bean.GeneralTwoParamBean;

/**
 * Plain, result and error outcomes all share GeneralTwoParamBean, so only the called show method
 * separates them.
 */
public interface PhoneVerifyPresenter extends BasePresenter {
    // 加载手机验证
    void loadPhoneVerify();

    // 显示手机验证
    void showPhoneVerify(GeneralTwoParamBean generalTwoParamBean);

    // 显示手机验证结果
    void showPhoneVerifyResult(GeneralTwoParamBean generalTwoParamBean);

    // 显示检查原手机验证
    void showCheckOriginalPhone(CheckOriginalPhoneVerifyBean data);

    // 发送手机验证码
    void sendPhoneVerify();

    // 清理手机验证资源
    void clearPhoneVerify();

    // 绑定手机号
    void bindPhone(String phoneCode, String phoneMobile);

    // 检查手机验证
    void checkPhoneVerify(String phoneCode, String phoneMobile);

    // 显示手机验证错误信息
    void showPhoneVerifyError(GeneralTwoParamBean generalTwoParamBean);
}
