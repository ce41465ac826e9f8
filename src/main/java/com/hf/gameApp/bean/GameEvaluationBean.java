/*
 * Holds a three-part response: a status string, a message string and one nested DataBean record,
 * which in turn holds a single NewsInfoBean. All three classes are plain mutable holders. Each
 * field is private, is written only by its setter and is read only by its getter, and no method
 * checks, converts or links values. Fields start at Java defaults, so ints read 0 and strings and
 * nested beans read null until their setters run. Only the outer class overrides toString, so
 * printing any nested bean gives the generic Object form.
 */
package com.hf.gameApp.bean;

public class GameEvaluationBean {
    /**
     * Builds a one-line text of the three fields, quoting status and msg but not data. DataBean
     * does not override toString, so data prints through Object.toString as its class name and
     * hash code, or as null when it was never set.
     */
    @Override
    public String toString() {
        return "GameEvaluationBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Kept as text rather than a number or boolean, so any test against it must be a string
     * comparison.
     */
    private String status;
    private String msg;
    /**
     * Null until setData is called. getData hands back the same instance that was stored, so
     * changes made through it show in this bean.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer GameEvaluationBean instance. It
     * carries one game's details: counters and flags as int, text, image and link fields as
     * String, and one nested NewsInfoBean.
     */
    public static class DataBean {
        private int id;
        private int gameId;
        private String gameName;
        private String gameType;
        /**
         * Stored as an int, while platformType below is a separate String field. The two are set
         * independently and never compared here.
         */
        private int publishingPlatform;
        private String gameDesc;
        private String gamePic;
        private String recPic;
        private String gameIcon;
        private String gameDownUrl;
        private int downCount;
        /**
         * An int here, whereas the size fields of GameNewVersionBean and GameReservationBean are
         * Strings, so values moved between these beans need converting.
         */
        private int size;
        /**
         * isHighQuality, isHot, isNew and isAvailable are ints rather than booleans. Nothing here
         * limits them to 0 or 1, and a fresh bean reads 0 for each.
         */
        private int isHighQuality;
        private int isHot;
        private int isNew;
        private String gameStatus;
        private int level;
        private int isAvailable;
        /**
         * Kept as a String like the other link and image fields; no format check is made on set.
         */
        private String twoDimenCode;
        private String gameWebsite;
        /**
         * A date kept as a String; no parsing or format check is done here, so any date arithmetic
         * needs parsing first.
         */
        private String publishDate;
        private String gameVersion;
        private String gameLanguage;
        private String gameOS;
        private String gameLabel;
        /**
         * Null until setNewsInfo runs; getNewsInfo returns the stored reference itself, so edits
         * through it reach this record.
         */
        private NewsInfoBean newsInfo;
        private String gameIntr;
        private String gameTag;
        private String openGameTag;
        private String rechargeContrast;
        private String playType;
        private String gameVideoUrl;
        /**
         * The underscore name carries into its accessors, getGame_adv_pic and setGame_adv_pic,
         * unlike the camel-case accessors around it.
         */
        private String game_adv_pic;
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

        public String getGamePic() {
            return gamePic;
        }

        public void setGamePic(String gamePic) {
            this.gamePic = gamePic;
        }

        public String getRecPic() {
            return recPic;
        }

        public void setRecPic(String recPic) {
            this.recPic = recPic;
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

        public int getIsHighQuality() {
            return isHighQuality;
        }

        public void setIsHighQuality(int isHighQuality) {
            this.isHighQuality = isHighQuality;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public String getGameStatus() {
            return gameStatus;
        }

        public void setGameStatus(String gameStatus) {
            this.gameStatus = gameStatus;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(int isAvailable) {
            this.isAvailable = isAvailable;
        }

        public String getTwoDimenCode() {
            return twoDimenCode;
        }

        public void setTwoDimenCode(String twoDimenCode) {
            this.twoDimenCode = twoDimenCode;
        }

        public String getGameWebsite() {
            return gameWebsite;
        }

        public void setGameWebsite(String gameWebsite) {
            this.gameWebsite = gameWebsite;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getGameVersion() {
            return gameVersion;
        }

        public void setGameVersion(String gameVersion) {
            this.gameVersion = gameVersion;
        }

        public String getGameLanguage() {
            return gameLanguage;
        }

        public void setGameLanguage(String gameLanguage) {
            this.gameLanguage = gameLanguage;
        }

        public String getGameOS() {
            return gameOS;
        }

        public void setGameOS(String gameOS) {
            this.gameOS = gameOS;
        }

        public String getGameLabel() {
            return gameLabel;
        }

        public void setGameLabel(String gameLabel) {
            this.gameLabel = gameLabel;
        }

        public NewsInfoBean getNewsInfo() {
            return newsInfo;
        }

        public void setNewsInfo(NewsInfoBean newsInfo) {
            this.newsInfo = newsInfo;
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

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public String getGameVideoUrl() {
            return gameVideoUrl;
        }

        public void setGameVideoUrl(String gameVideoUrl) {
            this.gameVideoUrl = gameVideoUrl;
        }

        public String getGame_adv_pic() {
            return game_adv_pic;
        }

        public void setGame_adv_pic(String game_adv_pic) {
            this.game_adv_pic = game_adv_pic;
        }

        public String getPlatformType() {
            return platformType;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }

        /**
         * Static nested inside DataBean, so it can be created on its own. It stores camel-case and
         * underscore variants of the title and second-title values as four separate fields.
         * Setting newsTitle leaves news_title unchanged, and the same holds for secondTitle and
         * second_title, so a reader must know which variant was filled.
         */
        public static class NewsInfoBean {
            private String author;
            private String secondTitle;
            private String newsTitle;
            /**
             * A plain int that reads 0 on a new instance. It is separate from DataBean's own id
             * field of the same name.
             */
            private int id;
            private String news_title;
            private String cdn_indexPic;
            private String publish_date;
            /**
             * Score is a String here, so any numeric use needs parsing by the reader.
             */
            private String score;
            private String second_title;
            /**
             * An int defaulting to 0; no ordering based on it is applied in this class.
             */
            private int seq;

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getSecond_title() {
                return second_title;
            }

            public void setSecond_title(String second_title) {
                this.second_title = second_title;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getSecondTitle() {
                return secondTitle;
            }

            public void setSecondTitle(String secondTitle) {
                this.secondTitle = secondTitle;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public void setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNews_title() {
                return news_title;
            }

            public void setNews_title(String news_title) {
                this.news_title = news_title;
            }

            public String getCdn_indexPic() {
                return cdn_indexPic;
            }

            public void setCdn_indexPic(String cdn_indexPic) {
                this.cdn_indexPic = cdn_indexPic;
            }

            public String getPublish_date() {
                return publish_date;
            }

            public void setPublish_date(String publish_date) {
                this.publish_date = publish_date;
            }

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }
        }
    }
}
