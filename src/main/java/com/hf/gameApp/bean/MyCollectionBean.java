/*
 * Holds a list-style result: a msg string, a status string, an int count and a list of nested
 * DataBean records, each a flat set of game attributes plus three string lists. Every member is a
 * plain field with a getter and setter pair, so the class carries no logic and checks nothing.
 * Values come back exactly as they were set through the setters, or through any tool that uses
 * bean accessors. Nothing ties count to the size of data, and data stays null until setData is
 * called, so readers should check it before iterating.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class MyCollectionBean {

    private String msg;
    /**
     * Kept apart from data and never compared with it here, so count may differ from data.size(),
     * for example count 12 alongside a list of 10 entries.
     */
    private int count;
    private String status;
    /**
     * Null until setData runs; the setter keeps the caller's list reference rather than a copy, so
     * later changes to that list show through getData.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored reference itself, so a caller that adds or removes entries changes this
     * bean's contents for every other reader.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so an instance needs no enclosing MyCollectionBean and can be created
     * and passed around on its own.
     */
    public static class DataBean {

        /**
         * id and gameId are separate int identifiers; neither is derived from the other, and each
         * reads 0 when it was never set.
         */
        private int id;
        private int gameId;
        private String gameName;
        private String gameType;
        private String gameDesc;
        private String gameIcon;
        private String gameDownUrl;
        /**
         * downCount, size and level are primitive ints, so a missing value reads as 0 and cannot
         * be told apart from a real zero.
         */
        private int downCount;
        private int size;
        private int level;
        /**
         * publishDate and putawayDate are plain strings with no parsing or format check, so any
         * text is accepted and returned unchanged.
         */
        private String publishDate;
        /**
         * With the accessors isIsFirst and setIsFirst, standard bean introspection names this
         * property isFirst, matching the field; renaming the getter to isFirst would change the
         * derived property name to first.
         */
        private boolean isFirst;
        private String gameLabel;
        private String gameTag;
        private String playType;
        private String enoughVip;
        private String rechargeContrast;
        private int hotSort;
        private String putawayDate;
        private int sortSeq;
        private int discountSeq;
        /**
         * The only snake_case field here; its accessors getGame_adv_pic and setGame_adv_pic keep
         * the underscores, so the bean property name is game_adv_pic as well.
         */
        private String game_adv_pic;
        /**
         * An int rather than a boolean, so any integer can be stored; no code here gives
         * particular values a meaning.
         */
        private int isFollow;
        private String openGameTag;
        private String platformType;
        /**
         * firstDiscount and nextDiscount are ints here, while RankingAppointmentBean.DataBean
         * keeps fields of the same names as Strings, so values cannot move between the two without
         * conversion.
         */
        private int firstDiscount;
        private int nextDiscount;
        /**
         * Each of the three string lists is stored by reference and stays null until its own
         * setter runs.
         */
        private List<String> gameTypeNameList;
        private List<String> gameLableNameList;
        private List<String> gameTagNameList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getGameType() {
            return gameType;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
        }

        public String getGameDesc() {
            return gameDesc;
        }

        public void setGameDesc(String gameDesc) {
            this.gameDesc = gameDesc;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public String getGameDownUrl() {
            return gameDownUrl;
        }

        public void setGameDownUrl(String gameDownUrl) {
            this.gameDownUrl = gameDownUrl;
        }

        public int getDownCount() {
            return downCount;
        }

        public void setDownCount(int downCount) {
            this.downCount = downCount;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public boolean isIsFirst() {
            return isFirst;
        }

        public void setIsFirst(boolean isFirst) {
            this.isFirst = isFirst;
        }

        public String getGameLabel() {
            return gameLabel;
        }

        public void setGameLabel(String gameLabel) {
            this.gameLabel = gameLabel;
        }

        public String getGameTag() {
            return gameTag;
        }

        public void setGameTag(String gameTag) {
            this.gameTag = gameTag;
        }

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public String getEnoughVip() {
            return enoughVip;
        }

        public void setEnoughVip(String enoughVip) {
            this.enoughVip = enoughVip;
        }

        public String getRechargeContrast() {
            return rechargeContrast;
        }

        public void setRechargeContrast(String rechargeContrast) {
            this.rechargeContrast = rechargeContrast;
        }

        public int getHotSort() {
            return hotSort;
        }

        public void setHotSort(int hotSort) {
            this.hotSort = hotSort;
        }

        public String getPutawayDate() {
            return putawayDate;
        }

        public void setPutawayDate(String putawayDate) {
            this.putawayDate = putawayDate;
        }

        public int getSortSeq() {
            return sortSeq;
        }

        public void setSortSeq(int sortSeq) {
            this.sortSeq = sortSeq;
        }

        public int getDiscountSeq() {
            return discountSeq;
        }

        public void setDiscountSeq(int discountSeq) {
            this.discountSeq = discountSeq;
        }

        public String getGame_adv_pic() {
            return game_adv_pic;
        }

        public void setGame_adv_pic(String game_adv_pic) {
            this.game_adv_pic = game_adv_pic;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getOpenGameTag() {
            return openGameTag;
        }

        public void setOpenGameTag(String openGameTag) {
            this.openGameTag = openGameTag;
        }

        public String getPlatformType() {
            return platformType;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }

        public int getFirstDiscount() {
            return firstDiscount;
        }

        public void setFirstDiscount(int firstDiscount) {
            this.firstDiscount = firstDiscount;
        }

        public int getNextDiscount() {
            return nextDiscount;
        }

        public void setNextDiscount(int nextDiscount) {
            this.nextDiscount = nextDiscount;
        }

        public List<String> getGameTypeNameList() {
            return gameTypeNameList;
        }

        public void setGameTypeNameList(List<String> gameTypeNameList) {
            this.gameTypeNameList = gameTypeNameList;
        }

        public List<String> getGameLableNameList() {
            return gameLableNameList;
        }

        public void setGameLableNameList(List<String> gameLableNameList) {
            this.gameLableNameList = gameLableNameList;
        }

        public List<String> getGameTagNameList() {
            return gameTagNameList;
        }

        public void setGameTagNameList(List<String> gameTagNameList) {
            this.gameTagNameList = gameTagNameList;
        }
    }
}
