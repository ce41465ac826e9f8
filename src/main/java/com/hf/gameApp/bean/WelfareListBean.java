/*
 * Holds the welfare list response: a list of games with their gift bags and news items. Each game
 * carries both the nested lists and text totals for them. A total and the size of its list are
 * separate values, and nothing here checks that they agree. Every level has only getters and is
 * filled reflectively. Null or empty lists, null text and zero numbers are all possible wherever
 * the input leaves a field out.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class WelfareListBean {

    private List<WelfareListBean.DataBean> data;
    private String msg;
    private String status;

    public List<WelfareListBean.DataBean> getData() {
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
         * Channel id is text, not a number.
         */
        private String channelId;
        private String gameDownUrl;
        private String gameIcon;
        /**
         * gameId is an int here, while the nested gift bags and news hold game_id as text.
         * Matching them needs a conversion.
         */
        private int gameId;
        private String gameIntr;
        private String gameName;
        private String gameSize;
        /**
         * A total sent as text. It is not derived from the giftbags list, which may hold fewer
         * entries.
         */
        private String giftbagTotal;
        /**
         * May be null or empty even when giftbagTotal is non-zero.
         */
        private List<WelfareListBean.DataBean.GiftbagsBean> giftbags;
        /**
         * Text id, separate from the int gameId.
         */
        private String id;
        /**
         * May be null or empty.
         */
        private List<WelfareListBean.DataBean.NewsBean> news;
        /**
         * Text total, independent of the news list size.
         */
        private String newsTotal;
        private String openGameTag;
        private String playType;
        /**
         * An int here, unlike the float or text score of the other game beans.
         */
        private int score;
        /**
         * An int that reads 0 when missing. Nothing here links it to either list.
         */
        private int size;

        public String getChannelId() {
            return channelId;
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

        public String getGiftbagTotal() {
            return giftbagTotal;
        }

        public List<WelfareListBean.DataBean.GiftbagsBean> getGiftbags() {
            return giftbags;
        }

        public String getId() {
            return id;
        }

        public List<WelfareListBean.DataBean.NewsBean> getNews() {
            return news;
        }

        public String getNewsTotal() {
            return newsTotal;
        }

        public String getOpenGameTag() {
            return openGameTag;
        }

        public String getPlayType() {
            return playType;
        }

        public int getScore() {
            return score;
        }

        public int getSize() {
            return size;
        }

        /**
         * Describes one gift bag. Field names use underscores, apart from the two display-time
         * fields.
         */
        public static class GiftbagsBean {

            private String game_icon;
            private String game_id;
            private String game_name;
            private String game_type;
            /**
             * Gift code as text; it may be null when none is set.
             */
            private String gift_bag_code;
            private String gift_content;
            /**
             * Two forms of the on-shelf time are held side by side, a display text and a raw text.
             * Neither is computed from the other.
             */
            private String groundingTimeStr;
            private String grounding_time;
            private int id;
            /**
             * An int flag that reads 0 when missing.
             */
            private int is_get;
            private String name;
            private String open_game_tag;
            private String play_type;
            /**
             * Remaining and total counts are ints, while remainRate comes as text. The rate is not
             * computed from them here.
             */
            private int remain;
            private String remainRate;
            private int total;
            /**
             * Display and raw forms of the off-shelf time, both plain text.
             */
            private String undercarriageTimeStr;
            private String undercarriage_time;
            private String use_way;

            public String getGame_icon() {
                return game_icon;
            }

            public String getGame_id() {
                return game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public String getGame_type() {
                return game_type;
            }

            public String getGift_bag_code() {
                return gift_bag_code;
            }

            public String getGift_content() {
                return gift_content;
            }

            public String getGroundingTimeStr() {
                return groundingTimeStr;
            }

            public String getGrounding_time() {
                return grounding_time;
            }

            public int getId() {
                return id;
            }

            public int getIs_get() {
                return is_get;
            }

            public String getName() {
                return name;
            }

            public String getOpen_game_tag() {
                return open_game_tag;
            }

            public String getPlay_type() {
                return play_type;
            }

            public int getRemain() {
                return remain;
            }

            public String getRemainRate() {
                return remainRate;
            }

            public int getTotal() {
                return total;
            }

            public String getUndercarriageTimeStr() {
                return undercarriageTimeStr;
            }

            public String getUndercarriage_time() {
                return undercarriage_time;
            }

            public String getUse_way() {
                return use_way;
            }
        }

        /**
         * Describes one news item linked to the game.
         */
        public static class NewsBean {

            /**
             * Game id as text, unlike the outer int gameId.
             */
            private String game_id;
            private int id;
            private String news_title;
            /**
             * An int type code that reads 0 when missing.
             */
            private int news_type;
            /**
             * Text location; it may be null when the item has none.
             */
            private String outsideH5Localtion;

            public String getGame_id() {
                return game_id;
            }

            public int getId() {
                return id;
            }

            public String getNews_title() {
                return news_title;
            }

            public int getNews_type() {
                return news_type;
            }

            public String getOutsideH5Localtion() {
                return outsideH5Localtion;
            }
        }
    }
}
