/*
 * Exposes its refreshing and loading-more state as booleans, alongside the gift list it shows and
 * a call that ends the refresh indicator.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.GiftBean;

import java.util.List;

/**
 * The gift centre: games with gift bags, paged and searched.
 */
public interface GameGiftView2 extends BaseView {
    void showGifts(List<GiftBean.DataBean> gifts);
    void stopRefreshing();
    boolean isLoadingMore();
    boolean isRefreshing();
}
