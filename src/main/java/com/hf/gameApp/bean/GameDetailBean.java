/*
 * Holds a game's detail record: an outer envelope of msg, code and status strings wrapping one
 * nested DataBean with the per-game values. Every field is private and reached only through a
 * plain getter and setter pair, so the objects carry no logic beyond storing what they are given
 * and printing it. Nothing is checked or derived. A field never set stays null for objects and
 * lists, 0 for ints and false for the boolean. The outer toString calls DataBean's toString, so
 * printing the envelope prints every nested field too.
 */
package com.hf.gameApp.bean;

import java.util.List;

/**
 * 游戏详情
 */
public class GameDetailBean {

    /**
     * msg, code and status are all kept as strings, and the class never compares or interprets any
     * of them, so any meaning for their values lives with the callers.
     */
    private String msg;
    private String code;
    /**
     * Single nested record that stays null until setData is called; getData then returns null, so
     * callers must check it before reading game fields.
     */
    private DataBean data;
    private String status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Strings are wrapped in single quotes while data is not. A null msg prints as msg='null', and
     * a null data prints as data=null, because string concatenation turns a null reference into
     * the text null.
     */
    @Override
    public String toString() {
        return "GameDetailBean{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Static nested type, so it can be created and filled without an outer GameDetailBean
     * instance. It holds several pairs of similar fields that are stored independently, and
     * setting one never changes its partner.
     */
    public static class DataBean {

        /**
         * gameId is an int here and defaults to 0 when never set, whereas the welfare news and
         * gift records keep their game id as a String, so comparing them needs a conversion.
         */
        private int gameId;
        private String gameName;
        private String gameType;
        private String gameIcon;
        private String gameDownloadUrl;
        /**
         * gameDownloadUrl and gameDownUrl are two separate fields with their own accessors, and
         * nothing copies one into the other; a caller reading one gets null if only the other was
         * filled.
         */
        private String gameDownUrl;
        /**
         * Both discount fields are plain ints with default 0. The class keeps no rule tying them
         * to isFirst or useDiscount and does no arithmetic on them.
         */
        private int firstDiscount;
        private int nextDiscount;
        /**
         * The getter for this boolean is isIsFirst and the setter is setIsFirst, so under
         * JavaBeans naming the property is called isFirst rather than first. Renaming the field or
         * either accessor changes that property name.
         */
        private boolean isFirst;
        private int useDiscount;
        private String recPic;
        private String gamePack;
        /**
         * size and game_size are independent strings, and each keeps whatever value it was last
         * set to.
         */
        private String size;
        /**
         * gameTag is a single String that is separate from the gameTagName list, just as gameType
         * is separate from the gameTypeName list.
         */
        private String gameTag;
        private String playType;
        private String btWelfare;
        private String enoughVip;
        private String rechargeContrast;
        private String gameVideoUrl;
        private String gameDesc;
        private String firstDiscountDescribe;
        private String nextDiscountDescribe;
        /**
         * Kept as a String despite the is prefix, so unlike isFirst it has the getter getIsNotTime
         * and can hold any text or null, not just two states.
         */
        private String isNotTime;
        private String game_adv_pic;
        private String gamePic;
        /**
         * downNum is held as a String, so no counting or numeric check happens on it here.
         */
        private String downNum;
        private String new_feature;
        /**
         * score is an int here but a String in GameEditorChoiceBean, so code moving a score
         * between the two beans has to convert it.
         */
        private int score;
        private String game_size;
        private String share_title;
        private String share_content;
        private String share_icon;
        private String share_url;
        private String openGameTag;
        private String platformType;
        private String platformSend;
        /**
         * The three list fields store whatever List reference the setter receives, without
         * copying, and the getters hand back that same reference, so changes made through a
         * returned list show up in this bean and in its toString.
         */
        private List<String> gameTypeName;
        private List<String> gameLableName;//游戏标签
        private List<String> gameTagName;
        /**
         * Stored as plain text. Nothing here parses it into a colour value, so any format check
         * happens where the value is used.
         */
        private String gameDetailBg;//游戏详情底色
        private String bgColor;//背景色

        /**
         * Prints every field in declaration order under its Java name. Lists use the List's own
         * toString, for example gameTypeName=[a, b], and a null list prints as null. A new field
         * must be added here by hand or it will be left out of the printed text.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "gameId=" + gameId +
                    ", gameName='" + gameName + '\'' +
                    ", gameType='" + gameType + '\'' +
                    ", gameIcon='" + gameIcon + '\'' +
                    ", gameDownloadUrl='" + gameDownloadUrl + '\'' +
                    ", gameDownUrl='" + gameDownUrl + '\'' +
                    ", firstDiscount=" + firstDiscount +
                    ", nextDiscount=" + nextDiscount +
                    ", isFirst=" + isFirst +
                    ", useDiscount=" + useDiscount +
                    ", recPic='" + recPic + '\'' +
                    ", gamePack='" + gamePack + '\'' +
                    ", size='" + size + '\'' +
                    ", gameTag='" + gameTag + '\'' +
                    ", playType='" + playType + '\'' +
                    ", btWelfare='" + btWelfare + '\'' +
                    ", enoughVip='" + enoughVip + '\'' +
                    ", rechargeContrast='" + rechargeContrast + '\'' +
                    ", gameVideoUrl='" + gameVideoUrl + '\'' +
                    ", gameDesc='" + gameDesc + '\'' +
                    ", firstDiscountDescribe='" + firstDiscountDescribe + '\'' +
                    ", nextDiscountDescribe='" + nextDiscountDescribe + '\'' +
                    ", isNotTime='" + isNotTime + '\'' +
                    ", game_adv_pic='" + game_adv_pic + '\'' +
                    ", gamePic='" + gamePic + '\'' +
                    ", downNum='" + downNum + '\'' +
                    ", new_feature='" + new_feature + '\'' +
                    ", score=" + score +
                    ", game_size='" + game_size + '\'' +
                    ", share_title='" + share_title + '\'' +
                    ", share_content='" + share_content + '\'' +
                    ", share_icon='" + share_icon + '\'' +
                    ", share_url='" + share_url + '\'' +
                    ", openGameTag='" + openGameTag + '\'' +
                    ", platformType='" + platformType + '\'' +
                    ", platformSend='" + platformSend + '\'' +
                    ", gameTypeName=" + gameTypeName +
                    ", gameLableName=" + gameLableName +
                    ", gameTagName=" + gameTagName +
                    ", gameDetailBg='" + gameDetailBg + '\'' +
                    ", bgColor='" + bgColor + '\'' +
                    '}';
        }

        public String getGameDetailBg() {
            return gameDetailBg;
        }

        public void setGameDetailBg(String gameDetailBg) {
            this.gameDetailBg = gameDetailBg;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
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

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public String getGameDownloadUrl() {
            return gameDownloadUrl;
        }

        public void setGameDownloadUrl(String gameDownloadUrl) {
            this.gameDownloadUrl = gameDownloadUrl;
        }

        public String getGameDownUrl() {
            return gameDownUrl;
        }

        public void setGameDownUrl(String gameDownUrl) {
            this.gameDownUrl = gameDownUrl;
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

        public int getUseDiscount() {
            return useDiscount;
        }

        public void setUseDiscount(int useDiscount) {
            this.useDiscount = useDiscount;
        }

        public String getRecPic() {
            return recPic;
        }

        public void setRecPic(String recPic) {
            this.recPic = recPic;
        }

        public String getGamePack() {
            return gamePack;
        }

        public void setGamePack(String gamePack) {
            this.gamePack = gamePack;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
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

        public String getBtWelfare() {
            return btWelfare;
        }

        public void setBtWelfare(String btWelfare) {
            this.btWelfare = btWelfare;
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

        public String getGameVideoUrl() {
            return gameVideoUrl;
        }

        public void setGameVideoUrl(String gameVideoUrl) {
            this.gameVideoUrl = gameVideoUrl;
        }

        public String getGameDesc() {
            return gameDesc;
        }

        public void setGameDesc(String gameDesc) {
            this.gameDesc = gameDesc;
        }

        public String getFirstDiscountDescribe() {
            return firstDiscountDescribe;
        }

        public void setFirstDiscountDescribe(String firstDiscountDescribe) {
            this.firstDiscountDescribe = firstDiscountDescribe;
        }

        public String getNextDiscountDescribe() {
            return nextDiscountDescribe;
        }

        public void setNextDiscountDescribe(String nextDiscountDescribe) {
            this.nextDiscountDescribe = nextDiscountDescribe;
        }

        public String getIsNotTime() {
            return isNotTime;
        }

        public void setIsNotTime(String isNotTime) {
            this.isNotTime = isNotTime;
        }

        public String getGame_adv_pic() {
            return game_adv_pic;
        }

        public void setGame_adv_pic(String game_adv_pic) {
            this.game_adv_pic = game_adv_pic;
        }

        public String getGamePic() {
            return gamePic;
        }

        public void setGamePic(String gamePic) {
            this.gamePic = gamePic;
        }

        public String getDownNum() {
            return downNum;
        }

        public void setDownNum(String downNum) {
            this.downNum = downNum;
        }

        public String getNew_feature() {
            return new_feature;
        }

        public void setNew_feature(String new_feature) {
            this.new_feature = new_feature;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getGame_size() {
            return game_size;
        }

        public void setGame_size(String game_size) {
            this.game_size = game_size;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public void setShare_icon(String share_icon) {
            this.share_icon = share_icon;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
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

        public String getPlatformSend() {
            return platformSend;
        }

        public void setPlatformSend(String platformSend) {
            this.platformSend = platformSend;
        }

        public List<String> getGameTypeName() {
            return gameTypeName;
        }

        public void setGameTypeName(List<String> gameTypeName) {
            this.gameTypeName = gameTypeName;
        }

        public List<String> getGameLableName() {
            return gameLableName;
        }

        public void setGameLableName(List<String> gameLableName) {
            this.gameLableName = gameLableName;
        }

        public List<String> getGameTagName() {
            return gameTagName;
        }

        public void setGameTagName(List<String> gameTagName) {
            this.gameTagName = gameTagName;
        }

    }
}
