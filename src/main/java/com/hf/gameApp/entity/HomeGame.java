/*
 * Holds one row of a home-screen list, where itemType picks the section the row belongs to
 * (slideshow, notice, titles, bottom advert, bottom game list) and itemTypeTow refines it for the
 * bottom rows. A section row carries its payload in one of the lists (trumpet, recommendGame,
 * HotGame, topics, advs), while a single game or advert row uses the flat game fields. The two
 * setItemBottom* methods build bottom rows from a HomeGameBottom and its GameInfosBean, and each
 * forces itemType to the matching constant. The discount counts are stored as raw ints and turned
 * into floats by their getters.
 */
package com.hf.gameApp.entity;

import com.b.a.a.c;
import com.hf.gameApp.adapter.entity.ItemTypeProvider;

import java.util.List;

//首页
public class HomeGame implements ItemTypeProvider {
    //Item的类型
    private int itemType;// 数据的类型
    /**
     * Only setItemBottomAdv, setItemBottomGame and setItemTypeTow write this field, so a row made
     * by either constructor keeps 0 here.
     */
    private int itemTypeTow;// 用于第二维视图的展示

    //轮播图
    public static final int ITEM_TYPE_SLIDESHOW = 11;

    //公告
    public static final int ITEM_TYPE_ADV = 12;

    //推荐的标题
    public static final int ITEM_TYPE_TITLE_HOT = 13;
    // 推荐的Content
    public static final int ITEM_TYPE_TITLE_HOT_CONTENT = 14;

    //专题的标题
    public static final int ITEM_TYPE_TITLE_SUBJECT = 15;
    //专题的Content
    public static final int ITEM_TYPE_TITLE_SUBJECT_CONTENT = 16;

    //底部的轮播图
    public static final int ITEM_TYPE_BOTTOM_ADV = 17;
    //推荐游戏
    public static final int ITEM_TYPE_BOTTOM_LIST = 18;

    /**
     * 171 to 174 are the value 17 of ITEM_TYPE_BOTTOM_ADV followed by one more digit, so they fall
     * outside the 11 to 18 range of itemType constants.
     */
    public static final int ITEM_TYPE_BOTTOM_ADV_1 = 171;
    public static final int ITEM_TYPE_BOTTOM_ADV_2 = 172;
    public static final int ITEM_TYPE_BOTTOM_ADV_3 = 173;
    public static final int ITEM_TYPE_BOTTOM_ADV_4 = 174;


    /**
     * 181 to 184 follow the same pattern on ITEM_TYPE_BOTTOM_LIST (18), as do 185 and 186 below.
     */
    public static final int ITEM_TYPE_BOTTOM_LIST_1 = 181;
    public static final int ITEM_TYPE_BOTTOM_LIST_2 = 182;
    public static final int ITEM_TYPE_BOTTOM_LIST_3 = 183;
    public static final int ITEM_TYPE_BOTTOM_LIST_4 = 184;

    //推荐游戏
    public static final int ITEM_TYPE_TOW_HOT = 185;
    //首发游戏
    public static final int ITEM_TYPE_TOW_FIRST_PUBLISH = 186;

    //公告
    private List<New> trumpet;


    //--------------------------------游戏信息--------------------------
    private int id;
    /**
     * setItemBottomGame fills both id and gameId from the bean, while setItemBottomAdv fills only
     * id and leaves gameId as it was.
     */
    private int gameId;
    private String isAvailable;
    private String title;
    private int sort;
    private int createUser;
    /**
     * setItemBottomAdv copies this from HomeGameBottom.getTopicCdnImg.
     */
    private String topicCdnImg;//图片地址

    private String gameName;//游戏名称
    private String gameType;//游戏类型
    private String gameIcon;//游戏图标地址
    private int publishingPlatform;//发表平台
    private String gameDesc;//游戏简介
    private String gamePic;
    private String gameDownUrl;//游戏下载地址
    private int downCount;////下载次数
    /**
     * A double, so a fractional size read from the bean is kept and not truncated.
     */
    private double size;//游戏大小
    private int isHighQuality;////是否精品
    private int isHot;//是否热门
    private int isNew;////是否新游
    private String gameStatus;//游戏状态
    private int level;//等级
    private String twoDimenCode;//二维码
    private String gameWebsite;//官网
    private String publishDate;//发布时间
    private String gameVersion;//游戏版本
    private String gameLanguage;//游戏语言
    private String gameOS;//支持一系统
    /**
     * This single String holds the type name, and setItemBottomGame writes the bean's
     * getGameTypeName here and not into the gameTypeName list below.
     */
    @c(a = "gameTypeName")
    private String gameTypeNameX;//游戏类型字符串
    /**
     * Set only through setGameTypeName; no method shown fills this list or gameTypeNameList from
     * another source.
     */
    private List<String> gameTypeName;
    private List<String> gameTypeNameList;


