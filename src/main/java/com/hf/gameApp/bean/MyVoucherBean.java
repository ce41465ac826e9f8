/*
 * Holds a list of voucher records plus msg and status. Each DataBean mixes int fields (balance,
 * type) with string fields, and its amounts and dates are kept as strings. Any arithmetic or date
 * comparison therefore needs the caller to parse them.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class MyVoucherBean {

    /**
     * May be null when unassigned; each element is a DataBean.
     */
    private List<MyVoucherBean.DataBean> data;
    private String msg;
    private String status;

    public List<MyVoucherBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private int balance;
        private String doorsill;
        private String effective_end;
        private String gameIcon;
        /**
         * A list of strings for each voucher, separate from the single gameIcon string.
         */
        private List<String> games;
        private String indateDate;
        private String moeny;
        private String remark;
        private String source;
        /**
         * An int that is 0 when unassigned, so a 0 cannot be told apart from a missing value.
         */
        private int type;
        private String voucherTitle;

        public int getBalance() {
            return balance;
        }

        public String getDoorsill() {
            return doorsill;
        }

        public String getEffective_end() {
            return effective_end;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public List<String> getGames() {
            return games;
        }

        public String getIndateDate() {
            return indateDate;
        }

        public String getMoeny() {
            return moeny;
        }

        public String getRemark() {
            return remark;
        }

        public String getSource() {
            return source;
        }

        public int getType() {
            return type;
        }

        public String getVoucherTitle() {
            return voucherTitle;
        }
    }
}
