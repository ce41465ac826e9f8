package com.hf.gameApp.bean;

public class RechargeHistoryBean {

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
