/*
 * Read-only holder for one DataBean with an int count and a list of MyGameListBean entries. Each
 * entry holds an icon, id, name, type, tag, playType and size. The shape mirrors H5GameBean but
 * adds gameType and size per game. The two nested classes are distinct types and cannot be used
 * interchangeably.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class InstalledBean {

    private InstalledBean.DataBean data;

    public InstalledBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Not derived from myGameList; the two can disagree.
         */
        private int count;
        private List<InstalledBean.DataBean.MyGameListBean> myGameList;

        public int getCount() {
            return count;
        }

        public List<InstalledBean.DataBean.MyGameListBean> getMyGameList() {
            return myGameList;
        }

        public static class MyGameListBean {

            private String gameIcon;
            private int gameId;
            private String gameName;
            private String gameType;
            private String openGameTag;
            private String playType;
            /**
             * size is a String, so any numeric use needs parsing.
             */
            private String size;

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

            public String getSize() {
                return size;
            }
        }
    }
}
