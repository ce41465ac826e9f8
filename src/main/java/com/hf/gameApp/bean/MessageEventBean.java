/*
 * Carries a HomeGameLoadBean along with a message String and several int and String fields. Only
 * messageType, playType and position have setters. homeGameLoadBean, message, subjectType and
 * titleType are never assigned by code in this class and read as null or 0.
 */
package com.hf.gameApp.bean;

public class MessageEventBean {

    private HomeGameLoadBean homeGameLoadBean;
    private String message;
    private int messageType;
    private String playType;
    /**
     * An int, so it reads 0 when never set.
     */
    private int position;
    private String subjectType;
    private int titleType;

    public HomeGameLoadBean getHomeGameLoadBean() {
        return homeGameLoadBean;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public int getTitleType() {
        return titleType;
    }
}
