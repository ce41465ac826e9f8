/*
 * Read-only holder for one DataBean that pairs a list of GameListBean games with a single
 * TopDetailBean of content, title and topicCdnImg. Games carry int discounts and gameId, a float
 * hotTem, a String score and two separate boolean fields. Nothing in the class assigns its fields,
 * so getters return null, 0, 0.0f or false until the data is filled from outside.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class HomeTopItemBean {

    private HomeTopItemBean.DataBean data;

    public HomeTopItemBean.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<HomeTopItemBean.DataBean.GameListBean> gameList;
        /**
         * A single object next to gameList; it may be null independently of that list.
         */
        private HomeTopItemBean.DataBean.TopDetailBean topDetail;

        public List<HomeTopItemBean.DataBean.GameListBean> getGameList() {
            return gameList;
        }

        public HomeTopItemBean.DataBean.TopDetailBean getTopDetail() {
            return topDetail;
        }

        public static class GameListBean {

            private String enoughVip;
            private int firstDiscount;
            private String gameDesc;
            private String gameDownUrl;
            private String gameIcon;
            private int gameId;
            private List<String> gameLableNameList;
            private String gameName;
            private String gameType;
            /**
             * A float, while the score field beside it is a String, so the two need different
             * handling when sorted or compared.
             */
            private float hotTem;
            private int nextDiscount;
            private String packageName;
            private String playType;
            private String score;
            /**
             * first and isFirst are two independent fields: isFirst() reads first, and isIsFirst()
             * reads isFirst. One can be true while the other is false.
             */
            private boolean first;
            private boolean isFirst;

            public String getEnoughVip() {
                return enoughVip;
            }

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

            public float getHotTem() {
                return hotTem;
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

            public String getScore() {
                return score;
            }

            /**
             * Returns the field first, not isFirst, despite the method name.
             */
            public boolean isFirst() {
                return first;
            }

            public boolean isIsFirst() {
                return isFirst;
            }
        }

        /**
         * There is only one TopDetailBean per DataBean, not a list.
         */
        public static class TopDetailBean {

            private String content;
            private String title;
            private String topicCdnImg;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public String getTopicCdnImg() {
                return topicCdnImg;
            }
        }
    }
}
