/*
 * Read-only response with a status String and one DataBean. The DataBean holds the cdn_img,
 * end_time, title and value Strings plus an int type.
 */
package com.hf.gameApp.bean;

public class HomeSmallBuoyBean {

    private HomeSmallBuoyBean.DataBean data;
    private String status;

    public HomeSmallBuoyBean.DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private String cdn_img;
        /**
         * end_time is kept as raw text, so any time comparison needs parsing by the caller.
         */
        private String end_time;
        private String title;
        private int type;
        private String value;

        public String getCdn_img() {
            return cdn_img;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
