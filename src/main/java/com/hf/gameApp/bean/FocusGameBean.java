/*
 * Fixed pair of a game icon and a game name, both set once by the constructor and never changed.
 */
package com.hf.gameApp.bean;

public class FocusGameBean {

    private String gameIcon;
    private String gameName;

    public FocusGameBean(String gameIcon, String gameName) {
        this.gameIcon = gameIcon;
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameName() {
        return gameName;
    }
}
