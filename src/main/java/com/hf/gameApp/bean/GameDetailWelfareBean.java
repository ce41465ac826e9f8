/*
 * Holds the welfare listing for a game: an outer status and msg with one DataBean, which in turn
 * holds two lists, news of NewsBean items and giftbags of GiftbagsBean items. Every class is a
 * plain holder with getters, setters and a toString, and nothing is validated, sorted or computed.
 * Printing the outer object prints the whole tree, because each toString concatenates the next
 * level's toString and List.toString calls toString on each element.
 */
package com.hf.gameApp.bean;

import java.util.List;

/**
 * 游戏详情福利
 */
public class GameDetailWelfareBean {


    /**
     * Declared before the fields it reads, which Java allows because field order does not affect
     * methods. A null data prints as data=null, and msg and status print quoted even when null, as
     * 'null'.
     */
    @Override
    public String toString() {
        return "GameDetailWelfareBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    private String status;
    private String msg;
    /**
     * Null until setData runs. Callers reading news or giftbags go through getData first, so both
     * the outer data and each inner list may be null.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both lists keep the reference given to the setter and return it unchanged, so an empty
         * list and a null list stay distinct: the first prints as [] and the second as null.
         */
        private List<NewsBean> news;
        private List<GiftbagsBean> giftbags;

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        public List<GiftbagsBean> getGiftbags() {
            return giftbags;
        }

        public void setGiftbags(List<GiftbagsBean> giftbags) {
            this.giftbags = giftbags;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "news=" + news +
                    ", giftbags=" + giftbags +
                    '}';
        }

        /**
         * One news entry. Its gameId is a String while GameDetailBean keeps gameId as an int, so
         * matching entries to a game needs a conversion between the two types.
         */
        public static class NewsBean {

            private int id;
            private String gameId;
            /**
             * newsType is an int and newsTypeStr is a separate String. Neither is derived from the
             * other, so both must be set if both are shown.
             */
            private int newsType;
            private String newsTypeStr;
            private String newsTitle;
            /**
             * state is an int with default 0, and the class gives no meaning to its values.
             */
            private int state;
            /**
             * The field and its accessors keep this spelling, getOutside_h5_localtion and
             * setOutside_h5_localtion, so code calling them must use it as it stands.
             */
            private String outside_h5_localtion;
            private String platformType;

            /**
             * Prints ints bare and strings quoted, for example id=3, gameId='7'. New fields need
             * adding here by hand.
             */
            @Override
            public String toString() {
                return "NewsBean{" +
                        "id=" + id +
                        ", gameId='" + gameId + '\'' +
                        ", newsType=" + newsType +
                        ", newsTypeStr='" + newsTypeStr + '\'' +
                        ", newsTitle='" + newsTitle + '\'' +
                        ", state=" + state +
                        ", outside_h5_localtion='" + outside_h5_localtion + '\'' +
                        ", platformType='" + platformType + '\'' +
                        '}';
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public int getNewsType() {
                return newsType;
            }

            public void setNewsType(int newsType) {
                this.newsType = newsType;
            }

            public String getNewsTypeStr() {
                return newsTypeStr;
            }

            public void setNewsTypeStr(String newsTypeStr) {
                this.newsTypeStr = newsTypeStr;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public void setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getOutside_h5_localtion() {
                return outside_h5_localtion;
            }

            public void setOutside_h5_localtion(String outside_h5_localtion) {
                this.outside_h5_localtion = outside_h5_localtion;
            }

            public String getPlatformType() {
                return platformType;
            }

            public void setPlatformType(String platformType) {
                this.platformType = platformType;
            }
        }

        /**
         * One gift bag. Most names use snake_case, so the accessors read getGift_content,
         * getGame_icon and so on, while groundingTimeStr, undercarriageTimeStr and remainRate are
         * camelCase.
         */
        public static class GiftbagsBean {

            private int id;
            private String name;
            private String gift_content;
            /**
             * total and remain are independent ints. remainRate below is a separate String that is
             * not worked out from them here, so changing remain leaves remainRate as it was.
             */
            private int total;
            private int remain;
            private String game_icon;
            /**
             * game_id is a String as in NewsBean. game_name, play_type and game_type repeat game
             * values locally and are kept apart from any GameDetailBean.
             */
            private String game_id;
            /**
             * is_get is an int, 0 until set, and the class attaches no meaning to its values.
             */
            private int is_get;
            private String remainRate;
            private String use_way;
            /**
             * Each time appears twice, grounding_time with groundingTimeStr and undercarriage_time
             * with undercarriageTimeStr, all four as Strings. None is parsed or converted from its
             * partner.
             */
            private String grounding_time;
            private String undercarriage_time;
            /**
             * gift_bag_code is stored and printed by toString like any other field, so printing a
             * GiftbagsBean writes this code out in full.
             */
            private String gift_bag_code;
            private String groundingTimeStr;
            private String undercarriageTimeStr;
            private String game_name;
            private String play_type;
            private String game_type;
            private String open_game_tag;

            /**
             * Lists all nineteen fields in declaration order. Ints such as total and remain print
             * unquoted, and strings print quoted.
             */
            @Override
            public String toString() {
                return "GiftbagsBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        ", gift_content='" + gift_content + '\'' +
                        ", total=" + total +
                        ", remain=" + remain +
                        ", game_icon='" + game_icon + '\'' +
                        ", game_id='" + game_id + '\'' +
                        ", is_get=" + is_get +
                        ", remainRate='" + remainRate + '\'' +
                        ", use_way='" + use_way + '\'' +
                        ", grounding_time='" + grounding_time + '\'' +
                        ", undercarriage_time='" + undercarriage_time + '\'' +
                        ", gift_bag_code='" + gift_bag_code + '\'' +
                        ", groundingTimeStr='" + groundingTimeStr + '\'' +
                        ", undercarriageTimeStr='" + undercarriageTimeStr + '\'' +
                        ", game_name='" + game_name + '\'' +
                        ", play_type='" + play_type + '\'' +
                        ", game_type='" + game_type + '\'' +
                        ", open_game_tag='" + open_game_tag + '\'' +
                        '}';
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGift_content() {
                return gift_content;
            }

            public void setGift_content(String gift_content) {
                this.gift_content = gift_content;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getRemain() {
                return remain;
            }

            public void setRemain(int remain) {
                this.remain = remain;
            }

            public String getGame_icon() {
                return game_icon;
            }

            public void setGame_icon(String game_icon) {
                this.game_icon = game_icon;
            }

            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public int getIs_get() {
                return is_get;
            }

            public void setIs_get(int is_get) {
                this.is_get = is_get;
            }

            public String getRemainRate() {
                return remainRate;
            }

            public void setRemainRate(String remainRate) {
                this.remainRate = remainRate;
            }

            public String getUse_way() {
                return use_way;
            }

            public void setUse_way(String use_way) {
                this.use_way = use_way;
            }

            public String getGrounding_time() {
                return grounding_time;
            }

            public void setGrounding_time(String grounding_time) {
                this.grounding_time = grounding_time;
            }

            public String getUndercarriage_time() {
                return undercarriage_time;
            }

            public void setUndercarriage_time(String undercarriage_time) {
                this.undercarriage_time = undercarriage_time;
            }

            public String getGift_bag_code() {
                return gift_bag_code;
            }

            public void setGift_bag_code(String gift_bag_code) {
                this.gift_bag_code = gift_bag_code;
            }

            public String getGroundingTimeStr() {
                return groundingTimeStr;
            }

            public void setGroundingTimeStr(String groundingTimeStr) {
                this.groundingTimeStr = groundingTimeStr;
            }

            public String getUndercarriageTimeStr() {
                return undercarriageTimeStr;
            }

            public void setUndercarriageTimeStr(String undercarriageTimeStr) {
                this.undercarriageTimeStr = undercarriageTimeStr;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public String getPlay_type() {
                return play_type;
            }

            public void setPlay_type(String play_type) {
                this.play_type = play_type;
            }

            public String getGame_type() {
                return game_type;
            }

            public void setGame_type(String game_type) {
                this.game_type = game_type;
            }

            public String getOpen_game_tag() {
                return open_game_tag;
            }

            public void setOpen_game_tag(String open_game_tag) {
                this.open_game_tag = open_game_tag;
            }
        }
    }
}
