/*
 * Read-only holder for one DataBean containing an int count and a list of MyGameListBean entries.
 * Each entry has an icon, id, name, tag and playType.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class H5GameBean {

    private H5GameBean.DataBean data;

    public H5GameBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * count is stored separately from myGameList, so nothing here ties it to the list's size.
         */
        private int count;
        private List<H5GameBean.DataBean.MyGameListBean> myGameList;

        public int getCount() {
            return count;
        }

        public List<H5GameBean.DataBean.MyGameListBean> getMyGameList() {
            return myGameList;
        }

        /**
         * Same field set as InstalledBean.DataBean.MyGameListBean minus gameType and size, but the
         * two classes are distinct types.
         */
        public static class MyGameListBean {

            private String gameIcon;
            private int gameId;
            private String gameName;
            private String openGameTag;
            private String playType;

            public String getGameIcon() {
                return gameIcon;
            }

            public int getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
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
