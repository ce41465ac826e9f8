/*
 * Mutable entry of a ranking: one GameInfo, a list of GameInfo and an int type, each with a getter
 * and setter; nothing here ties which fields are set to type.
 */
package com.hf.gameApp.entity;

import java.util.List;

public class RankGameInfo {

    private GameInfo gameInfo;
    private List<GameInfo> infoList;
    private int type;

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public List<GameInfo> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<GameInfo> infoList) {
        this.infoList = infoList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
