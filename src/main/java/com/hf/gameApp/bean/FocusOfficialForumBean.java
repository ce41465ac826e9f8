/*
 * Fixed holder for a game's icon, name and description; the constructor takes them in icon, name,
 * description order, which differs from the field order above.
 */
package com.hf.gameApp.bean;

public class FocusOfficialForumBean {

    private String gameDesc;
    private String gameIcon;
    private String gameName;

    public FocusOfficialForumBean(String gameIcon, String gameName, String gameDesc) {
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.gameDesc = gameDesc;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameName() {
        return gameName;
    }
}
