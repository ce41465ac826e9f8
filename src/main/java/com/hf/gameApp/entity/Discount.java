/*
 * Holds one game's discount settings for one user as whole-number percentages and hands them out
 * as fractions: each of the three discount getters divides its stored int by 100, so 85 becomes
 * 0.85.
 */
package com.hf.gameApp.entity;

import com.yang.commonUtils.klog.KLog;

public class Discount {
    private String gameId;
    private String userName;
    private int firstDiscount;
    private int nextDiscount;
    private int useDiscount;
    private boolean isFirst;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Logs the raw stored value on every call before converting it.
     */
    public float getFirstDiscount() {
        KLog.i("首充  firstDiscount "+firstDiscount);
        return firstDiscount/(float)100;
    }

    public void setFirstDiscount(int firstDiscount) {
        this.firstDiscount = firstDiscount;
    }

    public float getNextDiscount() {
        return nextDiscount/(float)100;
    }

    public void setNextDiscount(int nextDiscount) {
        this.nextDiscount = nextDiscount;
    }

    /**
     * Returns the flag set by setIsFirst; nothing in this class uses it to choose between the
     * first and next discount.
     */
    public boolean isIsFirst() {
        return isFirst;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public float getUseDiscount() {
        return useDiscount/(float)100;
    }

    public void setUseDiscount(int useDiscount) {
        this.useDiscount = useDiscount;
    }
}
