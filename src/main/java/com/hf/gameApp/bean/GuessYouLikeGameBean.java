/*
 * Holds a game recommendation list response. The outer object has code, msg and status strings and
 * a list of DataBean game entries. Every member is a getter or setter except toString, the only
 * method that combines fields. msg and status are declared after toString, which Java allows
 * because field order does not limit access from methods.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class GuessYouLikeGameBean {

    /**
     * A String, so any status check on it compares text. It is null until set.
     */
    private String code;
    /**
     * Null until setData runs. The getter returns the same list reference that was stored.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public List<DataBean> getData() {
        return data;
    }
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One recommended game. Several values appear both as a number and as text in separate fields,
     * such as size and gameSize, or downCount and downNUm. Nothing here keeps each pair in sync.
     */
    public static class DataBean {
        private int id;
        private int gameId;
        private String gameName;
        private String gameType;
        private String gameDesc;
        private String gameIcon;
        private int downCount;
        /**
         * An int, while gameSize below is a String. Setting one does not update the other.
         */
        private int size;
        /**
         * firstDiscount and nextDiscount are plain ints that default to 0. No method here applies
         * them to any price.
         */
        private int firstDiscount;
        private int nextDiscount;
        /**
         * The getter for this field is named isIsFirst and the setter setIsFirst. Tools that
         * derive a property name from the boolean "is" accessor therefore see a property called
         * isFirst.
         */
        private boolean isFirst;
        private String gameLabel;
        private String playType;
        private String enoughVip;
        private String rechargeContrast;
        /**
         * A float, defaulting to 0.0f when never set.
         */
        private float score;
        private String putawayDate;
        private String downNUm;
        private String gameSize;
        /**
         * An int rather than a boolean, so zero and non-zero values are told apart by number.
         */
        private int isGift;
        private String openGameTag;
        private String platformType;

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
        public float getScore() {
            return score;
        }
        public void setScore(float score) {
            this.score = score;
        }
        public String getPutawayDate() {
            return putawayDate;
        }
        public void setPutawayDate(String putawayDate) {
            this.putawayDate = putawayDate;
        }
        public String getDownNUm() {
            return downNUm;
        }
        public void setDownNUm(String downNUm) {
            this.downNUm = downNUm;
        }
        public String getGameSize() {
            return gameSize;
        }
        public void setGameSize(String gameSize) {
            this.gameSize = gameSize;
        }
        public int getIsGift() {
            return isGift;
        }
        public void setIsGift(int isGift) {
            this.isGift = isGift;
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

    }

    /**
     * Prints msg, code, status and data. data uses List.toString, and DataBean has no toString of
     * its own, so each entry appears as a class name and a hash code.
     */
    @Override
    public String toString() {
        return "GuessYouLikeGameBean{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", status='" + status + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Declared after the methods that use them. This has no effect, because instance fields exist
     * before any method runs.
     */
    private String msg;
    private String status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
