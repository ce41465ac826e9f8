/*
 * Presenter contract that takes a WalletView and loads wallet data for an activity.
 */
package com.hf.gameApp.mvp.presenter;

import android.app.Activity;

import com.hf.gameApp.mvp.view.WalletView;

public interface WalletPresenter {
    void attachView(WalletView view);

    void getWalletData(Activity activity);
}
