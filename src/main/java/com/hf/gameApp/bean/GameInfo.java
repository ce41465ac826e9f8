/*
 * Holds one game record, filled either field by field through setters or from a server JSONObject
 * by one of three constructors. Each constructor reads a different set of keys: the int
 * constructor fills reservation-list fields, the String constructor fills discount-list fields,
 * and the single-argument one fills gift fields. The other fields stay at their defaults, so which
 * getters return data depends on the constructor used. Derived getters turn stored fields into
 * display values: getGameGPG reads gameType, getDiscount reads isFirst and the two discount
 * fields, and getProgress and isGet read remain and total.
 */
package com.hf.gameApp.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class GameInfo implements Serializable {
    /**
     * The discount constructor fills id from "id" and gameId from "gameId". The gift constructor
     * puts its JSON "id" into gameId and leaves id at 0, so which field holds which key depends on
     * the constructor used.
     */
    public int id;//游戏id
    public int gameId;///游戏id
    public String gameName;//游戏名称
    public String gameTypeName;//游戏分类名称
    public String gameDesc;//游戏特点描述
    public String gameIcon;//游戏icon的cdn地址
    public String gameDownUrl;//游戏下载地址
    public int downCount;//下载次数
    public double size;//游戏大小
    public int level;//游戏评分x.x
    /**
     * firstDiscount and nextDiscount are shown by getDiscount divided by 10.0, so 65 becomes
     * "6.5折".
     */
    public int firstDiscount;//首折
    public int nextDiscount;//续折
    /**
     * Picks which of the two discount fields getDiscount formats.
     */
    public boolean isFirst;//是否显示首折
    public String gameLabel;//游戏标签
    public String gameImg;//游戏图标
    public String gameGiftContent;//游戏礼包
    public int remain;//礼包剩余
    public int total;//礼包数量
    /**
     * Only setters change these two values after construction, so a new instance reports state 0
     * and queue -1.
     */
    public int gameDownloadState = 0;//游戏下载状态
    public int gameDownloadQueue = -1;//下载分线程序号
    /*游戏列表数据*/
    public String gameDownloadUrl;
    /**
     * In the discount constructor this is a composed display string, not a number; the numeric
     * size field is set only through setSize.
     */
    public String gameSize;
    public String gameDescribe;
    public String gameType;
    public String gameTime;
    public String playType;
    /**
     * Filled only by the gift constructor, as the raw JSON string. isGet does not read it.
     */
    private String is_get;
    public int publishingPlatform;
    private List<String> gameTypeNameList;
    private List<String> gameLableNameList;
    /**
     * Leaves every field at its default, for callers that fill the object through setters.
     */
    public GameInfo() {
    }

    // 预约列表数据；第一个参数只用于区分构造方法
    public GameInfo(int type, JSONObject jsonObject) {
        gameName = jsonObject.optString("gameName");
        gameImg = jsonObject.optString("game_icon");
        // The " 开服" suffix is appended even when "appointment_date" is missing.
        gameTime = jsonObject.optString("appointment_date") + " 开服";
        gameId = jsonObject.optInt("gameId");
        // getGameGPG compares this value with "1", so trimming lets " 1" count as reserved.
        // optString gives a non-null default for a missing key, so trim() does not throw.
        gameType = jsonObject.optString("isMake").trim();
    }

    // 折扣列表数据；第一个参数只用于区分构造方法
    public GameInfo(String type, JSONObject jsonObject) {
        gameId = jsonObject.optInt("gameId");
        gameName = jsonObject.optString("gameName");
        gameImg = jsonObject.optString("gameIcon");
        gameDownloadUrl = jsonObject.optString("gameDownUrl");
        // Joins the type name and the size with a unit, e.g. gameTypeName "角色" and size "120" give
        // "角色 | 120M".
        gameSize= jsonObject.optString("gameTypeName")+" | "+ jsonObject.optString("size")+"M";
        gameDescribe = jsonObject.optString("gameDesc");
        // Reads "gameType" rather than "isMake", into the same field that getGameGPG tests.
        gameType = jsonObject.optString("gameType");
        id = jsonObject.optInt("id");
        firstDiscount = jsonObject.optInt("firstDiscount");
        nextDiscount = jsonObject.optInt("nextDiscount");
        // optBoolean returns false for a missing key, and then getDiscount shows nextDiscount.
        isFirst = jsonObject.optBoolean("isFirst");
    }


    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    /**
     * Gift-list constructor. It maps the JSON "id" into gameId and "name" into gameName.
     */
    public GameInfo(JSONObject jsonObject) {
        gameId = jsonObject.optInt("id");
        gameName = jsonObject.optString("name");
        gameImg = jsonObject.optString("game_icon");
        gameGiftContent = jsonObject.optString("gift_content");
        remain = jsonObject.optInt("remain");
        total = jsonObject.optInt("total");
        is_get= jsonObject.optString("is_get");
    }

    /**
     * Returns "已预约" only when gameType equals "1". Any other value, including null, gives "预约".
     * Putting the constant first means a null gameType does not throw.
     */
    public String getGameGPG() {
        //预约
        if ("1".equals(gameType)) {
            return "已预约";
        }
        return "预约";
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameGiftContent() {
        return gameGiftContent;
    }

    public int getRemain() {
        return remain;
    }

    public int getTotal() {
        return total;
    }

    public String getGameDownloadUrl() {
        return gameDownloadUrl;
    }

    public int getGameDownloadState() {
        return gameDownloadState;
    }

    public int getGameDownloadQueue() {
        return gameDownloadQueue;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameImg() {
        return gameImg;
    }

    public void setGameImg(String gameImg) {
        this.gameImg = gameImg;
    }

    public String getGameSize() {
        return gameSize;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public String getGameDescribe() {
        return gameDescribe;
    }

    public void setGameDescribe(String gameDescribe) {
        this.gameDescribe = gameDescribe;
    }

    public String getGameTime() {
        return gameTime;
    }

    public void setGameTime(String gameTime) {
        this.gameTime = gameTime;
    }

    public int getId() {
        return id;
    }

    public String getGameTypeName() {
        return gameTypeName;
    }


    public String getGameDesc() {
        return gameDesc;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameDownUrl() {
        return gameDownUrl;
    }

    public int getDownCount() {
        return downCount;
    }

    public double getSize() {
        return size;
    }

    public int getLevel() {
        return level;
    }

    public int getFirstDiscount() {
        return firstDiscount;
    }

    public int getNextDiscount() {
        return nextDiscount;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public String getGameLabel() {
        return gameLabel;
    }

    public String getGameType() {
        return gameType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }


    public void setGameTypeName(String gameTypeName) {
        this.gameTypeName = gameTypeName;
    }

    public void setGameDesc(String gameDesc) {
        this.gameDesc = gameDesc;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameDownUrl(String gameDownUrl) {
        this.gameDownUrl = gameDownUrl;
    }

    public void setDownCount(int downCount) {
        this.downCount = downCount;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setFirstDiscount(int firstDiscount) {
        this.firstDiscount = firstDiscount;
    }

    public void setNextDiscount(int nextDiscount) {
        this.nextDiscount = nextDiscount;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setGameLabel(String gameLabel) {
        this.gameLabel = gameLabel;
    }

    public void setGameGiftContent(String gameGiftContent) {
        this.gameGiftContent = gameGiftContent;
    }


    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setGameDownloadUrl(String gameDownloadUrl) {
        this.gameDownloadUrl = gameDownloadUrl;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setGameDownloadState(int gameDownloadState) {
        this.gameDownloadState = gameDownloadState;
    }

    public void setGameDownloadQueue(int gameDownloadQueue) {
        this.gameDownloadQueue = gameDownloadQueue;
    }

    public int getPublishingPlatform() {
        return publishingPlatform;
    }

    public void setPublishingPlatform(int publishingPlatform) {
        this.publishingPlatform = publishingPlatform;
    }


    public List<String> getGameLableNameList() {
        return gameLableNameList;
    }

    public void setGameLableNameList(List<String> gameLableNameList) {
        this.gameLableNameList = gameLableNameList;
    }

    /**
     * Remaining gifts as a whole percentage. The zero check on total avoids dividing by zero, and
     * remain 0 returns 0 directly. 100 * remain is int arithmetic done before the division, so
     * remain 37 and total 200 give 3700 / 200 = 18, with the fraction dropped.
     */
    public int getProgress() {
        if (remain == 0 || total ==0) {
            return 0;
        }else {
            return (int) (100 * remain / total);
        }
    }

    /**
     * True whenever remain is non-zero. It does not read the is_get string.
     */
    public boolean isGet(){
        return remain != 0;
    }

    public String getIs_get() {
        return is_get;
    }

    public void setIs_get(String isGet) {
        this.is_get = isGet;
    }

    /**
     * Uses firstDiscount when isFirst is set and nextDiscount otherwise. Dividing by 10.0 gives a
     * double, so 80 gives "8.0折" and 75 gives "7.5折".
     */
    public String getDiscount() {
        if (isFirst) {
            return firstDiscount / 10.0 + "折";
        } else {
            return nextDiscount / 10.0 + "折";
        }
    }


    public List<String> getGameTypeNameList() {
        return gameTypeNameList;
    }

    public void setGameTypeNameList(List<String> gameTypeNameList) {
        this.gameTypeNameList = gameTypeNameList;
    }

    @Override
    public String toString() {
        return "GameInfo{" +
                "id='" + id + '\'' +
                ", gameId='" + gameId + '\'' +
                ", gameName='" + gameName + '\'' +
                ", gameTypeName='" + gameTypeName + '\'' +
                ", gameDesc='" + gameDesc + '\'' +
                ", gameIcon='" + gameIcon + '\'' +
                ", gameDownUrl='" + gameDownUrl + '\'' +
                ", downCount=" + downCount +
                ", size=" + size +
                ", level=" + level +
                ", firstDiscount=" + firstDiscount +
                ", nextDiscount=" + nextDiscount +
                ", isFirst=" + isFirst +
                ", gameLabel='" + gameLabel + '\'' +
                ", gameImg='" + gameImg + '\'' +
                ", gameGiftContent='" + gameGiftContent + '\'' +
                ", remain=" + remain +
                ", total=" + total +
                ", gameDownloadUrl='" + gameDownloadUrl + '\'' +
                ", gameSize='" + gameSize + '\'' +
                ", gameDescribe='" + gameDescribe + '\'' +
                ", gameType='" + gameType + '\'' +
                ", gameTime='" + gameTime + '\'' +
                ", gameDownloadState=" + gameDownloadState +
                ", gameDownloadQueue=" + gameDownloadQueue +
                ", is_get='" + is_get + '\'' +
                ", publishingPlatform=" + publishingPlatform +
                '}';
    }
}
