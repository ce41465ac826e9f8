package com.hf.gameApp.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Fills a game row's name and its discount badge. Play type "6" shows the VIP threshold text as
 * the badge; other types show the first-purchase discount when isFirst is set and the next
 * discount otherwise. The badge hides when there is nothing to show.
 */
public class ShowDiscountUtil {

    public static void discount(String playType, boolean isFirst, String firstDiscount, String nextDiscount,
                                String enoughVip, View discountLayout, TextView tvDiscount, TextView tvTitle,
                                String gameName) {
        if (tvTitle != null) {
            tvTitle.setText(gameName);
        }
        String badge;
        if (TextUtils.equals("6", playType)) {
            badge = enoughVip;
        } else {
            badge = discountText(isFirst ? firstDiscount : nextDiscount);
        }
        if (TextUtils.isEmpty(badge)) {
            if (discountLayout != null) {
                discountLayout.setVisibility(View.GONE);
            }
            return;
        }
        if (discountLayout != null) {
            discountLayout.setVisibility(View.VISIBLE);
        }
        if (tvDiscount != null) {
            tvDiscount.setText(badge);
        }
    }

    /**
     * A discount string from the server as a number; one that is not a number counts as no discount (0).
     */
    public static float parseDiscount(String discount) {
        try {
            return Float.parseFloat(discount);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * A discount between 0 and 10 (exclusive) reads as "4.5折"; anything else means no discount.
     */
    private static String discountText(String discount) {
        if (TextUtils.isEmpty(discount)) {
            return null;
        }
        try {
            float value = Float.parseFloat(discount.trim());
            if (value <= 0 || value >= 10) {
                return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return discount.trim() + "折";
    }
}
