/*
 * Welfare-tab contract driven by WelfarePresenter2: news and gift bags arrive separately, then
 * showEmpty when both are empty. Claim outcomes arrive through showGiftResult, showGiftSuccess and
 * showGameNotInstalled.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.GameDetailWelfareBean;

import java.util.List;

public interface GameWelfareView extends BaseView {
    void showNews(List<GameDetailWelfareBean.DataBean.NewsBean> news);

    void showGiftBags(List<GameDetailWelfareBean.DataBean.GiftbagsBean> giftbags);

    void showGiftSuccess();

    void showGameNotInstalled();

    void showEmpty();

    void showGiftResult(int giftPosition, String code);
}
