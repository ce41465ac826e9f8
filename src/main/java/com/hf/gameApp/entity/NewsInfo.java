/*
 * A news item with author and score; unlike New, every field here is a string, including id and
 * score, so callers convert numbers themselves.
 */
package com.hf.gameApp.entity;

public class NewsInfo {

    private String author;
    private String cdn_indexPic;
    private String id;
    private String news_title;
    private String publish_date;
    private String score;
    private String second_title;

    public String getAuthor() {
        return author;
    }

    public String getCdn_indexPic() {
        return cdn_indexPic;
    }

    public String getId() {
        return id;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getScore() {
        return score;
    }

    public String getSecond_title() {
        return second_title;
    }
}
