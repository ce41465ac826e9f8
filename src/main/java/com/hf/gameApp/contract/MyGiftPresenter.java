/*
 * Presenter contract for gifts. submitGift sends the gift id, two types and the buyer's name and
 * phone, receiveGift sends a code, and results arrive as my-gift, installed-game and gift-center
 * beans.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.GiftCenterBean;
import com.hf.gameApp.bean.MyGameInstealledBean;
import com.hf.gameApp.bean.MyGiftBean;

public interface MyGiftPresenter extends BasePresenter {
    // 提交礼包
    void submitGift(int giftId, int goodType, int buyType, String buyName, String buyPhone);

    // 获取我的礼包
    void loadMyGift(String id, int page, int type);

    // 领取礼包
    void receiveGift(String code, int type, int buyType, String buyName);

    // 显示我的礼包
    void showMyGift(MyGiftBean myGiftBean);

    // 显示我的已拥有的游戏
    void showMyGameInstalled(MyGameInstealledBean myGameInstealledBean);

    // 显示礼包中心
    void showGiftCenter(GiftCenterBean giftCenterBean);
}
