/*
 * Carries one game's catalogue data as private fields read and written through plain getters and
 * setters: download link, icon and pictures, size, int flags, release details, label and type
 * lists, attached news and discount values. It extends BaseModel and adds no checks, and every
 * setter stores its argument as given. The three discount getters are the only accessors that
 * transform the stored value, scaling tenths into a decimal. The icon is the only field with a
 * non-null default.
 */
package com.hf.gameApp.entity;

import com.hf.gameApp.base.BaseModel;

import java.util.List;

public class Game extends BaseModel
{

    private int downCount;
    private String gameDownUrl;
    /**
     * gameTypeName and gameTypeNameList are both string lists with separate accessors; neither is
     * derived from the other.
     */
    private List<String> gameTypeName;
    private String gameDesc;
    private List<String> gameTypeNameList;
    private int id;
    private int gameId;
    private String gameName;

    private String gameType;
    /**
     * Starts as an empty string, so getGameIcon returns "" rather than null until a value is set;
     * passing null to the setter still stores null.
     */
    private String gameIcon = "";

    /**
     * Stored and returned unchanged; no unit conversion happens in this class.
     */
    private double size;
    /**
     * These flag fields are ints rather than booleans, and their getters return the raw number, so
     * callers compare against whatever numbers the data uses.
     */
    private int isHighQuality;
    private int isHot;
    private int isNew;
    private String gameStatus;
    private int level;
    private int isAvailable;
    private String twoDimenCode;
    private String gameWebsite;
    private String publishDate;
    private String gamePack;
    private String recPic;
    private String picSrc;
    /**
     * The three discount fields hold whole numbers that their getters divide by 10.
     */
    private int useDiscount;
    private int nextDiscount;
    private int firstDiscount;
    private boolean isFirst;
    private String gameVersion;
    private String gameLanguage;
    private String gameOS;
    private String gamePic;
    private String serverName;
    private String serverTime;
    /**
     * gameLableName and gameLableNameList are two independent string lists, each with its own
     * getter and setter.
     */
    private List<String> gameLableName;
    private NewsInfo newsInfo;
    private int publishingPlatform;

    private List<String> gameLableNameList;
    /**
     * isPage and gameLabel are public, so they can be changed directly as well as through
     * setIsPage and setGameLabel.
     */
    public int isPage;
    public String gameLabel;

    /**
     * No other constructor is declared, so every Game starts here with all fields at their
     * defaults except the icon.
     */
    public Game()
    {
    }

    public String getGamePack()
    {
        return gamePack;
    }

    public void setGamePack(String gamePack)
    {
        this.gamePack = gamePack;
    }

    public String getRecPic()
    {
        return recPic;
    }

    public void setRecPic(String recPic)
    {
        this.recPic = recPic;
    }

    public String getPicSrc()
    {
        return picSrc;
    }

    public void setPicSrc(String picSrc)
    {
        this.picSrc = picSrc;
    }

    /**
     * Divides the stored tenths by 10 as a float, so 85 gives 8.5 and 100 gives 10.0; Discount
     * divides its fields of the same names by 100, where the same 85 gives 0.85.
     */
    public float getUseDiscount()
    {
        return useDiscount / (float) 10;
    }

    public void setUseDiscount(int useDiscount)
    {
        this.useDiscount = useDiscount;
    }

    /**
     * Uses the same scaling by 10 as getUseDiscount.
     */
    public float getFirstDiscount()
    {
        return firstDiscount / (float) 10;
    }

    public void setFirstDiscount(int firstDiscount)
    {
        this.firstDiscount = firstDiscount;
    }

    public float getNextDiscount()
    {
        return nextDiscount / (float) 10;
    }

    public void setNextDiscount(int nextDiscount)
    {
        this.nextDiscount = nextDiscount;
    }

    /**
     * The getter is named isFirst and the setter setFirst, so JavaBeans-style introspection sees a
     * boolean property named "first", not "isFirst".
     */
    public boolean isFirst()
    {
        return isFirst;
    }

