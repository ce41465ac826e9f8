/*
 * Read-only response shape with a String msg, a String status and a list of DataBean entries, each
 * holding four Strings. Nothing in the class assigns its fields, so getData() returns null, not an
 * empty list, until populated externally.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class GameDetailOfficialStickerBean {

    /**
     * Callers must check for null before iterating.
     */
    private List<GameDetailOfficialStickerBean.DataBean> data;
    private String msg;
    private String status;

    public List<GameDetailOfficialStickerBean.DataBean> getData() {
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
        private String subscribe;
        private String title;
        private String var_date;

        public String getContent() {
            return content;
        }

        public String getSubscribe() {
            return subscribe;
        }

        public String getTitle() {
            return title;
        }

        public String getVar_date() {
            return var_date;
        }
    }
}
