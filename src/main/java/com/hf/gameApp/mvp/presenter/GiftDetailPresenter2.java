/*
 * Contract for a presenter that loads one gift, tagged with the caller's requestCode.
 */
package com.hf.gameApp.mvp.presenter;

import com.hf.gameApp.mvp.view.GiftDetailView2;

public interface GiftDetailPresenter2 {
    void attachView(GiftDetailView2 view);

    void loadGiftDetail(int requestCode, String giftId);
}
