/*
 * Separate callbacks carry the top part and each page of games, and separate error callbacks
 * report a failed refresh and a failed page load, each with its Throwable.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.HomeGameLoadBean;
import com.hf.gameApp.bean.HomeGameTopBean;

/**
 * The home tab: the top part and the pages of games.
 */
public interface HomeGameView extends BaseView {
    void showTopData(HomeGameTopBean bean);
    void showLoadData(HomeGameLoadBean bean);
    void finishRefresh();
    void onRefreshError(Throwable throwable);
    void onLoadError(Throwable throwable);
}
