/*
 * Read-only holder for a list response: a status and message beside a list of DataBean rows. Each
 * row pairs a game's id, name and icon with a title and a count string. No setters exist, so data
 * stays null, not empty, when nothing fills it.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class ActivityCenter2Bean {

    private List<ActivityCenter2Bean.DataBean> data;
    private String msg;
    private String status;

    public List<ActivityCenter2Bean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private String countStr;
        private String gameIconCdn;
        private int gameId;
        private String gameName;
        private String newsTitle;

        public String getCountStr() {
            return countStr;
        }

        public String getGameIconCdn() {
            return gameIconCdn;
        }

        public int getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getNewsTitle() {
            return newsTitle;
        }
    }
}
