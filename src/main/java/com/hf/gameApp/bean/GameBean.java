/*
 * Describes one game, or one section of a game listing, as a single object that can be parcelled
 * between Android components and also shown as one row of a multi-type list. Besides per-game
 * fields such as id, name, icon, size, score and discounts, it can hold whole sub-lists (banners,
 * editor picks, activities, forum entries, news, new versions, reservations) and one special-topic
 * block, each a nested Parcelable class. setItemType decides which kind of row the object is, and
 * getItemType hands that value to the list adapter. Every nested class repeats one pattern: a
 * no-argument constructor, setters, a protected Parcel constructor reading fields in exactly the
 * order its writeToParcel writes them, and a CREATOR.
 */
package com.hf.gameApp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Parcelable lets instances travel inside an Intent or Bundle; MultiItemEntity obliges the class
 * to provide getItemType, which is answered from the itemType field below.
 */
public class GameBean implements Parcelable, MultiItemEntity {

    /**
     * This list and the other six list fields, plus specialBean, start null and are only filled
     * through setters or a Parcel; a null list survives a parcel round trip as null, because
     * writeTypedList marks it and createTypedArrayList turns that mark back into null.
     */
    private List<GameBean.DataBannerBean> dataBannerBeanList;
    private List<GameBean.EditorChoiceBean> editorChoiceBeanList;
    private String enoughVip;
    /**
     * firstDiscount and nextDiscount are strings here, while EditorChoiceBean and GameInfosBean
     * keep their discounts as ints, so copying between them needs a conversion.
     */
    private String firstDiscount;
    private List<GameBean.GameActivityBean> gameActivityBeanList;
    private String gameDesc;
    private String gameDownUrl;
    private List<GameBean.GameForumBean> gameForumBeanList;
    private String gameIcon;
    /**
     * Stored as an int even though setGameId accepts text; this int is what getGameId returns and
     * what writeToParcel writes.
     */
    private int gameId;
    private String gameName;
    private String gameSize;
    private String gameType;
    private int isGift;
    /**
     * Row kind for the multi-type adapter; the class gives it no meaning beyond returning it from
     * getItemType, and it stays 0 when never set.
     */
    private int itemType;
    private String name;
    /**
     * The field and its accessors use the spelling Infomation while the element class is
     * NewInformationBean; calls must keep both spellings exactly as written.
     */
    private List<GameBean.NewInformationBean> newInfomationBeanList;
    private List<GameBean.NewVersion> newVersionList;
    private String nextDiscount;
    private String openGameTag;
    private String playType;
    private List<GameBean.ReservationBean> reservationBeanList;
    /**
     * A float here, whereas NewVersion, ReservationBean and GameInfosBean keep score as a string,
     * so moving a score between them requires parsing or formatting.
     */
    private float score;
    private GameBean.SpecialBean specialBean;
    private String typePosition;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false; its accessors are isIsFirst and
     * setIsFirst.
     */
    private boolean isFirst;
    private String gameLabel;
    /**
     * gameLabel above is one string, while this list and gameTagNameList are string lists
     * parcelled with writeStringList and read back with createStringArrayList.
     */
    private List<String> gameLableNameList;
    private List<String> gameTagNameList;
    private String gameTypeName;
    private int id;
    /**
     * Parcelled as a byte in the same way as isFirst, and reached through isIs_last and
     * setIs_last.
     */
    private boolean is_last;
    private String platformType;
    private String rechargeContrast;
    private String size;
    private int sort;
    private int type;

    /**
     * Leaves every field at its default: lists, strings and specialBean null, numbers 0, flags
     * false. Nothing checks that any field was set before parcelling, and writeToParcel copes
     * because each Parcel write call it uses accepts null.
     */
    public GameBean() {
    }

