/*
 * Read-only pair of a String img and an int type.
 */
package com.hf.gameApp.bean;

public class GameForumBean {

    private String img;
    private int type;

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }
}
