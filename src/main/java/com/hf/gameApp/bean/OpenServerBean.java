/*
 * Response with only a data list. Each entry has a dateName, a name and a nested StartTimeBean
 * that splits a start time into month, date, hours and minutes as ints.
 */
package com.hf.gameApp.bean;

import java.util.List;

public class OpenServerBean {

    private List<OpenServerBean.DataBean> data;

    public List<OpenServerBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String dateName;
        private String name;
        /**
         * Null if never assigned, so a call such as getStartTime().getHours() needs a null check
         * first.
         */
        private OpenServerBean.DataBean.StartTimeBean startTime;

        public String getDateName() {
            return dateName;
        }

        public String getName() {
            return name;
        }

        public OpenServerBean.DataBean.StartTimeBean getStartTime() {
            return startTime;
        }

        public static class StartTimeBean {

            /**
             * Kept as separate ints with no year or seconds; any part that is unset reads 0.
             */
            private int date;
            private int hours;
            private int minutes;
            private int month;

            public int getDate() {
                return date;
            }

            public int getHours() {
                return hours;
            }

            public int getMinutes() {
                return minutes;
            }

            public int getMonth() {
                return month;
            }
        }
    }
}
