/*
 * Holds one game record and lets it be written into, and rebuilt from, an Android Parcel.
 * writeToParcel flattens the fields in one fixed sequence, and CREATOR rebuilds an instance
 * through the protected Parcel constructor, which reads them back in that same sequence. Apart
 * from that pair, the class is a mutable container with a getter and setter per field and no
 * validation.
 */
package com.hf.gameApp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LessGameBean implements Parcelable {


    private int id;
    private int gameId;
    private String gameName;
    private String gameType;
    private String gameDesc;
    private String gameIcon;
    private int downCount;
    private int level;
    private int firstDiscount;
    private int nextDiscount;
    private boolean isFirst;
    private String gameLabel;
    private String gameIntr;
    private String gameTag;
    private String playType;
    /**
     * enoughVip and rechargeContrast are held as strings and, unlike the other fields here, have
     * no counterpart in HomeH5Bean.DataBean.
     */
    private String enoughVip;
    private String rechargeContrast;
    private int hotSort;
    private String putawayDate;
    private int sortSeq;
    private int discountSeq;
    private String openGameTag;
    private String advPic;
    private int appAdvType;
    private List<String> gameTypeNameList;
    private List<String>gameLableNameList;
    private List<String>gameTagNameList;

    /**
     * Creates an empty instance to be filled through setters; every field keeps its Java default
     * (null, 0 or false) until then.
     */
    public LessGameBean() {

    }

    /**
     * This constructor must read exactly the fields writeToParcel writes, with the same kinds and
     * in the same order, because a Parcel carries no field names. Reading a readInt where a
     * writeString was written shifts every later value. Adding a field means inserting matching
     * read and write calls at the same position in both methods.
     */
    protected LessGameBean(Parcel in) {
        id = in.readInt();
        gameId = in.readInt();
        gameName = in.readString();
        gameType = in.readString();
        gameDesc = in.readString();
        gameIcon = in.readString();
        downCount = in.readInt();
        level = in.readInt();
        firstDiscount = in.readInt();
        nextDiscount = in.readInt();
        // Decodes the byte written for isFirst: 1 gives true and 0 gives false, and any other
        // nonzero byte would also give true.
        isFirst = in.readByte() != 0;
        gameLabel = in.readString();
        gameIntr = in.readString();
        gameTag = in.readString();
        playType = in.readString();
        enoughVip = in.readString();
        rechargeContrast = in.readString();
        hotSort = in.readInt();
        putawayDate = in.readString();
        sortSeq = in.readInt();
        discountSeq = in.readInt();
        openGameTag = in.readString();
        advPic = in.readString();
        appAdvType = in.readInt();
        // createStringArrayList yields an ArrayList, or null when a null list was written, so a
        // list of another kind passed to the setter comes back as an ArrayList after a round trip.
        gameTypeNameList = in.createStringArrayList();
        gameLableNameList = in.createStringArrayList();
        gameTagNameList = in.createStringArrayList();
    }

    /**
     * Parcelable requires this public static final field named CREATOR. The platform calls
     * createFromParcel to rebuild one instance and newArray to allocate a typed array, whose slots
     * all start as null.
     */
    public static final Creator<LessGameBean> CREATOR = new Creator<LessGameBean>() {
        @Override
        public LessGameBean createFromParcel(Parcel in) {
            return new LessGameBean(in);
        }

        @Override
        public LessGameBean[] newArray(int size) {
            return new LessGameBean[size];
        }
    };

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

    public int getDownCount() {
        return downCount;
    }

    public void setDownCount(int downCount) {
        this.downCount = downCount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFirstDiscount() {
        return firstDiscount;
    }

    public void setFirstDiscount(int firstDiscount) {
        this.firstDiscount = firstDiscount;
    }

    public int getNextDiscount() {
        return nextDiscount;
    }

    public void setNextDiscount(int nextDiscount) {
        this.nextDiscount = nextDiscount;
    }

    public boolean isIsFirst() {
        return isFirst;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public String getGameLabel() {
        return gameLabel;
    }

    public void setGameLabel(String gameLabel) {
        this.gameLabel = gameLabel;
    }

    public String getGameIntr() {
        return gameIntr;
    }

    public void setGameIntr(String gameIntr) {
        this.gameIntr = gameIntr;
    }

    public String getGameTag() {
        return gameTag;
    }

    public void setGameTag(String gameTag) {
        this.gameTag = gameTag;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getEnoughVip() {
        return enoughVip;
    }

    public void setEnoughVip(String enoughVip) {
        this.enoughVip = enoughVip;
    }

    public String getRechargeContrast() {
        return rechargeContrast;
    }

    public void setRechargeContrast(String rechargeContrast) {
        this.rechargeContrast = rechargeContrast;
    }

    public int getHotSort() {
        return hotSort;
    }

    public void setHotSort(int hotSort) {
        this.hotSort = hotSort;
    }

    public String getPutawayDate() {
        return putawayDate;
    }

    public void setPutawayDate(String putawayDate) {
        this.putawayDate = putawayDate;
    }

    public int getSortSeq() {
        return sortSeq;
    }

    public void setSortSeq(int sortSeq) {
        this.sortSeq = sortSeq;
    }

    public int getDiscountSeq() {
        return discountSeq;
    }

    public void setDiscountSeq(int discountSeq) {
        this.discountSeq = discountSeq;
    }

    public String getOpenGameTag() {
        return openGameTag;
    }

    public void setOpenGameTag(String openGameTag) {
        this.openGameTag = openGameTag;
    }

    public String getAdvPic() {
        return advPic;
    }

    public void setAdvPic(String advPic) {
        this.advPic = advPic;
    }

    public int getAppAdvType() {
        return appAdvType;
    }

    public void setAppAdvType(int appAdvType) {
        this.appAdvType = appAdvType;
    }

    public List<String> getGameTypeNameList() {
        return gameTypeNameList;
    }

    public void setGameTypeNameList(List<String> gameTypeNameList) {
        this.gameTypeNameList = gameTypeNameList;
    }

    public List<String> getGameLableNameList() {
        return gameLableNameList;
    }

    public void setGameLableNameList(List<String> gameLableNameList) {
        this.gameLableNameList = gameLableNameList;
    }

    public List<String> getGameTagNameList() {
        return gameTagNameList;
    }

    public void setGameTagNameList(List<String> gameTagNameList) {
        this.gameTagNameList = gameTagNameList;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content this flag mask
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. Fields go out in declaration order: ints through writeInt,
     * text through writeString (which also accepts null) and the boolean as a single byte.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(gameId);
        parcel.writeString(gameName);
        parcel.writeString(gameType);
        parcel.writeString(gameDesc);
        parcel.writeString(gameIcon);
        parcel.writeInt(downCount);
        parcel.writeInt(level);
        parcel.writeInt(firstDiscount);
        parcel.writeInt(nextDiscount);
        // Encodes isFirst as byte 1 for true and 0 for false, because the constructor reads it
        // back with readByte and compares it against 0.
        parcel.writeByte((byte) (isFirst ? 1 : 0));
        parcel.writeString(gameLabel);
        parcel.writeString(gameIntr);
        parcel.writeString(gameTag);
        parcel.writeString(playType);
        parcel.writeString(enoughVip);
        parcel.writeString(rechargeContrast);
        parcel.writeInt(hotSort);
        parcel.writeString(putawayDate);
        parcel.writeInt(sortSeq);
        parcel.writeInt(discountSeq);
        parcel.writeString(openGameTag);
        parcel.writeString(advPic);
        parcel.writeInt(appAdvType);
        // Each list is written as its size, or -1 when null, followed by its strings, which is the
        // layout createStringArrayList expects when reading it back.
        parcel.writeStringList(gameTypeNameList);
        parcel.writeStringList(gameLableNameList);
        parcel.writeStringList(gameTagNameList);

    }
}
