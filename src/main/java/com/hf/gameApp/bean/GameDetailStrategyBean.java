/*
 * Read-only response shape pairing msg and status Strings with a list of DataBean entries. Each
 * entry mixes String titles and an image String with the ints id, isPic and newsType.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class GameDetailStrategyBean {

    /**
     * Null until populated; the class never creates an empty list.
     */
    private List<GameDetailStrategyBean.DataBean> data;
    private String msg;
    private String status;

    public List<GameDetailStrategyBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private String cdn_indexPic;
        private int id;
        /**
         * isPic is an int, not a boolean; its getter returns 0 when unset.
         */
        private int isPic;
        private String newsTitle;
        private int newsType;
        private String secondTitle;

        public String getCdn_indexPic() {
            return cdn_indexPic;
        }

        public int getId() {
            return id;
        }

        public int getIsPic() {
            return isPic;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public int getNewsType() {
            return newsType;
        }

        public String getSecondTitle() {
            return secondTitle;
        }
    }
}
