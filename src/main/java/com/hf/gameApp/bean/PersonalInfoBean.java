/*
 * Profile response holding msg, status and data. The data object holds isFollow and an InfoBean of
 * string profile fields. Reading a field such as nick_name takes
 * getData().getInfo().getNick_name(), and either intermediate call may return null.
 */
package com.hf.gameApp.bean;

public class PersonalInfoBean {

    private PersonalInfoBean.DataBean data;
    private String msg;
    private String status;

    public PersonalInfoBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private PersonalInfoBean.DataBean.InfoBean info;
        /**
         * An int, so it is 0 when unassigned; the class does not say which values mean followed.
         */
        private int isFollow;

        public PersonalInfoBean.DataBean.InfoBean getInfo() {
            return info;
        }

        public int getIsFollow() {
            return isFollow;
        }

        /**
         * Every field here, grade included, is a String with only a getter.
         */
        public static class InfoBean {

            private String grade;
            private String head_portrait;
            private String introduce;
            private String nick_name;
            private String user_name;
            private String user_phone;

            public String getGrade() {
                return grade;
            }

            public String getHead_portrait() {
                return head_portrait;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_phone() {
                return user_phone;
            }
        }
    }
}
