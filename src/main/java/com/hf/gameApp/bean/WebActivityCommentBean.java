/*
 * Holds one comment: avatar, text, points, time and user name, all as text. Points and time need
 * parsing before any numeric or date use.
 */
package com.hf.gameApp.bean;

public class WebActivityCommentBean {

    private String avatar;
    private String comment;
    private String points;
    private String time;
    private String username;

    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public String getPoints() {
        return points;
    }

    public String getTime() {
        return time;
    }

    public String getUsername() {
        return username;
    }
}
