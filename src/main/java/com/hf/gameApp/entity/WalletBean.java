/*
 * The wallet answer: status and msg strings plus a DataBean whose one string field is named
 * HFMoeny; read-only, since nothing in the class sets a field.
 */
package com.hf.gameApp.entity;

public class WalletBean {

    private WalletBean.DataBean data;
    private String msg;
    private String status;

    public WalletBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private String HFMoeny;

        public String getHFMoeny() {
            return HFMoeny;
        }
    }
}
