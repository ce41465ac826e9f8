/*
 * Gets the held bags, a refresh toggle and a no-network signal; it does not extend BaseView.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.entity.GifBag;

import java.util.List;

/**
 * The gift bags the user holds.
 */
public interface MyGiftView {
    void showGifts(List<GifBag> gifts);

    void showRefreshing(boolean refreshing);

    void showNotNetwork();
}
