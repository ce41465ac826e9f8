/*
 * Mutable item with content, title, time, icon URL, like and message counts, and name fields.
 * Every field except repeatDesc has a getter and a setter. Callers can therefore build an instance
 * field by field after the no-argument constructor.
 */
package com.hf.gameApp.bean;

public class PersonalRepeatBean {

    private String content;
    private String iconUrl;
    /**
     * Integer counters that start at 0; the setters accept any value, negatives included.
     */
    private int likeSize;
    private int msgSize;
    private String receiverName;
    /**
     * Starts as an empty string rather than null and has no setter. getRepeatDesc therefore
     * returns that empty string unless something outside the class assigns the field.
     */
    private String repeatDesc = "";
    private String repeatPeopleName;
    private String time;
    private String title;
    private String username;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getLikeSize() {
        return likeSize;
    }

    public void setLikeSize(int likeSize) {
        this.likeSize = likeSize;
    }

    public int getMsgSize() {
        return msgSize;
    }

    public void setMsgSize(int msgSize) {
        this.msgSize = msgSize;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getRepeatDesc() {
        return repeatDesc;
    }

    public String getRepeatPeopleName() {
        return repeatPeopleName;
    }

    public void setRepeatPeopleName(String repeatPeopleName) {
        this.repeatPeopleName = repeatPeopleName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
