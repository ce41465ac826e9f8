/*
 * Holds one tab menu entry: a fixed title and a selected flag that setSelect can change later.
 * Nothing here keeps only one entry selected.
 */
package com.hf.gameApp.bean;

public class TabLayoutMenuBean {

    private String title;
    private boolean select;

    public TabLayoutMenuBean(String title, boolean select) {
        this.title = title;
        this.select = select;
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
