/*
 * Presenter contract for the welfare page. loadWelfare takes no arguments, loadWelfareList pages
 * by count and page, and receiveWelfareGift passes a WelfareBean.GiftbagsBean with four ints.
 * Results arrive as banner, list and gift-result beans.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.ReceiveGiftsResultBean;
import com.hf.gameApp.bean.WelfareBannerBean;
import com.hf.gameApp.bean.WelfareBean;
import com.hf.gameApp.bean.WelfareListBean;

public interface WelfarePresenter extends BasePresenter {
    // 加载福利信息
    void loadWelfare();

    // 加载福利列表
    void loadWelfareList(int count, int page);

    // 领取福利礼包
    void receiveWelfareGift(int page, int number, int age, int id, WelfareBean.GiftbagsBean giftbagsBean);

    // 显示福利横幅
    void showWelfareBanner(WelfareBannerBean welfareBannerBean);

    // 显示领取福利礼包结果
    void showReceiveGiftsResult(ReceiveGiftsResultBean receiveGiftsResultBean);

    // 显示福利列表
    void showWelfareList(WelfareListBean welfareListBean);
}
