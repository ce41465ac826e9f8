/*
 * Response with just a data list of records. Each record splits a timestamp into dateYmd and
 * dateHms strings, keeps money as a string and tradeType as an int.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class RechargeHistoryBean {

    /**
     * The only field at the top level; this response has no status or msg.
     */
    private List<RechargeHistoryBean.DataBean> data;

    public List<RechargeHistoryBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String dateHms;
        private String dateYmd;
        private String money;
        private int tradeType;

        public String getDateHms() {
            return dateHms;
        }

        public String getDateYmd() {
            return dateYmd;
        }

        public String getMoney() {
            return money;
        }

        public int getTradeType() {
            return tradeType;
        }
    }
}
