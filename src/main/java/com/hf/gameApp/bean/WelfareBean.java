/*
 * Holds one row of a game-welfare list: game details plus nested lists of banners, news items and
 * gift bags, with itemType telling a multi-type adapter which of three layouts the row uses.
 * Implementing MultiItemEntity makes getItemType the only contract with that adapter; everything
 * else is plain mutable state filled through setters. The three nested static classes are
 * independent value holders that the outer object reaches only through its List fields. No method
 * validates or copies its input, so whatever a setter receives is exactly what the matching getter
 * returns.
 */
package com.hf.gameApp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/*
    游戏福利
 */

public class WelfareBean implements MultiItemEntity {

    /**
     * View-type codes returned by getItemType; the values 0, 1 and 2 are distinct so the adapter
     * can map each to its own layout, and a new row type needs a new unused value here.
     */
    public static final int ITEM_BANNER = 0;            //轮播图
    public static final int ITEM_MIDDLE_MENU = 1;       //菜单
    public static final int ITEM_ITEM_LIST = 2;         //列表


    /**
     * Row id kept as a String, unlike gameId which is an int; the two are separate fields and
     * neither is derived from the other.
     */
    private String id;
    private String channelId;   //渠道id
    private String gameName;    //游戏名称
    private String playType;    //游戏玩法

    public boolean isShowActivityAndGiftLayout() {
        return isShowActivityAndGiftLayout;
    }

    /**
     * Stores the flag exactly as given; calling this with false is the only way the field below
     * leaves its initial true.
     */
    public void setShowActivityAndGiftLayout(boolean showActivityAndGiftLayout) {
        isShowActivityAndGiftLayout = showActivityAndGiftLayout;
    }

    /**
     * Starts as true, so a freshly built bean shows the activity and gift area unless a caller
     * turns it off; unlike the other fields, its default is not the Java zero value.
     */
    private boolean isShowActivityAndGiftLayout = true;  //是否显示活动、礼包布局
    /**
     * Both counts are held as Strings, so callers that need arithmetic must parse them and cope
     * with null or non-numeric text; they are not computed from the sizes of the news or giftbags
     * lists.
     */
    private String newsTotal;    //游戏活动数量
    private String giftbagTotal; //游戏礼包数量
    private String gameIcon;    //游戏图标,
    private int gameId;         //游戏id,
    private String gameIntr;    //游戏介绍,
    private int score;          //评分,
    /**
     * size and gameSize are two separate fields, one int and one String, and neither setter
     * updates the other, so a caller must set whichever one its view reads.
     */
    private int size;           //游戏大小,
    private String gameSize;    //游戏大小,
    private String gameDownUrl; //游戏下载地址,
    private String openGameTag; //游戏标记

    /**
     * Never assigned in a constructor, so it stays 0, which equals ITEM_BANNER, until setItemType
     * is called; a row meant for the list layout must set ITEM_ITEM_LIST (2) explicitly.
     */
    private int itemType; //item类型
    /**
     * The field is named mBanner while its accessors are getBanner and setBanner, so anything that
     * maps by field name sees mBanner and anything that follows bean getters sees banner.
     */
    private List<Banner> mBanner;   //轮播图
    /**
     * The three lists stay null until set; getters hand back the same list object that was stored,
     * so changes a caller makes to it show up in this bean too.
     */
    private List<NewsBean> news;
    private List<GiftbagsBean> giftbags;


    public List<Banner> getBanner() {
        return mBanner;
    }

