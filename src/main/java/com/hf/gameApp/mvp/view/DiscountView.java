/*
 * View contract for a game's recharge discount, with a loading indicator; unlike the others, it
 * does not extend BaseView.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.entity.Discount;

/**
 * The recharge discounts of a game.
 */
public interface DiscountView {
    void showLoading();

    void hideLoading();

    void showDiscount(Discount discount);
}
