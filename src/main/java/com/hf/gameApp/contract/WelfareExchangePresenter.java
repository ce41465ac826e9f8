/*
 * Presenter contract for welfare exchange. loadWelfareExchange takes num as an int,
 * exchangeWelfare takes number as a String, and both show methods receive a GeneralThreeParamBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.GeneralThreeParamBean;

public interface WelfareExchangePresenter extends BasePresenter {
    // 加载兑换福利
    void loadWelfareExchange(int num, String age, int grade);

    // 显示兑换福利
    void showWelfareExchange(GeneralThreeParamBean generalThreeParamBean);

    // 兑换福利
    void exchangeWelfare(String number, String age, int grade);

    // 显示兑换福利结果
    void showWelfareExchangeResult(GeneralThreeParamBean generalThreeParamBean);
}
