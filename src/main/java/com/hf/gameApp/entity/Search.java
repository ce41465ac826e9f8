/*
 * Holds one row of a mixed search result list. Each constructor copies a GameInfo, New or GifBag
 * into its own group of fields, sets searchId from the source's id and stamps itemFlag, while the
 * fields of the other two groups stay null or zero. getItemType reports that flag through
 * ItemTypeProvider, so code holding a Search can tell which group of getters carries data.
 * Extending LitePal's DataSupport lets instances be saved and queried as a table, and Serializable
 * lets them be passed as one object.
 */
package com.hf.gameApp.entity;

import com.b.a.a.c;
import com.hf.gameApp.adapter.entity.ItemTypeProvider;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

public class Search extends DataSupport implements ItemTypeProvider, Serializable {
    /**
     * Values for itemFlag, one per constructor; a Search built with the no-argument constructor
     * keeps itemFlag at 0, which matches none of them until setItemFlag is called.
     */
    public static final int GAME_FLAG = 101;
    public static final int NEW_FLAG = 102;
    public static final int GIFBAG_FLAG=103;
    private int itemFlag;

    /**
     * Chooses which of firstDiscount and nextDiscount getDiscount formats; only the GameInfo
     * constructor copies it, the other constructors leave it false, so they would report
     * nextDiscount.
     */
    private boolean isFirst;  //如果是首冲就等于 true  //如果是续订就等于 false

    /**
     * searchId is the one id field: getId/setId and getSearchId/setSearchId all read and write it,
     * and every constructor fills it from the source object's getId(), not from gameId.
     */
    @c(a = "id")
    private int searchId;     //当做搜索ID使用

    /**
     * No constructor sets searchKey; it is only filled through setSearchKey.
     */
    private String searchKey;   //搜索关键字

    //游戏数据
    private int gameId;
    /**
     * Game group, together with gameId above: filled only by the GameInfo constructor; gameId is
     * the game's own id, kept apart from searchId.
     */
    private String gameName;
    private String gameType;
    private List<String> gameLableNameList;//游戏标签集合

    /**
     * Discount figures are kept as numbers; getDiscount appends 折 to whichever one isFirst
     * selects.
     */
    private float firstDiscount;  //游戏首续订信息 首订
    private float nextDiscount;  //游戏首续订信息  续订

    private int publishingPlatform;
    private String gameDesc;
    private String gameIcon;
    private String gameDownUrl;
    private int downCount;
    private double size;
    private int level;
    private List<String> gameTypeNameList;

    //公告文章 数据
    private String news_title;
    /**
     * News group, together with news_title above: filled only by the New constructor and kept as
     * strings, so publish_date is stored as received with no date parsing.
     */
    private String second_title;
    private String news_type;
    private String publish_date;
    private String cdn_indexPic;

    //免费礼包数据
    private String name;
    /**
     * Gift group, together with name above: filled only by the GifBag constructor, with total and
     * remain copied as given; game_icon is a separate field from the game group's gameIcon.
     */
    private String gift_content;
    private int total;
    private int remain;
    private String game_icon;


    /**
     * Builds the label by concatenating the float, so Java's float formatting shows: isFirst true
     * with firstDiscount 8.5 gives "8.5折", a whole value such as 9 gives "9.0折", and an unset
     * discount gives "0.0折".
     */
    public String getDiscount() {
        return isFirst ? (firstDiscount + "折") : (nextDiscount + "折");
    }

    /**
     * Leaves every field at its default, itemFlag included, so the caller must set whatever fields
     * and flag it needs.
     */
    public Search() {
    }

    /**
     * Copies the game fields one by one and stamps GAME_FLAG; both lists are stored as the
     * references GameInfo returns, and the news and gift fields stay null or zero.
     */
    public Search(GameInfo gameInfo) {

        this.searchId = gameInfo.getId();
        this.gameId = gameInfo.getGameId();
        this.gameName = gameInfo.getGameName();
        this.gameType = gameInfo.getGameType();
        this.publishingPlatform = gameInfo.getPublishingPlatform();
        this.gameDesc = gameInfo.getGameDesc();
        this.gameIcon = gameInfo.getGameIcon();
        this.gameDownUrl = gameInfo.getGameDownUrl();
        this.downCount = gameInfo.getDownCount();
        this.size = gameInfo.getSize();
        this.level = gameInfo.getLevel();
        setGameTypeNameList(gameInfo.getGameTypeNameList());

        this.firstDiscount=gameInfo.getFirstDiscount();
        this.nextDiscount=gameInfo.getNextDiscount();
        this.isFirst=gameInfo.isFirst();

        this.itemFlag = GAME_FLAG;
        this.gameLableNameList=gameInfo.getGameLableNameList();
    }

    /**
     * Copies only the news fields and stamps NEW_FLAG; game and gift fields stay null or zero and
     * isFirst stays false.
     */
    public Search(New news) {
        this.searchId = news.getId();
        this.news_title = news.getNews_title();
        this.second_title = news.getSecond_title();
        this.news_type = news.getNews_type();
        this.publish_date = news.getPublish_date();
        this.cdn_indexPic = news.getCdn_indexPic();
        this.itemFlag = NEW_FLAG;
    }

    /**
     * Copies only the gift fields and stamps GIFBAG_FLAG; game and news fields stay null or zero.
     */
    public Search(GifBag gifBag) {
        this.searchId=gifBag.getId();
        this.name=gifBag.getName();
        this.gift_content=gifBag.getGift_content();
        this.total=gifBag.getTotal();
        this.remain=gifBag.getRemain();
        this.game_icon=gifBag.getGame_icon();
        this.itemFlag=GIFBAG_FLAG;
    }


    /**
     * Returns the same value as getSearchId; setId and setSearchId overwrite the same field.
     */
    public int getId() {
        return searchId;
    }

    public void setId(int id) {
        this.searchId = id;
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

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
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

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<String> getGameTypeNameList() {
        return gameTypeNameList;
    }

    public void setGameTypeNameList(List<String> gameTypeNameList) {
        this.gameTypeNameList = gameTypeNameList;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getSecond_title() {
        return second_title;
    }

    public void setSecond_title(String second_title) {
        this.second_title = second_title;
    }

    public String getNews_type() {
        return news_type;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getCdn_indexPic() {
        return cdn_indexPic;
    }

    public void setCdn_indexPic(String cdn_indexPic) {
        this.cdn_indexPic = cdn_indexPic;
    }

    public int getItemFlag() {
        return itemFlag;
    }

    public void setItemFlag(int itemFlag) {
        this.itemFlag = itemFlag;
    }

    /**
     * Returns itemFlag unchanged, so changing it through setItemFlag changes how ItemTypeProvider
     * users classify this row.
     */
    @Override
    public int getItemType() {
        return itemFlag;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public int getSearchId() {
        return searchId;
    }

    public void setSearchId(int searchId) {
        this.searchId = searchId;
    }


    public float getFirstDiscount() {
        return firstDiscount;
    }

    public void setFirstDiscount(float firstDiscount) {
        this.firstDiscount = firstDiscount;
    }

    public float getNextDiscount() {
        return nextDiscount;
    }

    public void setNextDiscount(float nextDiscount) {
        this.nextDiscount = nextDiscount;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public List<String> getGameLableNameList() {
        return gameLableNameList;
    }

    public void setGameLableNameList(List<String> gameLableNameList) {
        this.gameLableNameList = gameLableNameList;
    }

}
