/*
 * Holds three text values, a score, an assessment and a content string. Each has a plain getter
 * and setter and reads null until set.
 */
package com.hf.gameApp.bean;

public class GameScoreExplanationBean {

    private String gamescore;
    private String gameassess;
    private String gamecontent;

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