    public List<GameBean.DataBannerBean> getDataBannerBeanList() {
        return dataBannerBeanList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list show through
     * getDataBannerBeanList; every list setter in this file behaves the same way.
     */
    public void setDataBannerBeanList(List<GameBean.DataBannerBean> dataBannerBeanList) {
        this.dataBannerBeanList = dataBannerBeanList;
    }

    public List<GameBean.EditorChoiceBean> getEditorChoiceBeanList() {
        return editorChoiceBeanList;
    }

    public void setEditorChoiceBeanList(List<GameBean.EditorChoiceBean> editorChoiceBeanList) {
        this.editorChoiceBeanList = editorChoiceBeanList;
    }

    public String getEnoughVip() {
        return enoughVip;
    }

    public void setEnoughVip(String enoughVip) {
        this.enoughVip = enoughVip;
    }

    public String getFirstDiscount() {
        return firstDiscount;
    }

    public void setFirstDiscount(String firstDiscount) {
        this.firstDiscount = firstDiscount;
    }

    public List<GameBean.GameActivityBean> getGameActivityBeanList() {
        return gameActivityBeanList;
    }

    public void setGameActivityBeanList(List<GameBean.GameActivityBean> gameActivityBeanList) {
        this.gameActivityBeanList = gameActivityBeanList;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public void setGameDesc(String gameDesc) {
        this.gameDesc = gameDesc;
    }

    public String getGameDownUrl() {
        return gameDownUrl;
    }

    public void setGameDownUrl(String gameDownUrl) {
        this.gameDownUrl = gameDownUrl;
    }

    public List<GameBean.GameForumBean> getGameForumBeanList() {
        return gameForumBeanList;
    }

    public void setGameForumBeanList(List<GameBean.GameForumBean> gameForumBeanList) {
        this.gameForumBeanList = gameForumBeanList;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public int getGameId() {
        return gameId;
    }

    /**
     * Converts the text with Integer.parseInt, so "42" stores 42; null or non-numeric text throws
     * NumberFormatException before the assignment, leaving the previous id in place. It is the
     * only setter here whose parameter type differs from its getter's return type.
     */
    public void setGameId(String gameId) {
        this.gameId = Integer.parseInt(gameId);
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameSize() {
        return gameSize;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    /**
     * Implements MultiItemEntity: a multi-type adapter asks each item for this value to choose its
     * layout, and it returns whatever setItemType last stored, or 0 if it was never called.
     */
    public int getItemType() {
        return itemType;
    }

    /**
     * Any int is accepted; nothing ties the chosen value to which lists or fields of this object
     * are actually filled.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GameBean.NewInformationBean> getNewInfomationBeanList() {
        return newInfomationBeanList;
    }

    public void setNewInfomationBeanList(List<GameBean.NewInformationBean> newInfomationBeanList) {
        this.newInfomationBeanList = newInfomationBeanList;
    }

    public List<GameBean.NewVersion> getNewVersionList() {
        return newVersionList;
    }

    public void setNewVersionList(List<GameBean.NewVersion> newVersionList) {
        this.newVersionList = newVersionList;
    }

    public String getNextDiscount() {
        return nextDiscount;
    }

    public void setNextDiscount(String nextDiscount) {
        this.nextDiscount = nextDiscount;
    }

    public String getOpenGameTag() {
        return openGameTag;
    }

    public void setOpenGameTag(String openGameTag) {
        this.openGameTag = openGameTag;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public List<GameBean.ReservationBean> getReservationBeanList() {
        return reservationBeanList;
    }

    public void setReservationBeanList(List<GameBean.ReservationBean> reservationBeanList) {
        this.reservationBeanList = reservationBeanList;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public GameBean.SpecialBean getSpecialBean() {
        return specialBean;
    }

    /**
     * The only sub-section held as a single object rather than a list; it is therefore parcelled
     * with writeParcelable and readParcelable instead of the typed-list calls.
     */
    public void setSpecialBean(GameBean.SpecialBean specialBean) {
        this.specialBean = specialBean;
    }

    public String getTypePosition() {
        return typePosition;
    }

    public void setTypePosition(String typePosition) {
        this.typePosition = typePosition;
    }

    /**
     * Named isIsFirst rather than isFirst, so code or tools expecting the shorter boolean getter
     * name won't find it.
     */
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

    public String getGameTypeName() {
        return gameTypeName;
    }

    public void setGameTypeName(String gameTypeName) {
        this.gameTypeName = gameTypeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIs_last() {
        return is_last;
    }

    public void setIs_last(boolean is_last) {
        this.is_last = is_last;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getRechargeContrast() {
        return rechargeContrast;
    }

    public void setRechargeContrast(String rechargeContrast) {
        this.rechargeContrast = rechargeContrast;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Rebuilds a GameBean with 37 reads matching the 37 writes in writeToParcel, in the same
     * order. A Parcel stores values back to back with no names, so reading gameId before gameIcon,
     * or adding a field to only one of the two methods, would misread every value after that
     * point.
     */
    protected GameBean(Parcel in) {
        // createTypedArrayList reads the count written by writeTypedList and builds each element
        // through the nested class's CREATOR; a count of -1, written for a null list, gives null
        // instead of an empty list.
        dataBannerBeanList = in.createTypedArrayList(GameBean.DataBannerBean.CREATOR);
        editorChoiceBeanList = in.createTypedArrayList(GameBean.EditorChoiceBean.CREATOR);
        enoughVip = in.readString();
        firstDiscount = in.readString();
        gameActivityBeanList = in.createTypedArrayList(GameBean.GameActivityBean.CREATOR);
        gameDesc = in.readString();
        gameDownUrl = in.readString();
        gameForumBeanList = in.createTypedArrayList(GameBean.GameForumBean.CREATOR);
        gameIcon = in.readString();
        gameId = in.readInt();
        gameName = in.readString();
        gameSize = in.readString();
        gameType = in.readString();
        isGift = in.readInt();
        itemType = in.readInt();
        name = in.readString();
        newInfomationBeanList = in.createTypedArrayList(GameBean.NewInformationBean.CREATOR);
        newVersionList = in.createTypedArrayList(GameBean.NewVersion.CREATOR);
        nextDiscount = in.readString();
        openGameTag = in.readString();
        playType = in.readString();
        reservationBeanList = in.createTypedArrayList(GameBean.ReservationBean.CREATOR);
        // Read as a float because writeToParcel writes score with writeFloat; changing one without
        // the other would misalign every following field.
        score = in.readFloat();
        // readParcelable reads the class name that writeParcelable stored, loads it with
        // SpecialBean's class loader and calls its CREATOR; a null block written earlier reads
        // back as null.
        specialBean = in.readParcelable(GameBean.SpecialBean.class.getClassLoader());
        typePosition = in.readString();
        // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0, so true becomes
        // 1 and reads back as true.
        isFirst = in.readByte() != 0;
        gameLabel = in.readString();
        // Pairs with writeStringList; a null list comes back as null and the order of the strings
        // is kept.
        gameLableNameList = in.createStringArrayList();
        gameTagNameList = in.createStringArrayList();
        gameTypeName = in.readString();
        id = in.readInt();
        is_last = in.readByte() != 0;
        platformType = in.readString();
        rechargeContrast = in.readString();
        size = in.readString();
        sort = in.readInt();
        type = in.readInt();
    }

    /**
     * Writes every field in declaration order, which the Parcel constructor mirrors one for one;
     * flags is passed on only to the specialBean write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count, then each element through its own
        // writeToParcel, or -1 alone for a null list; the matching read must use the same nested
        // CREATOR.
        dest.writeTypedList(dataBannerBeanList);
        dest.writeTypedList(editorChoiceBeanList);
        dest.writeString(enoughVip);
        dest.writeString(firstDiscount);
        dest.writeTypedList(gameActivityBeanList);
        dest.writeString(gameDesc);
        dest.writeString(gameDownUrl);
        dest.writeTypedList(gameForumBeanList);
        dest.writeString(gameIcon);
        dest.writeInt(gameId);
        dest.writeString(gameName);
        dest.writeString(gameSize);
        dest.writeString(gameType);
        dest.writeInt(isGift);
        dest.writeInt(itemType);
        dest.writeString(name);
        dest.writeTypedList(newInfomationBeanList);
        dest.writeTypedList(newVersionList);
        dest.writeString(nextDiscount);
        dest.writeString(openGameTag);
        dest.writeString(playType);
        dest.writeTypedList(reservationBeanList);
        dest.writeFloat(score);
        // Writes the SpecialBean class name before its contents so readParcelable can find the
        // right CREATOR; a null specialBean is written as a null name.
        dest.writeParcelable(specialBean, flags);
        dest.writeString(typePosition);
        // true becomes byte 1 and false byte 0; the constructor turns any nonzero byte back into
        // true.
        dest.writeByte((byte) (isFirst ? 1 : 0));
        dest.writeString(gameLabel);
        dest.writeStringList(gameLableNameList);
        dest.writeStringList(gameTagNameList);
        dest.writeString(gameTypeName);
        dest.writeInt(id);
        dest.writeByte((byte) (is_last ? 1 : 0));
        dest.writeString(platformType);
        dest.writeString(rechargeContrast);
        dest.writeString(size);
        dest.writeInt(sort);
        dest.writeInt(type);
    }

    /**
     * Returns 0 because no field holds a file descriptor; every nested class returns 0 for the
     * same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static entry point Android uses to unparcel a GameBean, for example from an Intent extra;
     * createFromParcel defers to the protected constructor and newArray only allocates an array of
     * nulls.
     */
    public static final Creator<GameBean> CREATOR = new Creator<GameBean>() {
        @Override
        public GameBean createFromParcel(Parcel in) {
            return new GameBean(in);
        }

        @Override
        public GameBean[] newArray(int size) {
            return new GameBean[size];
        }
    };

    /**
     * One banner entry in dataBannerBeanList: picture, title, app-ad type, the game, news and
     * topic ids it points to, ad type, sequence, creation time, id, availability, platform and
     * popNum. Its fields match GameBannerBean.DataBean by name and type, but only this class can
     * be parcelled.
     */
    public static class DataBannerBean implements Parcelable {

        private String advPic;
        private String advTitle;
        private int appAdvType;
        private int gameId;
        private int newsId;
        private int topicId;
        private String adType;
        private int advSeq;
        private String createTime;
        private int id;
        private String isAvailable;
        private String platformType;
        private String popNum;

        public DataBannerBean() {
        }

        public String getAdvPic() {
            return advPic;
        }

        public void setAdvPic(String advPic) {
            this.advPic = advPic;
        }

        public String getAdvTitle() {
            return advTitle;
        }

        public void setAdvTitle(String advTitle) {
            this.advTitle = advTitle;
        }

        public int getAppAdvType() {
            return appAdvType;
        }

        public void setAppAdvType(int appAdvType) {
            this.appAdvType = appAdvType;
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getAdType() {
            return adType;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public int getAdvSeq() {
            return advSeq;
        }

        public void setAdvSeq(int advSeq) {
            this.advSeq = advSeq;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(String isAvailable) {
            this.isAvailable = isAvailable;
        }

        public String getPlatformType() {
            return platformType;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }

        public String getPopNum() {
            return popNum;
        }

        public void setPopNum(String popNum) {
            this.popNum = popNum;
        }

        /**
         * Thirteen reads in write order: two strings, four ints for appAdvType, gameId, newsId and
         * topicId, then adType, advSeq as an int, createTime, id as an int, and three strings.
         */
        protected DataBannerBean(Parcel in) {
            advPic = in.readString();
            advTitle = in.readString();
            appAdvType = in.readInt();
            gameId = in.readInt();
            newsId = in.readInt();
            topicId = in.readInt();
            adType = in.readString();
            advSeq = in.readInt();
            createTime = in.readString();
            id = in.readInt();
            isAvailable = in.readString();
            platformType = in.readString();
            popNum = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(advPic);
            dest.writeString(advTitle);
            dest.writeInt(appAdvType);
            dest.writeInt(gameId);
            dest.writeInt(newsId);
            dest.writeInt(topicId);
            dest.writeString(adType);
            dest.writeInt(advSeq);
            dest.writeString(createTime);
            dest.writeInt(id);
            dest.writeString(isAvailable);
            dest.writeString(platformType);
            dest.writeString(popNum);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * createTypedArrayList in GameBean's Parcel constructor calls this once per banner it
         * reads.
         */
        public static final Creator<DataBannerBean> CREATOR = new Creator<DataBannerBean>() {
            @Override
            public DataBannerBean createFromParcel(Parcel in) {
                return new DataBannerBean(in);
            }

            @Override
            public DataBannerBean[] newArray(int size) {
                return new DataBannerBean[size];
            }
        };
    }

    /**
     * One entry of editorChoiceBeanList. Its discounts are ints while GameBean keeps them as
     * strings, and its flag field is named first with accessors isFirst and setFirst, unlike the
     * isIsFirst of GameBean and GameInfosBean.
     */
    public static class EditorChoiceBean implements Parcelable {

        /**
         * downNUm is a string here and in NewVersion, ReservationBean and GameInfosBean; GameBean
         * itself has no field of that name.
         */
        private String downNUm;
        private String gameDownUrl;
        private String gameIcon;
        private int gameId;
        private String gameName;
        private String gameType;
        private int isGift;
        private String openGameTag;
        private String playType;
        private String enoughVip;
        private boolean first;
        private int firstDiscount;
        private String gameDesc;
        private String gameLabel;
        private List<String> gameLableNameList;
        private List<String> gameTagNameList;
        private String gameTypeName;
        private int id;
        private int nextDiscount;
        private String platformType;
        private String rechargeContrast;
        private String size;

        public EditorChoiceBean() {
        }

        public String getDownNUm() {
            return downNUm;
        }

        public void setDownNUm(String downNUm) {
            this.downNUm = downNUm;
        }

        public String getGameDownUrl() {
            return gameDownUrl;
        }

        public void setGameDownUrl(String gameDownUrl) {
            this.gameDownUrl = gameDownUrl;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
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

        public int getIsGift() {
            return isGift;
        }

        public void setIsGift(int isGift) {
            this.isGift = isGift;
        }

        public String getOpenGameTag() {
            return openGameTag;
        }

        public void setOpenGameTag(String openGameTag) {
            this.openGameTag = openGameTag;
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

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public int getFirstDiscount() {
            return firstDiscount;
        }

        public void setFirstDiscount(int firstDiscount) {
            this.firstDiscount = firstDiscount;
        }

        public String getGameDesc() {
            return gameDesc;
        }

        public void setGameDesc(String gameDesc) {
            this.gameDesc = gameDesc;
        }

        public String getGameLabel() {
            return gameLabel;
        }

        public void setGameLabel(String gameLabel) {
            this.gameLabel = gameLabel;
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

        public String getGameTypeName() {
            return gameTypeName;
        }

        public void setGameTypeName(String gameTypeName) {
            this.gameTypeName = gameTypeName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNextDiscount() {
            return nextDiscount;
        }

        public void setNextDiscount(int nextDiscount) {
            this.nextDiscount = nextDiscount;
        }

        public String getPlatformType() {
            return platformType;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }

        public String getRechargeContrast() {
            return rechargeContrast;
        }

        public void setRechargeContrast(String rechargeContrast) {
            this.rechargeContrast = rechargeContrast;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        /**
         * Reads 22 values in the order writeToParcel writes them: the byte for first sits between
         * enoughVip and firstDiscount, and the two string lists follow gameLabel.
         */
        protected EditorChoiceBean(Parcel in) {
            downNUm = in.readString();
            gameDownUrl = in.readString();
            gameIcon = in.readString();
            gameId = in.readInt();
            gameName = in.readString();
            gameType = in.readString();
            isGift = in.readInt();
            openGameTag = in.readString();
            playType = in.readString();
            enoughVip = in.readString();
            // Any nonzero byte reads as true; the writer only produces 1 for true and 0 for false.
            first = in.readByte() != 0;
            firstDiscount = in.readInt();
            gameDesc = in.readString();
            gameLabel = in.readString();
            gameLableNameList = in.createStringArrayList();
            gameTagNameList = in.createStringArrayList();
            gameTypeName = in.readString();
            id = in.readInt();
            nextDiscount = in.readInt();
            platformType = in.readString();
            rechargeContrast = in.readString();
            size = in.readString();
        }

        /**
         * Must keep the same sequence of types as the Parcel constructor; firstDiscount and
         * nextDiscount go out with writeInt because they are ints in this class.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(downNUm);
            dest.writeString(gameDownUrl);
            dest.writeString(gameIcon);
            dest.writeInt(gameId);
            dest.writeString(gameName);
            dest.writeString(gameType);
            dest.writeInt(isGift);
            dest.writeString(openGameTag);
            dest.writeString(playType);
            dest.writeString(enoughVip);
            dest.writeByte((byte) (first ? 1 : 0));
            dest.writeInt(firstDiscount);
            dest.writeString(gameDesc);
            dest.writeString(gameLabel);
            dest.writeStringList(gameLableNameList);
            dest.writeStringList(gameTagNameList);
            dest.writeString(gameTypeName);
            dest.writeInt(id);
            dest.writeInt(nextDiscount);
            dest.writeString(platformType);
            dest.writeString(rechargeContrast);
            dest.writeString(size);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList when GameBean unparcels editorChoiceBeanList.
         */
        public static final Creator<EditorChoiceBean> CREATOR = new Creator<EditorChoiceBean>() {
            @Override
            public EditorChoiceBean createFromParcel(Parcel in) {
                return new EditorChoiceBean(in);
            }

            @Override
            public EditorChoiceBean[] newArray(int size) {
                return new EditorChoiceBean[size];
            }
        };
    }

    /**
     * Parcelable counterpart of the top-level com.hf.gameApp.bean.GameActivityBean, with the same
     * twelve fields plus setters. Inside GameBean this nested class shadows the top-level one, so
     * gameActivityBeanList holds these, and code outside GameBean must qualify the name to get the
     * type it wants.
     */
    public static class GameActivityBean implements Parcelable {

        private String cdnIndexPic;
        private String endTime;
        private int id;
        private int imgType;
        private String isShow;
        private String modifyDate;
        private String modifyUser;
        private String newsTitle;
        private String newsType;
        private String publishDate;
        private int seq;
        private String startTime;

        public GameActivityBean() {
        }

        public String getCdnIndexPic() {
            return cdnIndexPic;
        }

        public void setCdnIndexPic(String cdnIndexPic) {
            this.cdnIndexPic = cdnIndexPic;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
        }

        public String getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getNewsType() {
            return newsType;
        }

        public void setNewsType(String newsType) {
            this.newsType = newsType;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Twelve reads in write order; id, imgType and seq are the only ints, everything else is a
         * string.
         */
        protected GameActivityBean(Parcel in) {
            cdnIndexPic = in.readString();
            endTime = in.readString();
            id = in.readInt();
            imgType = in.readInt();
            isShow = in.readString();
            modifyDate = in.readString();
            modifyUser = in.readString();
            newsTitle = in.readString();
            newsType = in.readString();
            publishDate = in.readString();
            seq = in.readInt();
            startTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cdnIndexPic);
            dest.writeString(endTime);
            dest.writeInt(id);
            dest.writeInt(imgType);
            dest.writeString(isShow);
            dest.writeString(modifyDate);
            dest.writeString(modifyUser);
            dest.writeString(newsTitle);
            dest.writeString(newsType);
            dest.writeString(publishDate);
            dest.writeInt(seq);
            dest.writeString(startTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GameActivityBean> CREATOR = new Creator<GameActivityBean>() {
            @Override
            public GameActivityBean createFromParcel(Parcel in) {
                return new GameActivityBean(in);
            }

            @Override
            public GameActivityBean[] newArray(int size) {
                return new GameActivityBean[size];
            }
        };
    }

    /**
     * Smallest entry type: an image string and an int type, parcelled as the string first and then
     * the int.
     */
    public static class GameForumBean implements Parcelable {

        private String img;
        private int type;

        public GameForumBean() {
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Reads the string before the int, matching writeToParcel; with only two values a swap
         * would still misread both.
         */
        protected GameForumBean(Parcel in) {
            img = in.readString();
            type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(img);
            dest.writeInt(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GameForumBean> CREATOR = new Creator<GameForumBean>() {
            @Override
            public GameForumBean createFromParcel(Parcel in) {
                return new GameForumBean(in);
            }

            @Override
            public GameForumBean[] newArray(int size) {
                return new GameForumBean[size];
            }
        };
    }

    /**
     * News entry for newInfomationBeanList. Its fields use underscore names such as news_title and
     * publish_date, with getters like getNews_title, unlike the camelCase newsTitle and
     * publishDate of GameActivityBean, so code calling one class's getters won't work on the
     * other.
     */
    public static class NewInformationBean implements Parcelable {

        private String cdn_indexPic;
        private int imgType;
        private int id;
        private String news_title;
        private String news_type;
        private String publish_date;

        public NewInformationBean() {
        }

        public String getCdn_indexPic() {
            return cdn_indexPic;
        }

        public void setCdn_indexPic(String cdn_indexPic) {
            this.cdn_indexPic = cdn_indexPic;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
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

        /**
         * Six reads; imgType comes before id here, and that order must stay identical in
         * writeToParcel.
         */
        protected NewInformationBean(Parcel in) {
            cdn_indexPic = in.readString();
            imgType = in.readInt();
            id = in.readInt();
            news_title = in.readString();
            news_type = in.readString();
            publish_date = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cdn_indexPic);
            dest.writeInt(imgType);
            dest.writeInt(id);
            dest.writeString(news_title);
            dest.writeString(news_type);
            dest.writeString(publish_date);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NewInformationBean> CREATOR = new Creator<NewInformationBean>() {
            @Override
            public NewInformationBean createFromParcel(Parcel in) {
                return new NewInformationBean(in);
            }

            @Override
            public NewInformationBean[] newArray(int size) {
                return new NewInformationBean[size];
            }
        };
    }

    /**
     * Game entry for newVersionList; ReservationBean has the same fields plus platformType. score
     * and size are strings here, and gameId and id are ints.
     */
    public static class NewVersion implements Parcelable {

        private String downNUm;
        private String enoughVip;
        private String gameDesc;
        private String gameDownUrl;
        private String gameIcon;
        private int gameId;
        private String gameLabel;
        private List<String> gameLableNameList;
        private String gameName;
        private List<String> gameTagNameList;
        private String gameType;
        private int id;
        private String openGameTag;
        private String playType;
        private String rechargeContrast;
        private String score;
        private String size;

        public NewVersion() {
        }

        public String getDownNUm() {
            return downNUm;
        }

        public void setDownNUm(String downNUm) {
            this.downNUm = downNUm;
        }

        public String getEnoughVip() {
            return enoughVip;
        }

        public void setEnoughVip(String enoughVip) {
            this.enoughVip = enoughVip;
        }

        public String getGameDesc() {
            return gameDesc;
        }

        public void setGameDesc(String gameDesc) {
            this.gameDesc = gameDesc;
        }

        public String getGameDownUrl() {
            return gameDownUrl;
        }

        public void setGameDownUrl(String gameDownUrl) {
            this.gameDownUrl = gameDownUrl;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public String getGameLabel() {
            return gameLabel;
        }

        public void setGameLabel(String gameLabel) {
            this.gameLabel = gameLabel;
        }

        public List<String> getGameLableNameList() {
            return gameLableNameList;
        }

        public void setGameLableNameList(List<String> gameLableNameList) {
            this.gameLableNameList = gameLableNameList;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public List<String> getGameTagNameList() {
            return gameTagNameList;
        }

        public void setGameTagNameList(List<String> gameTagNameList) {
            this.gameTagNameList = gameTagNameList;
        }

        public String getGameType() {
            return gameType;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOpenGameTag() {
            return openGameTag;
        }

        public void setOpenGameTag(String openGameTag) {
            this.openGameTag = openGameTag;
        }

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public String getRechargeContrast() {
            return rechargeContrast;
        }

        public void setRechargeContrast(String rechargeContrast) {
            this.rechargeContrast = rechargeContrast;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        /**
         * Seventeen reads; the two string lists sit at different spots, one after gameLabel and
         * one after gameName, so moving either in one method only breaks the reads that follow.
         */
        protected NewVersion(Parcel in) {
            downNUm = in.readString();
            enoughVip = in.readString();
            gameDesc = in.readString();
            gameDownUrl = in.readString();
            gameIcon = in.readString();
            gameId = in.readInt();
            gameLabel = in.readString();
            gameLableNameList = in.createStringArrayList();
            gameName = in.readString();
            gameTagNameList = in.createStringArrayList();
            gameType = in.readString();
            id = in.readInt();
            openGameTag = in.readString();
            playType = in.readString();
            rechargeContrast = in.readString();
            score = in.readString();
            size = in.readString();
        }

        /**
         * Keeps the exact order of the Parcel constructor: five strings, gameId, gameLabel, the
         * label list, gameName, the tag list, gameType, id, then four strings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(downNUm);
            dest.writeString(enoughVip);
            dest.writeString(gameDesc);
            dest.writeString(gameDownUrl);
            dest.writeString(gameIcon);
            dest.writeInt(gameId);
            dest.writeString(gameLabel);
            dest.writeStringList(gameLableNameList);
            dest.writeString(gameName);
            dest.writeStringList(gameTagNameList);
            dest.writeString(gameType);
            dest.writeInt(id);
            dest.writeString(openGameTag);
            dest.writeString(playType);
            dest.writeString(rechargeContrast);
            dest.writeString(score);
            dest.writeString(size);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList when GameBean unparcels newVersionList.
         */
        public static final Creator<NewVersion> CREATOR = new Creator<NewVersion>() {
            @Override
            public NewVersion createFromParcel(Parcel in) {
                return new NewVersion(in);
            }

            @Override
            public NewVersion[] newArray(int size) {
                return new NewVersion[size];
            }
        };
    }

    /**
     * Same layout as NewVersion with platformType added between openGameTag and playType. That
     * position is repeated in both Parcel methods, so a ReservationBean parcel can't be read as a
     * NewVersion or the reverse.
     */
    public static class ReservationBean implements Parcelable {

        private String downNUm;
        private String enoughVip;
        private String gameDesc;
        private String gameDownUrl;
        private String gameIcon;
        private int gameId;
        private String gameLabel;
        private List<String> gameLableNameList;
        private String gameName;
        private List<String> gameTagNameList;
        private String gameType;
        private int id;
        private String openGameTag;
        private String platformType;
        private String playType;
        private String rechargeContrast;
        private String score;
        private String size;

        public ReservationBean() {
        }

        public String getDownNUm() {
            return downNUm;
        }

        public void setDownNUm(String downNUm) {
            this.downNUm = downNUm;
        }

        public String getEnoughVip() {
            return enoughVip;
        }

        public void setEnoughVip(String enoughVip) {
            this.enoughVip = enoughVip;
        }

        public String getGameDesc() {
            return gameDesc;
        }

        public void setGameDesc(String gameDesc) {
            this.gameDesc = gameDesc;
        }

        public String getGameDownUrl() {
            return gameDownUrl;
        }

        public void setGameDownUrl(String gameDownUrl) {
            this.gameDownUrl = gameDownUrl;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public String getGameLabel() {
            return gameLabel;
        }

        public void setGameLabel(String gameLabel) {
            this.gameLabel = gameLabel;
        }

        public List<String> getGameLableNameList() {
            return gameLableNameList;
        }

        public void setGameLableNameList(List<String> gameLableNameList) {
            this.gameLableNameList = gameLableNameList;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public List<String> getGameTagNameList() {
            return gameTagNameList;
        }

        public void setGameTagNameList(List<String> gameTagNameList) {
            this.gameTagNameList = gameTagNameList;
        }

        public String getGameType() {
            return gameType;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOpenGameTag() {
            return openGameTag;
        }

        public void setOpenGameTag(String openGameTag) {
            this.openGameTag = openGameTag;
        }

        public String getPlatformType() {
            return platformType;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public String getRechargeContrast() {
            return rechargeContrast;
        }

        public void setRechargeContrast(String rechargeContrast) {
            this.rechargeContrast = rechargeContrast;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        /**
         * Eighteen reads; platformType is the fourteenth, right after openGameTag, matching
         * writeToParcel.
         */
        protected ReservationBean(Parcel in) {
            downNUm = in.readString();
            enoughVip = in.readString();
            gameDesc = in.readString();
            gameDownUrl = in.readString();
            gameIcon = in.readString();
            gameId = in.readInt();
            gameLabel = in.readString();
            gameLableNameList = in.createStringArrayList();
            gameName = in.readString();
            gameTagNameList = in.createStringArrayList();
            gameType = in.readString();
            id = in.readInt();
            openGameTag = in.readString();
            platformType = in.readString();
            playType = in.readString();
            rechargeContrast = in.readString();
            score = in.readString();
            size = in.readString();
        }

        /**
         * Mirrors the constructor's order; the list writes use writeStringList so the reads can
         * use createStringArrayList.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(downNUm);
            dest.writeString(enoughVip);
            dest.writeString(gameDesc);
            dest.writeString(gameDownUrl);
            dest.writeString(gameIcon);
            dest.writeInt(gameId);
            dest.writeString(gameLabel);
            dest.writeStringList(gameLableNameList);
            dest.writeString(gameName);
            dest.writeStringList(gameTagNameList);
            dest.writeString(gameType);
            dest.writeInt(id);
            dest.writeString(openGameTag);
            dest.writeString(platformType);
            dest.writeString(playType);
            dest.writeString(rechargeContrast);
            dest.writeString(score);
            dest.writeString(size);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList when GameBean unparcels reservationBeanList.
         */
        public static final Creator<ReservationBean> CREATOR = new Creator<ReservationBean>() {
            @Override
            public ReservationBean createFromParcel(Parcel in) {
                return new ReservationBean(in);
            }

            @Override
            public ReservationBean[] newArray(int size) {
                return new ReservationBean[size];
            }
        };
    }

    /**
     * Single special-topic block: an id, title, image address, createUser id, sort value and a
     * list of GameInfosBean games. It is the only nested type that itself holds a typed list, so
     * unparcelling a GameBean can go three levels deep.
     */
    public static class SpecialBean implements Parcelable {

        private List<GameBean.SpecialBean.GameInfosBean> gameInfos;
        private int id;
        private String title;
        private String topicCdnImg;
        private int createUser;
        private int sort;

        public SpecialBean() {
        }

        public List<GameBean.SpecialBean.GameInfosBean> getGameInfos() {
            return gameInfos;
        }

        public void setGameInfos(List<GameBean.SpecialBean.GameInfosBean> gameInfos) {
            this.gameInfos = gameInfos;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTopicCdnImg() {
            return topicCdnImg;
        }

        public void setTopicCdnImg(String topicCdnImg) {
            this.topicCdnImg = topicCdnImg;
        }

        public int getCreateUser() {
            return createUser;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * The game list is read first, then id, title, topicCdnImg, createUser and sort;
         * writeToParcel uses the same order.
         */
        protected SpecialBean(Parcel in) {
            // A null game list round-trips as null; otherwise each game is rebuilt through
            // GameInfosBean.CREATOR.
            gameInfos = in.createTypedArrayList(GameBean.SpecialBean.GameInfosBean.CREATOR);
            id = in.readInt();
            title = in.readString();
            topicCdnImg = in.readString();
            createUser = in.readInt();
            sort = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(gameInfos);
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeString(topicCdnImg);
            dest.writeInt(createUser);
            dest.writeInt(sort);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readParcelable in GameBean's Parcel constructor reaches this through the class name that
         * writeParcelable stored.
         */
        public static final Creator<SpecialBean> CREATOR = new Creator<SpecialBean>() {
            @Override
            public SpecialBean createFromParcel(Parcel in) {
                return new SpecialBean(in);
            }

            @Override
            public SpecialBean[] newArray(int size) {
                return new SpecialBean[size];
            }
        };

        /**
         * Game entry inside a special topic. It alone carries gameVideoUrl, keeps its discounts as
         * ints and score as a string, and has a label list but no tag list.
         */
        public static class GameInfosBean implements Parcelable {

            private String downNUm;
            private String gameDownUrl;
            private String gameIcon;
            private int gameId;
            private String gameName;
            private String gameType;
            private int isGift;
            private String openGameTag;
            private String playType;
            private int firstDiscount;
            private String gameDesc;
            private List<String> gameLableNameList;
            private String gameTypeName;
            private String gameVideoUrl;
            private int id;
            private boolean isFirst;
            private int nextDiscount;
            private String platformType;
            private String score;
            private String size;

            public GameInfosBean() {
            }

            public String getDownNUm() {
                return downNUm;
            }

            public void setDownNUm(String downNUm) {
                this.downNUm = downNUm;
            }

            public String getGameDownUrl() {
                return gameDownUrl;
            }

            public void setGameDownUrl(String gameDownUrl) {
                this.gameDownUrl = gameDownUrl;
            }

            public String getGameIcon() {
                return gameIcon;
            }

            public void setGameIcon(String gameIcon) {
                this.gameIcon = gameIcon;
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

            public int getIsGift() {
                return isGift;
            }

            public void setIsGift(int isGift) {
                this.isGift = isGift;
            }

            public String getOpenGameTag() {
                return openGameTag;
            }

            public void setOpenGameTag(String openGameTag) {
                this.openGameTag = openGameTag;
            }

            public String getPlayType() {
                return playType;
            }

            public void setPlayType(String playType) {
                this.playType = playType;
            }

            public int getFirstDiscount() {
                return firstDiscount;
            }

            public void setFirstDiscount(int firstDiscount) {
                this.firstDiscount = firstDiscount;
            }

            public String getGameDesc() {
                return gameDesc;
            }

            public void setGameDesc(String gameDesc) {
                this.gameDesc = gameDesc;
            }

            public List<String> getGameLableNameList() {
                return gameLableNameList;
            }

            public void setGameLableNameList(List<String> gameLableNameList) {
                this.gameLableNameList = gameLableNameList;
            }

            public String getGameTypeName() {
                return gameTypeName;
            }

            public void setGameTypeName(String gameTypeName) {
                this.gameTypeName = gameTypeName;
            }

            public String getGameVideoUrl() {
                return gameVideoUrl;
            }

            public void setGameVideoUrl(String gameVideoUrl) {
                this.gameVideoUrl = gameVideoUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public boolean isIsFirst() {
                return isFirst;
            }

            public void setIsFirst(boolean isFirst) {
                this.isFirst = isFirst;
            }

            public int getNextDiscount() {
                return nextDiscount;
            }

            public void setNextDiscount(int nextDiscount) {
                this.nextDiscount = nextDiscount;
            }

            public String getPlatformType() {
                return platformType;
            }

            public void setPlatformType(String platformType) {
                this.platformType = platformType;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            /**
             * Twenty reads; isFirst travels as a byte between id and nextDiscount, and the single
             * string list follows gameDesc.
             */
            protected GameInfosBean(Parcel in) {
                downNUm = in.readString();
                gameDownUrl = in.readString();
                gameIcon = in.readString();
                gameId = in.readInt();
                gameName = in.readString();
                gameType = in.readString();
                isGift = in.readInt();
                openGameTag = in.readString();
                playType = in.readString();
                firstDiscount = in.readInt();
                gameDesc = in.readString();
                gameLableNameList = in.createStringArrayList();
                gameTypeName = in.readString();
                gameVideoUrl = in.readString();
                id = in.readInt();
                isFirst = in.readByte() != 0;
                nextDiscount = in.readInt();
                platformType = in.readString();
                score = in.readString();
                size = in.readString();
            }

            /**
             * Writes isFirst as 1 or 0 and otherwise mirrors the constructor's order field for
             * field.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(downNUm);
                dest.writeString(gameDownUrl);
                dest.writeString(gameIcon);
                dest.writeInt(gameId);
                dest.writeString(gameName);
                dest.writeString(gameType);
                dest.writeInt(isGift);
                dest.writeString(openGameTag);
                dest.writeString(playType);
                dest.writeInt(firstDiscount);
                dest.writeString(gameDesc);
                dest.writeStringList(gameLableNameList);
                dest.writeString(gameTypeName);
                dest.writeString(gameVideoUrl);
                dest.writeInt(id);
                dest.writeByte((byte) (isFirst ? 1 : 0));
                dest.writeInt(nextDiscount);
                dest.writeString(platformType);
                dest.writeString(score);
                dest.writeString(size);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by createTypedArrayList in SpecialBean's Parcel constructor to rebuild each
             * game.
             */
            public static final Creator<GameInfosBean> CREATOR = new Creator<GameInfosBean>() {
                @Override
                public GameInfosBean createFromParcel(Parcel in) {
                    return new GameInfosBean(in);
                }

                @Override
                public GameInfosBean[] newArray(int size) {
                    return new GameInfosBean[size];
                }
            };
        }
    }
}
