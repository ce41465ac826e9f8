/*
 * Read-only flat record of one news item: String title, type, date and image fields plus int id
 * and imgType. All fields stay at their defaults until filled externally.
 */
package com.hf.gameApp.bean;

public class GameNewInformationBean {

    private String cdn_indexPic;
    private int id;
    private int imgType;
    private String news_title;
    private String news_type;
    private String publish_date;

    public String getCdn_indexPic() {
        return cdn_indexPic;
    }

    public int getId() {
        return id;
    }

    public int getImgType() {
        return imgType;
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
}
