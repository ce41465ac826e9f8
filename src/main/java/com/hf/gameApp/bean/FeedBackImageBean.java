/*
 * A status plus a list of DataBean entries that each carry one url, with no msg field; the list is
 * null until filled.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class FeedBackImageBean {

    private List<FeedBackImageBean.DataBean> data;
    private String status;

    public List<FeedBackImageBean.DataBean> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
