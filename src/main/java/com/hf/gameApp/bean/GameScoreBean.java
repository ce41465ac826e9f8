/*
 * Holds a game's score, assessment and content text as three plain strings. Each is read and
 * written only through its getter and setter, with no conversion, so gamescore stays a String.
 */
package com.hf.gameApp.bean;

public class GameScoreBean {
    private String gameassess;

    private String gamecontent;

    private String gamescore;

    public String getGamescore() {
        return gamescore;
    }

    public void setGamescore(String gamescore) {
        this.gamescore = gamescore;
    }

    public String getGameassess() {
        return gameassess;
    }

    public void setGameassess(String gameassess) {
        this.gameassess = gameassess;
    }

    public String getGamecontent() {
        return gamecontent;
    }

    public void setGamecontent(String gamecontent) {
        this.gamecontent = gamecontent;
    }
}
