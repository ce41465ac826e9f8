/*
 * A topic block: its id, sort order, title, image and creator id, all read-only. GameInfosBean
 * describes one game, with download count, two discounts, description, icon, type and type name,
 * size and a first flag; the outer class holds no field of that type.
 */
package com.hf.gameApp.entity;

public class HomeGameBottom {

    private int createUser;
    private int id;
    private int sort;
    private String title;
    private String topicCdnImg;

    public int getCreateUser() {
        return createUser;
    }

    public int getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicCdnImg() {
        return topicCdnImg;
    }

    public static class GameInfosBean {

        private int downCount;
        /**
         * firstDiscount and nextDiscount are plain ints; this class neither computes nor compares
         * them.
         */
        private int firstDiscount;
        private String gameDesc;
        private String gameIcon;
        private int gameId;
        private String gameName;
        private String gameType;
        private String gameTypeName;
        private int id;
        private int nextDiscount;
        /**
         * The only non-integer number here, kept as a double as received.
         */
        private double size;
        /**
         * Read through isIsFirst, the getter name built from the field isFirst with its is prefix
         * kept.
         */
        private boolean isFirst;

        public int getDownCount() {
            return downCount;
        }

        public int getFirstDiscount() {
            return firstDiscount;
        }

        public String getGameDesc() {
            return gameDesc;
        }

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

        public String getGameTypeName() {
            return gameTypeName;
        }

        public int getId() {
            return id;
        }

        public int getNextDiscount() {
            return nextDiscount;
        }

        public double getSize() {
            return size;
        }

        public boolean isIsFirst() {
            return isFirst;
        }
    }
}
