/*
 * Login result holding money, sid, status and user_email, all kept as strings with getters only.
 */
package com.hf.gameApp.bean;

public class QQLoginBean {

    /**
     * A String here, whereas RegisterBean stores money as an int.
     */
    private String money;
    private String sid;
    private String status;
    private String user_email;

    public String getMoney() {
        return money;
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
}