    /**
     * Stored as the raw int; getFirstDiscount and getNextDiscount return it divided by 10.
     */
    private int firstDiscount; //首冲折扣比
    private int nextDiscount; //非首冲折扣比
    /**
     * Read back through isFirst() and written through setFirst(), not isIsFirst/setIsFirst as on
     * GameInfosBean.
     */
    private boolean isFirst; //true为首冲游戏
    private String serverName; //专区名称
    private String serverTime; //开服时间


    //推荐Game
    private List<Game> recommendGame;
    //活跃Game
    private List<Game> HotGame;

    //专题
    private List<Subject> topics;
    // 轮播图
    private List<Adv> advs;

    /**
     * Turns this object into a bottom-advert row: itemType becomes 17 whatever it was before, and
     * id, title, createUser, topicCdnImg and sort are copied from the argument. Any other field
     * keeps its earlier value, so an object reused from another row type still carries that row's
     * game data. A null homeGameBottom throws NullPointerException on the first getter.
     */
    public void setItemBottomAdv(int itemTypeTow, HomeGameBottom homeGameBottom) {
        this.itemType = HomeGame.ITEM_TYPE_BOTTOM_ADV;
        this.itemTypeTow = itemTypeTow;
        this.id = homeGameBottom.getId();
        this.title = homeGameBottom.getTitle();
        this.createUser = homeGameBottom.getCreateUser();
        this.topicCdnImg = homeGameBottom.getTopicCdnImg();
        this.sort = homeGameBottom.getSort();
    }

    /**
     * Turns this object into a bottom game-list row: itemType becomes 18 and the game fields are
     * copied from the bean. The advert fields title, sort, createUser and topicCdnImg are left
     * untouched.
     */
    public void setItemBottomGame(int itemTypeTow, HomeGameBottom.GameInfosBean gameInfosBean) {
        this.itemType = HomeGame.ITEM_TYPE_BOTTOM_LIST;
        this.itemTypeTow = itemTypeTow;
        this.gameId = gameInfosBean.getGameId();
        this.gameName = gameInfosBean.getGameName();
        this.gameIcon = gameInfosBean.getGameIcon();
        this.downCount = gameInfosBean.getDownCount();
        this.firstDiscount = gameInfosBean.getFirstDiscount();
        this.nextDiscount = gameInfosBean.getNextDiscount();
        // The bean exposes its flag as isIsFirst(), and the value lands in the boolean isFirst.
        this.isFirst = gameInfosBean.isIsFirst();
        this.gameDesc = gameInfosBean.getGameDesc();
        this.size = gameInfosBean.getSize();
        // The bean's type name goes into the String field gameTypeNameX.
        this.gameTypeNameX = gameInfosBean.getGameTypeName();
        this.gameId = gameInfosBean.getGameId();
        this.id = gameInfosBean.getId();
        this.gameType = gameInfosBean.getGameType();
    }


    /**
     * Leaves itemType at 0, which matches none of the ITEM_TYPE constants, so the caller must set
     * it with setItemType or one of the setItemBottom* methods.
     */
    public HomeGame() {
    }

