/*
 * Holds a status, a message and a user id, all text filled reflectively. Absent values stay null.
 */
package com.hf.gameApp.bean;

public class UidBean {

    private String msg;
    private String status;
    private String userId;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }
}
