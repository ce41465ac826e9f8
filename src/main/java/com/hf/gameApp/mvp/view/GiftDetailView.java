/*
 * Shows one GifBag, receives the claimed code as a string, and toggles its refresh indicator on
 * request.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.entity.GifBag;

/**
 * One gift bag, and the code the user claims for it.
 */
public interface GiftDetailView {
    void showGiftBag(GifBag gifBag);

    void onGetGiftSuccess(String giftCode);

    void setRefreshing(boolean isRefreshing);
}
