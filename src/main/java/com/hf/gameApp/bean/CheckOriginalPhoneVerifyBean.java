/*
 * Status and message response carrying a token string; all three stay null until populated from
 * outside.
 */
package com.hf.gameApp.bean;

public class CheckOriginalPhoneVerifyBean {

    private String msg;
    private String status;
    private String token;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}
