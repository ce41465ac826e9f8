/*
 * List response of recently played entries plus msg and status. Each DataBean gives a game's icon,
 * id, type, play type and name.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class RecentPlayGameBean {

    private List<RecentPlayGameBean.DataBean> data;
    private String msg;
    private String status;

    public List<RecentPlayGameBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private String gameIcon;
        /**
         * The only int in the entry, so it is 0 when unassigned, whereas the string fields become
         * null.
         */
        private int gameId;
        private String gameType;
        private String playType;
        private String gameName;

        public String getGameIcon() {
            return gameIcon;
        }

        public int getGameId() {
            return gameId;
        }

        public String getGameType() {
            return gameType;
        }

        public String getPlayType() {
            return playType;
        }

        public String getGameName() {
            return gameName;
        }
    }
}
