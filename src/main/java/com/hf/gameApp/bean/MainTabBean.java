/*
 * Tab entry built with a title and two int icon values; only select can change afterwards, through
 * setSelect.
 */
package com.hf.gameApp.bean;

public class MainTabBean {

    private int selectIcon;
    private String title;
    private int unSelectIcon;
    /**
     * Not set by the constructor, so every new tab starts unselected.
     */
    private boolean select;

    public MainTabBean(String title, int selectIcon, int unSelectIcon) {
        this.title = title;
        this.selectIcon = selectIcon;
        this.unSelectIcon = unSelectIcon;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getUnSelectIcon() {
        return unSelectIcon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
