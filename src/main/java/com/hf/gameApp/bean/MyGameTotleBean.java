/*
 * Carries a status string and a data object that holds a single int, playTotal.
 */
package com.hf.gameApp.bean;

public class MyGameTotleBean {

    private MyGameTotleBean.DataBean data;
    private String status;

    public MyGameTotleBean.DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        /**
         * Primitive, so it reads 0 when the value was never assigned.
         */
        private int playTotal;

        public int getPlayTotal() {
            return playTotal;
        }
    }
}
