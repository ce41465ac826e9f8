/*
 * Holds one game entry as a flat mutable record, with the same fields, types and accessors as
 * GameNewVersionBean but as a distinct class. Setters store values without checks and getters
 * return them unchanged. Ints start at 0, and strings and lists start null until their setters
 * run.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class GameReservationBean {

    /**
     * Two independent integer identifiers, gameId here and id below; neither is derived from the
     * other.
     */
    private int gameId;
    private String gameName;
    private String gameType;
    private String gameTypeName;
    private String gameDesc;
    private String gameIcon;
    private String gameDownUrl;
    /**
     * Size is a String here, not the int used by GameEvaluationBean.DataBean, so copying between
     * them needs conversion.
     */
    private String size;
    private String gameLabel;
    private String openGameTag;
    private String rechargeContrast;
    private String enoughVip;
    private String score;
    private String playType;
    /**
     * The download count is text; numeric work on it requires parsing, and it is null on a fresh
     * bean.
     */
    private String downNUm;
    private String platformType;
    private int id;
    /**
     * Both name lists are kept as the exact references handed to their setters. A caller that
     * later changes the list it passed in also changes what this bean returns.
     */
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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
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
