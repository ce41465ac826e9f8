/*
 * Mutable menu entry that pairs a fixed title with a selected flag and a count; only count and
 * select have setters.
 */
package com.hf.gameApp.bean;

public class MyGameMenuBean {

    private int count;
    private String title;
    private boolean select;

    /**
     * The arguments come in the order title, select, count, which differs from the field order.
     */
    public MyGameMenuBean(String title, boolean select, int count) {
        this.title = title;
        this.select = select;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
