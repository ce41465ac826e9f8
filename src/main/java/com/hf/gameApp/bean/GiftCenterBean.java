/*
 * Wraps a list response: status and msg strings plus a list of DataBean entries. The wrapper also
 * implements MultiItemEntity, so it can itself be one row in a multi-type adapter, using the
 * itemType stored on the outer object. DataBean has the same 22 gift fields, with the same types,
 * as GiftCenterAllBean.GiftCenter2Bean. It also holds its own copies of the ITEM_INSTALLED and
 * ITEM_ALL values. Apart from toString, every method only stores or returns a field.
 */
package com.hf.gameApp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GiftCenterBean implements MultiItemEntity {

    /**
     * status and msg are plain Strings, so any success test compares text. Both stay null until
     * set.
     */
    private String status;
    private String msg;
    /**
     * Stays null until setData runs. The getter hands out the same list reference it stores.
     */
    private List<DataBean> data;

    /**
     * Defaults to 0 and is left out of toString, so printed output does not show the row type.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * data is rendered through List.toString, which calls toString on each element. DataBean has
     * no override, so each entry appears as its class name and a hash code, not its fields.
     */
    @Override
    public String toString() {
        return "GiftCenterBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Required by MultiItemEntity. It returns the stored number as is, with 0 when setItemType was
     * never called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * One gift entry in data. Like GiftCenter2Bean, its counts are ints and its two *_time fields
     * are Object, and nothing here derives one field from another.
     */
    public static class DataBean {

        /**
         * These constants sit on DataBean, but the itemType they would describe lives on the outer
         * class, and nothing in DataBean reads them. Their values, 0 and 1, match those in
         * GiftCenterAllBean.
         */
        public static final int ITEM_INSTALLED = 0;
        public static final int ITEM_ALL = 1;


        private int id;
        private String name;
        private String gift_content;
        private String gift_bag_code;
        /**
         * total, remain, id and gift_bag_id default to 0 when unset.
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
        private String is_get;
        private String remainRate;
        private String use_way;
        private String regulation;
        private String gameDesc;
        private String groundingTimeStr;
        private String undercarriageTimeStr;
        /**
         * Object-typed, unlike groundingTimeStr and undercarriageTimeStr above, so readers must
         * cast before use.
         */
        private Object grounding_time;
        private Object undercarriage_time;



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
}
