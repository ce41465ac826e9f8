/*
 * One news item: an int id with title, second title, type, publish date and index picture as
 * strings; read-only, since nothing in the class sets a field.
 */
package com.hf.gameApp.entity;

public class New {

    private String cdn_indexPic;
    private int id;
    private String news_title;
    private String news_type;
    private String publish_date;
    private String second_title;

    public String getCdn_indexPic() {
        return cdn_indexPic;
    }

    public int getId() {
        return id;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getNews_type() {
        return news_type;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getSecond_title() {
        return second_title;
    }
}
