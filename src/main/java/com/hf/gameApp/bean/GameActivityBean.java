/*
 * Read-only record of one activity or news item: title, type string, image address, int image
 * type, show flag, int sequence number, and start, end, publish and modify times kept as plain
 * strings with no parsing. Nothing here assigns the fields. GameBean declares a nested class with
 * the same simple name and the same twelve fields plus setters and Parcel support; inside GameBean
 * that simple name resolves to the nested class, not this one.
 */
package com.hf.gameApp.bean;

public class GameActivityBean {

    private String cdnIndexPic;
    private String endTime;
    private int id;
    private int imgType;
    private String isShow;
    private String modifyDate;
    private String modifyUser;
    private String newsTitle;
    private String newsType;
    private String publishDate;
    private int seq;
    private String startTime;

    public String getCdnIndexPic() {
        return cdnIndexPic;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getImgType() {
        return imgType;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsType() {
        return newsType;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public int getSeq() {
        return seq;
    }

    public String getStartTime() {
        return startTime;
    }
}
