/*
 * Read-only msg and status Strings with a boolean data, read through isData() and false when
 * unset.
 */
package com.hf.gameApp.bean;

public class JudgeGameCollectionBean {

    private String msg;
    private String status;
    private boolean data;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public boolean isData() {
        return data;
    }
}