    public void setFirst(boolean isFirst)
    {
        this.isFirst = isFirst;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * id and gameId are separate ints with separate accessors, and nothing here keeps them in
     * step.
     */
    public int getGameId()
    {
        return gameId;
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    public String getGameName()
    {
        return gameName;
    }

    public void setGameName(String gameName)
    {
        this.gameName = gameName;
    }

    public String getGameType()
    {
        return gameType;
    }

    public void setGameType(String gameType)
    {
        this.gameType = gameType;
    }

    public String getGameIcon()
    {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon)
    {
        this.gameIcon = gameIcon;
    }

    public int getPublishingPlatform()
    {
        return publishingPlatform;
    }

    public void setPublishingPlatform(int publishingPlatform)
    {
        this.publishingPlatform = publishingPlatform;
    }

    public String getGameDesc()
    {
        return gameDesc;
    }

    public void setGameDesc(String gameDesc)
    {
        this.gameDesc = gameDesc;
    }

    public String getGamePic()
    {
        return gamePic;
    }

    public void setGamePic(String gamePic)
    {
        this.gamePic = gamePic;
    }

    public String getGameDownUrl()
    {
        return gameDownUrl;
    }

    public void setGameDownUrl(String gameDownUrl)
    {
        this.gameDownUrl = gameDownUrl;
    }

    public int getDownCount()
    {
        return downCount;
    }

    public void setDownCount(int downCount)
    {
        this.downCount = downCount;
    }

    /**
     * Returns the size exactly as set; any formatting or unit is left to callers.
     */
    public double getSize()
    {
        return size;
    }

    public void setSize(double size)
    {
        this.size = size;
    }

    public int getIsHighQuality()
    {
        return isHighQuality;
    }

    public void setIsHighQuality(int isHighQuality)
    {
        this.isHighQuality = isHighQuality;
    }

    public int getIsHot()
    {
        return isHot;
    }

    public void setIsHot(int isHot)
    {
        this.isHot = isHot;
    }

    public int getIsNew()
    {
        return isNew;
    }

    public void setIsNew(int isNew)
    {
        this.isNew = isNew;
    }

    public String getGameStatus()
    {
        return gameStatus;
    }

    public void setGameStatus(String gameStatus)
    {
        this.gameStatus = gameStatus;
    }

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public int getIsAvailable()
    {
        return isAvailable;
    }

    public void setIsAvailable(int isAvailable)
    {
        this.isAvailable = isAvailable;
    }

    public String getTwoDimenCode()
    {
        return twoDimenCode;
    }

    public void setTwoDimenCode(String twoDimenCode)
    {
        this.twoDimenCode = twoDimenCode;
    }

    public String getGameWebsite()
    {
        return gameWebsite;
    }

    public void setGameWebsite(String gameWebsite)
    {
        this.gameWebsite = gameWebsite;
    }

    public String getPublishDate()
    {
        return publishDate;
    }

    public void setPublishDate(String publishDate)
    {
        this.publishDate = publishDate;
    }

    public String getGameVersion()
    {
        return gameVersion;
    }

    public void setGameVersion(String gameVersion)
    {
        this.gameVersion = gameVersion;
    }

    public String getGameLanguage()
    {
        return gameLanguage;
    }

    public void setGameLanguage(String gameLanguage)
    {
        this.gameLanguage = gameLanguage;
    }

    public String getGameOS()
    {
        return gameOS;
    }

    public void setGameOS(String gameOS)
    {
        this.gameOS = gameOS;
    }

    public List<String> getGameTypeName()
    {
        return gameTypeName;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * Game; the other list setters behave the same way.
     */
    public void setGameTypeName(List<String> gameTypeName)
    {
        this.gameTypeName = gameTypeName;
    }

    public List<String> getGameTypeNameList()
    {
        return gameTypeNameList;
    }

    public void setGameTypeNameList(List<String> gameTypeNameList)
    {
        this.gameTypeNameList = gameTypeNameList;
    }

    public String getServerName()
    {
        return serverName;
    }

    public void setServerName(String serverName)
    {
        this.serverName = serverName;
    }

    public String getServerTime()
    {
        return serverTime;
    }

    public void setServerTime(String serverTime)
    {
        this.serverTime = serverTime;
    }

    public String getGameLabel()
    {
        return gameLabel;
    }

    public void setGameLabel(String gameLabel)
    {
        this.gameLabel = gameLabel;
    }

    public int getIsPage()
    {
        return isPage;
    }

    public void setIsPage(int isPage)
    {
        this.isPage = isPage;
    }

    public List<String> getGameLableName()
    {
        return gameLableName;
    }

    public void setGameLableName(List<String> gameLableName)
    {
        this.gameLableName = gameLableName;
    }

    public NewsInfo getNewsInfo()
    {
        return newsInfo;
    }

    /**
     * Keeps the given NewsInfo reference, so changes made through that object are visible from
     * this Game.
     */
    public void setNewsInfo(NewsInfo newsInfo)
    {
        this.newsInfo = newsInfo;
    }

    public List<String> getGameLableNameList()
    {
        return gameLableNameList;
    }

    public void setGameLableNameList(List<String> gameLableNameList)
    {
        this.gameLableNameList = gameLableNameList;
    }
}
