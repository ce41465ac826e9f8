/*
 * Read-only holder for a list of DataBean entries, each with String game_icon, game_id and name
 * plus int remain and total.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class GiftBean {

    private List<GiftBean.DataBean> data;

    public List<GiftBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String game_icon;
        private String game_id;
        private String name;
        /**
         * remain and total are ints, so both read 0 when unset; nothing here keeps remain at or
         * below total.
         */
        private int remain;
        private int total;

        public String getGame_icon() {
            return game_icon;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getName() {
            return name;
        }

        public int getRemain() {
            return remain;
        }

        public int getTotal() {
            return total;
        }
    }
}
