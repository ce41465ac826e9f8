/*
 * Data holders for the gift center list. The outer object carries a row type and two lists:
 * GiftCenter2Bean entries in giftAll and MyGiftInstallBean entries in myInstall. It implements
 * MultiItemEntity from BaseRecyclerViewAdapterHelper, so a multi-type adapter can choose a row
 * layout from getItemType. The two nested classes only store and return fields and hold no logic.
 * Nothing here links the row type to which list is filled, and both lists can be set on one
 * object.
 */
package com.hf.gameApp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * An instance that never receives setItemType reports 0, the int default. That equals
 * ITEM_INSTALLED, so rows meant as ITEM_ALL must have their type set explicitly.
 */
public class GiftCenterAllBean implements MultiItemEntity{
    /**
     * These are the two values getItemType is expected to return here. A multi-type adapter keys
     * layouts by this number, so a new kind of row needs a value distinct from 0 and 1.
     */
    public static final int ITEM_INSTALLED = 0;
    public static final int ITEM_ALL = 1;

    /**
     * Stays null until setGiftAll runs, so any reader of getGiftAll has to allow for null as well
     * as an empty list.
     */
    private List<GiftCenter2Bean> giftAll;
    /**
     * Filled independently of giftAll. Setting one list neither clears nor checks the other.
     */
    private List<MyGiftInstallBean> myInstall;
    /**
     * Holds whatever setItemType stores. No range check is made, so any int passes straight
     * through to getItemType.
     */
    private int itemType;

    /**
     * Returns the stored reference itself, so changes made through the returned list show up in
     * this object too.
     */
    public List<MyGiftInstallBean> getMyInstall() {
        return myInstall;
    }

    /**
     * Keeps the caller's list reference without copying it. Passing null puts the field back to
     * its unset state.
     */
    public void setMyInstall(List<MyGiftInstallBean> myInstall) {
        this.myInstall = myInstall;
    }

    /**
     * Same sharing rule as getMyInstall: the caller and this object see one list.
     */
    public List<GiftCenter2Bean> getGiftAll() {
        return giftAll;
    }

    /**
     * Stores the reference as given. Later edits to that list by the caller are visible here.
     */
    public void setGiftAll(List<GiftCenter2Bean> giftAll) {
        this.giftAll = giftAll;
    }

    /**
     * Call this before the object is handed to an adapter whenever the row is not type 0.
     * Otherwise getItemType keeps returning the default 0.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Required by MultiItemEntity. It returns the stored number unchanged, with no fallback for
     * values other than ITEM_INSTALLED or ITEM_ALL.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * One entry of giftAll, with 22 fields and matching getters and setters. total, remain, id and
     * gift_bag_id are ints, while remainRate is a separate String that nothing here computes from
     * total or remain. Updating the counts therefore leaves remainRate unchanged.
     */
    public static class GiftCenter2Bean {

        /**
         * id and gift_bag_id are separate int fields. Both read 0 when never set, so 0 cannot be
         * told apart from an unset value.
         */
        private int id;
        private String name;
        private String gameDesc;
        private String gift_content;
        private String gift_bag_code;
        /**
         * total and remain default to 0. Through these fields alone, an unset entry looks the same
         * as one with nothing left.
         */
        private int total;
        private int remain;
        private String game_icon;
        private String game_id;
        private String game_name;
        private String game_type;
        private String play_type;
        private String open_game_tag;
        private int gift_bag_id;
        /**
         * Kept as text rather than a number, so any arithmetic on it needs parsing first.
         */
        private String remainRate;
        private String regulation;
        private String use_way;
        private String groundingTimeStr;
        private String undercarriageTimeStr;
        /**
         * grounding_time and undercarriage_time are typed Object, so they accept any value type.
         * They sit beside the String fields groundingTimeStr and undercarriageTimeStr, and neither
         * pair is converted into the other here.
         */
        private Object grounding_time;
        private Object undercarriage_time;
        /**
         * A String rather than a boolean, so any check on it works on text and a null value is
         * possible.
         */
        private String is_get;