    /**
     * Sets only the first-level type, for section rows whose payload is added later through the
     * setItem* list setters.
     */
    public HomeGame(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Implements ItemTypeProvider and returns the first-level type; itemTypeTow has its own
     * getter.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getItemTypeTow() {
        return itemTypeTow;
    }

    public void setItemTypeTow(int itemTypeTow) {
        this.itemTypeTow = itemTypeTow;
    }

    /**
     * Static, so it returns the constant 11 without needing an instance.
     */
    public static int getItemTypeSlideshow() {
        return ITEM_TYPE_SLIDESHOW;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public String getTopicCdnImg() {
        return topicCdnImg;
    }

    public void setTopicCdnImg(String topicCdnImg) {
        this.topicCdnImg = topicCdnImg;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public int getPublishingPlatform() {
        return publishingPlatform;
    }

    public void setPublishingPlatform(int publishingPlatform) {
        this.publishingPlatform = publishingPlatform;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public void setGameDesc(String gameDesc) {
        this.gameDesc = gameDesc;
    }

    public String getGamePic() {
        return gamePic;
    }

    public void setGamePic(String gamePic) {
        this.gamePic = gamePic;
    }

    public String getGameDownUrl() {
        return gameDownUrl;
    }

    public void setGameDownUrl(String gameDownUrl) {
        this.gameDownUrl = gameDownUrl;
    }

    public int getDownCount() {
        return downCount;
    }

    public void setDownCount(int downCount) {
        this.downCount = downCount;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public int getIsHighQuality() {
        return isHighQuality;
    }

    public void setIsHighQuality(int isHighQuality) {
        this.isHighQuality = isHighQuality;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTwoDimenCode() {
        return twoDimenCode;
    }

    public void setTwoDimenCode(String twoDimenCode) {
        this.twoDimenCode = twoDimenCode;
    }

    public String getGameWebsite() {
        return gameWebsite;
    }

    public void setGameWebsite(String gameWebsite) {
        this.gameWebsite = gameWebsite;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public String getGameLanguage() {
        return gameLanguage;
    }

    public void setGameLanguage(String gameLanguage) {
        this.gameLanguage = gameLanguage;
    }

    public String getGameOS() {
        return gameOS;
    }

    public void setGameOS(String gameOS) {
        this.gameOS = gameOS;
    }

    public List<String> getGameTypeName() {
        return gameTypeName;
    }

    public void setGameTypeName(List<String> gameTypeName) {
        this.gameTypeName = gameTypeName;
    }

    public List<String> getGameTypeNameList() {
        return gameTypeNameList;
    }

    public void setGameTypeNameList(List<String> gameTypeNameList) {
        this.gameTypeNameList = gameTypeNameList;
    }

    /**
     * The cast to float comes before the division so the result is not integer division: a stored
     * 85 gives 8.5, while 85 / 10 on ints would give 8. The setter takes the raw int, so a value
     * read here must be multiplied by 10 before it is set again.
     */
    public float getFirstDiscount() {
        return (float) firstDiscount / 10;
    }

    public void setFirstDiscount(int firstDiscount) {
        this.firstDiscount = firstDiscount;
    }

    /**
     * Same scaling as getFirstDiscount: a stored 92 returns 9.2.
     */
    public float getNextDiscount() {
        return (float) nextDiscount / 10;
    }

    public void setNextDiscount(int nextDiscount) {
        this.nextDiscount = nextDiscount;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Maps to the field recommendGame even though the accessor carries the Item prefix.
     */
    public List<Game> getItemRecommendGame() {
        return recommendGame;
    }

    public void setItemRecommendGame(List<Game> recommendGame) {
        this.recommendGame = recommendGame;
    }

    /**
     * Reads and writes the field topics under the name Subject.
     */
    public List<Subject> getItemSubject() {
        return topics;
    }

    public void setItemSubject(List<Subject> subject) {
        this.topics = subject;
    }

    public List<Adv> getItemAdvs() {
        return advs;
    }

    public void setItemAdvs(List<Adv> advs) {
        this.advs = advs;
    }

    public List<New> getItemTrumpet() {
        return trumpet;
    }

    public void setItemTrumpet(List<New> trumpet) {
        this.trumpet = trumpet;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getGameTypeNameX() {
        return gameTypeNameX;
    }

    public void setGameTypeNameX(String gameTypeNameX) {
        this.gameTypeNameX = gameTypeNameX;
    }

    /**
     * The field name starts with a capital letter, so the setter below assigns it without this.
     */
    public List<Game> getItemHotGame() {
        return HotGame;
    }

    public void setItemHotGame(List<Game> hotGame) {
        HotGame = hotGame;
    }

    /**
     * Built by string concatenation, where each list prints through its own toString.
     */
    @Override
    public String toString() {
        // firstDiscount and nextDiscount are printed as the stored ints, not as the /10 values
        // their getters return.
        return "HomeGame{" +
                "itemType=" + itemType +
                ", itemTypeTow=" + itemTypeTow +
                ", id=" + id +
                ", gameId=" + gameId +
                ", isAvailable='" + isAvailable + '\'' +
                ", title='" + title + '\'' +
                ", sort=" + sort +
                ", createUser=" + createUser +
                ", topicCdnImg='" + topicCdnImg + '\'' +
                ", gameName='" + gameName + '\'' +
                ", gameType='" + gameType + '\'' +
                ", gameIcon='" + gameIcon + '\'' +
                ", publishingPlatform=" + publishingPlatform +
                ", gameDesc='" + gameDesc + '\'' +
                ", gamePic='" + gamePic + '\'' +
                ", gameDownUrl='" + gameDownUrl + '\'' +
                ", downCount=" + downCount +
                ", size=" + size +
                ", isHighQuality=" + isHighQuality +
                ", isHot=" + isHot +
                ", isNew=" + isNew +
                ", gameStatus='" + gameStatus + '\'' +
                ", level=" + level +
                ", twoDimenCode='" + twoDimenCode + '\'' +
                ", gameWebsite='" + gameWebsite + '\'' +
                ", publishDate='" + publishDate + '\'' +
                ", gameVersion='" + gameVersion + '\'' +
                ", gameLanguage='" + gameLanguage + '\'' +
                ", gameOS='" + gameOS + '\'' +
                ", gameTypeName=" + gameTypeName +
                ", gameTypeNameList=" + gameTypeNameList +
                ", firstDiscount=" + firstDiscount +
                ", nextDiscount=" + nextDiscount +
                ", isFirst=" + isFirst +
                ", serverName='" + serverName + '\'' +
                ", serverTime='" + serverTime + '\'' +
                ", recommendGame=" + recommendGame +
                ", topics=" + topics +
                ", advs=" + advs +
                ", trumpet=" + trumpet +
                ", gameTypeNameX='" + gameTypeNameX + '\'' +
                '}';
    }
}
