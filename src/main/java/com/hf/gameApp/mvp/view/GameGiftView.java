/*
 * Only showGifts must be implemented; loading, refresh, claim marking and load-more failure are
 * optional callbacks with empty defaults.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.GiftListBean;

import java.util.List;

/**
 * The gift lists of one game and the result of a claim.
 */
public interface GameGiftView extends BaseView {
    void showGifts(List<GiftListBean.DataBean> gifts);

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void refreshGifts() {
    }

    /**
     * markGiftGot and markGiftNotGot take no argument, so the implementer must itself know which
     * gift the claim was for.
     */
    default void markGiftGot() {
    }

    default void markGiftNotGot() {
    }

    default void onLoadMoreError() {
    }
}
