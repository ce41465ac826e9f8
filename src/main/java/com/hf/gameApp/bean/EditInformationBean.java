/*
 * Holds a profile response: a status and message plus a DataBean with birthday, head portrait,
 * introduction, nickname, sex and phone. The birthday is a String, so its format is whatever the
 * source supplies. sex is an int code whose values are not defined here.
 */
package com.hf.gameApp.bean;

public class EditInformationBean {

    private EditInformationBean.DataBean data;
    private String msg;
    private String status;

    public EditInformationBean.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {

        private String birthday;
        private String head_portrait;
        private String introduce;
        private String nick_name;
        private int sex;
        private String user_phone;

        public String getBirthday() {
            return birthday;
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

        public int getSex() {
            return sex;
        }

        public String getUser_phone() {
            return user_phone;
        }
    }
}