    public void setBanner(List<Banner> banner) {
        mBanner = banner;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Called by the multi-item adapter to choose the row layout; returns whatever setItemType
     * stored, with 0 (ITEM_BANNER) as the default.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    //轮播图 start
    public static class Banner {
        /**
         * One banner slot; gameId, newsId and topicId are separate int targets, each 0 unless set,
         * and nothing in this class decides which one applies.
         */
        private int gameId;
        private int id; // 广告位ID,
        private String advTitle;    //广告位标题,
        private String advPic;  //广告位图片,
        private int advSeq; //位置顺序,
        /**
         * isAvailable is a String rather than a boolean, so callers compare its text; adType
         * (String) and appAdvType (int) are two independent fields, and setting one leaves the
         * other unchanged.
         */
        private String isAvailable; //是否启用,
        private String createTime;  //广告位建立时间,
        private String adType;  //广告类型,
        private int newsId;  //对应公告id,
        private int appAdvType; //广告类型,
        private int topicId;    //对应专题id,
        /**
         * popNum and platformType are plain Strings with no parsing or checks applied.
         */
        private String popNum;
        private String platformType ;//	端标识


        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAdvTitle() {
            return advTitle;
        }

        public void setAdvTitle(String advTitle) {
            this.advTitle = advTitle;
        }

        public String getAdvPic() {
            return advPic;
        }

        public void setAdvPic(String advPic) {
            this.advPic = advPic;
        }

        public int getAdvSeq() {
            return advSeq;
        }

        public void setAdvSeq(int advSeq) {
            this.advSeq = advSeq;
        }

        public String getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(String isAvailable) {
            this.isAvailable = isAvailable;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAdType() {
            return adType;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public int getAppAdvType() {
            return appAdvType;
        }

        public void setAppAdvType(int appAdvType) {
            this.appAdvType = appAdvType;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getPopNum() {
            return popNum;
        }

        public void setPopNum(String popNum) {
            this.popNum = popNum;
        }

        public String getPlatformType() {
            return platformType;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }
    }

    //轮播图 end

    //公告 start

    public static class NewsBean {

        /**
         * News entry; game_id here is a String while the outer gameId is an int, so matching a
         * news item to its game needs a conversion.
         */
        private int id;
        private String news_title;
        private String outsideH5Localtion;
        private String game_id;
        /**
         * The field is named NewsType with a capital N, while its accessors are getNewsType and
         * setNewsType; the int is 0 when unset.
         */
        private int NewsType;

        public int getNewsType() {
            return NewsType;
        }

        public void setNewsType(int NewsType) {
            this.NewsType = NewsType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getOutsideH5Localtion() {
            return outsideH5Localtion;
        }

        public void setOutsideH5Localtion(String outsideH5Localtion) {
            this.outsideH5Localtion = outsideH5Localtion;
        }

    }

    //公告 end

    //礼包 start
    public static class GiftbagsBean {

        /**
         * Gift bag entry; total and remain are ints starting at 0, and remainRate is a separate
         * String that is not computed from them, so changing remain does not update remainRate.
         */
        private int id;
        private String name;
        private String gift_content;
        private int total;
        private int remain;
        private String game_icon;
        private String game_id;
        /**
         * is_get is an int flag rather than a boolean; whatever number is stored is returned
         * unchanged.
         */
        private int is_get;
        private String remainRate;
        private String use_way;
        /**
         * Times come in two forms, grounding_time/undercarriage_time and
         * groundingTimeStr/undercarriageTimeStr; all four are independent Strings and none is
         * derived from another.
         */
        private String grounding_time;
        private String undercarriage_time;
        private String groundingTimeStr;
        private String undercarriageTimeStr;
        private String gift_bag_code;
        private String game_name;
        private String play_type;
        private String game_type;
        private String open_game_tag;

        /**
         * Lists all 19 fields in declaration order; String fields are wrapped in single quotes and
         * ints are not, and a null String prints as 'null'. For example id 5, name "VIP" and
         * everything else unset gives GiftbagsBean{id=5, name='VIP', gift_content='null', total=0,
         * remain=0, ...}.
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
                    ", groundingTimeStr='" + groundingTimeStr + '\'' +
                    ", undercarriageTimeStr='" + undercarriageTimeStr + '\'' +
                    ", gift_bag_code='" + gift_bag_code + '\'' +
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
    }

    //礼包 end

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getGameIntr() {
        return gameIntr;
    }

    public void setGameIntr(String gameIntr) {
        this.gameIntr = gameIntr;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getGameSize() {
        return gameSize;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public String getOpenGameTag() {
        return openGameTag;
    }

    public void setOpenGameTag(String openGameTag) {
        this.openGameTag = openGameTag;
    }

    public String getGameDownUrl() {
        return gameDownUrl;
    }

    public void setGameDownUrl(String gameDownUrl) {
        this.gameDownUrl = gameDownUrl;
    }

    public String getNewsTotal() {
        return newsTotal;
    }

    public void setNewsTotal(String newsTotal) {
        this.newsTotal = newsTotal;
    }

    public String getGiftbagTotal() {
        return giftbagTotal;
    }

    public void setGiftbagTotal(String giftbagTotal) {
        this.giftbagTotal = giftbagTotal;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public List<GiftbagsBean> getGiftbags() {
        return giftbags;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits by the caller are visible
     * through getGiftbags.
     */
    public void setGiftbags(List<GiftbagsBean> giftbags) {
        this.giftbags = giftbags;
    }
}
