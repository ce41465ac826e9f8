/*
 * Response made of code, msg and a data object that carries three int totals: collectTotal,
 * fansTotal and followTotal.
 */
package com.hf.gameApp.bean;

public class PersionStatisticsCountBean {

    private String code;
    private PersionStatisticsCountBean.DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public PersionStatisticsCountBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        /**
         * All three are ints, so each reads 0 when absent; the getters do not tell an absent value
         * from a real zero.
         */
        private int collectTotal;
        private int fansTotal;
        private int followTotal;

        public int getCollectTotal() {
            return collectTotal;
        }

        public int getFansTotal() {
            return fansTotal;
        }

        public int getFollowTotal() {
            return followTotal;
        }
    }
}
