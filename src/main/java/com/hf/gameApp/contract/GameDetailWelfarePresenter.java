/*
 * Presenter contract for a game's welfare tab. loadGameWelfare and showGameWelfare handle the
 * list, receiveGameWelfareGift passes the gift bean and its list position, and the outcome is
 * shown as a ReceiveGiftsResultBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.GameDetailWelfareBean;
import com.hf.gameApp.bean.ReceiveGiftsResultBean;

public interface GameDetailWelfarePresenter extends BasePresenter {
    // 加载福利
    void loadGameWelfare(int id);

    // 显示福利
    void showGameWelfare(GameDetailWelfareBean gameDetailWelfareBean);

    // 显示福利领取结果
    void showGameWelfareResult(ReceiveGiftsResultBean giftsResultBean);

    // 领取福利礼包
    void receiveGameWelfareGift(int gameId, int goodsId, int position, GameDetailWelfareBean.DataBean.GiftbagsBean detailGiftbagsBeans);
}
