/*
 * Read-only holder for one DataBean of game fields, with gameId as an int and gameLableName as a
 * list of Strings.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class GameDetailTopBean {

    private GameDetailTopBean.DataBean data;

    public GameDetailTopBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String btWelfare;
        private String gameDownUrl;
        private String gameIcon;
        /**
         * An int here, whereas GameModeBean's GamesBean holds gameId as a String.
         */
        private int gameId;
        /**
         * The getter returns the stored list itself, so changes made through it show in this bean.
         */
        private List<String> gameLableName;
        private String gameName;
        private String gamePack;
        private String openGameTag;

        public String getBtWelfare() {
            return btWelfare;
        }

        public String getGameDownUrl() {
            return gameDownUrl;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public int getGameId() {
            return gameId;
        }

        public List<String> getGameLableName() {
            return gameLableName;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGamePack() {
            return gamePack;
        }

        public String getOpenGameTag() {
            return openGameTag;
        }
    }
}
