/*
 * Holds one recharge choice: an id, a display text, an integer amount and a selected flag. Only
 * the selected flag can change after construction.
 */
package com.hf.gameApp.bean;

public class SelectRechargeMoneyBean {

    private int money;
    private String moneyDec;
    private boolean select;
    private int id;

    public SelectRechargeMoneyBean(int id, String moneyDec, int money, boolean select) {
        this.id = id;
        this.moneyDec = moneyDec;
        this.money = money;
        this.select = select;
    }

    public int getMoney() {
        return money;
    }

    public String getMoneyDec() {
        return moneyDec;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Nothing here clears the other entries, so keeping a single selection is up to the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
