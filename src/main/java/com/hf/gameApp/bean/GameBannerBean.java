/*
 * Wrapper holding a code and a msg string plus a list of banner entries. Each DataBean holds an
 * advertisement's picture, title, sequence number, ad and app-ad types, availability flag,
 * platform, popNum and the ids of the game, news item or topic it points to. Its fields match
 * GameBean.DataBannerBean by name and type, but this class has no setters and no Parcel support,
 * so moving data across means copying field by field.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class GameBannerBean {

    private String code;
    private List<GameBannerBean.DataBean> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public List<GameBannerBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Nothing assigns these fields here; the int ids and advSeq default to 0 and the strings to
     * null until filled from outside the class.
     */
    public static class DataBean {

        private String adType;
        private String advPic;
        private int advSeq;
        private String advTitle;
        private int appAdvType;
        private String createTime;
        private int gameId;
        private int id;
        private String isAvailable;
        private int newsId;
        private String platformType;
        private String popNum;
        private int topicId;

        public String getAdType() {
            return adType;
        }

        public String getAdvPic() {
            return advPic;
        }

        public int getAdvSeq() {
            return advSeq;
        }

        public String getAdvTitle() {
            return advTitle;
        }

        public int getAppAdvType() {
            return appAdvType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getGameId() {
            return gameId;
        }

        public int getId() {
            return id;
        }

        public String getIsAvailable() {
            return isAvailable;
        }

        public int getNewsId() {
            return newsId;
        }

        public String getPlatformType() {
            return platformType;
        }

        public String getPopNum() {
            return popNum;
        }

        public int getTopicId() {
            return topicId;
        }
    }
}
