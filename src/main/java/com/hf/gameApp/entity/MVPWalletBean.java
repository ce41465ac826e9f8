/*
 * Holds wallet counts for display, with both values kept as strings exactly as they were given.
 */
package com.hf.gameApp.entity;

public class MVPWalletBean {
    /**
     * A String, so nothing here parses it or checks that it is a number.
     */
    private String HFMoeny;//碳币数量
    private String couponSum;//卡卷数量

    public MVPWalletBean(String HFMoeny, String couponSum) {
        this.HFMoeny = HFMoeny;
        this.couponSum = couponSum;
    }

    public MVPWalletBean() {
    }

    /**
     * Quotes both values, so a null value prints as 'null'.
     */
    @Override
    public String toString() {
        return "MVPWalletBean{" +
                "HFMoeny='" + HFMoeny + '\'' +
                ", couponSum='" + couponSum + '\'' +
                '}';
    }

    public String getHFMoeny() {
        return HFMoeny;
    }

    public void setHFMoeny(String HFMoeny) {
        this.HFMoeny = HFMoeny;
    }

    public String getCouponSum() {
        return couponSum;
    }

    public void setCouponSum(String couponSum) {
        this.couponSum = couponSum;
    }
}
