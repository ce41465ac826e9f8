/*
 * Holds one home-list response: a code and msg string pair plus a list of DataBean entries, each a
 * flat record of one game's display, discount, sorting and tag fields. Both classes are plain
 * mutable containers with a no-argument constructor and one getter/setter pair per field. They do
 * no validation and compute no derived values, so whatever fills them decides which fields mean
 * anything. Until a setter runs, object fields stay null and numeric or boolean fields keep the
 * Java defaults of 0, 0.0 and false.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class HomeH5Bean {

    private String code;
    private String msg;
    /**
     * Null until setData is called. getData returns this same list reference, so edits made
     * through it change this bean's contents, and a missing list and an empty one differ only as
     * null versus empty.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances can exist without an enclosing HomeH5Bean. It repeats most
     * fields of LessGameBean and adds publishingPlatform, gameDownUrl and size, but it lacks
     * enoughVip and rechargeContrast. It does not implement Parcelable, so unlike LessGameBean it
     * cannot be written into a Parcel.
     */
    public static class DataBean {

        private int id;
        private int gameId;
        private String gameName;
        private String gameType;
        private int publishingPlatform;
        private String gameDesc;
        private String gameIcon;
        private String gameDownUrl;
        private int downCount;
        /**
         * This is the only floating-point field in the record; every other numeric field is an
         * int, so a whole-number size such as 12 reads back as 12.0.
         */
        private double size;
        private int level;
        private int firstDiscount;
        private int nextDiscount;
        /**
         * Kept as a primitive, so an unset value reads as false rather than null, and "not sent"
         * cannot be told apart from false.
         */
        private boolean isFirst;
        private String gameLabel;
        private String gameIntr;
        private String gameTag;
        private String playType;
        private int hotSort;
        /**
         * Stored as text, not as a date type, so sorting or comparing these values depends
         * entirely on the string format they arrive in.
         */
        private String putawayDate;
        private int sortSeq;
        private int discountSeq;
        private String openGameTag;
        private String advPic;
        private int appAdvType;
        /**
         * Each of the three name lists is stored and returned by reference and stays null when
         * never set; gameLableNameList keeps that spelling in the field and in both accessors.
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

        public int getPublishingPlatform() {
            return publishingPlatform;
        }

        public void setPublishingPlatform(int publishingPlatform) {
            this.publishingPlatform = publishingPlatform;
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

        public double getSize() {
            return size;
        }

        public void setSize(double size) {
            this.size = size;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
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

        /**
         * Named isIsFirst rather than isFirst; under JavaBeans naming rules the property derived
         * from this pair is therefore isFirst, the same name as the field.
         */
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

        public String getGameIntr() {
            return gameIntr;
        }

        public void setGameIntr(String gameIntr) {
            this.gameIntr = gameIntr;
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

        public String getOpenGameTag() {
            return openGameTag;
        }

        public void setOpenGameTag(String openGameTag) {
            this.openGameTag = openGameTag;
        }

        public String getAdvPic() {
            return advPic;
        }

        public void setAdvPic(String advPic) {
            this.advPic = advPic;
        }

        public int getAppAdvType() {
            return appAdvType;
        }

        public void setAppAdvType(int appAdvType) {
            this.appAdvType = appAdvType;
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
