/*
 * Read-only holder for one nested DataBean, which carries String descriptive fields plus a further
 * nested NewsInfoBean. The class never assigns its own fields, so each getter yields null (or 0
 * for id) until something outside populates them. Callers walking getData().getNewsInfo() must
 * allow for null at each level.
 */
package com.hf.gameApp.bean;

public class GameDetailIntroduceBean {

    private GameDetailIntroduceBean.DataBean data;

    public GameDetailIntroduceBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String gameDesc;
        private String gameName;
        private String gameOS;
        private String gamePic;
        private String gameVersion;
        /**
         * A single nested object, not a list; it stays null when not supplied.
         */
        private GameDetailIntroduceBean.DataBean.NewsInfoBean newsInfo;
        private String publishDate;
        private String size;

        public String getGameDesc() {
            return gameDesc;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameOS() {
            return gameOS;
        }

        public String getGamePic() {
            return gamePic;
        }

        public String getGameVersion() {
            return gameVersion;
        }

        public GameDetailIntroduceBean.DataBean.NewsInfoBean getNewsInfo() {
            return newsInfo;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getSize() {
            return size;
        }

        /**
         * Uses underscore field names, unlike its enclosing DataBean. Its score is a String, while
         * GameModeBean's GamesBean stores score as a float.
         */
        public static class NewsInfoBean {

            private String author;
            /**
             * This is an int rather than a String, so a missing value reads as 0, not null.
             */
            private int id;
            private String news_title;
            private String publish_date;
            private String score;
            private String second_title;

            public String getAuthor() {
                return author;
            }

            public int getId() {
                return id;
            }

            public String getNews_title() {
                return news_title;
            }

            public String getPublish_date() {
                return publish_date;
            }

            public String getScore() {
                return score;
            }

            public String getSecond_title() {
                return second_title;
            }
        }
    }
}
