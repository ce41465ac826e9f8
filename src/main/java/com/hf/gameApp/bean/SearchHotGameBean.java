/*
 * Hot search list response plus msg and status. Each DataBean holds a game's icon, name, id, type
 * and play type.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class SearchHotGameBean {

    private List<SearchHotGameBean.DataBean> data;
    private String msg;
    private String status;

    public List<SearchHotGameBean.DataBean> getData() {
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
        private String gameName;
        /**
         * An int, so it is 0 when unassigned. The entry has the same fields as
         * RecentPlayGameBean.DataBean but is a separate type, so one cannot be passed where the
         * other is expected.
         */
        private int gameId;
        private String gameType;
        private String playType;

        public String getGameIcon() {
            return gameIcon;
        }

        public String getGameName() {
            return gameName;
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
    }
}
