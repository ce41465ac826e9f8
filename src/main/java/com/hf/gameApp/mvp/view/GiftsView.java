/*
 * Reports its first-page and search-mode state to callers, and takes gift pages plus a page status
 * code from 0 to 4.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.bean.GiftBean;

import java.util.List;

/**
 * The games that have gift bags, found by keyword a page at a time.
 */
public interface GiftsView {
    void showGifts(List<GiftBean.DataBean> gifts);

    void hideRefresh();

    /**
     * 0 content, 1 loading, 2 empty, 3 error, 4 no network.
     */
    void pageStatusManager(int status);

    boolean isFirstPage();

    boolean isSearchMode();
}
