/*
 * Holds a result with msg, code and status strings and a list of nested DataBean gift records, all
 * reached through getter and setter pairs. Both classes override toString. The outer toString
 * prints data through the list's own toString, which for standard lists such as ArrayList calls
 * each DataBean.toString in turn. Most DataBean fields are typed Object, so they accept any value,
 * and a reader must check and cast one before using it as a number, string or date. Nothing is
 * validated or derived.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class MyGiftBean {

    private String msg;
    private String code;
    private String status;
    /**
     * Null until setData runs; the list reference is stored as given, so getData returns that same
     * list.
     */
    private List<DataBean> data;

    /**
     * String fields are wrapped in single quotes and the list is not. For example, msg "ok", code
     * null and an empty list give MyGiftBean{msg='ok', code='null', status=..., data=[]}, and a
     * null string prints as 'null', the same as the literal text null.
     */
    @Override
    public String toString() {
        return "MyGiftBean{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", status='" + status + '\'' +
                ", data=" + data +
                '}';
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so records can be built without an enclosing MyGiftBean instance.
     */
    public static class DataBean {

        /**
         * Typed Object, so whatever value the filler supplies keeps its own runtime type; a reader
         * needs an instanceof check or a cast, and a wrong cast throws ClassCastException.
         */
        private Object id;
        private Object gift_bag_id;
        private String name;
        private Object gift_content;
        /**
         * total is the only primitive field here: it reads 0 when unset, while the Object and
         * String fields read null.
         */
        private int total;
        /**
         * remain is an Object while total is an int, so working out what is left against total
         * needs a numeric conversion first; nothing in this class does it.
         */
        private Object remain;
        private String game_icon;
        /**
         * game_id is a String here, whereas MyCollectionBean.DataBean keeps gameId as an int, so
         * matching records across the two needs a conversion.
         */
        private String game_id;
        private Object is_get;
        private Object remainRate;
        private Object use_way;
        private Object regulation;
        /**
         * grounding_time and groundingTimeStr, like undercarriage_time and undercarriageTimeStr,
         * are independent fields; no code derives one from the other, so each must be set on its
         * own.
         */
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
         * Object fields print unquoted through their own toString and String fields print quoted,
         * so an id of 5 shows as id=5 while a name Gift shows as name='Gift'; a null Object prints
         * as null without quotes.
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
