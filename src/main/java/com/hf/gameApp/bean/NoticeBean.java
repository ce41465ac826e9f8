/*
 * Notice list response holding msg, status and a noticeMsg list of NoticeMsgBean entries. In each
 * entry only read has a setter, so it is the one field a caller can change once the entry is
 * filled. That lets a caller update the read marker on an entry already held in memory.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class NoticeBean {

    private String msg;
    private List<NoticeBean.NoticeMsgBean> noticeMsg;
    private String status;

    public String getMsg() {
        return msg;
    }

    public List<NoticeBean.NoticeMsgBean> getNoticeMsg() {
        return noticeMsg;
    }

    public String getStatus() {
        return status;
    }

    public static class NoticeMsgBean {

        private String id;
        private String news_title;
        private String notice_logo;
        private String publish_date;
        /**
         * An int here, whereas NoticeBeanV2 keeps read as a String.
         */
        private int read;
        private String second_title;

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

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public String getSecond_title() {
            return second_title;
        }
    }
}
