/*
 * Holds status, sid, money, three user_ strings, head_portrait and msg. Every field has a getter,
 * but only msg has a setter, so the other seven keep their defaults (null, or 0 for money) unless
 * written by something that sets fields directly.
 */
package com.hf.gameApp.bean;

public class SetLoginPasswordBean {

    private String status;
    private String sid;
    private int money;
    private String user_email;
    private String user_name;
    private String user_phone;
    private String head_portrait;
    private String msg;

    public String getStatus() {
        return status;
    }


    public String getSid() {
        return sid;
    }


    public int getMoney() {
        return money;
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


    public String getHead_portrait() {
        return head_portrait;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


}