        public String getGameDesc() {
            return gameDesc;
        }

        public void setGameDesc(String gameDesc) {
            this.gameDesc = gameDesc;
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

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_type() {
            return game_type;
        }

        public void setGame_type(String game_type) {
            this.game_type = game_type;
        }

        public String getGift_bag_code() {
            return gift_bag_code;
        }

        public void setGift_bag_code(String gift_bag_code) {
            this.gift_bag_code = gift_bag_code;
        }

        public int getGift_bag_id() {
            return gift_bag_id;
        }

        public void setGift_bag_id(int gift_bag_id) {
            this.gift_bag_id = gift_bag_id;
        }

        public String getGift_content() {
            return gift_content;
        }

        public void setGift_content(String gift_content) {
            this.gift_content = gift_content;
        }

        public String getGroundingTimeStr() {
            return groundingTimeStr;
        }

        public void setGroundingTimeStr(String groundingTimeStr) {
            this.groundingTimeStr = groundingTimeStr;
        }

        public Object getGrounding_time() {
            return grounding_time;
        }

        public void setGrounding_time(Object grounding_time) {
            this.grounding_time = grounding_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIs_get() {
            return is_get;
        }

        public void setIs_get(String is_get) {
            this.is_get = is_get;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOpen_game_tag() {
            return open_game_tag;
        }

        public void setOpen_game_tag(String open_game_tag) {
            this.open_game_tag = open_game_tag;
        }

        public String getPlay_type() {
            return play_type;
        }

        public void setPlay_type(String play_type) {
            this.play_type = play_type;
        }

        public String getRegulation() {
            return regulation;
        }

        public void setRegulation(String regulation) {
            this.regulation = regulation;
        }

        public int getRemain() {
            return remain;
        }

        public void setRemain(int remain) {
            this.remain = remain;
        }

        public String getRemainRate() {
            return remainRate;
        }

        public void setRemainRate(String remainRate) {
            this.remainRate = remainRate;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getUndercarriageTimeStr() {
            return undercarriageTimeStr;
        }

        public void setUndercarriageTimeStr(String undercarriageTimeStr) {
            this.undercarriageTimeStr = undercarriageTimeStr;
        }

        public Object getUndercarriage_time() {
            return undercarriage_time;
        }

        public void setUndercarriage_time(Object undercarriage_time) {
            this.undercarriage_time = undercarriage_time;
        }

        public String getUse_way() {
            return use_way;
        }

        public void setUse_way(String use_way) {
            this.use_way = use_way;
        }
    }

    /**
     * One entry of myInstall, with the same 22 field names as GiftCenter2Bean but mostly typed
     * Object. Only name, game_icon, game_id and gameDesc are String, and only total is an int.
     * Copying values between the two classes therefore needs casts or conversion.
     */
    public static class MyGiftInstallBean {

        private Object id;
        private Object gift_bag_id;
        private String name;
        private Object gift_content;
        /**
         * total is the only primitive field here, so it reads 0 when unset. remain beside it is
         * Object and reads null instead.
         */
        private int total;
        private Object remain;
        private String game_icon;
        private String game_id;
        private Object is_get;
        private Object remainRate;
        private Object use_way;
        private Object regulation;
        private Object grounding_time;
        private Object undercarriage_time;
        private Object gift_bag_code;
        private Object groundingTimeStr;
        private Object undercarriageTimeStr;
        private Object game_name;
        private Object play_type;
        private Object game_type;
        private Object open_game_tag;
        private String gameDesc;

        /**
         * Builds one line listing all 22 fields in declaration order, starting with the label
         * DataBean{. The four String fields are wrapped in single quotes, and Object fields are
         * printed through their own toString. A null field shows as the text null in either case.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", gift_bag_id=" + gift_bag_id +
                    ", name='" + name + '\'' +
                    ", gift_content=" + gift_content +
                    ", total=" + total +
                    ", remain=" + remain +
                    ", game_icon='" + game_icon + '\'' +
                    ", game_id='" + game_id + '\'' +
                    ", is_get=" + is_get +
                    ", remainRate=" + remainRate +
                    ", use_way=" + use_way +
                    ", regulation=" + regulation +
                    ", grounding_time=" + grounding_time +
                    ", undercarriage_time=" + undercarriage_time +
                    ", gift_bag_code=" + gift_bag_code +
                    ", groundingTimeStr=" + groundingTimeStr +
                    ", undercarriageTimeStr=" + undercarriageTimeStr +
                    ", game_name=" + game_name +
                    ", play_type=" + play_type +
                    ", game_type=" + game_type +
                    ", open_game_tag=" + open_game_tag +
                    ", gameDesc='" + gameDesc + '\'' +
                    '}';
        }

        /**
         * Most getters in this class return Object, so each caller casts to the type it expects. A
         * cast that does not match the stored value fails with ClassCastException at that call.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getGift_bag_id() {
            return gift_bag_id;
        }

        public void setGift_bag_id(Object gift_bag_id) {
            this.gift_bag_id = gift_bag_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getGift_content() {
            return gift_content;
        }

        public void setGift_content(Object gift_content) {
            this.gift_content = gift_content;
        }

        /**
         * The one getter returning a primitive. It yields 0 rather than null when no total was
         * set.
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public Object getRemain() {
            return remain;
        }

        public void setRemain(Object remain) {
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

        public Object getIs_get() {
            return is_get;
        }

        public void setIs_get(Object is_get) {
            this.is_get = is_get;
        }

        public Object getRemainRate() {
            return remainRate;
        }

        public void setRemainRate(Object remainRate) {
            this.remainRate = remainRate;
        }

        public Object getUse_way() {
            return use_way;
        }

        public void setUse_way(Object use_way) {
            this.use_way = use_way;
        }

        public Object getRegulation() {
            return regulation;
        }

        public void setRegulation(Object regulation) {
            this.regulation = regulation;
        }

        public Object getGrounding_time() {
            return grounding_time;
        }

        public void setGrounding_time(Object grounding_time) {
            this.grounding_time = grounding_time;
        }

        public Object getUndercarriage_time() {
            return undercarriage_time;
        }

        public void setUndercarriage_time(Object undercarriage_time) {
            this.undercarriage_time = undercarriage_time;
        }

        public Object getGift_bag_code() {
            return gift_bag_code;
        }

        public void setGift_bag_code(Object gift_bag_code) {
            this.gift_bag_code = gift_bag_code;
        }

        public Object getGroundingTimeStr() {
            return groundingTimeStr;
        }

        public void setGroundingTimeStr(Object groundingTimeStr) {
            this.groundingTimeStr = groundingTimeStr;
        }

        public Object getUndercarriageTimeStr() {
            return undercarriageTimeStr;
        }

        public void setUndercarriageTimeStr(Object undercarriageTimeStr) {
            this.undercarriageTimeStr = undercarriageTimeStr;
        }

        public Object getGame_name() {
            return game_name;
        }

        public void setGame_name(Object game_name) {
            this.game_name = game_name;
        }

        public Object getPlay_type() {
            return play_type;
        }

        public void setPlay_type(Object play_type) {
            this.play_type = play_type;
        }

        public Object getGame_type() {
            return game_type;
        }

        public void setGame_type(Object game_type) {
            this.game_type = game_type;
        }

        public Object getOpen_game_tag() {
            return open_game_tag;
        }

        public void setOpen_game_tag(Object open_game_tag) {
            this.open_game_tag = open_game_tag;
        }

        public String getGameDesc() {
            return gameDesc;
        }

        public void setGameDesc(String gameDesc) {
            this.gameDesc = gameDesc;
        }
    }
}
