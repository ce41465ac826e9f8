/*
 * The outer class has no fields or methods of its own and only scopes the nested DataBean. That
 * DataBean is a read-only record of two discount ints, an icon, a name and an isFirst flag.
 */
package com.hf.gameApp.bean;

public class HomeGameItemBean {

    public static class DataBean {

        private int firstDiscount;
        private String gameIcon;
        private String gameName;
        private int nextDiscount;
        private boolean isFirst;

        public int getFirstDiscount() {
            return firstDiscount;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public String getGameName() {
            return gameName;
        }

        public int getNextDiscount() {
            return nextDiscount;
        }

        public boolean isIsFirst() {
            return isFirst;
        }
    }
}
