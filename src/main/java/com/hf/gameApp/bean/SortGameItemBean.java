/*
 * Holds a game list response: a status, a message and a list of game entries with discounts,
 * download link, icon, labels and type. There are only getters and no constructor, so every value
 * arrives by reflective filling such as JSON parsing. Fields missing from the input stay null, 0
 * or false. A null data list means no list arrived, which is not the same as an empty one.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class SortGameItemBean {

    private List<SortGameItemBean.DataBean> data;
    private String msg;
    private String status;

    public List<SortGameItemBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private String enoughVip;
        private String firstDiscount;
        private String gameDesc;
        private String gameDownUrl;
        private String gameIcon;
        private int gameId;
        /**
         * May be null as well as empty, so code that walks the labels has to check both cases.
         */
        private List<String> gameLableNameList;
        private String gameName;
        private String gameType;
        /**
         * An int rather than a boolean, so any check compares numbers, and a missing value reads
         * 0.
         */
        private int isGift;
        private String nextDiscount;
        private String openGameTag;
        private String playType;
        /**
         * Primitive, so a missing value reads false and cannot be told apart from an explicit
         * false.
         */
        private boolean isFirst;

        public String getEnoughVip() {
            return enoughVip;
        }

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

        public int getIsGift() {
            return isGift;
        }

        public String getNextDiscount() {
            return nextDiscount;
        }

        public String getOpenGameTag() {
            return openGameTag;
        }

        public String getPlayType() {
            return playType;
        }

        public boolean isIsFirst() {
            return isFirst;
        }
    }
}
