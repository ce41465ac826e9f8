/*
 * Minimal result holding only a code string and a msg string.
 */
package com.hf.gameApp.bean;

public class OperationAttentionBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
