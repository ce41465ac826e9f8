/*
 * Holds one game record used in several roles. Its public fields are filled either by setters or
 * by one of three JSONObject constructors, each reading a different set of keys: a gift-pack
 * record, a full game record with discounts, and a reservation record. Derived getters turn stored
 * values into display values: getProgress turns remain and total into a percentage, getDiscount
 * picks and scales a discount into a 折 string, and getGameGPG maps gameType to a reservation
 * label. The constructors share fields such as gameId, gameImg and gameType but fill them from
 * different keys, so which fields hold data depends on the constructor used.
 */
package com.hf.gameApp.entity;

import com.hf.gameApp.base.BaseModel;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 说明：游戏信息
 */
public class GameInfo extends BaseModel implements Serializable {
    // 游戏id
    public int id;
    //也是游戏id
    public int gameId;
    // 游戏名称
    public String gameName;
    // 游戏类型名称
    public String gameTypeName;
    // 游戏描述
    public String gameDesc;
    //游戏图标
    public String gameIcon;
    // 游戏下载地址
    public String gameDownUrl;
    // 下载次数
    public int downCount;
    // 游戏大小
    public double size;
    // 等级
    public int level;
    // 首充折扣
    public int firstDiscount;
    // 续充折扣
    public int nextDiscount;
    // 是否首充
    public boolean isFirst;
    // 游戏标签
    public String gameLabel;
    /**
     * Holds the icon filled by the JSON constructors; it is separate from gameIcon, which only
     * setGameIcon fills.
     */
    public String gameImg;
    //礼包内容
    public String gameGiftContent;
    //剩余礼包数
    public int remain;
    //礼包总数量
    public int total;
    //下载链接
    public String gameDownloadUrl;
    //游戏大小
    public String gameSize;
    //游戏描述
    public String gameDescribe;
    //游戏类型
    public String gameType;
    //游戏时间
    public String gameTime;
    //游戏下载状态
    public int gameDownloadState = 0;
    //游戏下载等待index
    public int gameDownloadQueue = -1;
    //是否领取过
    private String is_get;
    //运营平台
    public int publishingPlatform;
    /**
     * Both lists are private and filled only through their setters, and toString leaves them out.
     */
    private List<String> gameLableNameList;
    private List<String> gameTypeNameList;

    /**
     * Returns the raw string read from the JSON key of the same name, with no conversion to a
     * boolean.
     */
    public String getIs_get()
    {
        return is_get;
    }
    public void setIs_get(String is_get)
    {
        this.is_get = is_get;
    }
    /**
     * Leaves every field at its default, including gameDownloadState 0 and gameDownloadQueue -1.
     */
    public GameInfo()
    {
    }

    /**
     * Reads a gift-pack record: its "id" key goes into gameId, not id, and the icon comes from
     * "game_icon". optInt and optString turn missing keys into 0 and "", so a record without
     * remain makes isGet return false.
     */
    public GameInfo(JSONObject json)
    {
        gameId = json.optInt("id");
        gameName = json.optString("name");
        gameImg = json.optString("game_icon");
        gameGiftContent = json.optString("gift_content");
        remain = json.optInt("remain");
        total = json.optInt("total");
        is_get = json.optString("is_get");
    }

    /**
     * Reads a full game record, keeping "gameId" and "id" in their own fields along with the two
     * discount ints and the isFirst flag that getDiscount uses.
     */
    public GameInfo(String types, JSONObject data)
    {
        gameId = data.optInt("gameId");
        gameName = data.optString("gameName");
        gameImg = data.optString("gameIcon");
        gameDownloadUrl = data.optString("gameDownUrl");
        // Builds one display line from type name and size: "角色" and "120" give "角色 | 120M", and if
        // both keys are missing the result is still " | M".
        gameSize = data.optString("gameTypeName") + " | " + data.optString("size") + "M";
        gameDescribe = data.optString("gameDesc");
        gameType = data.optString("gameType");
        id = data.optInt("id");
        firstDiscount = data.optInt("firstDiscount");
        nextDiscount = data.optInt("nextDiscount");
        isFirst = data.optBoolean("isFirst");
    }

    /**
     * Returns "已预约" only when gameType is exactly "1"; any other value, including null or "",
     * gives "预约".
     */
    public String getGameGPG()
    {
        return "1".equals(gameType) ? "已预约" : "预约";
    }

    public int getGameId()
    {
        return gameId;
    }

    public String getGameGiftContent()
    {
        return gameGiftContent;
    }

    public int getRemain()
    {
        return remain;
    }

    public int getTotal()
    {
        return total;
    }

    public String getGameDownloadUrl()
    {
        return gameDownloadUrl;
    }

    public int getGameDownloadState()
    {
        return gameDownloadState;
    }

    public int getGameDownloadQueue()
    {
        return gameDownloadQueue;
    }

    /**
     * Reads a reservation record: " 开服" is appended to the date, so "10:00" becomes "10:00 开服",
     * and a missing date leaves " 开服" alone.
     */
    public GameInfo(int type, JSONObject game)
    {
        gameName = game.optString("gameName");
        gameImg = game.optString("game_icon");
        gameTime = game.optString("appointment_date") + " 开服";
        gameId = game.optInt("gameId");
        // The isMake value is trimmed before it is stored, so getGameGPG's exact comparison with
        // "1" still matches a value that arrives with surrounding spaces.
        gameType = game.optString("isMake").trim();
    }

