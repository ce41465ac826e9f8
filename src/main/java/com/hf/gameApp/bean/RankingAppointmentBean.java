/*
 * Holds a result with status and msg strings and a list of nested DataBean game records. It also
 * implements MultiItemEntity from BaseRecyclerViewAdapterHelper, so a multi-type list adapter can
 * ask each instance for its view type through getItemType. The item type is a plain int set by
 * setItemType and reads 0 until set, so an adapter that maps types to layouts sees 0 unless
 * setItemType was called first. DataBean is a flat record of game fields with getters, setters and
 * a toString that prints all of them.
 */
package com.hf.gameApp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RankingAppointmentBean implements MultiItemEntity {

    private String status;
    private String msg;
    private List<DataBean> data;
    /**
     * Separate from status, msg and data; it is written only through setItemType and read by
     * getItemType.
     */
    private int itemType;

    /**
     * Required by MultiItemEntity; it returns the stored value unchanged, so calling setItemType
     * before the instance reaches an adapter is what decides its type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list reference, which is null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so records exist independently of any RankingAppointmentBean instance.
     */
    public static class DataBean {
        /**
         * Prints all 25 fields. Strings are quoted, while the ints, the boolean and the two lists
         * are not, so a record with gameName Chess and isGift 1 shows gameName='Chess' and
         * isGift=1.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "gameDownUrl='" + gameDownUrl + '\'' +
                    ", id=" + id +
                    ", gameId=" + gameId +
                    ", gameName='" + gameName + '\'' +
                    ", gameType='" + gameType + '\'' +
                    ", gameTypeName='" + gameTypeName + '\'' +
                    ", gameDesc='" + gameDesc + '\'' +
                    ", openGameTag='" + openGameTag + '\'' +
                    ", rechargeContrast='" + rechargeContrast + '\'' +
                    ", enoughVip='" + enoughVip + '\'' +
                    ", score='" + score + '\'' +
                    ", sizeStr='" + sizeStr + '\'' +
                    ", playType='" + playType + '\'' +
                    ", platformType='" + platformType + '\'' +
                    ", gameIcon='" + gameIcon + '\'' +
                    ", publishDate='" + publishDate + '\'' +
                    ", gameLabel='" + gameLabel + '\'' +
                    ", gameLableNameList=" + gameLableNameList +
                    ", gameTagNameList=" + gameTagNameList +
                    ", openingTime='" + openingTime + '\'' +
                    ", appointmentStatus='" + appointmentStatus + '\'' +
                    ", isGift=" + isGift +
                    ", firstDiscount='" + firstDiscount + '\'' +
                    ", nextDiscount='" + nextDiscount + '\'' +
                    ", isFirst=" + isFirst +
                    '}';
        }

        private String gameDownUrl;
        /**
         * id and gameId are separate ints; each reads 0 when never set.
         */
        private int id;
        private int gameId;
        private String gameName;
        private String gameType;
        private String gameTypeName;
        private String gameDesc;
        private String openGameTag;
        private String rechargeContrast;
        private String enoughVip;
        /**
         * score and sizeStr are kept as text, so sorting or comparing them numerically needs
         * parsing first; nothing here parses them.
         */
        private String score;
        private String sizeStr;
        private String playType;
        private String platformType;
        private String gameIcon;
        private String publishDate;
        private String gameLabel;
        private List<String> gameLableNameList;
        /**
         * Declared with a wildcard, so callers read elements as Object and cannot add anything but
         * null through this type, unlike gameLableNameList, which is List<String>.
         */
        private List<?> gameTagNameList;
        /**
         * openingTime and appointmentStatus are plain strings with no format check.
         */
        private String openingTime;
        private String appointmentStatus;
        /**
         * isGift is an int while isFirst is a boolean; no code here attaches a meaning to
         * particular isGift values.
         */
        private int isGift;
        /**
         * firstDiscount and nextDiscount are Strings here but ints in MyCollectionBean.DataBean,
         * so moving values between the two needs parsing.
         */
        private String firstDiscount;
        private String nextDiscount;
        private boolean isFirst;

        public String getGameDownUrl() {
            return gameDownUrl;
        }

        public void setGameDownUrl(String gameDownUrl) {
            this.gameDownUrl = gameDownUrl;
        }

        /**
         * The isIsFirst and setIsFirst pair makes bean introspection report a property named
         * isFirst, matching the field name.
         */
        public boolean isIsFirst() {
            return isFirst;
        }

        public void setIsFirst(boolean isFirst) {
            this.isFirst = isFirst;
        }

        public String getNextDiscount() {
            return nextDiscount;
        }

        public void setNextDiscount(String nextDiscount) {
            this.nextDiscount = nextDiscount;
        }

        public String getFirstDiscount() {
            return firstDiscount;
        }

        public void setFirstDiscount(String firstDiscount) {
            this.firstDiscount = firstDiscount;
        }

        public int getIsGift() {
            return isGift;
        }

        public void setIsGift(int isGift) {
            this.isGift = isGift;
        }

        public String getOpeningTime() {
            return openingTime;
        }

        public void setOpeningTime(String openingTime) {
            this.openingTime = openingTime;
        }

        public String getAppointmentStatus() {
            return appointmentStatus;
        }

        public void setAppointmentStatus(String appointmentStatus) {
            this.appointmentStatus = appointmentStatus;
        }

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

        public String getGameTypeName() {
            return gameTypeName;
        }

        public void setGameTypeName(String gameTypeName) {
            this.gameTypeName = gameTypeName;
        }

        public String getGameDesc() {
            return gameDesc;
        }

        public void setGameDesc(String gameDesc) {
            this.gameDesc = gameDesc;
        }

        public String getOpenGameTag() {
            return openGameTag;
        }

        public void setOpenGameTag(String openGameTag) {
            this.openGameTag = openGameTag;
        }

        public String getRechargeContrast() {
            return rechargeContrast;
        }

        public void setRechargeContrast(String rechargeContrast) {
            this.rechargeContrast = rechargeContrast;
        }

        public String getEnoughVip() {
            return enoughVip;
        }

        public void setEnoughVip(String enoughVip) {
            this.enoughVip = enoughVip;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSizeStr() {
            return sizeStr;
        }

        public void setSizeStr(String sizeStr) {
            this.sizeStr = sizeStr;
        }

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public String getPlatformType() {
            return platformType;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getGameLabel() {
            return gameLabel;
        }

        public void setGameLabel(String gameLabel) {
            this.gameLabel = gameLabel;
        }

        public List<String> getGameLableNameList() {
            return gameLableNameList;
        }

        public void setGameLableNameList(List<String> gameLableNameList) {
            this.gameLableNameList = gameLableNameList;
        }

        public List<?> getGameTagNameList() {
            return gameTagNameList;
        }

        public void setGameTagNameList(List<?> gameTagNameList) {
            this.gameTagNameList = gameTagNameList;
        }
    }
}
