/*
 * Read-only pair of an int type and a String url.
 */
package com.hf.gameApp.bean;

public class GameDescPicBean {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
