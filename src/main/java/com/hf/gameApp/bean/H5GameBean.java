package com.hf.gameApp.bean;

public class H5GameBean {

    public static class DataBean {

        public static class MyGameListBean {

            private String gameIcon;
            private int gameId;
            private String gameName;
            private String openGameTag;
            private String playType;

            public String getGameIcon() {
                return gameIcon;
            }

            public int getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public String getOpenGameTag() {
                return openGameTag;
            }

            public String getPlayType() {
                return playType;
            }
        }
    }
}
