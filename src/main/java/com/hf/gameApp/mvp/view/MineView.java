/*
 * All methods default to empty bodies, so an implementer overrides only the parts of the tab it
 * actually shows.
 */
package com.hf.gameApp.mvp.view;

import android.content.Context;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.MineBean;

import java.io.File;
import java.util.List;

/**
 * The mine tab: the user, balance, counts, recent and installed games.
 */
public interface MineView extends BaseView {
    default void onUserInfoLoaded(MineBean.DataBean.UserBean user) {
    }

    /**
     * setMoney and showBalance both take a double and both do nothing by default; whichever a
     * caller uses must be the one the view overrides.
     */
    default void setMoney(double money) {
    }

    default void setMyGiftsCount(int count) {
    }

    default void setMyVoucherCount(int count) {
    }

    default void setH5GameCount(int count) {
    }

    default void showRecentPlay(List<MineBean.DataBean.LatelyPlayBean> list) {
    }

    default void showInstalledGames(List<MineBean.DataBean.MyGameBean> list) {
    }

    default void showLoading() {
    }

    /**
     * Returns null unless overridden, so a caller needing a Context must check for null first.
     */
    default Context getHostContext() {
        return null;
    }

    default void showAvatar(File file) {
    }

    default void showBalance(double balance) {
    }
}
