/*
 * Supplies its own Context to a caller and gets back the bag list, loading toggles, and the
 * claimed code for the row at a given position.
 */
package com.hf.gameApp.mvp.view;

import android.content.Context;

import com.hf.gameApp.entity.GifBag;

import java.util.List;

/**
 * The gift bags of a game, and the code claimed for one of them.
 */
public interface GiftBagView {
    Context getAttachedContext();

    void showLoading();

    void hideLoading();

    void showGiftBags(List<GifBag> giftBags);

    void updateGiftCode(int position, String code);
}
