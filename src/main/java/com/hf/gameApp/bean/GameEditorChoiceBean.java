/*
 * Holds one editor-recommended game as a flat record of getters and setters, with no nested types,
 * validation or toString. Several fields share names with GameDetailBean.DataBean but differ in
 * type, so values cannot be copied across without conversion.
 */
package com.hf.gameApp.bean;

import java.util.List;

//游戏编辑推荐
@SuppressWarnings("all")
public class GameEditorChoiceBean {

    /**
     * id and gameId are two separate ints, both 0 until set, and nothing ties one to the other.
     */
    private int id;
    private int gameId;
    private String gameName;
    private String gameType;
    /**
     * gameTypeName is one String here, while GameDetailBean.DataBean holds gameTypeName as a List,
     * so a detail record's type names must be joined or picked before being stored here.
     */
    private String gameTypeName;
    private String gameDesc;
    private String gameIcon;
    private String gameDownUrl;
    /**
     * gameSize here matches neither size nor game_size in GameDetailBean.DataBean by name.
     */
    private String gameSize;
    private int firstDiscount;
    private int nextDiscount;
    /**
     * As in the detail bean, the boolean is read through isIsFirst, which gives it the property
     * name isFirst under JavaBeans naming.
     */
    private boolean isFirst;
    private String gameLabel;
    private String openGameTag;
    private String rechargeContrast;
    private String enoughVip;
    /**
     * score is a String here but an int in GameDetailBean.DataBean, so this field may hold text
     * that is not a number.
     */
    private String score;
    private String playType;
    /**
     * The field and its accessors keep the spelling downNUm, getDownNUm and setDownNUm, so a
     * caller using getDownNum will not compile.
     */
    private String downNUm;
    private String platformType;
    /**
     * isGift is an int, 0 until set, and its getter is getIsGift rather than an is-prefixed
     * boolean getter.
     */
    private int isGift;
    /**
     * Both list fields store and return the caller's List reference as is, so edits made through a
     * returned list change this object.
     */
    private List<String> gameLableNameList;//游戏标签
    private List<String> gameTagNameList;

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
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
