/*
 * Receives the balance already formatted as a string, not as a number.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;

/**
 * The wallet: the balance.
 */
public interface MyWalletView extends BaseView {
    void showMoney(String money);
}
