/*
 * Holds only nested type declarations. SearchBean and its DataBean have no fields, so the only
 * type that carries data is DataBean.GameBean. GameBean is one search hit with discount ints,
 * description, download URL, icon, id, labels, name, package name and play type.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class SearchBean {

    public static class DataBean {

        /**
         * Can be created and used on its own as SearchBean.DataBean.GameBean, because both
         * enclosing classes are static nested classes.
         */
        public static class GameBean {

            /**
             * An int here, while SearchResultBean.DataBean.GameBean keeps firstDiscount and
             * nextDiscount as strings.
             */
            private int firstDiscount;
            private String gameDesc;
            private String gameDownUrl;
            private String gameIcon;
            private int gameId;
            private List<String> gameLableNameList;
            private String gameName;
            private String gameType;
            private int nextDiscount;
            private String packageName;
            private String playType;
            /**
             * Read through isIsFirst, which puts an is prefix in front of a field name that
             * already starts with is.
             */
            private boolean isFirst;

            public int getFirstDiscount() {
                return firstDiscount;
            }

            public String getGameDesc() {
                return gameDesc;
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

            public List<String> getGameLableNameList() {
                return gameLableNameList;
            }

            public String getGameName() {
                return gameName;
            }

            public String getGameType() {
                return gameType;
            }

            public int getNextDiscount() {
                return nextDiscount;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getPlayType() {
                return playType;
            }

            public boolean isIsFirst() {
                return isFirst;
            }
        }
    }
}
