/*
 * Result carrying three strings, code, msg and status, exposed through getters only.
 */
package com.hf.gameApp.bean;

public class ReceiveGiftsResultBean {

    private String code;
    private String msg;
    private String status;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }
}
