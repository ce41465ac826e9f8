/*
 * Read-only holder for a status, a message and a list of DataBean rows, each naming a game by id,
 * name, icon and a count string. The row shape is that of ActivityCenter2Bean without newsTitle.
 * Without setters, getData() returns null until the object is populated.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class ActivityCenterInstealledBean {

    private List<ActivityCenterInstealledBean.DataBean> data;
    private String msg;
    private String status;

    public List<ActivityCenterInstealledBean.DataBean> getData() {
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
    }
}
