/*
 * Read-only triple of String data, msg and status; data is a plain String, not a nested object.
 */
package com.hf.gameApp.bean;

public class GeneralThreeParamBean {

    private String data;
    private String msg;
    private String status;

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }
}
