/*
 * Holds a login response in three levels: a top-level status, message and sid, a DataBean wrapper,
 * and the UserBean with the account fields. Nothing here sets the fields, so every getter returns
 * null or 0 until the object is filled from outside. Callers must null-check getData() before
 * reaching getUser().
 */
package com.hf.gameApp.bean;

public class AccountLoginBean {

    private AccountLoginBean.DataBean data;
    private String msg;
    private String sid;
    private String status;

    public AccountLoginBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getSid() {
        return sid;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private AccountLoginBean.DataBean.UserBean user;

        public AccountLoginBean.DataBean.UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private int channel_id;
            private String money;
            private String user_email;

            public int getChannel_id() {
                return channel_id;
            }

            public String getMoney() {
                return money;
            }

            public String getUser_email() {
                return user_email;
            }
        }
    }
}
