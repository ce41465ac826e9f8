/*
 * Holds a titled group of games: topic-level fields plus a list of GameInfosBean entries, each a
 * per-game record. Both classes are mutable holders whose setters store values without checks and
 * whose getters return them unchanged. The toString methods nest, so printing the outer bean
 * prints each list entry through GameInfosBean.toString. Until setGameInfos runs, the list is null
 * and prints as null.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class GameSpecialBean {
    /**
     * Quotes the two string fields and prints the ints and the list as-is. The list text comes
     * from the list's own toString, which calls each entry's toString in turn.
     */
    @Override
    public String toString() {
        return "GameSpecialBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", createUser=" + createUser +
                ", topicCdnImg='" + topicCdnImg + '\'' +
                ", sort=" + sort +
                ", gameInfos=" + gameInfos +
                '}';
    }

    private int id;
    private String title;
    /**
     * An int that reads 0 when unset; no lookup is done on it here.
     */
    private int createUser;
    private String topicCdnImg;
    /**
     * A plain int with no ordering applied by this class.
     */
    private int sort;
    /**
     * Stored and returned by reference, so a caller that edits the list it passed in also changes
     * this bean.
     */
    private List<GameInfosBean> gameInfos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public String getTopicCdnImg() {
        return topicCdnImg;
    }

    public void setTopicCdnImg(String topicCdnImg) {
        this.topicCdnImg = topicCdnImg;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<GameInfosBean> getGameInfos() {
        return gameInfos;
    }

    public void setGameInfos(List<GameInfosBean> gameInfos) {
        this.gameInfos = gameInfos;
    }

    /**
     * Static nested per-game record. Next to the fields it shares with GameNewVersionBean, it uses
     * gameSize in place of size and adds two int discounts, an isFirst flag, a video link and an
     * isGift int.
     */
    public static class GameInfosBean {
        /**
         * Covers most fields but leaves out rechargeContrast, enoughVip, gameLabel,
         * gameTagNameList and isGift, so those never appear in its text.
         */
        @Override
        public String toString() {
            return "GameInfosBean{" +
                    "id=" + id +
                    ", gameId=" + gameId +
                    ", gameName='" + gameName + '\'' +
                    ", gameType='" + gameType + '\'' +
                    ", gameTypeName='" + gameTypeName + '\'' +
                    ", gameDesc='" + gameDesc + '\'' +
                    ", gameIcon='" + gameIcon + '\'' +
                    ", gameDownUrl='" + gameDownUrl + '\'' +
                    ", gameSize='" + gameSize + '\'' +
                    ", firstDiscount=" + firstDiscount +
                    ", nextDiscount=" + nextDiscount +
                    ", isFirst=" + isFirst +
                    ", openGameTag='" + openGameTag + '\'' +
                    ", score='" + score + '\'' +
                    ", playType='" + playType + '\'' +
                    ", downNUm='" + downNUm + '\'' +
                    ", platformType='" + platformType + '\'' +
                    ", gameVideoUrl='" + gameVideoUrl + '\'' +
                    ", gameLableNameList=" + gameLableNameList +
                    '}';
        }

        private int id;
        private int gameId;
        private String gameName;
        private String gameType;
        private String gameTypeName;
        private String gameDesc;
        private String gameIcon;
        private String gameDownUrl;
        private String gameSize;
        /**
         * firstDiscount and nextDiscount are ints with no range check; a new entry reads 0 for
         * both.
         */
        private int firstDiscount;
        private int nextDiscount;
        /**
         * The only boolean among these beans; its getter takes the form isIsFirst rather than
         * getIsFirst.
         */
        private boolean isFirst;
        private String openGameTag;
        private String score;
        private String playType;
        private String downNUm;
        private String platformType;
        private String gameVideoUrl;
        private String rechargeContrast;
        private String enoughVip;
        private String gameLabel;
        private List<String> gameLableNameList;
        private List<String> gameTagNameList;

        /**
         * The isGift accessors sit above the field declaration. Java lets methods use a field
         * declared later in the class, so this order has no effect.
         */
        public int getIsGift() {
            return isGift;
        }

        public void setIsGift(int isGift) {
            this.isGift = isGift;
        }

        /**
         * An int flag that defaults to 0, like the is-prefixed int fields of
         * GameEvaluationBean.DataBean.
         */
        private int isGift;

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

        public String getGameSize() {
            return gameSize;
        }

        public void setGameSize(String gameSize) {
            this.gameSize = gameSize;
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
         * Returns the flag as stored, which is false on a new entry.
         */
        public boolean isIsFirst() {
            return isFirst;
        }

        public void setIsFirst(boolean isFirst) {
            this.isFirst = isFirst;
        }

        public String getOpenGameTag() {
            return openGameTag;
        }

        public void setOpenGameTag(String openGameTag) {
            this.openGameTag = openGameTag;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public String getDownNUm() {
            return downNUm;
        }

        public void setDownNUm(String downNUm) {
            this.downNUm = downNUm;
        }

        public String getPlatformType() {
            return platformType;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }

        public String getGameVideoUrl() {
            return gameVideoUrl;
        }

        public void setGameVideoUrl(String gameVideoUrl) {
            this.gameVideoUrl = gameVideoUrl;
        }

        /**
         * Returns the stored list itself, null until setGameLableNameList runs.
         */
        public List<String> getGameLableNameList() {
            return gameLableNameList;
        }

        public void setGameLableNameList(List<String> gameLableNameList) {
            this.gameLableNameList = gameLableNameList;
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

        public String getGameLabel() {
            return gameLabel;
        }

        public void setGameLabel(String gameLabel) {
            this.gameLabel = gameLabel;
        }

        public List<String> getGameTagNameList() {
            return gameTagNameList;
        }

        public void setGameTagNameList(List<String> gameTagNameList) {
            this.gameTagNameList = gameTagNameList;
        }
    }
}
