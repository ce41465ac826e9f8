/*
 * Holds a result with msg, code and status strings plus a list of nested DataBean gift records,
 * with toString overrides on both levels. Here the DataBean fields are concrete Strings and ints
 * rather than Object, so readers get typed values without casts, and unset ints read as 0.
 * DataBean also nests GiftBagInfoListBean, a four-string record whose fields have getters only. As
 * in the other beans, nothing is validated or computed: every getter returns what was stored.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class MyGiftsBean {

    private String msg;
    private String code;
    private String status;
    private List<DataBean> data;

    @Override
    public String toString() {
        // Uses the same layout as MyGiftBean.toString with the prefix MyGiftsBean, so output from
        // the two classes differs only in that prefix and in the DataBean fields.
        return "MyGiftsBean{" +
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

    public static class DataBean {

        /**
         * gift_id and id are separate ints with separate accessors; nothing copies one into the
         * other, so either may be 0 while the other holds a value.
         */
        private int gift_id;
        private String gift_bag_code;
        private String name;
        /**
         * The closing-time values undercarriage_time, undercarriageTime, undercarriageTimeStr and
         * endTime are kept side by side; none is derived from another, so each reads null until
         * set directly.
         */
        private String grounding_time;
        private String undercarriage_time;
        private String game_icon;
        private String gift_content;
        private String undercarriageTime;
        private String use_way;
        private String regulation;
        private String endTime;
        /**
         * remain and total are ints while remainRate is a String; no ratio is computed, so with
         * remain 30 and total 100 remainRate stays whatever was set, null by default.
         */
        private int remain;
        private int total;
        private String remainRate;
        private String undercarriageTimeStr;

        @Override
        public String toString() {
            // Lists every field except id, so two records that differ only in id print the same
            // text.
            return "DataBean{" +
                    "gift_id=" + gift_id +
                    ", gift_bag_code='" + gift_bag_code + '\'' +
                    ", name='" + name + '\'' +
                    ", grounding_time='" + grounding_time + '\'' +
                    ", undercarriage_time='" + undercarriage_time + '\'' +
                    ", game_icon='" + game_icon + '\'' +
                    ", gift_content='" + gift_content + '\'' +
                    ", undercarriageTime='" + undercarriageTime + '\'' +
                    ", use_way='" + use_way + '\'' +
                    ", regulation='" + regulation + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", remain=" + remain +
                    ", total=" + total +
                    ", remainRate='" + remainRate + '\'' +
                    ", undercarriageTimeStr='" + undercarriageTimeStr + '\'' +
                    '}';
        }

        public String getUndercarriageTimeStr() {
            return undercarriageTimeStr;
        }

        public void setUndercarriageTimeStr(String undercarriageTimeStr) {
            this.undercarriageTimeStr = undercarriageTimeStr;
        }

        public int getGift_id() {
            return gift_id;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public String getGift_bag_code() {
            return gift_bag_code;
        }

        public void setGift_bag_code(String gift_bag_code) {
            this.gift_bag_code = gift_bag_code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGrounding_time() {
            return grounding_time;
        }

        public void setGrounding_time(String grounding_time) {
            this.grounding_time = grounding_time;
        }

        public String getUndercarriage_time() {
            return undercarriage_time;
        }

        public void setUndercarriage_time(String undercarriage_time) {
            this.undercarriage_time = undercarriage_time;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public void setGame_icon(String game_icon) {
            this.game_icon = game_icon;
        }

        public String getGift_content() {
            return gift_content;
        }

        public void setGift_content(String gift_content) {
            this.gift_content = gift_content;
        }

        public String getUndercarriageTime() {
            return undercarriageTime;
        }

        public void setUndercarriageTime(String undercarriageTime) {
            this.undercarriageTime = undercarriageTime;
        }

        public String getUse_way() {
            return use_way;
        }

        public void setUse_way(String use_way) {
            this.use_way = use_way;
        }

        public String getRegulation() {
            return regulation;
        }

        public void setRegulation(String regulation) {
            this.regulation = regulation;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getRemain() {
            return remain;
        }

        public void setRemain(int remain) {
            this.remain = remain;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getRemainRate() {
            return remainRate;
        }

        public void setRemainRate(String remainRate) {
            this.remainRate = remainRate;
        }

        /**
         * The id field is declared after its setter; Java allows members in any order, so this
         * compiles the same as declaring the field first.
         */
        public void setId(int id) {
            this.id = id;
        }

        private int id;

        public int getId() {
            return id;
        }

        /**
         * Has no setters and no constructor of its own, so its four fields can be given values
         * only by something that writes fields directly; otherwise every getter returns null.
         */
        public static class GiftBagInfoListBean {

            /**
             * gift_id is a String here but an int in the enclosing DataBean, so comparing the two
             * needs a conversion.
             */
            private String gift_id;
            private String name;
            private String gift_desc;
            private String undercarriageTime;

            public String getGift_id() {
                return gift_id;
            }

            public String getName() {
                return name;
            }

            public String getGift_desc() {
                return gift_desc;
            }

            public String getUndercarriageTime() {
                return undercarriageTime;
            }
        }
    }
}
