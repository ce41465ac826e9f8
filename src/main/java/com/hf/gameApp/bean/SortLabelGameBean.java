/*
 * Holds a labelled game list response: a status, a message and a list of game entries with
 * discounts, download link, icon, labels, type and a score. Values arrive only by reflective
 * filling, because no constructor or setter writes them. Absent fields stay null, 0 or false, and
 * a null data list is distinct from an empty one.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class SortLabelGameBean {

    private List<SortLabelGameBean.DataBean> data;
    private String msg;
    private String status;

    public List<SortLabelGameBean.DataBean> getData() {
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
        private String gameDownUrl;
        private String gameIcon;
        private int gameId;
        private List<String> gameLableNameList;
        private String gameName;
        private String gameType;
        /**
         * An int, not a boolean, so a check compares numbers, and a missing value reads 0.
         */
        private int isGift;
        private String nextDiscount;
        private String openGameTag;
        private String playType;
        /**
         * Text here, while the sibling game beans use float or int, so numeric use needs parsing,
         * which fails on empty or non-numeric text.
         */
        private String score;
        /**
         * Primitive, so a missing value reads false.
         */
        private boolean isFirst;

        public String getEnoughVip() {
            return enoughVip;
        }

        public String getFirstDiscount() {
            return firstDiscount;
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

        public String getScore() {
            return score;
        }

        public boolean isIsFirst() {
            return isFirst;
        }
    }
}
