/*
 * Holds a list of DataBean gift entries. Each entry is read-only except for is_get and remain,
 * which have setters so an entry can be updated in place after it is loaded.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class GiftListBean {

    private List<GiftListBean.DataBean> data;

    public List<GiftListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String gift_content;
        /**
         * A String, not a boolean, so comparisons must be made on text.
         */
        private String is_get;
        private String name;
        /**
         * Changing remain through setRemain() affects only this object.
         */
        private int remain;
        private int id;

        public String getGift_content() {
            return gift_content;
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

        public int getRemain() {
            return remain;
        }

        public void setRemain(int remain) {
            this.remain = remain;
        }

        public int getId() {
            return id;
        }
    }
}
