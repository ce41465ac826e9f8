/*
 * A second notice-list shape: a code string takes the place of status, and data holds the
 * NoticeMsgBean list alongside msg. Its nested NoticeMsgBean shares the title, logo, date and read
 * fields with NoticeBean's. Here every field, read included, is a String, and it adds createTime,
 * ext, extId, userId and userName.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class NoticeBeanV2 {

    private String code;
    /**
     * Shares the simple name NoticeMsgBean with the class nested in NoticeBean, so code that uses
     * both must qualify each through its outer class.
     */
    private List<NoticeBeanV2.NoticeMsgBean> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public List<NoticeBeanV2.NoticeMsgBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class NoticeMsgBean {

        private String createTime;
        private String ext;
        private String extId;
        private String id;
        private String news_title;
        private String notice_logo;
        private String publish_date;
        private String read;
        private String second_title;
        private String userId;
        private String userName;

        public String getCreateTime() {
            return createTime;
        }

        public String getExt() {
            return ext;
        }

        public String getExtId() {
            return extId;
        }

        public String getId() {
            return id;
        }

        public String getNews_title() {
            return news_title;
        }

        public String getNotice_logo() {
            return notice_logo;
        }

        public String getPublish_date() {
            return publish_date;
        }

        public String getRead() {
            return read;
        }

        /**
         * Takes a String and has no int overload, so a caller moving values over from NoticeBean
         * must convert them first.
         */
        public void setRead(String read) {
            this.read = read;
        }

        public String getSecond_title() {
            return second_title;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
