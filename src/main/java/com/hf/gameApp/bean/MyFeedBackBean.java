/*
 * Holds a list of feedback records together with a msg and a status string. Each record is a
 * nested DataBean. The class exposes only getters, so its fields are filled from outside the
 * class, for example by reflection-based binding. Otherwise they keep Java defaults.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class MyFeedBackBean {

    /**
     * Null when nothing has assigned it, so callers should check it before iterating.
     */
    private List<MyFeedBackBean.DataBean> data;
    private String msg;
    private String status;

    public List<MyFeedBackBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private String content;
        private String create_date_str;
        private String customer_name;
        /**
         * Primitive int, so an absent value reads as 0 rather than null; the same holds for
         * recoil_state and id.
         */
        private int dispose_state;
        private String feedback_image_cdn;
        /**
         * Kept alongside the single feedback_image_cdn string; the class does not relate the two,
         * and both are returned unchanged.
         */
        private List<String> feedback_image_list;
        private int id;
        private String recoil_centent;
        private String recoil_date_str;
        private int recoil_state;
        private String role_name;

        public String getContent() {
            return content;
        }

        public String getCreate_date_str() {
            return create_date_str;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public int getDispose_state() {
            return dispose_state;
        }

        public String getFeedback_image_cdn() {
            return feedback_image_cdn;
        }

        public List<String> getFeedback_image_list() {
            return feedback_image_list;
        }

        public int getId() {
            return id;
        }

        public String getRecoil_centent() {
            return recoil_centent;
        }

        public String getRecoil_date_str() {
            return recoil_date_str;
        }

        public int getRecoil_state() {
            return recoil_state;
        }

        public String getRole_name() {
            return role_name;
        }
    }
}
