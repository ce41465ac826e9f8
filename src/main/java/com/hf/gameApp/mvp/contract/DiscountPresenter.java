/*
 * Contract: attach a DiscountView, then load the discount of one game id.
 */
package com.hf.gameApp.mvp.contract;

import com.hf.gameApp.mvp.view.DiscountView;

public interface DiscountPresenter {
    void attachView(DiscountView view);

    void loadDiscount(String gameId);
}
