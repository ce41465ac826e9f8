package com.hf.gameApp.bean;

public class InstalledBean {

    public static class DataBean {

        public static class MyGameListBean {

            private String gameIcon;
            private int gameId;
            private String gameName;
            private String gameType;
            private String openGameTag;
            private String playType;
            private String size;

            public String getGameIcon() {
                return gameIcon;
            }

            public int getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public String getGameType() {
                return gameType;
            }

            public String getOpenGameTag() {
                return openGameTag;
            }

            public String getPlayType() {
                return playType;
            }

            public String getSize() {
                return size;
            }
        }
    }
}
