/*
 * Wraps two int discounts, unlike the String discounts in the game list beans. Both default to 0
 * when missing, and there is no status field.
 */
package com.hf.gameApp.bean;

public class DetailDiscountBean {

    private DetailDiscountBean.DataBean data;

    public DetailDiscountBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int firstDiscount;
        private int nextDiscount;

        public int getFirstDiscount() {
            return firstDiscount;
        }

        public int getNextDiscount() {
            return nextDiscount;
        }
    }
}
