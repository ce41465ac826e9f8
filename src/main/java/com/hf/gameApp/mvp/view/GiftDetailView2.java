/*
 * Shows a held GifBag and toggles its refresh indicator by boolean.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.entity.GifBag;

/**
 * One gift bag the user holds.
 */
public interface GiftDetailView2 {
    void showGift(GifBag gift);

    void showRefreshing(boolean refreshing);
}
