/*
 * Wraps a response whose data object contains a list of games, with msg and status beside data at
 * the top level. Each game is a GamesBean holding download URL, icon, id, name and type values.
 * Reaching a game means calling getData() and then getGames(), and either call may return null.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class MyGameInstealledBean {

    private MyGameInstealledBean.DataBean data;
    private String msg;
    private String status;

    public MyGameInstealledBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        /**
         * Sits one level below the response, so a present data object with a missing games list is
         * a separate case from a missing data object.
         */
        private List<MyGameInstealledBean.DataBean.GamesBean> games;

        public List<MyGameInstealledBean.DataBean.GamesBean> getGames() {
            return games;
        }

        public static class GamesBean {

            private String gameDownUrl;
            private String gameIcon;
            /**
             * An int, so a missing id reads as 0.
             */
            private int gameId;
            private String gameName;
            private String gameType;
            private String openGameTag;
            private String playType;

            public String getGameDownUrl() {
                return gameDownUrl;
            }

            public String getGameIcon() {
                return gameIcon;
            }

            public int getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public String getGameType() {
                return gameType;
            }

            public String getOpenGameTag() {
                return openGameTag;
            }

            public String getPlayType() {
                return playType;
            }
        }
    }
}
