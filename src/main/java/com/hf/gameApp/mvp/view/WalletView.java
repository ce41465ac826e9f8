/*
 * Gets the wallet bean with a separate money text, and any message to show.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.entity.MVPWalletBean;

/**
 * The balance of the user's wallet.
 */
public interface WalletView {
    void showWalletData(MVPWalletBean wallet, String moneyMsg);

    void showMessage(String msg);
}
