/*
 * Contract for a gift detail presenter: attach the view, load one gift by id, then claim a code
 * from it.
 */
package com.hf.gameApp.mvp.presenter;

import com.hf.gameApp.mvp.view.GiftDetailView;

public interface GiftDetailPresenter {
    void attachView(GiftDetailView view);

    void loadGiftDetail(String giftId);

    /**
     * Claims a code of the gift bag for the logged-in user.
     */
    void getGift(String giftId);
}
