/*
 * Flat registration result holding msg, status, sid and money plus the profile strings
 * head_portrait, user_email, user_name, user_phone and vcode, all with getters only.
 */
package com.hf.gameApp.bean;

public class RegisterBean {

    private String head_portrait;
    /**
     * An int here, unlike the String money in QQLoginBean; it reads 0 when unassigned.
     */
    private int money;
    private String msg;
    private String sid;
    private String status;
    private String user_email;
    private String user_name;
    private String user_phone;
    private String vcode;

    public String getHead_portrait() {
        return head_portrait;
    }

    public int getMoney() {
        return money;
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

    public String getUser_email() {
        return user_email;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getVcode() {
        return vcode;
    }
}
