/*
 * Read-only data of one advertisement: id, title, picture, type and the game and topic ids it
 * points to; with no setter or constructor, only reflection fills it.
 */
package com.hf.gameApp.entity;

public class Adv {

    private int id;
    private String advTitle;
    private String advPic;
    private int appAdvType;
    private int gameId;
    private int topicId;

    public int getId() {
        return id;
    }

    public String getAdvTitle() {
        return advTitle;
    }

    public String getAdvPic() {
        return advPic;
    }

    public int getAppAdvType() {
        return appAdvType;
    }

    public int getGameId() {
        return gameId;
    }

    public int getTopicId() {
        return topicId;
    }
}
