/*
 * Wraps a list of game entries under data, where each DataBean carries a game's id, name, icon,
 * description, download address, package name, type, play and platform values and two discount
 * strings. Neither class has a setter or a constructor that assigns anything, so every value stays
 * at its default (null or 0) unless filled from outside the class. getData returns the stored list
 * itself, so changes made through it are seen by every holder of this object.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class FilterGameBean {

    private List<FilterGameBean.DataBean> data;

    public List<FilterGameBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String firstDiscount;
        private String gameDesc;
        private String gameDownUrl;
        private String gameIcon;
        private int gameId;
        private List<String> gameLableNameList;
        private String gameName;
        private String gameType;
        private String nextDiscount;
        private String packageName;
        private int platformType;
        private String playType;
        private String isFirst;

        public String getFirstDiscount() {
            return firstDiscount;
        }

        public String getGameDesc() {
            return gameDesc;
        }

        public String getGameDownUrl() {
            return gameDownUrl;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public int getGameId() {
            return gameId;
        }

        public List<String> getGameLableNameList() {
            return gameLableNameList;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameType() {
            return gameType;
        }

        public String getNextDiscount() {
            return nextDiscount;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getPlatformType() {
            return platformType;
        }

        public String getPlayType() {
            return playType;
        }

        /**
         * Despite the is-prefix this returns the stored string unchanged, not a boolean, so
         * callers must compare its text themselves.
         */
        public String isIsFirst() {
            return isFirst;
        }
    }
}