    public String getGameName()
    {
        return gameName;
    }

    public void setGameName(String gameName)
    {
        this.gameName = gameName;
    }

    public String getGameImg()
    {
        return gameImg;
    }

    public void setGameImg(String gameImg)
    {
        this.gameImg = gameImg;
    }

    public String getGameSize()
    {
        return gameSize;
    }

    public void setGameSize(String gameSize)
    {
        this.gameSize = gameSize;
    }

    public String getGameDescribe()
    {
        return gameDescribe;
    }

    public void setGameDescribe(String gameDescribe)
    {
        this.gameDescribe = gameDescribe;
    }

    public String getGameTime()
    {
        return gameTime;
    }

    public void setGameTime(String gameTime)
    {
        this.gameTime = gameTime;
    }

    public int getId()
    {
        return id;
    }

    public String getGameTypeName()
    {
        return gameTypeName;
    }

    public String getGameDesc()
    {
        return gameDesc;
    }

    public String getGameIcon()
    {
        return gameIcon;
    }

    public String getGameDownUrl()
    {
        return gameDownUrl;
    }

    public int getDownCount()
    {
        return downCount;
    }

    public double getSize()
    {
        return size;
    }

    public int getLevel()
    {
        return level;
    }

    /**
     * Returns the raw stored int, not the scaled value that getDiscount shows; Game's getter of
     * the same name returns the value divided by 10.
     */
    public int getFirstDiscount()
    {
        return firstDiscount;
    }

    public int getNextDiscount()
    {
        return nextDiscount;
    }

    public boolean isFirst()
    {
        return isFirst;
    }

    public String getGameLabel()
    {
        return gameLabel;
    }

    public String getGameType()
    {
        return gameType;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    public void setGameTypeName(String gameTypeName)
    {
        this.gameTypeName = gameTypeName;
    }

    public void setGameDesc(String gameDesc)
    {
        this.gameDesc = gameDesc;
    }

    public void setGameIcon(String gameIcon)
    {
        this.gameIcon = gameIcon;
    }

    public void setGameDownUrl(String gameDownUrl)
    {
        this.gameDownUrl = gameDownUrl;
    }

    public void setDownCount(int downCount)
    {
        this.downCount = downCount;
    }

    public void setSize(double size)
    {
        this.size = size;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public void setFirstDiscount(int firstDiscount)
    {
        this.firstDiscount = firstDiscount;
    }

    public void setNextDiscount(int nextDiscount)
    {
        this.nextDiscount = nextDiscount;
    }

    /**
     * Named setFirst to pair with isFirst(), so bean introspection sees a property called "first".
     */
    public void setFirst(boolean first)
    {
        isFirst = first;
    }

    public void setGameLabel(String gameLabel)
    {
        this.gameLabel = gameLabel;
    }

    public void setGameGiftContent(String gameGiftContent)
    {
        this.gameGiftContent = gameGiftContent;
    }

    public void setRemain(int remain)
    {
        this.remain = remain;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    public void setGameDownloadUrl(String gameDownloadUrl)
    {
        this.gameDownloadUrl = gameDownloadUrl;
    }

    public void setGameType(String gameType)
    {
        this.gameType = gameType;
    }

    public void setGameDownloadState(int gameDownloadState)
    {
        this.gameDownloadState = gameDownloadState;
    }

    public void setGameDownloadQueue(int gameDownloadQueue)
    {
        this.gameDownloadQueue = gameDownloadQueue;
    }

    public int getPublishingPlatform()
    {
        return publishingPlatform;
    }

    public void setPublishingPlatform(int publishingPlatform)
    {
        this.publishingPlatform = publishingPlatform;
    }

    public List<String> getGameLableNameList()
    {
        return gameLableNameList;
    }

    public void setGameLableNameList(List<String> gameLableNameList)
    {
        this.gameLableNameList = gameLableNameList;
    }

    //进度条
    public int getProgress()
    {
        // Computes the percentage of packs left in integer arithmetic: remain 3 and total 8 give
        // 300 / 8 = 37, rounded down. A zero total returns 0 instead of dividing by zero, and a
        // zero remain short-circuits to 0.
        return remain == 0 || total == 0 ? 0 : remain * 100 / total;
    }

    //是否还有剩余礼包
    public boolean isGet()
    {
        // Treats any non-zero remain, negative included, as packs still left.
        return remain != 0;
    }

    public String getDiscount()
    {
        // isFirst selects firstDiscount, otherwise nextDiscount, and the int is divided by 10.0 as
        // a double, so 85 gives "8.5折" and 80 gives "8.0折".
        return isFirst ? firstDiscount / 10.0 + "折" : nextDiscount / 10.0 + "折";
    }

    public List<String> getGameTypeNameList()
    {
        return gameTypeNameList;
    }

    public void setGameTypeNameList(List<String> gameTypeNameList)
    {
        this.gameTypeNameList = gameTypeNameList;
    }

    @Override
    public String toString()
    {
        // Includes every field except the two string lists, and quotes the int id and gameId as if
        // they were strings.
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
