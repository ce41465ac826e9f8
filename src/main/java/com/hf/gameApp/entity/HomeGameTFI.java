/*
 * Holds one row of a second home-screen layout. itemType is fixed at construction and picks the
 * section: slideshows 11 to 16, game lists 17 to 20, topics 21 to 26, and a category row and a
 * line row 27 and 28. Each section fills one of the payload slots: six advert lists, four GameInfo
 * lists, six single Subject objects and a GameType list. The values 11 to 18 are also used by
 * HomeGame's constants, but there they name different sections, so a number only has meaning
 * together with its class.
 */
package com.hf.gameApp.entity;

import com.hf.gameApp.adapter.entity.ItemTypeProvider;

import java.util.List;

public class HomeGameTFI implements ItemTypeProvider {


    //图片轮播
    public static final int ITEM_TYPE_SLIDESHOW_1 = 11;

    //推荐游戏轮播
    public static final int ITEM_TYPE_SLIDESHOW_2 = 12;

    // 轮播
    public static final int ITEM_TYPE_SLIDESHOW_3 = 13;
    //  最受欢迎For Tow Fragment
    public static final int ITEM_TYPE_SLIDESHOW_4 = 14;
    // 轮播
    public static final int ITEM_TYPE_SLIDESHOW_5 = 15;
    // 轮播
    public static final int ITEM_TYPE_SLIDESHOW_6 = 16;

    //推荐游戏
    public static final int ITEM_TYPE_RECOMMEND = 17;
    //活跃游戏
    public static final int ITEM_TYPE_HOT = 18;
    //首发游戏
    public static final int ITEM_TYPE_NEW = 19;
    //G选游戏
    public static final int ITEM_TYPE_OPTIMAL = 20;

    //专题
    public static final int ITEM_TYPE_TOPICG_1 = 21;
    /**
     * The topic types take six values, 21 to 26, the same count as the fields subject1 to
     * subject6.
     */
    public static final int ITEM_TYPE_TOPICG_2 = 22;
    public static final int ITEM_TYPE_TOPICG_3 = 23;
    public static final int ITEM_TYPE_TOPICG_4 = 24;
    public static final int ITEM_TYPE_TOPICG_5 = 25;
    public static final int ITEM_TYPE_TOPICG_6 = 26;


    // For Tow Fragment
    public static final int ITEM_TYPE_HOT_CATEGORY = 27;

    // For Tow Fragment
    public static final int ITEM_TYPE_LINE = 28;


    //广告的实体类型
    private List<Adv> adv1;
    /**
     * One advert list for each of the six slideshow types; each list is set and read on its own.
     */
    private List<Adv> adv2;
    private List<Adv> adv3;
    private List<Adv> adv4;
    private List<Adv> adv5;
    private List<Adv> adv6;

    // GameList的实体类型
    private List<GameInfo> rGameList;
    /**
     * Each getter and setter uses the field's lower-case first letter, as in gethGameList, not
     * getHGameList.
     */
    private List<GameInfo> hGameList;
    private List<GameInfo> nGameList;
    private List<GameInfo> dGameList;


    //底box专题的实体类类型
    private Subject subject1;
    /**
     * Each topic slot holds a single Subject, not a list.
     */
    private Subject subject2;
    private Subject subject3;
    private Subject subject4;
    private Subject subject5;
    private Subject subject6;

    // 游戏类型
    private List<GameType> gameTypes;

    /**
     * This is the only constructor, and itemType has no setter, so the row type cannot change
     * after construction. The field's initializer to 0, written further down, runs before this
     * body, so the passed value is what remains.
     */
    public HomeGameTFI(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns the value given to the constructor and serves as the ItemTypeProvider view type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    //Item的类型
    private int itemType = 0;

    public List<Adv> getAdv1() {
        return adv1;
    }

    public void setAdv1(List<Adv> adv1) {
        this.adv1 = adv1;
    }

    /**
     * The accessor names keep the field's lower-case r, as getrGameList and setrGameList.
     */
    public List<GameInfo> getrGameList() {
        return rGameList;
    }

    public void setrGameList(List<GameInfo> rGameList) {
        this.rGameList = rGameList;
    }

    public List<Adv> getAdv2() {
        return adv2;
    }

    public void setAdv2(List<Adv> adv2) {
        this.adv2 = adv2;
    }

    public List<Adv> getAdv3() {
        return adv3;
    }

    public void setAdv3(List<Adv> adv3) {
        this.adv3 = adv3;
    }

    public List<Adv> getAdv4() {
        return adv4;
    }

    public void setAdv4(List<Adv> adv4) {
        this.adv4 = adv4;
    }

    public List<Adv> getAdv5() {
        return adv5;
    }

    public void setAdv5(List<Adv> adv5) {
        this.adv5 = adv5;
    }

    public List<Adv> getAdv6() {
        return adv6;
    }

    public void setAdv6(List<Adv> adv6) {
        this.adv6 = adv6;
    }

    public List<GameInfo> gethGameList() {
        return hGameList;
    }

    public void sethGameList(List<GameInfo> hGameList) {
        this.hGameList = hGameList;
    }

    public List<GameInfo> getdGameList() {
        return dGameList;
    }

    public void setdGameList(List<GameInfo> dGameList) {
        this.dGameList = dGameList;
    }

    public List<GameInfo> getnGameList() {
        return nGameList;
    }

    public void setnGameList(List<GameInfo> nGameList) {
        this.nGameList = nGameList;
    }

    public Subject getSubject1() {
        return subject1;
    }

    public void setSubject1(Subject subject1) {
        this.subject1 = subject1;
    }

    public Subject getSubject2() {
        return subject2;
    }

    public void setSubject2(Subject subject2) {
        this.subject2 = subject2;
    }

    public Subject getSubject3() {
        return subject3;
    }

    public void setSubject3(Subject subject3) {
        this.subject3 = subject3;
    }

    public Subject getSubject4() {
        return subject4;
    }

    public void setSubject4(Subject subject4) {
        this.subject4 = subject4;
    }

    public Subject getSubject5() {
        return subject5;
    }

    public void setSubject5(Subject subject5) {
        this.subject5 = subject5;
    }

    public Subject getSubject6() {
        return subject6;
    }

    public void setSubject6(Subject subject6) {
        this.subject6 = subject6;
    }

    public List<GameType> getGameTypes() {
        return gameTypes;
    }

    public void setGameTypes(List<GameType> gameTypes) {
        this.gameTypes = gameTypes;
    }
}
