/*
 * Holds six values for one row, three ints and three strings, set together by the only constructor
 * and then read or changed through getters and setters. Because no no-argument constructor is
 * declared, any code that builds an instance must pass all six values.
 */
package com.hf.gameApp.bean;

public class RankingDownloadBean {
    private int noIcon;
    private int gameIcon;
    private String gameName;

    public int getNoIcon() {
        return noIcon;
    }

    public void setNoIcon(int noIcon) {
        this.noIcon = noIcon;
    }

    public int getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(int gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getGameStar() {
        return gameStar;
    }

    public void setGameStar(int gameStar) {
        this.gameStar = gameStar;
    }

    public String getGameSize() {
        return gameSize;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public String getGameExplain() {
        return gameExplain;
    }

    public void setGameExplain(String gameExplain) {
        this.gameExplain = gameExplain;
    }

    /**
     * These three fields are declared after the accessors that use them; member order does not
     * matter in Java, and the constructor still sets them.
     */
    private int gameStar;
    private String gameSize;
    private String gameExplain;


    /**
     * Assigns each argument to the field of the same name with no checks, so null strings and any
     * int values are stored as given.
     */
    public RankingDownloadBean(int noIcon, int gameIcon, String gameName, int gameStar, String gameSize, String gameExplain) {
        this.noIcon = noIcon;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.gameStar = gameStar;
        this.gameSize = gameSize;
        this.gameExplain = gameExplain;
    }
}
