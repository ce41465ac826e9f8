/*
 * Holds a topic page response. Its data carries a header with title, content and image, plus a
 * list of games. Every level has only getters and is filled reflectively. The header and the list
 * may each be null on their own, and so may data itself. Callers therefore check each step of a
 * chain such as getData().getTopDetail().
 */
package com.hf.gameApp.bean;

import java.util.List;

public class SpecialBean {

    /**
     * Null when the response has no data object. Both nested parts are then unreachable.
     */
    private SpecialBean.DataBean data;
    private String msg;
    private String status;

    public SpecialBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        /**
         * May be null or empty independently of topDetail.
         */
        private List<SpecialBean.DataBean.GameListBean> gameList;
        /**
         * May be null even when gameList is present.
         */
        private SpecialBean.DataBean.TopDetailBean topDetail;

        public List<SpecialBean.DataBean.GameListBean> getGameList() {
            return gameList;
        }

        public SpecialBean.DataBean.TopDetailBean getTopDetail() {
            return topDetail;
        }

        public static class GameListBean {

            private String enoughVip;
            private String firstDiscount;
            private String gameDownUrl;
            private String gameIcon;
            private int gameId;
            private String gameIntr;
            private String gameName;
            /**
             * Size comes as display text, not a number.
             */
            private String gameSize;
            private String gameType;
            /**
             * An int flag; a missing value reads 0.
             */
            private int isGift;
            private String nextDiscount;
            private String openGameTag;
            private String playType;
            /**
             * A float here, while SortLabelGameBean holds score as text and WelfareListBean as an
             * int. A missing value reads 0.0.
             */
            private float score;
            /**
             * Primitive, so a missing value reads false.
             */
            private boolean isFirst;

            public String getEnoughVip() {
                return enoughVip;
            }

            public String getFirstDiscount() {
                return firstDiscount;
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

            public String getGameIntr() {
                return gameIntr;
            }

            public String getGameName() {
                return gameName;
            }

            public String getGameSize() {
                return gameSize;
            }

            public String getGameType() {
                return gameType;
            }

            public int getIsGift() {
                return isGift;
            }

            public String getNextDiscount() {
                return nextDiscount;
            }

            public String getOpenGameTag() {
                return openGameTag;
            }

            public String getPlayType() {
                return playType;
            }

            public float getScore() {
                return score;
            }

            public boolean isIsFirst() {
                return isFirst;
            }
        }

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
